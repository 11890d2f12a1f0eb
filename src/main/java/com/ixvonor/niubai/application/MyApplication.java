/*
 * Sets up each SDK once per process, before any component runs: HTTP, image loading, LitePal, chat
 * and push, all with debug output off.
 */
package com.ixvonor.niubai.application;

import android.app.Application;

import com.easemob.chat.EMChat;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.litepal.LitePal;
import org.xutils.x;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口：初始化网络请求（xUtils）、图片加载、本地数据库（LitePal）、环信聊天与极光推送
 */
public class MyApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		x.Ext.init(this);
		x.Ext.setDebug(false);
		// Skips a repeated init if the loader was already configured in this process.
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		}
		LitePal.initialize(this);
		// 推送的广播（MyReceiver）和聊天登录都可能先于开屏页运行
		EMChat.getInstance().init(this);
		EMChat.getInstance().setDebugMode(false);
		JPushInterface.setDebugMode(false);
		JPushInterface.init(this);
	}
}
