package com.ixvonor.niubai.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.ixvonor.niubai.StandIn;
import com.ixvonor.niubai.event.AddressEvent;
import com.ixvonor.niubai.ui.MainViewPageAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.logorreg.LoginAty;
import com.ixvonor.niubai.ui.order.VipPayOrderAty;
import com.ixvonor.niubai.ui.snatch.SnatchPrizeAty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;
import de.greenrobot.event.EventBus;

/** The Mine tab's jobs (H0–H13), each from where a user starts it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        // ButterKnife lets one click through until the main looper runs; an earlier test may have ended in between
        java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    // ---- helpers: the screens as a user works them ----

    private static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent == null ? new Intent() : intent).setup();
    }

    /** The screen this one started, opened with the same intent. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static View root(Object screen) {
        return screen instanceof Activity ? ((Activity) screen).findViewById(android.R.id.content) : (View) screen;
    }

    private static String text(Object screen, int id) {
        return ((TextView) root(screen).findViewById(id)).getText().toString();
    }

    private static void type(Object screen, int id, String s) {
        ((EditText) root(screen).findViewById(id)).setText(s);
    }

    private static void click(Object screen, int id) {
        root(screen).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitToast(String toast) {
        StandIn.waitUntil("toast " + toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String member(String key) {
        return StandIn.store().get("members", "m_id", "1").getString(key);
    }

    private static ListView list(Object screen, int id) {
        ListView list = (ListView) root(screen).findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list;
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The fragment of this type that the screen shows. */
    private static View fragment(android.support.v4.app.FragmentActivity a, Class<?> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Swipes the row open and taps its delete button. */
    private static void swipeDelete(ListView list, int position) {
        android.view.ViewGroup row = (android.view.ViewGroup) list.getChildAt(position);
        ((android.view.ViewGroup) row.getChildAt(1)).getChildAt(0).performClick();
    }

    private static void tapRow(ListView list, int position) {
        list.performItemClick(list.getChildAt(position), position, position);
    }

    /** The Mine tab of the main screen, shown. */
    private static View mineTab(MainViewPageAty main) {
        main.findViewById(R.id.radobtn_mine).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFgt) {
                return f.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }

    // ---- the jobs ----

    @Test
    public void h0_overviewShowsTheMemberAndItsEntriesOpenTheirScreens() {
        ActivityController<MainViewPageAty> controller = open(MainViewPageAty.class, null);
        MainViewPageAty main = controller.get();
        View mine = mineTab(main);
        mine.findViewById(R.id.btn_collect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginAty.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        StandIn.logIn("13800000001");
        StandIn.store().get("members", "m_id", "1").put("cow_icon", "230");
        controller.pause().resume(); // back from the login screen
        TextView coins = (TextView) mine.findViewById(R.id.tv_mine_niubi);
        StandIn.waitUntil("memberCenter", () -> coins.getText().toString().equals("230"));
        assertEquals("张三", ((TextView) mine.findViewById(R.id.mine_tv_name)).getText().toString());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.imgv_vip).getVisibility());

        int[] entries = {R.id.imgv_head, R.id.btn_collect, R.id.btn_message, R.id.mine_tv_prize, R.id.mine_imgv_vip,
                R.id.mine_tv_gqxx, R.id.mine_tv_shjf, R.id.mine_tv_down, R.id.linerly_mine_cart};
        Class<?>[] screens = {MineDataAty.class, MineCollectAty.class, MineMessageAty.class, MinePrizeAty.class,
                OpenVipAty.class, TradeLeadsAty.class, ShenghuoJiaoFeiAty.class, MineDownAty.class, CartAty.class};
        for (int i = 0; i < entries.length; i++) {
            mine.findViewById(entries[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        mine.findViewById(R.id.mine_tv_waiter).performClick();
        assertEquals("您还未成为店小二", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void h1_editProfile() throws Exception {
        StandIn.logIn("13800000001");
        ActivityController<MineDataAty> controller = open(MineDataAty.class, null);
        MineDataAty data = controller.get();
        StandIn.waitUntil("baseData", () -> text(data, R.id.tv_name).equals("张三"));
        assertEquals("男", text(data, R.id.data_tv_sex));

        click(data, R.id.data_linerly_name);
        EditNameAty name = next(data, EditNameAty.class);
        assertEquals("张三", text(name, R.id.et_name));
        type(name, R.id.et_name, " ");
        click(name, R.id.fbtn_save);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(name, R.id.et_name, "张老三");
        click(name, R.id.fbtn_save);
        StandIn.waitUntil("nickname saved", name::isFinishing);

        click(data, R.id.data_linerly_email);
        EditEmailAty email = next(data, EditEmailAty.class);
        type(email, R.id.et_email, "zs@mail");
        click(email, R.id.fbtn_save);
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        type(email, R.id.et_email, "zs@new.example");
        click(email, R.id.fbtn_save);
        StandIn.waitUntil("e-mail saved", email::isFinishing);

        click(data, R.id.data_linerly_sex);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        StandIn.waitUntil("sex saved", () -> member("m_sex").equals("2"));

        click(data, R.id.linerly_date);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1990, 4, 6);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitToast("修改成功");
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").parse("1990-05-06").getTime() / 1000 + "", member("m_birthday"));

        click(data, R.id.ll_city);
        StandIn.waitUntil("region picker", () -> ShadowDialog.getLatestDialog().findViewById(com.bigkoo.pickerview.R.id.btnSubmit) != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(com.bigkoo.pickerview.R.id.options2)).setCurrentItem(1);
        picker.findViewById(com.bigkoo.pickerview.R.id.btnSubmit).performClick();
        waitToast("设置成功");
        assertEquals("5", member("m_city"));

        click(data, R.id.linerly_head);
        ShadowDialog.getLatestDialog().findViewById(com.peldevan.android.frame.R.id.frame_fb_first).performClick();
        Intent gallery = shadowOf(data).getNextStartedActivity();
        Uri cropped = gallery.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(cropped.getPath())) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(data).receiveResult(gallery, Activity.RESULT_OK, new Intent());
        StandIn.waitUntil("avatar uploaded", () -> member("m_head_pic").contains("/upload/"));

        controller.pause().resume();
        StandIn.waitUntil("profile reloaded", () -> text(data, R.id.tv_name).equals("张老三"));
        assertEquals("zs@new.example", text(data, R.id.tv_email));
        assertEquals("女", text(data, R.id.data_tv_sex));
        assertEquals("兰州市", text(data, R.id.tv_city));

        click(data, R.id.data_linerly_phone);
        assertEquals("13800000001", next(data, ModifyPhoneOneAty.class).getIntent().getStringExtra("phone"));
        click(data, R.id.linerly_address);
        next(data, AddressAty.class);
    }

    @Test
    public void h2_changeTheBoundPhoneInTwoSteps() {
        StandIn.logIn("13800000001");
        ModifyPhoneOneAty one = open(ModifyPhoneOneAty.class, new Intent().putExtra("phone", "13800000001")).get();
        click(one, R.id.fbtn_next);
        assertEquals("请先填写验证码", ShadowToast.getTextOfLatestToast());
        click(one, R.id.tv_get_verify);
        StandIn.waitUntil("code to the old phone", () -> StandIn.smsCode("13800000001") != null);
        type(one, R.id.edit_verify, StandIn.smsCode("13800000001"));
        click(one, R.id.fbtn_next);
        StandIn.waitUntil("step 2", () -> shadowOf(one).peekNextStartedActivity() != null);
        Intent step2 = shadowOf(one).peekNextStartedActivity();
        ModifyPhoneTwoAty two = next(one, ModifyPhoneTwoAty.class);

        type(two, R.id.edit_phone, "1390000");
        click(two, R.id.tv_get_verify);
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(two, R.id.edit_phone, "13900000009");
        click(two, R.id.tv_get_verify);
        StandIn.waitUntil("code to the new phone", () -> StandIn.smsCode("13900000009") != null);
        type(two, R.id.edit_verify, StandIn.smsCode("13900000009"));
        click(two, R.id.fbtn_confirm);
        waitToast("手机号修改成功");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(two.isFinishing());
        assertEquals("13900000009", member("account"));

        shadowOf(one).receiveResult(step2, Activity.RESULT_OK, shadowOf(two).getResultIntent());
        assertTrue(one.isFinishing());
        assertEquals("13900000009", shadowOf(one).getResultIntent().getStringExtra("phone"));
    }

    @Test
    public void h3_addSetDefaultAndDeleteAddresses() {
        StandIn.logIn("13800000001");
        ActivityController<AddressAty> controller = open(AddressAty.class, null);
        AddressAty book = controller.get();
        StandIn.waitUntil("address list", () -> list(book, R.id.listview).getAdapter().getCount() == 2);

        click(book, R.id.fbtn_add);
        View form = book.findViewById(R.id.ll_add);
        type(form, R.id.et_name, "李");
        click(form, R.id.fb_commit);
        assertEquals("姓名长度不够", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_name, "李四");
        type(form, R.id.et_phone, "13912345678");
        StandIn.waitUntil("region picker", () -> {
            click(form, R.id.tv_address);
            return ShadowDialog.getLatestDialog().findViewById(com.bigkoo.pickerview.R.id.btnSubmit) != null;
        });
        ShadowDialog.getLatestDialog().findViewById(com.bigkoo.pickerview.R.id.btnSubmit).performClick();
        assertEquals("甘肃省金昌市金川区", text(form, R.id.tv_address));
        type(form, R.id.et_address, "北京路9号");
        click(form, R.id.fb_commit);
        waitToast("添加成功");
        StandIn.waitUntil("3 addresses", () -> list(book, R.id.listview).getAdapter().getCount() == 3);
        assertEquals(3, StandIn.store().where("addresses", "m_id", "1").size());

        // a row opens the edit screen, which makes it the default
        ListView rows = list(book, R.id.listview);
        rows.performItemClick(rows.getChildAt(2), 2, 2);
        Intent edit = shadowOf(book).peekNextStartedActivity();
        EditAddressAty editor = next(book, EditAddressAty.class);
        StandIn.waitUntil("address info", () -> text(editor, R.id.et_name).equals("李四"));
        type(editor, R.id.et_address, "12345");
        click(editor, R.id.fb_commit);
        assertEquals("地址不能全为数字", ShadowToast.getTextOfLatestToast());
        type(editor, R.id.et_address, "北京路10号");
        ((android.widget.CheckBox) editor.findViewById(R.id.cb_choose_default)).setChecked(true);
        click(editor, R.id.fb_commit);
        waitToast("修改成功");
        assertTrue(editor.isFinishing());
        String id = edit.getStringExtra("address_id");
        assertEquals("1", StandIn.store().get("addresses", "address_id", id).getString("is_default"));
        assertEquals("0", StandIn.store().get("addresses", "address_id", "1").getString("is_default"));
        shadowOf(book).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        StandIn.waitUntil("default first", () -> ((TextView) list(book, R.id.listview).getChildAt(0)
                .findViewById(R.id.tv_address)).getText().toString().equals("[默认] 甘肃省金昌市金川区北京路10号"));

        list(book, R.id.listview).getChildAt(1).findViewById(R.id.tv_delete).performClick();
        confirm();
        waitToast("删除成功");
        StandIn.waitUntil("2 addresses", () -> list(book, R.id.listview).getAdapter().getCount() == 2);
        assertEquals(2, StandIn.store().where("addresses", "m_id", "1").size());
    }

    /** Stands for the order screens that subscribe to AddressEvent. */
    public static class OrderScreen {
        final List<AddressEvent> events = new ArrayList<>();

        public void onEventMainThread(AddressEvent event) {
            events.add(event);
        }
    }

    @Test
    public void h3_pickAnAddressForAnOrderAndDeletingThePickedOneTellsTheOrder() {
        StandIn.logIn("13800000001");
        OrderScreen orderScreen = new OrderScreen();
        List<AddressEvent> events = orderScreen.events;
        EventBus.getDefault().register(orderScreen);
        try {
            AddressAty pick = open(AddressAty.class, new Intent().putExtra("address_id", "1")).get();
            StandIn.waitUntil("address list", () -> list(pick, R.id.listview).getAdapter().getCount() == 2);
            assertEquals("选择收货地址", pick.getSupportActionBar().getTitle());
            list(pick, R.id.listview).getChildAt(0).findViewById(R.id.tv_delete).performClick();
            confirm();
            StandIn.waitUntil("AddressEvent", () -> events.size() == 1);
            StandIn.waitUntil("1 address", () -> list(pick, R.id.listview).getAdapter().getCount() == 1);

            ListView rows = list(pick, R.id.listview);
            rows.performItemClick(rows.getChildAt(0), 0, 0);
            Intent chosen = shadowOf(pick).getResultIntent();
            assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
            assertEquals("2", chosen.getStringExtra("address_id"));
            assertEquals("张三", chosen.getStringExtra("name"));
            assertEquals("13911112222", chosen.getStringExtra("phone"));
            assertEquals("庆阳路100号", chosen.getStringExtra("address"));
            assertTrue(pick.isFinishing());
        } finally {
            EventBus.getDefault().unregister(orderScreen);
        }
    }
}
