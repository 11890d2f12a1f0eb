/*
 * Handles JPush broadcasts by matching the intent action. Registration, custom-message and unknown
 * actions are only logged. A received notification has its title, alert and extras logged. An
 * opened notification is routed: its extras string is parsed as JSON, user_type picks the target
 * activity, and when AppManager reports no open activity the main tab screen is started before the
 * target. Every start sets FLAG_ACTIVITY_NEW_TASK because the context given to a receiver is not
 * an activity.
 */
package com.ixvonor.niubai.jpush;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.peldevan.android.frame.utils.AppManager;
import com.ixvonor.niubai.ui.MainViewPageAty;
import com.ixvonor.niubai.ui.mine.MessageDetailsAty;
import com.ixvonor.niubai.ui.mystore.OrderMangerAty;
import com.ixvonor.niubai.ui.order.GoodOrderAty;
import com.ixvonor.niubai.ui.order.TakeOrderAty;

import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";

    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == nm) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();


        // Each branch calls equals on the constant, so an intent with a null action reaches the
        // final branch and is only logged.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Log.d(TAG, "JPush用户注册成功");

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "接受到推送下来的自定义消息");

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "接受到推送下来的通知");
            receivingNotification(context,bundle);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(TAG, "用户点击打开了通知");
            openNotification(context,bundle);

        } else {
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    //接收推送信息
    private void receivingNotification(Context context, Bundle bundle){
        // These values are only logged; this method neither shows nor stores anything.
        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        Log.d(TAG, " title : " + title);
        String message = bundle.getString(JPushInterface.EXTRA_ALERT);
        Log.d(TAG, "message : " + message);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Log.d(TAG, "extras : " + extras);
    }

    //点击推送信息
    private void openNotification(Context context, Bundle bundle){
       String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
      String user_type;
        String merchant_type;
        String goods_type;
        try {
            // Any failure to parse extras, such as text that is not a JSON object, is logged and
            // ends the method without opening a screen. optString yields an empty string for a
            // missing key, so none of the three values is null after this block.
            JSONObject extrasJson = new JSONObject(extras);
            user_type=extrasJson.optString("user_type");
            merchant_type=extrasJson.optString("merchant_type");
            goods_type=extrasJson.optString("goods_type");
        } catch (Exception e) {
            Log.w(TAG, "Unexpected: extras is not a valid json", e);
            return;
        }


        //type       1 跳商品订单  2跳订单管理  3跳消息详情
        if("1".equals(user_type)){
                    // When no activity of the app is open, the main screen is launched first,
                    // ahead of the target screen.
                    if(!AppManager.getInstance().isOpenActivity()){
                        Intent mIntent = new Intent(context, MainViewPageAty.class);
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(mIntent);
                    }
            Intent mIntent;
            // Any merchant_type other than "1", including an absent one that arrives as an empty
            // string, leads to TakeOrderAty.
            if(merchant_type.equals("1")){
            mIntent = new Intent(context, GoodOrderAty.class);
            }else{
           mIntent = new Intent(context, TakeOrderAty.class);
            }
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(mIntent);

        }else if("2".equals(user_type)){
                    if(!AppManager.getInstance().isOpenActivity()){
                        Intent mIntent = new Intent(context, MainViewPageAty.class);
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(mIntent);
                    }
                    Intent mIntent =new Intent(context, OrderMangerAty.class);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(mIntent);
        }else if("3".equals(user_type)){
                    if(!AppManager.getInstance().isOpenActivity()){
                        Intent mIntent = new Intent(context, MainViewPageAty.class);
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(mIntent);
                    }

                    Intent mIntent =new Intent(context, MessageDetailsAty.class);
                        // goods_type is handed to the message details screen under the key
                        // push_id, together with type "1".
                        mIntent.putExtra("type","1");
                        mIntent.putExtra("push_id",goods_type);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(mIntent);
        }else{
            // Any user_type outside "1" to "3", including a missing one, only opens the main
            // screen.
            Intent mIntent = new Intent(context, MainViewPageAty.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        }

    }
}
