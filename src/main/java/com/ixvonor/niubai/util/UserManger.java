package com.ixvonor.niubai.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.peldevan.android.frame.manger.UserInfoManger;
import com.peldevan.android.frame.utils.SPUtils;
import com.ixvonor.niubai.domain.UserInfo;

/**
 * 用户信息本地存储工具类，数据保存在userConfig中
 * 
 */
public class UserManger extends UserInfoManger {
	/**
	 * 保存UserInfo对象到本地的userConfig文件中
	 * 
	 * @param context
	 * @param userInfo
	 */
	public static void setUserInfo(Context context, UserInfo userInfo) {
		// Every value in this class lives in the same "userConfig" file. The user object is stored
		// as a single JSON string under "userInfo".
		SPUtils spUtils = new SPUtils(context, "userConfig");
		spUtils.put("userInfo", JSON.toJSONString(userInfo));
	}

	/**
	 * 获取UserInfo对象 从本地永久存储中文件中读取数据
	 * 
	 * @param context
	 * @return
	 */
	public static UserInfo getUserInfo(Context context) {

		// With nothing saved, the default "{}" parses to a UserInfo with unset fields, so callers
		// get an object rather than null.
		String userdata = (String) new SPUtils(context, "userConfig").get(
				"userInfo", "{}");

		return JSON.parseObject(userdata, UserInfo.class);
	}

	/**
	 * 获取userid从本地永久存储中文件中读取数据
	 * 
	 * @param context
	 * @return
	 */
	public static String getM_id(Context context) {
		// getUserInfo runs twice here, and each call reads and parses the stored JSON again.
		return getUserInfo(context) == null ? null : getUserInfo(context)
				.getM_id();
	}

	/**
	 * 存储用户地址
	 * 
	 * @param context
	 * @param address
	 */
	public static void setAddress(Context context, String address) {
		new SPUtils(context, "userConfig").put("address", address);
	}

	/**
	 * 存储百度地址
	 * 
	 * @param context
	 * @param address
	 */
	public static void setBaiDuAddress(Context context, String address) {
		new SPUtils(context, "userConfig").put("BaiDuAddress", address);
	}

	/**
	 * 存储百度纬度
	 * 
	 * @param context
	 * @param lat
	 */
	public static void setBaiDuLat(Context context, String lat) {
		new SPUtils(context, "userConfig").put("BaiDuLat", lat);
	}

	/**
	 * 存储百度经度
	 * 
	 * @param context
	 * @param lon
	 */
	public static void setBaiDuLon(Context context, String lon) {
		new SPUtils(context, "userConfig").put("BaiDuLon", lon);
	}

	/**
	 * 获取用户百度地址
	 * 
	 * @param context
	 * @return
	 */
	public static String getBaiDuAddress(Context context) {
		// Returns "无地址" until an address has been stored with setBaiDuAddress.
		return (String) new SPUtils(context, "userConfig").get("BaiDuAddress",
				"无地址");

	}

	/**
	 * 获取用户百度纬度
	 * 
	 * @param context
	 * @return
	 */
	public static String getBaiDuLat(Context context) {
		// Defaults to "38.5" when no latitude has been stored. The value is a string, so callers
		// parse it themselves.
		return (String) new SPUtils(context, "userConfig").get("BaiDuLat",
				"38.5");
	}

	/**
	 * 获取用户百度经度
	 * 
	 * @param context
	 * @return
	 */
	public static String getBaiDuLon(Context context) {
		// Defaults to "102.18" when no longitude has been stored, also as a string.
		return (String) new SPUtils(context, "userConfig").get("BaiDuLon",
				"102.18");
	}

	/**
	 * 获取用户地址
	 * 
	 * @param context
	 * @return
	 */
	public static String getAddress(Context context) {
		return (String) new SPUtils(context, "userConfig").get("address",
				"无地址");
	}

	/**
	 * 获得是否设置了推荐项，默认为是
	 * 
	 * @param context
	 * @return
	 */
	public static boolean getIsRecommended(Context context) {
		SPUtils spUtils = new SPUtils(context, "userConfig");
		// Reads as true until setIsRecommended stores false.
		return (boolean) spUtils.get("isRecommended", true);
	}

	/**
	 * 设置是否进行推荐项设置
	 * 
	 * @param context
	 * @param isRecommended
	 */
	public static void setIsRecommended(Context context, boolean isRecommended) {
		SPUtils spUtils = new SPUtils(context, "userConfig");
		spUtils.put("isRecommended", isRecommended);
	}

	/**
	 * 设置是否第一次运行
	 * 
	 * @param context
	 * @param isFirstOpen
	 */
	public static void setIsFirstOpen(Context context, boolean isFirstOpen) {
		SPUtils spUtils = new SPUtils(context, "userConfig");
		spUtils.put("isFirstOpen", isFirstOpen);
	}

	/**
	 * 是否第一次运行
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isFirstOpen(Context context) {
		SPUtils spUtils = new SPUtils(context, "userConfig");
		// Reads as true until setIsFirstOpen(false) has been stored.
		return (boolean) spUtils.get("isFirstOpen", true);
	}

}
