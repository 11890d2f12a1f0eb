/*
 * Home screen that shows four tab fragments in a pager, switched by a radio group. onCreate starts
 * JPush, prepares a message sound, sets up the tabs, logs in to the chat server, saves a share
 * logo once, registers for chat events and checks for an update. onResume reapplies the tab
 * remembered in checkId and sets the push alias and tag. checkId is shared by the tab listener,
 * onResume and the connection listener, which moves it off the circle tab when the account signs
 * in elsewhere. Chat events play the sound, and two back presses within three seconds exit.
 */
package com.ixvonor.niubai.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.util.NetUtils;
import com.peldevan.android.frame.manger.UserInfoManger;
import com.peldevan.android.frame.utils.AppManager;
import com.peldevan.android.frame.utils.Toolkit;
import com.ixvonor.niubai.domain.UserInfo;
import com.ixvonor.niubai.ui.business.BusinessFgt;
import com.ixvonor.niubai.ui.circle.CircleFgt;
import com.ixvonor.niubai.ui.index.IndexFgt;
import com.ixvonor.niubai.ui.logorreg.LoginAty;
import com.ixvonor.niubai.ui.mine.MineFgt;
import com.ixvonor.niubai.update.AppUpdateUtil;
import com.ixvonor.niubai.update.UpdateCallBack;
import com.ixvonor.niubai.util.SaveDrawale;
import com.ixvonor.niubai.util.UserManger;
import com.ixvonor.niubai.view.CustomViewPager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.xutils.http.RequestParams;

