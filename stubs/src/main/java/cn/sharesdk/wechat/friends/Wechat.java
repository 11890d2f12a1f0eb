/*
 * Stand-in for ShareSDK's WeChat platform (cn.sharesdk.wechat.friends), which no registry serves.
 * Written from the app's caller (util/ShareUtils), which reads only the platform's name.
 */
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
