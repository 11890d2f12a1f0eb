/*
 * Group chat screen for one circle. initData reads the name and circles_id extras, and requestData
 * loads the circle's details under request code 0. onSuccess fills the header, opens the chat
 * conversation by the circle's group id and shows its messages. Sending adds a text message to
 * that conversation and reports the result on the UI thread. The activity registers as an event
 * listener in onCreate and unregisters in onDestroy, refreshing the list when a new message for
 * this group arrives.
 */
package com.ixvonor.niubai.ui.circle;

import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.util.NetUtils;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.peldevan.android.frame.utils.ImageLoaderHelper;
import com.ixvonor.niubai.adapter.ChatMessageAdapter;
import com.ixvonor.niubai.domain.CircleInfo;
import com.ixvonor.niubai.domain.CircleMember;
import com.ixvonor.niubai.http.Circles;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;

import java.util.List;

/**
 * 聊天
 */
public class ChatAty extends BaseAty implements EMEventListener{
	@Bind(R.id.chat_listview)
	ListView chatListview;

	@Bind(R.id.edit_message)
	EditText editMessage;

	@Bind(R.id.imgv_head)
	RoundedImageView imgvHead;

	@Bind(R.id.tv_name)
	TextView tvName;

	@Bind(R.id.tv_vip_permission)
	TextView tvVipPermission;

	@Bind(R.id.tv_circle_sn)
	TextView tvCircleSn;

	@Bind(R.id.tv_circle_intorduction)
	TextView tvCircleIntorduction;

	@Bind(R.id.tv_circle_num)
	TextView tvCircleNum;

	/** 圈子对象 */
	private CircleInfo circleInfo;

	private ChatMessageAdapter chatMessageAdapter;

	/** 加载图片工具 */
	private ImageLoaderHelper imageLoader;

	private Circles circles;

	/** 圈子成员列表 */
	private List<CircleMember> member_list;

	/** 圈子id */
	private String circles_id;

	private String name;
	
	//群组会话及其消息列表
	private EMConversation conversation;
	private List<EMMessage> list;

