/*
 * Shows a bottom-sheet chooser of share targets and passes the tapped target to a one-key share
 * dialog from ShareSDK. The constructor initialises the SDK, settles the share text and title
 * (using fixed defaults when an argument is null or empty) and the local image path, then calls
 * init. init inflates the chooser layout, wraps it in the bottom dialog builder and registers this
 * object as click listener on the four target rows. shareShow and shareDismiss only show or hide
 * that builder. A row tap runs onClick, which builds and shows the share dialog for that row's
 * platform and then closes the chooser.
 */
package com.ixvonor.niubai.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.peldevan.android.frame.view.dialog.FormBotomForAllViewDialogBuilder;
import com.ixvonor.niubai.ui.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ShareUtils implements View.OnClickListener {
	private View shareView;
	private Context mContext;
	private LinearLayout ly_weibo, ly_weixin, ly_qq, ly_pengyouquan;
	private String customText = "", title, imageURL = null;
	FormBotomForAllViewDialogBuilder builder;

	public ShareUtils(Context context, String app_name, String app_tips) {
		mContext = context;
		// The SDK is initialised here so that every OnekeyShare later built in showShare finds it
		// ready.
		ShareSDK.initSDK(context);
		// A null or empty tip gets the fixed share text instead; the title below follows the same
		// rule, so customText and title are never empty.
		if (app_tips != null && !app_tips.equals(""))
			customText = app_tips;
		else
			customText = "牛掰购的分享";
		if (app_name != null && !app_name.equals(""))
			this.title = app_name;
		else
			this.title = "牛掰购";
		String filepath = "/sdcard/niubai/sharelogo/share_logo";

		// imageURL holds a local file path, not a URL; showShare hands it to setImagePath, and as
		// it is non-empty here that call always happens.
		imageURL = filepath;

		init();

	}

	private void init() {
		// 初始化view
		shareView = LayoutInflater.from(mContext).inflate(
				R.layout.window_share_layout, null, false);
		ly_weibo = (LinearLayout) shareView
				.findViewById(R.id.share_linerly_weibo);
		ly_weixin = (LinearLayout) shareView
				.findViewById(R.id.share_linerly_weixin);
		ly_pengyouquan = (LinearLayout) shareView
				.findViewById(R.id.share_linerly_pengyouquan);
		ly_qq = shareView.findViewById(R.id.share_linerly_qq);
		// The builder owns the inflated view; shareShow, shareDismiss and onClick all act on this
		// same builder instance.
		builder = new FormBotomForAllViewDialogBuilder(mContext);
		builder.setFB_AddCustomView(shareView);

		ly_weibo.setOnClickListener(this);
		ly_weixin.setOnClickListener(this);
		ly_pengyouquan.setOnClickListener(this);
		ly_qq.setOnClickListener(this);

	}

	/**
	 * 显示分享窗口
	 */
	public void shareShow() {
		builder.show();
	}

	/**
	 * 取消分享窗口
	 */
	public void shareDismiss() {
		builder.dismiss();
	}

	/**
	 * Each platform case passes silent = false, so the share edit page is shown, and the same
	 * text, title, image and link; only the platform constant differs.
	 */
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.share_linerly_qq:
			showShare(false, true, QQ.NAME, imageURL, customText, title,
					"http://www.shop.example/");
			break;
		case R.id.share_linerly_weibo:
			showShare(false, true, SinaWeibo.NAME, imageURL, customText, title,
					"http://www.shop.example/");
			break;
		case R.id.share_linerly_weixin:
			showShare(false, true, Wechat.NAME, imageURL, customText, title,
					"http://www.shop.example/");
			break;
		case R.id.share_linerly_pengyouquan:
			showShare(false, true, WechatMoments.NAME, imageURL, customText,
					title, "http://www.shop.example/");
			break;
		default:
			break;
		}
		// The chooser closes after any click, including an id that matches no case.
		builder.dismiss();
	}

	/**
	 * 
	 * @param silent
	 *            是否直接分享，不显示分享编辑页面
	 * @param captureView
	 * @param platform
	 *            分享的平台，如QQ.NAME、Wechat.NAME
	 * @param image
	 *            分享图片的本地路径
	 * @param app_tips
	 *            分享内容
	 * @param app_name
	 *            分享标题
	 * @param share_url
	 *            分享链接
	 */
	private void showShare(boolean silent, boolean captureView, String platform,
			String image, String app_tips, String app_name, String share_url) {

		OnekeyShare oks = new OnekeyShare();
		// 设置分享标题
		oks.setTitle(app_name);
		// 设置分享内容
		oks.setText(app_tips);
		// A null or empty link leaves both the content link and the title link unset.
		if (share_url != null && !share_url.equals("")) {
			// 设置分享链接
			oks.setUrl(share_url);
			// 设置标题链接
			oks.setTitleUrl(share_url);
		}

		if (image != null && !image.equals("")) {
			oks.setImagePath(image);
		}
		oks.setSilent(silent);
		// The platform is forced only when non-null; every call from onClick passes one.
		if (platform != null) {
			oks.setPlatform(platform);
		}
		// The share content is presented in dialog mode, and SSO is switched off for authorisation
		// before show.
		oks.setDialogMode();
		// 关闭SSO授权
		oks.disableSSOWhenAuthorize();
		oks.show(mContext);
	}

	private byte[] InputStreamToByte(InputStream is) {
		ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
		int ch;
		try {
			while ((ch = is.read()) != -1) {
				bytestream.write(ch);
			}
			byte imgdata[] = bytestream.toByteArray();
			bytestream.close();
			return imgdata;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
}
