/*
 * Drives the account screens: the splash in its first-open and later-open forms, the guide pages,
 * registering from the login menu, logging in, and resetting the login password. Timers on the
 * splash are moved forward by idling the main looper for set spans, and each check of a started
 * screen takes it off the activity's queue. Register and login are checked both on screen and
 * through UserManger's saved state, the chat user and the member rows in StandIn.store().
 */
package com.ixvonor.niubai.ui.logorreg;

import static com.ixvonor.niubai.StandIn.chatUser;
import static com.ixvonor.niubai.StandIn.click;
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
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvonor.niubai.StandIn;
import com.ixvonor.niubai.ui.MainViewPageAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.setting.UserAgreementAty;
import com.ixvonor.niubai.util.UserManger;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The start, registering, logging in and finding the login password, through their screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    private static void idleFor(long ms) {
        // Moves the main looper's clock forward by ms and runs everything that falls due in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static Intent next(Activity aty) {
        // getNextStartedActivity removes the intent it returns, so a later call yields null unless
        // something else was started.
        return shadowOf(aty).getNextStartedActivity();
    }

    @Test
    public void splashFirstOpenCountsDownToGuide() {
        FirstPageAty aty = open(FirstPageAty.class, null);
        // After 1.1 s the countdown reads "1" and nothing has started; by 3.1 s in all the guide
        // has started and the splash is finishing.
        idleFor(1100);
        assertEquals("1", ((TextView) aty.findViewById(R.id.tv_daojishi)).getText().toString());
        assertNull(next(aty));
        idleFor(2000);
        started(aty, GuideAty.class);
        assertTrue(aty.isFinishing());
    }

    @Test
    public void splashLaterOpenShowsServerPictureThenMain() {
        UserManger.setIsFirstOpen(RuntimeEnvironment.getApplication(), false);
        FirstPageAty aty = open(FirstPageAty.class, null);
        ImageView picture = aty.findViewById(R.id.imgv_start);
        StandIn.waitUntil("splash picture", () -> picture.getDrawable() != null);
        // The splash picture must be in ImageLoader's disk cache under its URL, showing it was
        // downloaded and not just drawn.
        assertTrue(ImageLoader.getInstance().getDiskCache().get("http://www.shop.example/pic/ff7043.png").exists());
        // With the picture shown nothing starts within 2 s; by 3.1 s in all the main screen has
        // started.
        idleFor(2000);
        assertNull(next(aty));
        idleFor(1100);
        started(aty, MainViewPageAty.class);
    }

    @Test
    public void splashTapSkipsAndWithoutPictureTheCapMovesOn() {
        FirstPageAty tapped = open(FirstPageAty.class, null);
        tapped.findViewById(R.id.imgv_start).performClick();
        started(tapped, GuideAty.class);
        // After a tap skips ahead, 10.1 s more of time must start nothing, so the timer cannot
        // open the next screen a second time.
        idleFor(10100);
        assertNull(next(tapped));

        UserManger.setIsFirstOpen(RuntimeEnvironment.getApplication(), false);
        StandIn.store().conf().put("open_pic", "http://www.shop.example/none.png");
        FirstPageAty aty = open(FirstPageAty.class, null);
        // With a picture address that loads nothing, the main screen still starts, later than 9 s
        // but by 10.1 s.
        idleFor(9000);
        assertNull(next(aty));
        idleFor(1100);
        started(aty, MainViewPageAty.class);
    }

    @Test
    public void guideClearsFirstOpenAndItsLastPageOpensMain() {
        GuideAty aty = open(GuideAty.class, null);
        // Just opening the guide clears the first-open flag.
        assertFalse(UserManger.isFirstOpen(aty));
        ViewPager pager = (ViewPager) ((ViewGroup) aty.findViewById(R.id.convenientBanner)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        // The pager is moved to its last page and the looper idled so that page's view exists
        // before it is tapped.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        tapPage(pager, R.drawable.imgv_guide_2);
        assertNull(next(aty));
        tapPage(pager, R.drawable.imgv_guide_3);
        started(aty, MainViewPageAty.class);
    }

    private static void tapPage(ViewPager pager, int image) {
        // Pages are picked by the drawable resource they were made from, not by child index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            ImageView page = (ImageView) pager.getChildAt(i);
            if (shadowOf(page.getDrawable()).getCreatedFromResId() == image) {
                page.performClick();
            }
        }
    }

    @Test
    public void registerFromLoginMenuLogsTheNewMemberIn() {
        LoginAty login = open(LoginAty.class, null);
        shadowOf(login).clickMenuItem(R.id.menu_regist);
        RegisAty aty = open(RegisAty.class, next(login));

        click(aty, R.id.tv_agreement);
        Intent agreement = started(aty, UserAgreementAty.class);
        assertEquals("userRegisterAgreement", agreement.getStringExtra("type"));

        type(aty, R.id.edit_phone, "13900000009");
        click(aty, R.id.fbtn_regist);
        // With a phone number but no verification code, register stops at "请输入验证码".
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(aty, R.id.tv_get_verify);
        waitToast("验证码已发送");
        // After a code is sent the get-code button stays disabled, so a second request cannot be
        // made straight away.
        assertFalse(aty.findViewById(R.id.tv_get_verify).isEnabled());
        type(aty, R.id.edit_verify, StandIn.smsCode("13900000009"));
        type(aty, R.id.edit_pwd, "abc123");
        type(aty, R.id.edit_repwd, "abc123");
        click(aty, R.id.fbtn_regist);
        // Everything else is valid, yet registering is refused until the agreement box is ticked.
        assertEquals("注册app请先同意协议", ShadowToast.getTextOfLatestToast());
        aty.findViewById(R.id.cbox_agreement).performClick();
        click(aty, R.id.fbtn_regist);

        StandIn.waitUntil("main screen", () -> aty.isFinishing());
        started(aty, MainViewPageAty.class);
        // Registering also finishes the login screen it came from, and the new member is logged
        // in, with a chat account of "nb" and the phone number.
        assertTrue(login.isFinishing());
        assertTrue(UserManger.isLogin(aty));
        assertEquals("nb13900000009", UserManger.getUserInfo(aty).getEasemob_account());
        assertEquals("nb13900000009", chatUser());
        assertEquals("abc123", StandIn.store().get("members", "account", "13900000009").getString("password"));
    }

    @Test
    public void loginRemembersPasswordAndShowsServerMessageOnWrongOne() {
        LoginAty aty = open(LoginAty.class, null);
        click(aty, R.id.fbtn_login);
        // With no account typed, login is refused before anything is sent.
        assertEquals("请输入正确的登陆账号", ShadowToast.getTextOfLatestToast());
        type(aty, R.id.edit_phone, "13800000001");
        type(aty, R.id.edit_pwd, "654321");
        click(aty, R.id.fbtn_login);
        // A wrong password shows the message given back for it and leaves the user logged out.
        waitToast("密码错误");
        assertFalse(UserManger.isLogin(aty));

        type(aty, R.id.edit_pwd, "123456");
        StandIn.store().get("members", "m_id", "1").put("easemob_password", ""); // the chat server refuses
        click(aty, R.id.fbtn_login);
        // A correct password still fails with "登录失败" while the chat login is refused, so login
        // needs both to succeed.
        waitToast("登录失败");
        assertFalse(UserManger.isLogin(aty));
        StandIn.store().get("members", "m_id", "1").put("easemob_password", "em1");
        // Remember-password is ticked only before the successful login; the new login screen below
        // is then filled in with that account and password.
        aty.findViewById(R.id.cbox_remember_pwd).performClick();
        click(aty, R.id.fbtn_login);
        waitToast("登录成功");
        started(aty, MainViewPageAty.class);
        assertTrue(aty.isFinishing());
        assertTrue(UserManger.isLogin(aty));
        assertEquals("1", UserManger.getM_id(aty));
        assertEquals("nb13800000001", chatUser());

        LoginAty again = open(LoginAty.class, null);
        assertEquals("13800000001", ((EditText) again.findViewById(R.id.edit_phone)).getText().toString());
        assertEquals("123456", ((EditText) again.findViewById(R.id.edit_pwd)).getText().toString());
    }

    @Test
    public void findPasswordResetsItThenLoginTakesTheNewOne() {
        LoginAty login = open(LoginAty.class, null);
        click(login, R.id.ftv_forget_pwd);
        FindPwdAty aty = open(FindPwdAty.class, next(login));
        type(aty, R.id.edit_phone, "13800000003");
        click(aty, R.id.tv_get_verify);
        waitToast("验证码已发送");
        type(aty, R.id.edit_verify, StandIn.smsCode("13800000003"));
        type(aty, R.id.edit_pwd, "newpass1");
        type(aty, R.id.edit_repwd, "newpass2");
        click(aty, R.id.fbtn_confirm);
        // Mismatched passwords are refused with this toast before the reset is sent.
        assertEquals("密码输入不一致，请确认", ShadowToast.getTextOfLatestToast());
        type(aty, R.id.edit_repwd, "newpass1");
        click(aty, R.id.fbtn_confirm);
        waitToast("密码重置成功");
        assertTrue(aty.isFinishing());

        // The login screen is still open under the reset screen, and the new password logs member
        // "3" in.
        type(login, R.id.edit_phone, "13800000003");
        type(login, R.id.edit_pwd, "newpass1");
        click(login, R.id.fbtn_login);
        waitToast("登录成功");
        assertEquals("3", UserManger.getM_id(login));
    }
}
