/*
 * Drives each job of the Mine tab through the real activities under Robolectric, the way a user
 * would, and checks both the screens and the rows that StandIn's store holds afterwards. Every
 * test logs in a member by phone, opens or builds an activity, taps views through the StandIn
 * helpers, waits with waitUntil or waitToast for replies that arrive off the main thread, then
 * asserts on view text, started intents and store rows. Child screens are reached with next, and
 * their results are fed back to the parent with receiveResult, so the parent's result handling
 * runs without a real back stack. The tests share nothing beyond the state that setUp resets
 * through StandIn.start.
 */
package com.ixvonor.niubai.ui.mine;

import static com.ixvonor.niubai.StandIn.click;
import static com.ixvonor.niubai.StandIn.confirm;
import static com.ixvonor.niubai.StandIn.find;
import static com.ixvonor.niubai.StandIn.fragment;
import static com.ixvonor.niubai.StandIn.mineTab;
import static com.ixvonor.niubai.StandIn.next;
import static com.ixvonor.niubai.StandIn.open;
import static com.ixvonor.niubai.StandIn.rows;
import static com.ixvonor.niubai.StandIn.started;
import static com.ixvonor.niubai.StandIn.text;
import static com.ixvonor.niubai.StandIn.type;
import static com.ixvonor.niubai.StandIn.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/** The Mine tab's jobs, each from where a user starts it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * Runs before every test, so each one begins from StandIn's freshly started state rather than
     * from changes an earlier test made to the store or login.
     */
    @Before
    public void setUp() {
        StandIn.start();
    }

    // ---- helpers: the screens as a user works them ----

    private static String member(String key) {
        // Looks up member 1's row anew on each call, so a waitUntil lambda that uses it sees a
        // value the server writes later, not a copy taken when the lambda was built.
        return StandIn.store().get("members", "m_id", "1").getString(key);
    }

    /**
     * The result type is inferred from the declared return, so this is find narrowed to ListView;
     * the second test below also passes a fragment's root view as the screen.
     */
    private static ListView list(Object screen, int id) {
        return find(screen, id);
    }

    /** Swipes the row open and taps its delete button. */
    private static void swipeDelete(ListView list, int position) {
        // Relies on the row layout: the row's second child is the swipe menu and that menu's first
        // child is the delete button. Reordering the row layout makes this click the wrong view.
        android.view.ViewGroup row = (android.view.ViewGroup) list.getChildAt(position);
        ((android.view.ViewGroup) row.getChildAt(1)).getChildAt(0).performClick();
    }

    private static void tapRow(ListView list, int position) {
        // Passes the position as the item id as well; a listener that reads the id rather than the
        // position gets the same number.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    // ---- the jobs ----

    @Test
    public void overviewShowsTheMemberAndItsEntriesOpenTheirScreens() {
        // Builds the main activity with no intent and runs it through setup, so its created,
        // started and resumed callbacks have run and the Mine tab is attached before any view is
        // looked up.
        ActivityController<MainViewPageAty> controller = Robolectric.buildActivity(MainViewPageAty.class, null).setup();
        MainViewPageAty main = controller.get();
        // The Mine tab's view is kept and reused after login, so the later assertions check that
        // the same tab refreshes in place.
        View mine = mineTab(main);
        mine.findViewById(R.id.btn_collect).performClick();
        // Idling the main looper runs any posted work from the click, so the started activity is
        // recorded before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Before login, a Mine entry opens the login screen rather than its own screen.
        started(main, LoginAty.class);

        StandIn.logIn("13800000001");
        // The coin count is changed in the store after login, so the wait below can pass only if
        // the tab fetches the member again on resume rather than showing cached data.
        StandIn.store().get("members", "m_id", "1").put("cow_icon", "230");
        controller.pause().resume(); // back from the login screen
        TextView coins = (TextView) mine.findViewById(R.id.tv_mine_niubi);
        // The wait is named after the request it stands for; it polls until the coin view shows
        // the value that was just written.
        StandIn.waitUntil("memberCenter", () -> coins.getText().toString().equals("230"));
        assertEquals("张三", ((TextView) mine.findViewById(R.id.mine_tv_name)).getText().toString());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.imgv_vip).getVisibility());

        // The entries array and the screens array must line up index by index: entry i must open
        // screens[i]. The loop runs over entries.length, so a missing screen would throw at the
        // lookup.
        int[] entries = {R.id.imgv_head, R.id.btn_collect, R.id.btn_message, R.id.mine_tv_prize, R.id.mine_imgv_vip,
                R.id.mine_tv_gqxx, R.id.mine_tv_shjf, R.id.mine_tv_down, R.id.linerly_mine_cart};
        Class<?>[] screens = {MineDataAty.class, MineCollectAty.class, MineMessageAty.class, MinePrizeAty.class,
                OpenVipAty.class, TradeLeadsAty.class, ShenghuoJiaoFeiAty.class, MineDownAty.class, CartAty.class};
        for (int i = 0; i < entries.length; i++) {
            mine.findViewById(entries[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            started(main, screens[i]);
        }
        // The waiter entry needs the member to be a shop waiter; member 1 is not, so it only
        // toasts and starts nothing, which the null check confirms.
        mine.findViewById(R.id.mine_tv_waiter).performClick();
        assertEquals("您还未成为店小二", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void editProfile() throws Exception {
        StandIn.logIn("13800000001");
        ActivityController<MineDataAty> controller = Robolectric.buildActivity(MineDataAty.class, null).setup();
        MineDataAty data = controller.get();
        // The profile screen loads the base data asynchronously, so the name is polled before the
        // sex field is read.
        StandIn.waitUntil("baseData", () -> text(data, R.id.tv_name).equals("张三"));
        assertEquals("男", text(data, R.id.data_tv_sex));

        click(data, R.id.data_linerly_name);
        EditNameAty name = next(data, EditNameAty.class);
        assertEquals("张三", text(name, R.id.et_name));
        // A single space is typed to show that a nickname made only of whitespace is rejected with
        // the empty-nickname toast, not saved.
        type(name, R.id.et_name, " ");
        click(name, R.id.fbtn_save);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(name, R.id.et_name, "张老三");
        click(name, R.id.fbtn_save);
        // A successful save finishes the edit screen, so isFinishing marks that the server reply
        // has come back.
        StandIn.waitUntil("nickname saved", name::isFinishing);

        click(data, R.id.data_linerly_email);
        EditEmailAty email = next(data, EditEmailAty.class);
        // An address with no dot after the at sign fails the format check; the next value passes
        // it.
        type(email, R.id.et_email, "zs@mail");
        click(email, R.id.fbtn_save);
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        type(email, R.id.et_email, "zs@new.example");
        click(email, R.id.fbtn_save);
        StandIn.waitUntil("e-mail saved", email::isFinishing);

        click(data, R.id.data_linerly_sex);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Tapping list item 1 of the sex dialog stores "2", which the reloaded profile later shows
        // as the second option.
        StandIn.waitUntil("sex saved", () -> member("m_sex").equals("2"));

        click(data, R.id.linerly_date);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is May and the screen shows 1990-05-06.
        date.updateDate(1990, 4, 6);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE)); // the dialog hands the tap on through the looper
        assertEquals("1990-05-06", text(data, R.id.mine_tv_date));
        // the server reads the day in its own zone, as this JVM's; the toast "修改成功" is not this reply's alone
        String birthday = new java.text.SimpleDateFormat("yyyy-MM-dd").parse("1990-05-06").getTime() / 1000 + "";
        // The expected value is the epoch seconds of that local midnight, turned to a string by
        // the concatenation with an empty string; waiting on the stored value rather than the
        // toast keeps the check tied to this save.
        StandIn.waitUntil("birthday saved", () -> birthday.equals(member("m_birthday")));

        click(data, R.id.ll_city);
        // The region picker is shown only once its data is loaded; until then the latest dialog
        // has no submit button, so polling for that button means the wheels can be set.
        StandIn.waitUntil("region picker", () -> ShadowDialog.getLatestDialog().findViewById(com.bigkoo.pickerview.R.id.btnSubmit) != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(com.bigkoo.pickerview.R.id.options2)).setCurrentItem(1);
        // Submitting with the second wheel on index 1 stores city "5", which the reloaded profile
        // shows as the matching city name.
        picker.findViewById(com.bigkoo.pickerview.R.id.btnSubmit).performClick();
        waitToast("设置成功");
        assertEquals("5", member("m_city"));

        click(data, R.id.linerly_head);
        // The first button of the photo-choice dialog starts an intent that carries an output Uri
        // in EXTRA_OUTPUT.
        ShadowDialog.getLatestDialog().findViewById(com.peldevan.android.frame.R.id.frame_fb_first).performClick();
        Intent gallery = shadowOf(data).getNextStartedActivity();
        // A picture is written to that output path before the result is delivered, because the
        // screen reads the image from the file rather than from the returned intent, which is
        // empty here.
        StandIn.picture(((Uri) gallery.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        shadowOf(data).receiveResult(gallery, Activity.RESULT_OK, new Intent());
        StandIn.waitUntil("avatar uploaded", () -> member("m_head_pic").contains("/upload/"));

        // Resuming makes the profile reload, so the four checks below read the server's stored
        // values rather than what the edit screens left on the views.
        controller.pause().resume();
        StandIn.waitUntil("profile reloaded", () -> text(data, R.id.tv_name).equals("张老三"));
        assertEquals("zs@new.example", text(data, R.id.tv_email));
        assertEquals("女", text(data, R.id.data_tv_sex));
        assertEquals("兰州市", text(data, R.id.tv_city));

        click(data, R.id.data_linerly_phone);
        // The current phone number is handed to step one of the phone change as the "phone" extra.
        assertEquals("13800000001", next(data, ModifyPhoneOneAty.class).getIntent().getStringExtra("phone"));
        click(data, R.id.linerly_address);
        next(data, AddressAty.class);
    }

    @Test
    public void changeTheBoundPhoneInTwoSteps() {
        StandIn.logIn("13800000001");
        ModifyPhoneOneAty one = open(ModifyPhoneOneAty.class, new Intent().putExtra("phone", "13800000001"));
        click(one, R.id.fbtn_next);
        // Step one will not go on without a code; it only toasts.
        assertEquals("请先填写验证码", ShadowToast.getTextOfLatestToast());
        click(one, R.id.tv_get_verify);
        // StandIn records the code sent to each number, so the test types the code the server
        // really issued.
        StandIn.waitUntil("code to the old phone", () -> StandIn.smsCode("13800000001") != null);
        type(one, R.id.edit_verify, StandIn.smsCode("13800000001"));
        click(one, R.id.fbtn_next);
        // Peeking leaves the intent in place for next to consume, and keeps it so that step two's
        // result can later be delivered against it.
        StandIn.waitUntil("step 2", () -> shadowOf(one).peekNextStartedActivity() != null);
        Intent step2 = shadowOf(one).peekNextStartedActivity();
        ModifyPhoneTwoAty two = next(one, ModifyPhoneTwoAty.class);

        // A seven-digit number fails the phone-number check before any code is requested.
        type(two, R.id.edit_phone, "1390000");
        click(two, R.id.tv_get_verify);
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(two, R.id.edit_phone, "13900000009");
        click(two, R.id.tv_get_verify);
        StandIn.waitUntil("code to the new phone", () -> StandIn.smsCode("13900000009") != null);
        type(two, R.id.edit_verify, StandIn.smsCode("13900000009"));
        click(two, R.id.fbtn_confirm);
        waitToast("手机号修改成功");
        // The screen finishes only after a delay, so one second of main-looper time is run before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(two.isFinishing());
        assertEquals("13900000009", member("account"));

        // Feeding step two's result intent back into step one makes step one finish and return the
        // new number in its own result.
        shadowOf(one).receiveResult(step2, Activity.RESULT_OK, shadowOf(two).getResultIntent());
        assertTrue(one.isFinishing());
        assertEquals("13900000009", shadowOf(one).getResultIntent().getStringExtra("phone"));
    }

    @Test
    public void addSetDefaultAndDeleteAddresses() {
        StandIn.logIn("13800000001");
        ActivityController<AddressAty> controller = Robolectric.buildActivity(AddressAty.class, null).setup();
        AddressAty book = controller.get();
        // Member 1 starts with two addresses; the list fills asynchronously, so the count is
        // polled.
        StandIn.waitUntil("address list", () -> list(book, R.id.listview).getAdapter().getCount() == 2);

        click(book, R.id.fbtn_add);
        // The add intent is peeked and kept so that the form's result can be delivered to the
        // address book afterwards.
        Intent add = shadowOf(book).peekNextStartedActivity();
        EditAddressAty form = StandIn.loaded(next(book, EditAddressAty.class)); // the region tree is in
        // A one-character name fails the minimum-length check.
        type(form, R.id.et_name, "李");
        click(form, R.id.fb_commit);
        assertEquals("姓名长度不够", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_name, "李四");
        type(form, R.id.et_phone, "13912345678");
        click(form, R.id.tv_address);
        // Submitting the region picker without moving any wheel takes the first entry at each
        // level, which makes up the region text checked next.
        ShadowDialog.getLatestDialog().findViewById(com.bigkoo.pickerview.R.id.btnSubmit).performClick();
        assertEquals("甘肃省金昌市金川区", text(form, R.id.tv_address));
        type(form, R.id.et_address, "北京路9号");
        click(form, R.id.fb_commit);
        waitToast("添加成功");
        assertTrue(form.isFinishing());
        // Delivering RESULT_OK with no data is enough for the book to reload, which brings the
        // count to three.
        shadowOf(book).receiveResult(add, Activity.RESULT_OK, null);
        StandIn.waitUntil("3 addresses", () -> list(book, R.id.listview).getAdapter().getCount() == 3);
        assertEquals(3, StandIn.store().where("addresses", "m_id", "1").size());

        // a row opens the edit screen, which makes it the default
        ListView rows = list(book, R.id.listview);
        // Row 2 is the address just added, as the editor's name check confirms.
        rows.performItemClick(rows.getChildAt(2), 2, 2);
        Intent edit = shadowOf(book).peekNextStartedActivity();
        EditAddressAty editor = next(book, EditAddressAty.class);
        StandIn.waitUntil("address info", () -> text(editor, R.id.et_name).equals("李四"));
        // An address made only of digits is rejected.
        type(editor, R.id.et_address, "12345");
        click(editor, R.id.fb_commit);
        assertEquals("地址不能全为数字", ShadowToast.getTextOfLatestToast());
        type(editor, R.id.et_address, "北京路10号");
        ((android.widget.CheckBox) editor.findViewById(R.id.cb_choose_default)).setChecked(true);
        click(editor, R.id.fb_commit);
        waitToast("修改成功");
        assertTrue(editor.isFinishing());
        // The editor was started with the address id as an extra, which is the key for the store
        // lookups below.
        String id = edit.getStringExtra("address_id");
        assertEquals("1", StandIn.store().get("addresses", "address_id", id).getString("is_default"));
        // Only one address may be default: making the edited one default clears the flag on
        // address 1, the earlier default.
        assertEquals("0", StandIn.store().get("addresses", "address_id", "1").getString("is_default"));
        shadowOf(book).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        // After the reload the default address comes first, with its text prefixed by a default
        // marker.
        StandIn.waitUntil("default first", () -> ((TextView) list(book, R.id.listview).getChildAt(0)
                .findViewById(R.id.tv_address)).getText().toString().equals("[默认] 甘肃省金昌市金川区北京路10号"));

        // Row 1 is now the former default; deleting it asks for confirmation, and confirm accepts
        // that dialog.
        list(book, R.id.listview).getChildAt(1).findViewById(R.id.tv_delete).performClick();
        confirm();
        waitToast("删除成功");
        StandIn.waitUntil("2 addresses", () -> list(book, R.id.listview).getAdapter().getCount() == 2);
        assertEquals(2, StandIn.store().where("addresses", "m_id", "1").size());
    }

    /** Stands for the order screens that subscribe to AddressEvent. */
    public static class OrderScreen {
        /**
         * Read directly by the test through a local alias; events arrive on the main thread, where
         * the test's polling also runs.
         */
        final List<AddressEvent> events = new ArrayList<>();

        /**
         * EventBus 2 finds handlers by this method name and delivers them on the main thread.
         */
        public void onEventMainThread(AddressEvent event) {
            events.add(event);
        }
    }

    @Test
    public void pickAnAddressForAnOrderAndDeletingThePickedOneTellsTheOrder() {
        StandIn.logIn("13800000001");
        OrderScreen orderScreen = new OrderScreen();
        List<AddressEvent> events = orderScreen.events;
        EventBus.getDefault().register(orderScreen);
        try {
            // Opening the address book with an address id puts it in pick mode, which shows the
            // choose-address title and returns a choice instead of opening the editor.
            AddressAty pick = open(AddressAty.class, new Intent().putExtra("address_id", "1"));
            StandIn.waitUntil("address list", () -> list(pick, R.id.listview).getAdapter().getCount() == 2);
            assertEquals("选择收货地址", pick.getSupportActionBar().getTitle());
            // Row 0 is the address the order had picked, so deleting it posts one AddressEvent to
            // tell the order its address is gone.
            list(pick, R.id.listview).getChildAt(0).findViewById(R.id.tv_delete).performClick();
            confirm();
            StandIn.waitUntil("AddressEvent", () -> events.size() == 1);
            StandIn.waitUntil("1 address", () -> list(pick, R.id.listview).getAdapter().getCount() == 1);

            ListView rows = list(pick, R.id.listview);
            // In pick mode a row tap sets RESULT_OK with the address fields as extras and finishes
            // at once, so the result is read without waiting.
            rows.performItemClick(rows.getChildAt(0), 0, 0);
            Intent chosen = shadowOf(pick).getResultIntent();
            assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
            assertEquals("2", chosen.getStringExtra("address_id"));
            assertEquals("张三", chosen.getStringExtra("name"));
            assertEquals("13911112222", chosen.getStringExtra("phone"));
            assertEquals("庆阳路100号", chosen.getStringExtra("address"));
            assertTrue(pick.isFinishing());
        } finally {
            // Unregistering in finally keeps this subscriber off the default bus even when an
            // assertion fails, so later tests see no leftover handler.
            EventBus.getDefault().unregister(orderScreen);
        }
    }

    @Test
    public void collectionsInTwoTabs() {
        StandIn.logIn("13800000001");
        MineCollectAty collect = open(MineCollectAty.class, null);
        // Each tab is a fragment with its own list; the goods count is polled because the fragment
        // loads asynchronously.
        StandIn.waitUntil("goods", () -> list(fragment(collect, CollectGoodsFgt.class).getView(), R.id.collect_listview).getCount() == 2);
        // The two tab headers show the counts of both kinds, goods and merchants, which start at 2
        // each.
        assertEquals("(商 品2)", text(collect, R.id.collect_tv_shop));
        assertEquals("(商 家2)", text(collect, R.id.collect_tv_merchant));
        ListView goods = list(fragment(collect, CollectGoodsFgt.class).getView(), R.id.collect_listview);
        tapRow(goods, 0);
        // Tapping a goods row starts its detail screen with the goods id as an extra.
        assertEquals("13", shadowOf(collect).getNextStartedActivity().getStringExtra("goods_id"));
        swipeDelete(goods, 0);
        confirm();
        waitToast("取消收藏成功");
        assertEquals(1, goods.getAdapter().getCount());
        // The goods header count drops from 2 to 1 once the removal succeeds.
        assertEquals("(商 品1)", text(collect, R.id.collect_tv_shop));

        // Switching to the merchant tab loads the merchant fragment, which is polled separately.
        click(collect, R.id.relaly_merchant);
        StandIn.waitUntil("merchants", () -> list(fragment(collect, CollectStoreFgt.class).getView(), R.id.collect_listview).getCount() == 2);
        ListView shops = list(fragment(collect, CollectStoreFgt.class).getView(), R.id.collect_listview);
        tapRow(shops, 1);
        assertEquals("1", shadowOf(collect).getNextStartedActivity().getStringExtra("Merchant_id"));
        // Tapping a merchant's name view starts a dial intent instead of the merchant page.
        shops.getChildAt(1).findViewById(R.id.tv_name).performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(collect).getNextStartedActivity().getAction());
        swipeDelete(shops, 1);
        confirm();
        waitToast("取消收藏成功");
        assertEquals("(商 家1)", text(collect, R.id.collect_tv_merchant));
        // Two of the four starting collections, two goods and two merchants, were removed, so two
        // rows remain in the store for member 1.
        assertEquals(2, StandIn.store().where("collections", "m_id", "1").size());
    }

    @Test
    public void messagesListDeleteAndReadDetail() {
        StandIn.logIn("13800000001");
        MineMessageAty messages = open(MineMessageAty.class, null);
        // The count comes through StandIn.rows rather than straight from the list, and is polled
        // because the messages arrive asynchronously.
        StandIn.waitUntil("messages", () -> rows(list(messages, R.id.message_listview)).getCount() == 2);
        ListView rows = list(messages, R.id.message_listview);
        TextView title = (TextView) rows.getChildAt(0).findViewById(R.id.message_tv_title);
        assertEquals("订单支付成功", title.getText().toString());
        tapRow(rows, 0);
        // Idling lets the row redraw after the tap, so the gray title color of a read message is
        // in place before it is checked.
        StandIn.idle();
        assertEquals(messages.getResources().getColor(R.color.text_gray), ((TextView) list(messages, R.id.message_listview)
                .getChildAt(0).findViewById(R.id.message_tv_title)).getCurrentTextColor());
        MessageDetailsAty detail = next(messages, MessageDetailsAty.class);
        StandIn.waitUntil("message", () -> text(detail, R.id.tv_title).equals("订单支付成功"));
        // Opening the detail marks the message read on the server, with status "1".
        assertEquals("1", StandIn.store().get("messages", "message_id", "1").getString("status"));

        // The second message is deleted from the list; the store check confirms the row is gone,
        // not just hidden.
        swipeDelete(list(messages, R.id.message_listview), 1);
        confirm();
        StandIn.waitUntil("deleted", () -> rows(list(messages, R.id.message_listview)).getCount() == 1);
        assertNull(StandIn.store().get("messages", "message_id", "2"));
    }

    @Test
    public void prizesCashClaimAndGoodsPrizeCode() {
        StandIn.logIn("13800000001");
        MinePrizeAty prizes = open(MinePrizeAty.class, null);
        // The prize list loads on a pull-to-refresh, which is started here without its animation.
        StandIn.pullWithoutAnimation(prizes);
        StandIn.waitUntil("prizes", () -> list(prizes, R.id.listview).getCount() == 2); // header + 1 claimed
        // The first row of the outer list holds an inner list of the prizes still waiting to be
        // claimed.
        com.peldevan.android.frame.view.linearlistview.LinearListView waiting =
                (com.peldevan.android.frame.view.linearlistview.LinearListView) list(prizes, R.id.listview).getChildAt(0).findViewById(R.id.listview);
        assertEquals(2, waiting.getChildCount());
        // The order of the two waiting prizes is not fixed, so the cash prize's index is found by
        // its title: 0 if the first title names the cash prize, otherwise 1.
        int cash = ((TextView) waiting.getChildAt(0).findViewById(R.id.tv_title)).getText().toString().contains("红包") ? 0 : 1;
        assertEquals("新人红包8.88元未领取", ((TextView) waiting.getChildAt(cash).findViewById(R.id.tv_title)).getText().toString());
        waiting.getChildAt(cash).performClick();
        // Tapping the cash prize asks for confirmation before claiming it.
        assertEquals("点击确定领取该笔奖金", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        confirm();
        StandIn.waitUntil("cash claimed", () -> waiting.getChildCount() == 1);
        // Claiming the cash prize adds its 8.88 to member 1's balance.
        assertEquals("508.88", member("m_balance"));

        // The only waiting prize left is the goods prize, which opens the prize screen.
        waiting.getChildAt(0).performClick();
        SnatchPrizeAty prize = next(prizes, SnatchPrizeAty.class);
        StandIn.waitUntil("prize", () -> text(prize, R.id.tv_good_name).equals("火锅代金券50元"));
        click(prize, R.id.fbtn_confirm);
        // Confirming the goods prize shows a dialog with a QR code; the dialog is polled until it
        // holds the code image.
        StandIn.waitUntil("QR code", () -> ShadowDialog.getLatestDialog().findViewById(R.id.imgv_code) != null);
        String checkSn = StandIn.store().get("gifts", "gift_id", "1").getString("check_sn");
        // The claim writes a check number starting with NB52 to the gift row, and the dialog's
        // image is drawn from it.
        assertTrue(checkSn.startsWith("NB52"));
        assertTrue(((android.widget.ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.imgv_code)).getDrawable() != null);

        assertEquals(3, list(prizes, R.id.listview).getCount()); // the cash prize is claimed now
        // Row 1 is now the claimed cash prize, whose title no longer carries the unclaimed suffix;
        // StandIn.row is used to reach it by position.
        assertEquals("新人红包8.88元", ((TextView) StandIn.row(list(prizes, R.id.listview), 1).findViewById(R.id.tv_title)).getText().toString());
        tapRow(list(prizes, R.id.listview), 2); // the claimed goods prize: its code is known
        assertEquals("NB5200000001", shadowOf(prizes).getNextStartedActivity().getStringExtra("check_sn"));
    }

    @Test
    public void buyVipWithTheBalanceAndUnpaidThroughAlipayOrWeChat() {
        // Member 2 is not a VIP yet and has both a balance and a pay password, so the balance
        // payment can go through.
        StandIn.logIn("13800000002");
        ActivityController<OpenVipAty> controller = Robolectric.buildActivity(OpenVipAty.class, null).setup();
        OpenVipAty vip = controller.get();
        StandIn.waitUntil("vip page", () -> text(vip, R.id.tv_vip_hint).equals("您还没有开通VIP服务"));
        click(vip, R.id.ftv_open_vip);
        VipPayOrderAty pay = next(vip, VipPayOrderAty.class);
        // The open-VIP screen hands the price to the pay screen, which shows it with two decimals.
        assertEquals("充值金额:￥99.00", text(pay, R.id.tv_price));
        click(pay, R.id.ll_zfb);
        // Paying through Alipay cannot complete here, so the order stays unpaid and the failure
        // toast shows.
        click(pay, R.id.btn_commit);
        waitToast("支付失败");
        click(pay, R.id.ll_yue);
        click(pay, R.id.btn_commit);
        StandIn.waitUntil("pay password", () -> ShadowDialog.getLatestDialog().findViewById(R.id.pswView) != null);
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.pswView)).setText("123456");
        password.findViewById(R.id.btn_right).performClick();
        // A wrong pay password is rejected in place and the dialog stays open for another try.
        assertEquals("密码输入不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) password.findViewById(R.id.pswView)).setText("888888");
        password.findViewById(R.id.btn_right).performClick();
        waitToast("支付成功");
        assertTrue(pay.isFinishing());
        // The 99.00 charge is taken from member 2's stored balance.
        assertEquals("901.00", StandIn.store().get("members", "m_id", "2").getString("m_balance"));

        // Resuming reloads the VIP page, which now shows the expiry hint and offers renewal.
        controller.pause().resume();
        StandIn.waitUntil("vip shown", () -> text(vip, R.id.tv_vip_hint).startsWith("您的VIP将在"));
        assertEquals("续费", text(vip, R.id.ftv_open_vip));

        click(vip, R.id.ftv_open_experience_vip); // hidden for a member; a WeChat order stays unpaid
        // A type of 1 selects WeChat payment; the screen is built directly because the experience
        // button is hidden for a member and starts nothing.
        ActivityController<VipPayOrderAty> wx = Robolectric.buildActivity(
                VipPayOrderAty.class, new Intent().putExtra("price", "9.90").putExtra("type", 1)).setup();
        click(wx.get(), R.id.btn_commit);
        waitToast("微信支付暂不可用");
        // Coming back to the pay screen after a WeChat attempt reports the payment as failed.
        wx.pause().resume();
        waitToast("支付失败");
    }

    @Test
    public void supplyAndDemandBoardAndPublishing() {
        StandIn.logIn("13800000001");
        // isMy true lists only the logged-in member's own posts, which can be deleted from the
        // detail screen.
        ActivityController<TradeLeadsAty> controller = Robolectric.buildActivity(TradeLeadsAty.class, new Intent().putExtra("isMy", true)).setup();
        TradeLeadsAty mine = controller.get();
        StandIn.waitUntil("own supply posts", () -> rows(list(fragment(mine, TradeLeadsFgt.class).getView(), R.id.swipe_target)).getCount() == 2);
        tapRow(list(fragment(mine, TradeLeadsFgt.class).getView(), R.id.swipe_target), 0);
        // The detail screen is built from the intent the list started, so it gets the same extras
        // as a real launch.
        ActivityController<TradeLeadsDetailsAty> detailController = Robolectric.buildActivity(
                TradeLeadsDetailsAty.class, shadowOf(mine).getNextStartedActivity()).setup();
        TradeLeadsDetailsAty detail = detailController.get();
        StandIn.waitUntil("post", () -> text(detail, R.id.tv_title).equals("出售旧书桌"));
        shadowOf(detail).clickMenuItem(R.id.menu_delete);
        confirm();
        waitToast("删除成功");
        assertTrue(detail.isFinishing());
        // The deleted post's row is gone from the life table.
        assertNull(StandIn.store().get("life", "life_m_id", "4"));
        // Resuming the list screen makes it reload and show the one remaining own post.
        controller.pause().resume();
        StandIn.waitUntil("one left", () -> rows(list(fragment(mine, TradeLeadsFgt.class).getView(), R.id.swipe_target)).getCount() == 1);

        // publishing from the demand tab
        click(mine, R.id.tv_right);
        // After switching to the demand tab, the edit menu item opens the publish screen with the
        // demand kind preselected.
        shadowOf(mine).clickMenuItem(R.id.menu_edit);
        PublishMessageAty publish = next(mine, PublishMessageAty.class);
        assertTrue(((android.widget.RadioButton) publish.findViewById(R.id.radobtn_qiugou)).isChecked());
        click(publish, R.id.fbtn_confirm);
        // Publishing checks the title first, then the content, each with its own toast.
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
        type(publish, R.id.edit_titile, "求购二手冰箱");
        click(publish, R.id.fbtn_confirm);
        assertEquals("请填写发布内容", ShadowToast.getTextOfLatestToast());
        type(publish, R.id.edit_content, "双门，能用就行");
        click(publish, R.id.fbtn_confirm);
        waitToast("发布成功");
        assertTrue(publish.isFinishing());
        controller.pause().resume();
        // After publishing, the resumed demand tab lists the one new post.
        StandIn.waitUntil("own demand post", () -> rows(list(fragment(mine, TradeLeadsFgt.class).getView(), R.id.swipe_target)).getCount() == 1);

        // everyone's posts, from the home category: no delete
        TradeLeadsAty all = open(TradeLeadsAty.class, new Intent().putExtra("isMy", false));
        // isMy false lists every member's supply posts and offers no delete.
        StandIn.waitUntil("all supply posts", () -> rows(list(fragment(all, TradeLeadsFgt.class).getView(), R.id.swipe_target)).getCount() == 2);
        tapRow(list(fragment(all, TradeLeadsFgt.class).getView(), R.id.swipe_target), 0);
        // Rows from the shared list start the detail with type "1".
        assertEquals("1", shadowOf(all).getNextStartedActivity().getStringExtra("type"));
        shadowOf(all).clickMenuItem(R.id.menu_search);
        // The search menu item opens the shared search screen.
        started(all, com.ixvonor.niubai.ui.index.sort.IndexSearchAllAty.class);
    }

    @Test
    public void lifePaymentsDownloadPageAndEmptyCart() {
        StandIn.logIn("13800000001");
        ShenghuoJiaoFeiAty pay = open(ShenghuoJiaoFeiAty.class, null);
        click(pay, R.id.tv_jiaofei_dianfei);
        // The electricity payment entry only toasts that the feature is not open.
        assertEquals("该功能暂未开通", ShadowToast.getTextOfLatestToast());
        assertEquals("扫码下载", open(MineDownAty.class, null).getSupportActionBar().getTitle());
        CartAty cart = open(CartAty.class, null);
        assertEquals(0, list(cart, R.id.listview).getCount());
        // With no items, the cart's list is empty and its empty-state view is visible.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void waiterView() {
        // Member 4 is a shop waiter, so the waiter screen loads a shop and its waiter name.
        StandIn.logIn("13800000004");
        WaiterAty waiter = open(WaiterAty.class, null);
        StandIn.waitUntil("shop", () -> text(waiter, R.id.tv_name).equals("老灶火锅"));
        assertEquals("店小二：赵小二", text(waiter, R.id.tv_waiter_name));
        // The order-management button opens the shop's order management.
        click(waiter, R.id.btn_order_manager);
        started(waiter, com.ixvonor.niubai.ui.mystore.OrderMangerAty.class);
    }

    /** The branches the jobs rest on: a wrong code keeps step 1; paying from the balance needs a pay password first. */
    @Test
    public void wrongPhoneCodeStaysOnStepOneAndBalanceWithoutPayPasswordOpensItsSetting() {
        // Member 3 has no pay password and is not a VIP, which both branches below need.
        StandIn.logIn("13800000003");
        ModifyPhoneOneAty one = open(ModifyPhoneOneAty.class, new Intent().putExtra("phone", "13800000003"));
        click(one, R.id.tv_get_verify);
        StandIn.waitUntil("code", () -> StandIn.smsCode("13800000003") != null);
        // Picks a code that is sure to differ from the real one: "111111" if the real code is
        // "000000", otherwise "000000".
        type(one, R.id.edit_verify, "000000".equals(StandIn.smsCode("13800000003")) ? "111111" : "000000");
        click(one, R.id.fbtn_next);
        waitToast("验证码错误");
        // A wrong code keeps the user on step one; no step-two screen is started.
        assertNull(shadowOf(one).getNextStartedActivity());

        VipPayOrderAty pay = open(VipPayOrderAty.class, new Intent().putExtra("price", "99.00").putExtra("type", 0));
        click(pay, R.id.ll_yue);
        click(pay, R.id.btn_commit);
        // With no pay password, choosing the balance opens the pay password setting instead of a
        // password dialog.
        StandIn.waitUntil("pay password setting", () -> shadowOf(pay).peekNextStartedActivity() != null);
        started(pay, com.ixvonor.niubai.ui.wallet.SettingPwdAty.class);
        // The VIP flag stays "0" because nothing was paid.
        assertEquals("0", StandIn.store().get("members", "m_id", "3").getString("is_vip"));
    }
}
