package com.ixvonor.niubai.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.ixvonor.niubai.StandIn;
import com.ixvonor.niubai.ui.MainViewPageAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.logorreg.LoginAty;
import com.ixvonor.niubai.ui.logorreg.ResetPwdAty;
import com.ixvonor.niubai.update.DownLoadService;
import com.ixvonor.niubai.util.UserManger;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashSet;

/** Settings (J) and what is reached from it: B4 change password, B5 log out, A3 update check. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    private static void click(Activity aty, int id) {
        aty.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity aty, int id, String text) {
        ((EditText) aty.findViewById(id)).setText(text);
    }

    private static void waitToast(String text) {
        StandIn.waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The account the chat stand-in is logged in as (null when logged out). */
    private static String chatUser() {
        return EMMessage.createSendMessage(EMMessage.Type.TXT).getFrom();
    }

    /** The screen this settings row opens, started as the app starts it. */
    private static <T extends Activity> T open(SettingAty setting, int row, Class<T> screen) {
        click(setting, row);
        Intent intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String shownHtml(Activity aty) {
        WebView web = aty.findViewById(R.id.web);
        StandIn.waitUntil("article", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void articlesAboutUsQuestionsAndAgreementShowTheServersText() {
        SettingAty setting = Robolectric.buildActivity(SettingAty.class).setup().get();
        assertEquals(View.GONE, setting.findViewById(R.id.fbtn_out_login).getVisibility());
        assertTrue(shownHtml(open(setting, R.id.btn_about_me, AboutMeAty.class)).contains("关于我们"));
        UserAgreementAty questions = open(setting, R.id.btn_questtion, UserAgreementAty.class);
        assertEquals("常见问题", questions.getSupportActionBar().getTitle());
        assertTrue(shownHtml(questions).contains("如何提现"));
        UserAgreementAty agreement = open(setting, R.id.btn_user_agreement, UserAgreementAty.class);
        assertEquals("用户协议", agreement.getSupportActionBar().getTitle());
        assertTrue(shownHtml(agreement).contains("使用本平台"));
        UserAgreementAty register = Robolectric.buildActivity(UserAgreementAty.class,
                new Intent().putExtra("type", "userRegisterAgreement")).setup().get();
        assertEquals("用户注册协议", register.getSupportActionBar().getTitle());
        assertTrue(shownHtml(register).contains("注册协议"));
    }

    @Test
    public void feedbackIsSentWithContact() {
        SettingAty setting = Robolectric.buildActivity(SettingAty.class).setup().get();
        FaceBackAty aty = open(setting, R.id.btn_faceback, FaceBackAty.class);
        click(aty, R.id.fbtn_commit);
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        type(aty, R.id.et_content, "希望增加夜间模式");
        type(aty, R.id.et_contact, "13800000009");
        click(aty, R.id.fbtn_commit);
        waitToast("感谢您的反馈");
        assertTrue(aty.isFinishing());
        JSONObject row = StandIn.store().t("feedback").get(0);
        assertEquals("希望增加夜间模式", row.getString("content"));
        assertEquals("13800000009", row.getString("contact"));
    }

    @Test
    public void clearCacheAndRecommendToggle() throws Exception {
        File cached = new File(ImageLoader.getInstance().getDiskCache().getDirectory(), "x");
        Files.write(cached.toPath(), new byte[]{1});
        SettingAty setting = Robolectric.buildActivity(SettingAty.class).setup().get();
        click(setting, R.id.btn_clear);
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());

        assertTrue(((ToggleButton) setting.findViewById(R.id.toggle_btn)).isChecked());
        click(setting, R.id.toggle_btn);
        assertFalse(UserManger.getIsRecommended(setting));
        SettingAty again = Robolectric.buildActivity(SettingAty.class).setup().get();
        assertFalse(((ToggleButton) again.findViewById(R.id.toggle_btn)).isChecked());
    }

    @Test
    public void changePasswordNeedsLoginAndTakesTheOldOne() {
        SettingAty out = Robolectric.buildActivity(SettingAty.class).setup().get();
        click(out, R.id.btn_reset_pwd);
        assertEquals(LoginAty.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        StandIn.logIn("13800000001");
        SettingAty setting = Robolectric.buildActivity(SettingAty.class).setup().get();
        ResetPwdAty aty = open(setting, R.id.btn_reset_pwd, ResetPwdAty.class);
        click(aty, R.id.fbtn_confirm);
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        type(aty, R.id.edit_old_pwd, "000000");
        type(aty, R.id.edit_new_pwd, "654321");
        type(aty, R.id.edit_new_repwd, "654321");
        click(aty, R.id.fbtn_confirm);
        waitToast("原密码错误");
        assertEquals("123456", StandIn.store().get("members", "account", "13800000001").getString("password"));

        type(aty, R.id.edit_old_pwd, "123456");
        click(aty, R.id.fbtn_confirm);
        waitToast("密码修改成功");
        assertTrue(aty.isFinishing());
        assertEquals("654321", StandIn.store().get("members", "account", "13800000001").getString("password"));
    }

    @Test
    public void mainScreenSetsPushAndChatAndLogoutClearsThem() {
        StandIn.logIn("13800000001");
        MainViewPageAty main = Robolectric.buildActivity(MainViewPageAty.class).setup().get();
        StandIn.waitUntil("chat login", () -> "nb13800000001".equals(chatUser()));
        assertEquals("1", JPushInterface.getAlias(main));
        assertEquals(Collections.singleton("1"), JPushInterface.getTags(main));

        SettingAty setting = Robolectric.buildActivity(SettingAty.class).setup().get();
        assertEquals(View.VISIBLE, setting.findViewById(R.id.fbtn_out_login).getVisibility());
        click(setting, R.id.fbtn_out_login);
        assertTrue(setting.isFinishing());
        assertFalse(UserManger.isLogin(setting));
        assertNull(UserManger.getM_id(setting));
        assertNull(chatUser());
        assertEquals("", JPushInterface.getAlias(setting));
        assertTrue(JPushInterface.getTags(setting).isEmpty());
    }

    @Test
    public void loggedInElsewhereClearsTheUserAndAsksToLogInAgain() {
        StandIn.logIn("13800000001");
        MainViewPageAty main = Robolectric.buildActivity(MainViewPageAty.class).setup().get();
        StandIn.waitUntil("chat login", () -> "nb13800000001".equals(chatUser()));
        EMChatManager.getInstance().loginElsewhere("nb13800000001");
        StandIn.waitUntil("dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, new HashSet<>(ShadowDialog.getShownDialogs()).size());
        assertEquals("你的账号在异地登陆，请重新登陆",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(UserManger.isLogin(main));
        assertNull(UserManger.getM_id(main));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginAty.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateCheckSaysLatestOrDownloadsTheNewVersion() throws Exception {
        SettingAty setting = Robolectric.buildActivity(SettingAty.class).setup().get();
        click(setting, R.id.btn_check_update);
        waitToast("当前已是最新版");

        StandIn.store().conf().getJSONObject("version").put("code", "2");
        StandIn.store().conf().getJSONObject("version").put("name", "1.1");
        click(setting, R.id.btn_check_update);
        StandIn.waitUntil("update dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(com.peldevan.android.frame.R.id.frame_nd_message);
        assertTrue(message.getText().toString().contains("1.1"));
        dialog.findViewById(com.peldevan.android.frame.R.id.frame_nd_confirm).performClick();
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), start.getComponent().getClassName());

        DownLoadService service = Robolectric.buildService(DownLoadService.class, start).create().get();
        service.onStartCommand(start, 0, 1);
        StandIn.waitUntil("install", () -> shadowOf(service).peekNextStartedActivity() != null);
        Intent install = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(service.getCacheDir(), "update.apk");
        assertEquals("stand-in APK niubai-1.0.apk", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));

        // the server cannot be reached: the proxy points at a port nothing listens on
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        click(setting, R.id.btn_check_update);
        waitToast("超时");
    }
}