	private MyConnectionListener connectionListener;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// name is assigned only in initData, so the title is set only if initData has run inside
		// super.onCreate.
		mActionBar.setTitle(name);
		initChatListener();
		chatListview
				.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
					@Override
					public boolean onItemLongClick(AdapterView<?> parent,
							View view, int position, long id) {
						// Only a text message is copied; a long press on any other body type is
						// not handled.
						if (!(chatMessageAdapter.getItem(position).getBody() instanceof TextMessageBody)) {
							return false;
						}
						TextMessageBody messageBody = (TextMessageBody) chatMessageAdapter
								.getItem(position).getBody();
						String copyString = messageBody.getMessage();
						copy(copyString, getContext());
						showToast("文本已复制");
						// Returning true consumes the long press.
						return true;
					}
				});
	}
	
	/**
	 * 初始化聊天监听
	 */
	private void initChatListener(){
		// 设置连接监听
		connectionListener = new MyConnectionListener();
		// These registrations are undone in onDestroy; without that the chat manager would keep
		// calling a finished activity.
		EMChatManager.getInstance().addConnectionListener(connectionListener);
		// 注册一个消息监听，注册到EMChatManager
		EMChatManager.getInstance().registerEventListener(this,
				new EMNotifierEvent.Event[] {
						EMNotifierEvent.Event.EventNewMessage,
						EMNotifierEvent.Event.EventOfflineMessage,
						EMNotifierEvent.Event.EventDeliveryAck,
						EMNotifierEvent.Event.EventReadAck });
	}

	@Override
	protected void onDestroy() {
		EMChatManager.getInstance().unregisterEventListener(this);
		EMChatManager.getInstance().removeConnectionListener(connectionListener);
		super.onDestroy();
	}

	@Override
	public int getLayoutId() {
		return R.layout.circle_chat_layout;
	}

	@Override
	public void initData() {
		circles = new Circles();
		name = getIntent().getStringExtra("name");
		imageLoader = ImageLoaderHelper.getImageLoaderHelper();
		circles_id = getIntent().getStringExtra("circles_id");
	}

	@Override
	public void requestData() {
		showLoadingContent();
		// Request code 0 is the one onSuccess handles.
		circles.friendList(circles_id, this, 0);
	}

	@OnClick({ R.id.linerly_circle, R.id.fbtn_send })
	@Override
	public void btnClick(View view) {
		super.btnClick(view);
		switch (view.getId()) {
		case R.id.linerly_circle:
			Bundle bundle = new Bundle();
			bundle.putString("circles_id", circles_id);
			bundle.putString("isAdd", "1");
			startActivity(CircleDetailsAty.class, bundle);
			break;
		case R.id.fbtn_send:
			String message = editMessage.getText().toString();
			// Empty input is ignored. Whitespace-only text is still sent.
			if (message.length() > 0) {
				sendmessage(message);
			}
			break;
		}
	}

	@Override
	public void onSuccess(String result, int what) {
		if (what == 0) {
			circleInfo = (CircleInfo) AppJsonUtil.getObject(result,
					CircleInfo.class);
			imageLoader.setUrlImage(circleInfo.getCircle_portrait(), imgvHead);
			tvName.setText(circleInfo.getCircle_name());
			tvCircleSn.setText(circleInfo.getCircles_sn());
			tvVipPermission.setText(circleInfo.getVip_permission());
			tvCircleIntorduction.setText(circleInfo.getCircle_introduction());
			tvCircleNum.setText("成员：" + circleInfo.getMember_num() + "人");

			// The group id from the circle details is the conversation key and also the receiver
			// in sendmessage.
			conversation = EMChatManager.getInstance().getConversation(
					circleInfo.getEasemob_groups_id());

			list = conversation.getAllMessages();
			chatMessageAdapter = new ChatMessageAdapter(this, list,
					circleInfo.getMember_circles_list(), conversation,
					chatListview);
			chatListview.setAdapter(chatMessageAdapter);
			// Scrolling to getCount(), one past the last index, moves the list to its bottom.
			chatListview.smoothScrollToPosition(chatMessageAdapter.getCount());
		}
		super.onSuccess(result, what);
	}
	
	/**
	 * 发送消息
	 */
	public void sendmessage(final String content) {
		final EMMessage message = EMMessage
				.createSendMessage(EMMessage.Type.TXT);
		message.setChatType(EMMessage.ChatType.GroupChat);
		TextMessageBody txtBody = new TextMessageBody(content);
		// 设置消息body
		message.addBody(txtBody);
		// 设置接收人
		message.setReceipt(circleInfo.getEasemob_groups_id());
		// 把消息加入到此会话对象中
		conversation.addMessage(message);
		// The callbacks are posted with runOnUiThread because they touch views. Progress shows the
		// loading dialog, and success or error dismisses it. Only success clears the input and
		// refreshes the list.
		EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
			@Override
			public void onSuccess() {
				runOnUiThread(new Runnable() {
					public void run() {
						editMessage.setText("");
						chatMessageAdapter.reashMessage();
						dismissLoadingDialog();
					}
				});
			}

			@Override
			public void onError(int code, String error) {
				runOnUiThread(new Runnable() {
					public void run() {
						showToast("发送失败");
						dismissLoadingDialog();
					}
				});
			}

			@Override
			public void onProgress(int progress, String status) {
				runOnUiThread(new Runnable() {
					public void run() {
						showLoadingDialog();
					}
				});
			}
		});
	}

	/**
	 * 实现EMEventListener这个接口，默认实现这个方法 在onCreate中注册
	 */
	@Override
	public void onEvent(EMNotifierEvent event) {
		switch (event.getEvent()) {
		case EventNewMessage:
			// 获取到message
			EMMessage message = (EMMessage) event.getData();
			String username = null;
			// 群组消息
			if (message.getChatType() == EMMessage.ChatType.GroupChat
					|| message.getChatType() == EMMessage.ChatType.ChatRoom) {
				username = message.getTo();
			} else {
				// 单聊消息
				username = message.getFrom();
			}
			// 属于当前圈子的消息则刷新列表
			if (circleInfo != null && username.equals(circleInfo.getEasemob_groups_id())) {
				runOnUiThread(new Runnable() {
					public void run() {
						chatMessageAdapter.reashMessage();
					}
				});
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 复制内容
	 * 
	 * @param content
	 *            复制内容
	 * @param context
	 *            上下文
	 */
	public void copy(String content, Context context) {
		ClipboardManager cmb = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// The text is trimmed before it is put on the clipboard, using the android.text
		// ClipboardManager.
		cmb.setText(content.trim());
	}
	
	/**
	 * 断开监听
	 */
	private class MyConnectionListener implements EMConnectionListener {

		@Override
		public void onConnected() {}

		@Override
		public void onDisconnected(final int error) {

			// The check runs on the UI thread because it may show a toast.
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					/** 当前网络断开（-1023、-1014 为帐号类错误，不提示） */
					if (error != -1023
							&& error != -1014
							&& !NetUtils.hasNetwork(ChatAty.this))
						showToast("当前网络不可用，请检查网络设置");
				}
			});
		}
	}
}
