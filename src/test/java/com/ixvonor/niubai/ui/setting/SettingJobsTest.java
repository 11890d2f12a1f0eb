/*
 * Drives the settings screen and the screens its rows open under Robolectric, checking each result
 * both on screen and in the rows StandIn.store() holds afterwards. Each test begins from
 * StandIn.start(), opens screens with open, presses views with click and follows what a click
 * launched with next or started. Behaviour that depends on a member is reached by calling
 * StandIn.logIn first and then opening a fresh screen rather than reusing one opened while logged
 * out. Results that wait on a server answer are awaited with waitUntil or waitToast. Results
 * checked locally on the click are read at once from ShadowToast.
 */
package com.ixvonor.niubai.ui.setting;

import static com.ixvonor.niubai.StandIn.chatUser;
import static com.ixvonor.niubai.StandIn.click;
import static com.ixvonor.niubai.StandIn.next;
import static com.ixvonor.niubai.StandIn.open;
import static com.ixvonor.niubai.StandIn.started;
import static com.ixvonor.niubai.StandIn.type;
import static com.ixvonor.niubai.StandIn.waitToast;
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
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.easemob.chat.EMChatManager;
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashSet;

/** Settings and what is reached from it: changing the password, logging out, the update check. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    @Before
    public void setUp() {
        // Runs before every test, so no test sees what an earlier one stored; the assertions below
        // rely on the rows it leaves, such as member 13800000001 whose stored password is 123456.
        StandIn.start();
    }

    /** The screen this settings row opens, started as the app starts it. */
    private static <T extends Activity> T fromRow(SettingAty setting, int row, Class<T> screen) {
        // The click only records the activity the row asked for; next then turns that recorded
        // start into a running screen of the expected class, so the screen is built from the same
        // intent the app sent.
        click(setting, row);
        return next(setting, screen);
    }

    private static String shownHtml(Activity aty) {
        WebView web = aty.findViewById(R.id.web);
        // The article arrives asynchronously, so this polls until the WebView has been given HTML
        // through loadDataWithBaseURL; only that call is recorded by getLastLoadDataWithBaseURL,
        // and the last HTML passed to it is returned.
        StandIn.waitUntil("article", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void articlesAboutUsQuestionsAndAgreementShowTheServersText() {
        SettingAty setting = open(SettingAty.class, null);
        // No member is logged in yet, so the logout button must be GONE; the push and chat test
        // checks the logged-in case, where it is VISIBLE.
        assertEquals(View.GONE, setting.findViewById(R.id.fbtn_out_login).getVisibility());
        assertTrue(shownHtml(fromRow(setting, R.id.btn_about_me, AboutMeAty.class)).contains("关于我们"));
        // The questions and user agreement rows open the same UserAgreementAty, and only the title
        // and fetched article tell them apart.
        UserAgreementAty questions = fromRow(setting, R.id.btn_questtion, UserAgreementAty.class);
        assertEquals("常见问题", questions.getSupportActionBar().getTitle());
        assertTrue(shownHtml(questions).contains("如何提现"));
        UserAgreementAty agreement = fromRow(setting, R.id.btn_user_agreement, UserAgreementAty.class);
        assertEquals("用户协议", agreement.getSupportActionBar().getTitle());
        assertTrue(shownHtml(agreement).contains("使用本平台"));
        // Opened directly with the type extra, which picks the registration agreement's title and
        // text on the same screen.
        UserAgreementAty register = open(UserAgreementAty.class, new Intent().putExtra("type", "userRegisterAgreement"));
        assertEquals("用户注册协议", register.getSupportActionBar().getTitle());
        assertTrue(shownHtml(register).contains("注册协议"));
    }

    @Test
    public void feedbackIsSentWithContact() {
        SettingAty setting = open(SettingAty.class, null);
        FaceBackAty aty = fromRow(setting, R.id.btn_faceback, FaceBackAty.class);
        // Both fields are still empty, so the check happens on the click itself and its toast is
        // read at once instead of awaited.
        click(aty, R.id.fbtn_commit);
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        type(aty, R.id.et_content, "希望增加夜间模式");
        type(aty, R.id.et_contact, "13800000009");
        click(aty, R.id.fbtn_commit);
        // The thanks toast comes only after the server answers, hence waitToast; the screen then
        // finishes itself.
        waitToast("感谢您的反馈");
        assertTrue(aty.isFinishing());
        // get(0) takes the first feedback row, so the check expects this post to be that first
        // row, with both fields stored under content and contact.
        JSONObject row = StandIn.store().t("feedback").get(0);
        assertEquals("希望增加夜间模式", row.getString("content"));
        assertEquals("13800000009", row.getString("contact"));
    }

    @Test
    public void clearCacheAndRecommendToggle() throws Exception {
        // A one-byte file in the image loader's disk cache lets the test see that clearing deletes
        // real files, not just that it shows the success toast.
        File cached = new File(ImageLoader.getInstance().getDiskCache().getDirectory(), "x");
        Files.write(cached.toPath(), new byte[]{1});
        SettingAty setting = open(SettingAty.class, null);
        click(setting, R.id.btn_clear);
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());

        // The recommend toggle starts checked; one click must save false through UserManger, and a
        // fresh SettingAty must read that saved value back.
        assertTrue(((ToggleButton) setting.findViewById(R.id.toggle_btn)).isChecked());
        click(setting, R.id.toggle_btn);
        assertFalse(UserManger.getIsRecommended(setting));
        SettingAty again = open(SettingAty.class, null);
        assertFalse(((ToggleButton) again.findViewById(R.id.toggle_btn)).isChecked());
    }

    @Test
    public void changePasswordNeedsLoginAndTakesTheOldOne() {
        SettingAty out = open(SettingAty.class, null);
        // Logged out, the change-password row goes to LoginAty rather than ResetPwdAty.
        click(out, R.id.btn_reset_pwd);
        started(out, LoginAty.class);

        StandIn.logIn("13800000001");
        SettingAty setting = open(SettingAty.class, null);
        ResetPwdAty aty = fromRow(setting, R.id.btn_reset_pwd, ResetPwdAty.class);
        // With every field empty the first check is on the old password.
        click(aty, R.id.fbtn_confirm);
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        type(aty, R.id.edit_old_pwd, "000000");
        type(aty, R.id.edit_new_pwd, "654321");
        type(aty, R.id.edit_new_repwd, "654321");
        click(aty, R.id.fbtn_confirm);
        waitToast("原密码错误");
        // 000000 is not the stored password, so the server refuses and the stored password must
        // still be 123456.
        assertEquals("123456", StandIn.store().get("members", "account", "13800000001").getString("password"));

        // Only the old password is retyped; the new and repeated fields keep 654321 from before.
        type(aty, R.id.edit_old_pwd, "123456");
        click(aty, R.id.fbtn_confirm);
        waitToast("密码修改成功");
        assertTrue(aty.isFinishing());
        assertEquals("654321", StandIn.store().get("members", "account", "13800000001").getString("password"));
    }

    @Test
    public void mainScreenSetsPushAndChatAndLogoutClearsThem() {
        StandIn.logIn("13800000001");
        MainViewPageAty main = open(MainViewPageAty.class, null);
        // Opening the main screen logs the member into chat as nb followed by the phone number;
        // the login is asynchronous, so it is polled before the push alias and single tag, both
        // member id 1, are read.
        StandIn.waitUntil("chat login", () -> "nb13800000001".equals(chatUser()));
        assertEquals("1", JPushInterface.getAlias(main));
        assertEquals(Collections.singleton("1"), JPushInterface.getTags(main));

        SettingAty setting = open(SettingAty.class, null);
        assertEquals(View.VISIBLE, setting.findViewById(R.id.fbtn_out_login).getVisibility());
        // Logout must undo all of it: the saved login and member id, the chat session, the push
        // alias (now an empty string) and the tags, and the settings screen finishes.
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
        MainViewPageAty main = open(MainViewPageAty.class, null);
        StandIn.waitUntil("chat login", () -> "nb13800000001".equals(chatUser()));
        // Makes the chat manager report that this chat user signed in on another device.
        EMChatManager.getInstance().loginElsewhere("nb13800000001");
        StandIn.waitUntil("dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Counting distinct shown dialogs proves the notice was shown once, not once per report.
        assertEquals(1, new HashSet<>(ShadowDialog.getShownDialogs()).size());
        assertEquals("你的账号在异地登陆，请重新登陆",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The member is already cleared while the dialog is up, before OK is pressed.
        assertFalse(UserManger.isLogin(main));
        assertNull(UserManger.getM_id(main));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Draining the main looper runs whatever the OK click queued before LoginAty is looked
        // for.
        shadowOf(Looper.getMainLooper()).idle();
        started(main, LoginAty.class);
    }

    @Test
    public void updateCheckSaysLatestOrDownloadsTheNewVersion() throws Exception {
        SettingAty setting = open(SettingAty.class, null);
        click(setting, R.id.btn_check_update);
        // With the conf version left as it is, the check ends in the latest-version toast and no
        // dialog.
        waitToast("当前已是最新版");

        // Raising the conf version code to 2 and its name to 1.1 makes the server offer a newer
        // build, and the dialog message must name 1.1.
        StandIn.store().conf().getJSONObject("version").put("code", "2");
        StandIn.store().conf().getJSONObject("version").put("name", "1.1");
        click(setting, R.id.btn_check_update);
        StandIn.waitUntil("update dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(com.peldevan.android.frame.R.id.frame_nd_message);
        assertTrue(message.getText().toString().contains("1.1"));
        dialog.findViewById(com.peldevan.android.frame.R.id.frame_nd_confirm).performClick();
        // Confirming starts DownLoadService; Robolectric only records that start, so the intent is
        // taken from the application's queue and the service is built and run by hand below.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), start.getComponent().getClassName());

        DownLoadService service = Robolectric.buildService(DownLoadService.class, start).create().get();
        service.onStartCommand(start, 0, 1);
        // The download runs in the background, so the test waits for the install intent: a VIEW of
        // the APK MIME type.
        StandIn.waitUntil("install", () -> shadowOf(service).peekNextStartedActivity() != null);
        Intent install = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(service.getCacheDir(), "update.apk");
        // The bytes in update.apk must equal what the server served, so the file was written
        // whole, not merely created.
        assertEquals("stand-in APK niubai-1.0.apk", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));

        // the server cannot be reached: the proxy points at a port nothing listens on
        StandIn.serverUnreachable();
        click(setting, R.id.btn_check_update);
        // With nothing listening, the same check ends in the timeout toast instead of a dialog.
        waitToast("超时");
    }
}