public class MainViewPageAty extends BaseAty implements EMEventListener {
    @Bind(R.id.view_pager)
    CustomViewPager mViewPager;
    @Bind(R.id.radogroup)
    RadioGroup radogroup;
    /**
     * initData must fill this list before the pager first asks the adapter for pages, and the tab
     * listener indexes it by position.
     */
    List<BaseFgt> mFgts;
    /**
     * Starts at 0, so the first back press always finds more than 3000 ms elapsed and only shows
     * the toast.
     */
    private long oldTime;//返回键监听双击算法
    /**
     * Last tab actually shown; onResume re-checks it, which undoes a circle tap that was refused
     * because the user is not logged in.
     */
    private int checkId = R.id.radobtn_index;
    private MediaPlayer mPlayer = null;
    private MyConnectionListener mConnectionListener = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.hide();// 隐藏标题栏
        JPushInterface.init(getApplication());     		// 初始化 JPush
        JPushInterface.setDebugMode(true); 	// 设置开启日志,发布时请关闭日志
        mPlayer = MediaPlayer.create(this, R.raw.sound);
        mPlayer.setLooping(false);
        //异地登陆之后重新启动的时候进入
        if (savedInstanceState != null && savedInstanceState.getBoolean("account_removed", false)) {
            // 账号被移除后重新启动时回到登录页
            EMChatManager.getInstance().logout();
            // The return skips tab setup, chat login and the update check, because this activity
            // is finishing and the login screen opens instead.
            finish();
            AppManager.getInstance().KillexceptActivitiy(MainViewPageAty.this);
            startActivity(LoginAty.class, null);
            return;
        } else if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false)) {
            finish();
            AppManager.getInstance().KillexceptActivitiy(MainViewPageAty.this);
            startActivity(LoginAty.class, null);
            return;
        }
        // With four pages, an offscreen limit of 4 keeps every fragment attached once it is
        // created, so switching tabs does not recreate them.
        MyAdapter myAdapter = new MyAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(myAdapter);
        mViewPager.setOffscreenPageLimit(4);
        radogroup.check(R.id.radobtn_index);
        radogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radobtn_index:
                        checkId = checkedId;
                        mViewPager.setCurrentItem(0);
                        break;
                    case R.id.radobtn_merchant:
                        checkId = checkedId;
                        mViewPager.setCurrentItem(1);
                        break;
                    // The circle tab switches only for a logged-in user; otherwise checkId is left
                    // unchanged, and btnClick, bound to the same button, opens the login screen.
                    case R.id.radobtn_circle:
                        if (UserInfoManger.isLogin(MainViewPageAty.this)) {
                            checkId = checkedId;
                            mViewPager.setCurrentItem(2);
                            // Pages stay attached, so selecting one does not resume it again;
                            // onResume is called directly to let the page refresh.
                            mFgts.get(2).onResume();
                        }
                        break;
                    case R.id.radobtn_mine:
                        checkId = checkedId;
                        mViewPager.setCurrentItem(3);
                        mFgts.get(3).onResume();
                        break;
                }
            }
        });

        // 初始化登陆聊天服务器
        LoginChat();


        /**
         * 保存分享用的图标
         */
        if (!SaveDrawale.isSaveLogo()) {
            // The logo file is written on a background thread, and only while SaveDrawale reports
            // it as not yet saved.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    SaveDrawale.saveDrawable(MainViewPageAty.this, R.mipmap.ic_launcher, "share_logo");
                }
            }.start();
        } else {
            Log.i("result", "已保存");
        }
        intChatListener();//聊天消息监听
        /**
         * 检测版本更新
         */
        RequestParams params = new RequestParams("https://www.app-server.example/index.php/Api/Upgrade/upgrade");
        // All three callbacks are empty, so this screen takes no action on any update result.
        AppUpdateUtil updateUtil = new AppUpdateUtil(this, params);
        updateUtil.checkUpdate(new UpdateCallBack() {
            @Override
            public void onError() {

            }

            @Override
            public void isUpdate(String result) {

            }

            @Override
            public void isNoUpdate() {

            }
        });
    }

    /**
     * 环信聊天消息事件
     */
    private void intChatListener() {
        // Registration happens only for a logged-in user. The chat SDK is initialised first if its
        // manager is missing, and any exception is printed and swallowed so the screen still
        // opens.
        try {
            //这里判断用户是否为登陆状态否者会导致 在没登陆的状态下 直接进入收到消息就崩溃了
            if (UserManger.isLogin(this)) {
                if (EMChatManager.getInstance() == null) {
                    EMChat.getInstance().init(getApplication());
                }
                EMChatManager.getInstance().getAllConversations();
                // Only these four event types reach onEvent, and each of them plays the message
                // sound.
                EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage, EMNotifierEvent.Event.EventDeliveryAck, EMNotifierEvent.Event.EventReadAck});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // RadioGroup.check fires the change listener only when the id differs from the current
        // one, and that moves the pager back to the remembered page.
        radogroup.check(checkId);
        initJpush();
    }

    /**
     * 初始化极光推送
     */
    private void initJpush() {
        // Alias and tag are both set to the member id from UserManger, with no result callback;
        // nothing is set while the user is logged out.
        if (UserManger.isLogin(this)) {
            JPushInterface.setAlias(this, UserManger.getM_id(this), null);

            Set<String> set = new HashSet<String>();
            set.add(UserManger.getM_id(this));
            JPushInterface.setTags(this, set, null);
        }
    }

    /**
     * 登陆聊天服务器
     */
    private void LoginChat() {
        // This listener is added whatever the login state.
        mConnectionListener = new MyConnectionListener();
        EMChatManager.getInstance().addConnectionListener(
                mConnectionListener);
        Log.i("result", "登陆状态" + UserManger.isLogin(this));
        if (UserManger.isLogin(this)) {
            UserInfo userInfo = UserManger.getUserInfo(this);
            Log.i("result", "用户信息" + userInfo.getEasemob_account());
            // Chat login is attempted only when the stored user has a chat account name.
            if (!Toolkit.isEmpty(userInfo.getEasemob_account())) {

                // Both outcomes post to the UI thread before loading groups and conversations.
                EMChatManager.getInstance().login(userInfo.getEasemob_account(), userInfo.getEasemob_password(), new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        MainViewPageAty.this.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                // 加载数据
                                EMGroupManager.getInstance().loadAllGroups();

                                EMChatManager.getInstance().loadAllConversations();
                                Log.d("main", "登陆聊天服务器成功！");
                            }
                        });
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.d("main", "登陆聊天服务器失败！");
                        // Local groups and conversations are loaded even when login fails, the
                        // same as on success.
                        MainViewPageAty.this.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                // 加载数据
                                EMGroupManager.getInstance().loadAllGroups();

                                EMChatManager.getInstance().loadAllConversations();
                            }
                        });
                    }
                });
            }
        }
    }


    @Override
    protected void onDestroy() {
        // The event and connection listeners are removed so the chat manager no longer calls this
        // activity, and the player is released and then nulled.
        super.onDestroy();
        EMChatManager.getInstance().unregisterEventListener(this);
        if (mConnectionListener != null) {
            EMChatManager.getInstance().removeConnectionListener(mConnectionListener);
            mConnectionListener = null;
        }
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPlayer = null;

    }

    @Override
    public int getLayoutId() {
        return R.layout.text_view_page_layout;
    }

    @Override
    public void initData() {
        // List order fixes the page indices: IndexFgt 0, BusinessFgt 1, CircleFgt 2, MineFgt 3.
        mFgts = new ArrayList<>();
        mFgts.add(new IndexFgt());
        mFgts.add(new BusinessFgt());
        mFgts.add(new CircleFgt());
        mFgts.add(new MineFgt());
    }

    /**
     * 点击事件监听
     *
     * @param view
     */
    @Override
    @OnClick(R.id.radobtn_circle)
    public void btnClick(View view) {
        // This runs for the circle button alongside the tab listener; a click while logged out
        // opens the login screen.
        super.btnClick(view);

        if (!UserManger.isLogin(this)) {
            startActivity(LoginAty.class, null);
        }
    }


    @Override
    public void onEvent(EMNotifierEvent emNotifierEvent) {
        // The sound is skipped while it is already playing, so a burst of events plays it once
        // instead of restarting it.
        if (mPlayer != null) {
            Log.i("result", "收到新的消息");
            if (!mPlayer.isPlaying()) {
                mPlayer.start();
            }
        }
    }

/**
 * 返回桌面
 */


    @Override
    public void onBackPressed() {
        // Example: with oldTime at 10000, a press at 12000 is 2000 ms later and exits, while a
        // press at 14000 is 4000 ms later, shows the toast again and resets oldTime.
        long newtime = System.currentTimeMillis();
        if (newtime - oldTime > 3000) {
            oldTime = newtime;
            showToast("连按两次返回桌面");
        } else {

            hasAnimiation = false;
            AppManager.getInstance().AppExit(this);
        }
    }

    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Pages come straight from mFgts, so the adapter holds the same instances the tab
            // listener calls onResume on.
            return mFgts.get(position);
        }

        @Override
        public int getCount() {
            return mFgts.size();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不保存页面状态
    }

    /**
     * Disconnect handling is posted to the UI thread because it changes the tab selection and
     * shows a dialog.
     */
    private class MyConnectionListener implements EMConnectionListener {

        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected(final int error) {
            MainViewPageAty.this.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // show exception dialog

                    Log.i("result", "EMError==" + error);
                    // Code -1023 is only logged.
                    if (error == -1023) {// 账号被移除
                        Log.i("result", "账号被移除");
                    } else if (error == -1014) {// 账号在其他设备登陆
                        //清空用户信息
                        UserManger.setIsLogin(MainViewPageAty.this, false);//登陆状态
                        UserManger.setUserInfo(MainViewPageAty.this, new UserInfo());//用户信息
                        EMChatManager.getInstance().logout();//退出环信
                        // The circle tab requires login, so a remembered circle selection falls
                        // back to the index tab.
                        if (checkId == R.id.radobtn_circle) {
                            checkId = R.id.radobtn_index;
                        }
                        Log.i("result", "账号在其他设备上登陆");
                        // The dialog is built on the activity AppManager reports as top, and
                        // confirming keeps only this activity and opens the login screen.
                        AlertDialog dialog = new AlertDialog.Builder(AppManager.getInstance().getTopActivity()).setTitle("提示").setMessage("你的账号在异地登陆，请重新登陆").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AppManager.getInstance().KillexceptActivitiy(MainViewPageAty.this);
                                startActivity(LoginAty.class, null);
                            }
                        }).create();
                        dialog.show();

                        // Cancelling, only possible with the back key since touches outside are
                        // ignored, re-checks checkId and closes the other activities but opens no
                        // login screen.
                        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                radogroup.check(checkId);
                                AppManager.getInstance().KillexceptActivitiy(MainViewPageAty.this);
                            }
                        });
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();

                    } else {
                        if (NetUtils.hasNetwork(MainViewPageAty.this))
                        { }

                    }
                }
            });
        }
    }
}
