/*
 * Exercises the customer's order jobs under Robolectric, checking screens and the StandIn store.
 * The jobs are placing goods, coupon and hotel orders, paying them, and handling them in the order
 * hub's tab lists and detail screens. Most tests log in one account and open each screen with the
 * intent the previous screen started. buy returns such an intent from the goods detail. Replies
 * arrive asynchronously, so the tests wait on toasts or views. Tab lists are found through page
 * and tab by each fragment's type argument. row picks a row by order id from the adapter's items,
 * not by visible text. The payment tests share payIntent, which points at seeded unpaid order 21,
 * and password, which fills and submits the latest pay dialog.
 */
package com.ixvonor.niubai.ui.order;

import static com.ixvonor.niubai.StandIn.click;
import static com.ixvonor.niubai.StandIn.confirm;
import static com.ixvonor.niubai.StandIn.loaded;
import static com.ixvonor.niubai.StandIn.open;
import static com.ixvonor.niubai.StandIn.rows;
import static com.ixvonor.niubai.StandIn.started;
import static com.ixvonor.niubai.StandIn.text;
import static com.ixvonor.niubai.StandIn.waitRows;
import static com.ixvonor.niubai.StandIn.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.lib.WheelView;
import com.ixvonor.niubai.StandIn;
import com.ixvonor.niubai.domain.GoodOrderInfo;
import com.ixvonor.niubai.domain.TakeOrderInfo;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.business.BusinessEvaluateAty;
import com.ixvonor.niubai.ui.index.IndexCommitOrderAty;
import com.ixvonor.niubai.ui.index.IndexCouponDetailAty;
import com.ixvonor.niubai.ui.index.IndexHotelCommitOrderAty;
import com.ixvonor.niubai.ui.index.hotel.HoteleChooseTimeAty;
import com.ixvonor.niubai.ui.index.takeout.IndexChooseTakeOutAty;
import com.ixvonor.niubai.ui.mine.ModifyPhoneOneAty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** The order jobs and the orders hub: buying, booking, paying, the order lists and detail, reviewing. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    private static JSONObject order(String key, String value) {
        // Returns the stored order whose field key equals value; for example, order("order_id",
        // "21") is the unpaid order that payIntent names.
        return StandIn.store().get("orders", key, value);
    }

    /** 抢购 on the goods detail: the intent of the order screen it opens. */
    private static Intent buy(String goodsId) {
        // loaded is applied before tv_qiangou is clicked, so the click acts on the goods opened
        // for goodsId. The started intent goes straight to the caller's open.
        IndexCouponDetailAty d = loaded(open(IndexCouponDetailAty.class, new Intent().putExtra("goods_id", goodsId)));
        click(d.findViewById(R.id.tv_qiangou));
        return shadowOf(d).getNextStartedActivity();
    }

    /** The pay screen as the order screens open it, for a seeded unpaid order of 张三. */
    private static Intent payIntent() {
        // The intent targets order 21 at 44.90. is_order_manger false is what an order-placing
        // screen passes; the order list's pay button passes true, as myGoodsOrders asserts.
        return new Intent().putExtra("order_sn", "NB2025010100021").putExtra("order_price", "44.90")
                .putExtra("is_order_manger", false).putExtra("good_type", "2");
    }

    /** Types the password into the pay dialog and confirms. */
    private static void password(String pwd) {
        // The pay dialog's views are looked up from its window's decor view; btn_right submits
        // whatever pswView holds at that moment.
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) d.findViewById(R.id.pswView)).setText(pwd);
        click(d.findViewById(R.id.btn_right));
    }

    /** The page of the order tab with this type. */
    private static View page(FragmentActivity aty, String type) {
        // Matches each attached fragment's "type" argument; the first fragment whose type equals
        // the given string wins.
        for (Fragment f : aty.getSupportFragmentManager().getFragments()) {
            if (type.equals(f.getArguments().getString("type"))) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + type);
    }

    private static ListView tab(FragmentActivity aty, String type) {
        // Each order tab keeps its list under swipe_target.
        return (ListView) page(aty, type).findViewById(R.id.swipe_target);
    }

    private static View row(ListView lv, String orderId) {
        // Items are either GoodOrderInfo or TakeOrderInfo, and both expose getOrder_id. Calling
        // getView with a null convert view builds a fresh view from the adapter's current item.
        for (int i = 0; i < rows(lv).getCount(); i++) {
            Object o = rows(lv).getItem(i);
            String id = o instanceof GoodOrderInfo ? ((GoodOrderInfo) o).getOrder_id() : ((TakeOrderInfo) o).getOrder_id();
            if (id.equals(orderId)) {
                return rows(lv).getView(i, null, lv);
            }
        }
        throw new AssertionError("no order " + orderId);
    }

    /** The first-order offer on open and on each quantity change; a store order, then a delivered one. */
    @Test
    public void buyGoodsOrCoupon() {
        StandIn.logIn("13800000003"); // no order at 老灶火锅 yet: its first-order offer takes 10.00 off
        // Goods 1 costs 98.00, so one with the offer is 98 − 10 = 88.00. Two are 196 − 10 =
        // 186.00, which shows the offer is applied again on each quantity change. The stored order
        // gets order_type "2".
        IndexCommitOrderAty aty = open(IndexCommitOrderAty.class, buy("1"));
        StandIn.waitUntil("offer", () -> "￥88.00".equals(text(aty, R.id.tv_total_price)));
        // For this store order the address block rl_change_address is GONE.
        assertEquals(View.GONE, aty.findViewById(R.id.rl_change_address).getVisibility());
        click(aty.findViewById(R.id.btn_select_num_up));
        StandIn.waitUntil("offer for 2", () -> "￥186.00".equals(text(aty, R.id.tv_total_price)));
        click(aty.findViewById(R.id.tv_commit));
        waitToast("下单成功");
        Intent pay = started(aty, PayOrderAty.class);
        assertEquals("186.00", pay.getStringExtra("order_price"));
        assertEquals("2", order("order_sn", pay.getStringExtra("order_sn")).getString("order_type"));

        // This account has no saved address, and goods 7 needs one. tv_address ends up GONE, and
        // submitting is refused with the pick-an-address toast.
        IndexCommitOrderAty noAddress = open(IndexCommitOrderAty.class, buy("7"));
        // the offer's reply may come first and end the loading view: wait for the address's own answer
        StandIn.waitUntil("no address", () -> noAddress.findViewById(R.id.tv_address).getVisibility() == View.GONE);
        click(noAddress.findViewById(R.id.tv_commit));
        assertEquals("请选择一个地址", ShadowToast.getTextOfLatestToast());

        StandIn.logIn("13800000001");
        IndexCommitOrderAty fruit = open(IndexCommitOrderAty.class, buy("6"));
        // This account's saved address fills the name line and a masked phone. rl_change_phone
        // passes the unmasked number to ModifyPhoneOneAty.
        StandIn.waitUntil("address", () -> "姓名:  张三".equals(text(fruit, R.id.tv_name)));
        assertEquals("1380****001", text(fruit, R.id.tv_phone));
        click(fruit.findViewById(R.id.rl_change_phone));
        Intent phone = started(fruit, ModifyPhoneOneAty.class);
        assertEquals("13800000001", phone.getStringExtra("phone"));
        // Goods 6 is delivered. The new order stores address_id "1" and order_price "93.00", the
        // same total the screen shows.
        StandIn.waitUntil("offer", () -> "￥93.00".equals(text(fruit, R.id.tv_total_price)));
        click(fruit.findViewById(R.id.tv_commit));
        waitToast("下单成功");
        JSONObject delivered = order("order_sn", shadowOf(fruit).getNextStartedActivity().getStringExtra("order_sn"));
        assertEquals("1", delivered.getString("address_id"));
        assertEquals("93.00", delivered.getString("order_price"));
    }

    /** Full-day dates through HoteleChooseTimeAty and its checks; price × rooms × nights. */
    @Test
    public void bookHotelRoom() {
        StandIn.logIn("13800000001");
        // Goods 4 is a full-day room at 168.00, shown for one room before dates are picked.
        IndexHotelCommitOrderAty aty = open(IndexHotelCommitOrderAty.class, buy("4"));
        assertEquals("￥168.00", text(aty, R.id.tv_price));
        click(aty.findViewById(R.id.rl_choose_time));
        Intent pick = shadowOf(aty).getNextStartedActivity();
        HoteleChooseTimeAty dates = open(HoteleChooseTimeAty.class, pick);
        // Commit with no arrival date is refused. tv_right then confirms the wheels' current date,
        // today, as arrival. radiobtn_end switches to the leave date, and confirming the same date
        // again is refused.
        click(dates.findViewById(R.id.tv_commit));
        assertEquals("请选择入店时间", ShadowToast.getTextOfLatestToast());
        click(dates.findViewById(R.id.tv_right));
        click(dates.findViewById(R.id.radiobtn_end));
        click(dates.findViewById(R.id.tv_right));
        assertEquals("离开时间不能与入店时间一样", ShadowToast.getTextOfLatestToast());
        Calendar leave = Calendar.getInstance();
        // Leave is two days after today. The wheel indexes that follow are year − 1900, the
        // zero-based month, and day − 1; for example, the 15th is index 14.
        leave.add(Calendar.DAY_OF_MONTH, 2);
        ((WheelView) dates.findViewById(R.id.year)).setCurrentItem(leave.get(Calendar.YEAR) - 1900);
        ((WheelView) dates.findViewById(R.id.month)).setCurrentItem(leave.get(Calendar.MONTH));
        ((WheelView) dates.findViewById(R.id.day)).setCurrentItem(leave.get(Calendar.DAY_OF_MONTH) - 1);
        click(dates.findViewById(R.id.tv_right));
        click(dates.findViewById(R.id.tv_commit));
        // The picker's code and result intent are passed back to the order screen under the
        // original request. Two nights at 168.00 give 336.00, and a second room doubles that to
        // 672.00.
        shadowOf(aty).receiveResult(pick, shadowOf(dates).getResultCode(), shadowOf(dates).getResultIntent());
        assertEquals("共2晚", text(aty, R.id.tv_number));
        assertEquals("￥336.00", text(aty, R.id.tv_price));
        click(aty.findViewById(R.id.btn_select_num_up));
        assertEquals("￥672.00", text(aty, R.id.tv_price));

        click(aty.findViewById(R.id.tv_commit));
        waitToast("下单成功");
        Intent pay = shadowOf(aty).getNextStartedActivity();
        assertEquals("672.00", pay.getStringExtra("order_price"));
        JSONObject o = order("order_sn", pay.getStringExtra("order_sn"));
        assertEquals("2", o.getString("number"));
        // two calendar days at the wheels' hour, as the app reads them (not 2 × 86400 s where clocks change)
        Calendar arrive = (Calendar) leave.clone();
        arrive.add(Calendar.DAY_OF_MONTH, -2);
        assertEquals((leave.getTimeInMillis() - arrive.getTimeInMillis()) / 1000,
                Long.parseLong(o.getString("leave_time")) - Long.parseLong(o.getString("arrive_time")));
    }

    /** An hourly room: one date from the picker, never a past one; no leave time is sent; price × rooms. */
    @Test
    public void hourlyRoomTakesOneDateNotInThePast() {
        StandIn.logIn("13800000001");
        IndexHotelCommitOrderAty aty = open(IndexHotelCommitOrderAty.class, buy("5"));
        // An hourly room hides rl_choose_time; its one date comes from the dialog that
        // rl_choose_time_zhongdian opens.
        assertEquals(View.GONE, aty.findViewById(R.id.rl_choose_time).getVisibility());
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        // Yesterday is refused with the past-time toast. Adding 2 days gives tomorrow, which is
        // accepted and shown as MM月dd日 followed by 入住.
        pickDay(aty, day);
        assertEquals("入店时间不能为过去时间", ShadowToast.getTextOfLatestToast());
        day.add(Calendar.DAY_OF_MONTH, 2);
        pickDay(aty, day);
        assertEquals(new SimpleDateFormat("MM月dd日", Locale.getDefault()).format(day.getTime()) + "入住",
                text(aty, R.id.tv_time_zhongdian));
        click(aty.findViewById(R.id.btn_select_num_up));
        click(aty.findViewById(R.id.tv_commit));
        waitToast("下单成功");
        JSONObject o = order("order_sn", shadowOf(aty).getNextStartedActivity().getStringExtra("order_sn"));
        // hotel_type "2" marks this room kind, and number is the room count. Two rooms cost
        // 136.00, so one is 68.00. arrive_time is stored in seconds, so it is multiplied by 1000
        // and compared as a yyyyMMdd day in the default locale.
        assertEquals("2", o.getString("hotel_type"));
        assertEquals("2", o.getString("number"));
        assertEquals("136.00", o.getString("order_price"));
        SimpleDateFormat date = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        assertEquals(date.format(day.getTime()), date.format(new Date(Long.parseLong(o.getString("arrive_time")) * 1000)));
    }

    private static void pickDay(Activity aty, Calendar day) {
        // Opens the date dialog and sets the wheels with the same indexes as bookHotelRoom before
        // pressing btnSubmit.
        click(aty.findViewById(R.id.rl_choose_time_zhongdian));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((WheelView) picker.findViewById(R.id.year)).setCurrentItem(day.get(Calendar.YEAR) - 1900);
        ((WheelView) picker.findViewById(R.id.month)).setCurrentItem(day.get(Calendar.MONTH));
        ((WheelView) picker.findViewById(R.id.day)).setCurrentItem(day.get(Calendar.DAY_OF_MONTH) - 1);
        click(picker.findViewById(R.id.btnSubmit));
    }

    /** Paying from the balance with the pay password dialog; the order is paid and the balance deducted. */
    @Test
    public void payOrderFromBalance() {
        StandIn.logIn("13800000001");
        // ll_yue selects the balance, and btn_commit then leads to the password dialog. The dialog
        // may appear only after a reply, so it is polled for.
        PayOrderAty aty = open(PayOrderAty.class, payIntent());
        assertEquals("订单金额:￥44.90", text(aty, R.id.tv_price));
        click(aty.findViewById(R.id.ll_yue));
        click(aty.findViewById(R.id.btn_commit));
        StandIn.waitUntil("password dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.pswView) != null);
        // Five digits are refused on length, and a wrong six-digit password is refused too. The
        // right one pays: order 21 gets pay_status "1", and member 1's balance drops from 500.00
        // to 500.00 − 44.90 = 455.10.
        password("12345");
        assertEquals("密码长度不够", ShadowToast.getTextOfLatestToast());
        password("123456");
        assertEquals("密码输入不正确", ShadowToast.getTextOfLatestToast());
        password("666666");
        waitToast("支付成功");
        // After a successful pay this screen starts GoodOrderAty.
        started(aty, GoodOrderAty.class);
        assertEquals("1", order("order_id", "21").getString("pay_status"));
        assertEquals("455.10", StandIn.store().get("members", "m_id", "1").getString("m_balance"));
    }

    /**
     * WeChat and Alipay end unpaid and the status check says so. (No pay password leading to
     * SettingPwdAty is followed by WalletJobsTest.setPayPasswordWhenPayingFromBalance.)
     */
    @Test
    public void payOutsideTheAppLeavesTheOrderUnpaid() {
        StandIn.logIn("13800000001");
        // The screen is built with a controller so it can be paused and resumed; the cancelled-pay
        // toast only shows after the resume.
        ActivityController<PayOrderAty> c = Robolectric.buildActivity(PayOrderAty.class, payIntent()).setup();
        click(c.get().findViewById(R.id.btn_commit)); // WeChat, the default
        assertEquals("微信支付暂不可用", ShadowToast.getTextOfLatestToast());
        c.pause().resume();
        waitToast("支付已取消");
        // ll_zfb selects the other outside method, which also ends cancelled. Order 21 keeps
        // pay_status "0" and the balance stays 500.00.
        click(c.get().findViewById(R.id.ll_zfb));
        click(c.get().findViewById(R.id.btn_commit));
        waitToast("支付已取消");
        assertEquals("0", order("order_id", "21").getString("pay_status"));
        assertEquals("500.00", StandIn.store().get("members", "m_id", "1").getString("m_balance"));
    }

    /** Paying a typed amount: Alipay ends unpaid, the balance pays it. */
    @Test
    public void payMerchantTypedAmount() {
        StandIn.logIn("13800000001");
        // merchant_id and shop_name come from the intent; the name only fills tv_shop_name.
        OfflinePayOrderAty aty = open(OfflinePayOrderAty.class,
                new Intent().putExtra("merchant_id", "1").putExtra("shop_name", "老灶火锅"));
        assertEquals("老灶火锅", text(aty, R.id.tv_shop_name));
        click(aty.findViewById(R.id.fbtn_confirm));
        assertEquals("请先填写支付金额", ShadowToast.getTextOfLatestToast());
        ((TextView) aty.findViewById(R.id.edit_price)).setText("50");
        click(aty.findViewById(R.id.fbtn_confirm)); // Alipay, the default
        waitToast("支付失败");

        // Paying 50 from the balance leaves 500.00 − 50 = 450.00. Success shows in an AlertDialog.
        // Dismissing it finishes the screen, which is seen once the main looper idles.
        click(aty.findViewById(R.id.ll_yue));
        click(aty.findViewById(R.id.fbtn_confirm));
        StandIn.waitUntil("password dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.pswView) != null);
        password("666666");
        StandIn.waitUntil("paid", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("支付成功", ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        assertEquals("450.00", StandIn.store().get("members", "m_id", "1").getString("m_balance"));
        done.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(aty.isFinishing());
    }

    /** The hub and the goods order tabs with pay, cancel, confirm receipt and review. */
    @Test
    public void myGoodsOrders() {
        StandIn.logIn("13800000001");
        // The hub only starts the goods order screen; that intent is then used to open it.
        MyOrderAty hub = open(MyOrderAty.class, new Intent());
        click(hub.findViewById(R.id.tv_good_order));
        GoodOrderAty aty = open(GoodOrderAty.class, shadowOf(hub).getNextStartedActivity());
        // Tab type "1" lists 7 rows for this account.
        waitRows(tab(aty, "1"), 7);

        // radobtn_dfk shows tab "2", which has one unpaid order, 21.
        click(aty.findViewById(R.id.radobtn_dfk));
        ListView unpaid = tab(aty, "2");
        waitRows(unpaid, 1);
        View row = row(unpaid, "21");
        // btn_left starts paying: the pay intent carries the order number and is_order_manger
        // true. btn_right cancels once confirmed, which sets status "5" and leaves tab 2 empty.
        click(row.findViewById(R.id.btn_left));
        Intent pay = shadowOf(aty).getNextStartedActivity();
        assertEquals("NB2025010100021", pay.getStringExtra("order_sn"));
        assertTrue(pay.getBooleanExtra("is_order_manger", false));
        click(row.findViewById(R.id.btn_right));
        confirm();
        waitToast("取消订单成功");
        assertEquals("5", order("order_id", "21").getString("status"));
        // The empty view is looked up once and held for the lambda, which polls only its
        // visibility.
        final View none = page(aty, "2").findViewById(R.id.ll_empty);
        StandIn.waitUntil("no unpaid order", () -> none.getVisibility() == View.VISIBLE);

        // Tab "3" holds three orders awaiting receipt; confirming receipt of order 2 sets its
        // status to "3".
        ListView open = tab(aty, "3");
        waitRows(open, 3);
        click(row(open, "2").findViewById(R.id.btn_right));
        confirm();
        waitToast("确认收货成功");
        assertEquals("3", order("order_id", "2").getString("status"));

        // Tab "4"'s fragment already exists before its button is clicked, since page would
        // otherwise throw. Order 3's btn_right opens BusinessEvaluateAty with order_id "3".
        ListView toReview = tab(aty, "4");
        click(aty.findViewById(R.id.radobtn_dpj));
        waitRows(toReview, 2);
        click(row(toReview, "3").findViewById(R.id.btn_right));
        Intent review = started(aty, BusinessEvaluateAty.class);
        assertEquals("3", review.getStringExtra("order_id"));
    }

    /** The goods order detail: the order QR, the auto-confirm countdown and 延长收货. */
    @Test
    public void goodsOrderDetail() {
        StandIn.logIn("13800000001");
        // Order 2 awaits receipt, so the detail shows a QR drawable in iv_code, a countdown, and
        // the extend label on btn_right.
        GoodOrderDetailsAty aty = open(GoodOrderDetailsAty.class, new Intent().putExtra("order_id", "2"));
        StandIn.waitUntil("detail", () -> "待收货".equals(text(aty, R.id.tv_state)));
        assertTrue(((ImageView) aty.findViewById(R.id.iv_code)).getDrawable() != null);
        StandIn.waitUntil("countdown", () -> text(aty, R.id.tv_down_time).startsWith("自动确认收货：天:"));
        assertEquals("延长收货", text(aty, R.id.btn_right));
        click(aty.findViewById(R.id.btn_right));
        click(ShadowDialog.getLatestDialog().findViewById(com.peldevan.android.frame.R.id.frame_fb_first));
        waitToast("延长收货成功");
        // The first dialog button moves the stored auto_pay_time forward by 3 × 86400 = 259200
        // seconds, and the detail screen then finishes.
        assertEquals(String.valueOf(4102444800L + 3 * 86400), order("order_id", "2").getString("auto_pay_time"));
        assertTrue(aty.isFinishing());
    }

    /** The hub and the take-out tabs, cancel and confirm receipt, the detail and its shop link. */
    @Test
    public void myTakeOutOrders() {
        StandIn.logIn("13800000001");
        MyOrderAty hub = open(MyOrderAty.class, new Intent());
        click(hub.findViewById(R.id.tv_take_order));
        // Take-out tab "1" holds three open orders. Cancelling 24 sets it to status "5" and drops
        // the list to two. Confirming 25 sets its status to "3".
        TakeOrderAty aty = open(TakeOrderAty.class, shadowOf(hub).getNextStartedActivity());
        ListView open = tab(aty, "1");
        waitRows(open, 3);
        click(row(open, "24").findViewById(R.id.btn_right));
        confirm();
        waitToast("取消订单成功");
        waitRows(open, 2);
        click(row(open, "25").findViewById(R.id.btn_right));
        confirm();
        waitToast("确认收货成功");
        assertEquals("3", order("order_id", "25").getString("status"));
        assertEquals("5", order("order_id", "24").getString("status"));

        ListView toReview = tab(aty, "2");
        click(aty.findViewById(R.id.radobtn_dpj));
        waitRows(toReview, 2);
        // The click passes order 26's row view with position and id 1, and the started intent then
        // opens TakeOrderDetailsAty for it.
        toReview.performItemClick(row(toReview, "26"), 1, 1);
        Intent next = shadowOf(aty).getNextStartedActivity();
        TakeOrderDetailsAty detail = open(TakeOrderDetailsAty.class, next);
        StandIn.waitUntil("detail", () -> "甜蜜时光".equals(text(detail, R.id.tv_name)));
        assertEquals("待评价", text(detail, R.id.tv_state));
        assertEquals("少糖", text(detail, R.id.tv_beizhu));
        assertTrue(text(detail, R.id.tv_time).endsWith("  送达时间:立即送达")); // after the order time
        // The detail lists one dish for order 26.
        assertEquals(1, ((ListView) detail.findViewById(R.id.lv_order_list)).getAdapter().getCount());
        // Tapping the shop name opens IndexChooseTakeOutAty with Merchant_id "8". tv_order_pinjia
        // starts the comment screen with order_id "26".
        click(detail.findViewById(R.id.tv_name));
        Intent shop = started(detail, IndexChooseTakeOutAty.class);
        assertEquals("8", shop.getStringExtra("Merchant_id"));
        click(detail.findViewById(R.id.tv_order_pinjia));
        assertEquals("26", shadowOf(detail).getNextStartedActivity().getStringExtra("order_id"));
    }

    /** A review: ratings, text and photos through the gallery crop path (at most 5); the review is stored. */
    @Test
    public void reviewOrder() throws Exception {
        StandIn.logIn("13800000001");
        BusinessEvaluateAty aty = open(BusinessEvaluateAty.class,
                new Intent().putExtra("order_id", "3").putExtra("shop_name", "四人火锅套餐"));
        // Submitting from the menu with no text is refused with a toast.
        shadowOf(aty).clickMenuItem(R.id.menu_commit);
        assertEquals("请写点评价吧~~", ShadowToast.getTextOfLatestToast());

        GridView grid = (GridView) aty.findViewById(R.id.gv_photo_list);
        // Each round does the same steps. It takes the dialog's first option and writes a picture
        // at the EXTRA_OUTPUT path the started intent names. It then returns RESULT_OK with no
        // data, so the screen reads the file from that path. The grid then holds i pictures.
        for (int i = 1; i <= 5; i++) {
            click(aty.findViewById(R.id.iv_add));
            click(ShadowDialog.getLatestDialog().findViewById(com.peldevan.android.frame.R.id.frame_fb_first));
            Intent gallery = shadowOf(aty).getNextStartedActivity();
            StandIn.picture(((Uri) gallery.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
            shadowOf(aty).receiveResult(gallery, Activity.RESULT_OK, null);
            assertEquals(i, grid.getAdapter().getCount());
        }
        // A sixth add is refused at the limit of 5, and three deletes then leave two pictures. The
        // stored comment's pictures array confirms the two.
        click(aty.findViewById(R.id.iv_add));
        assertEquals("最多添加5张图", ShadowToast.getTextOfLatestToast());
        click(aty.findViewById(R.id.iv_delete));
        click(aty.findViewById(R.id.iv_delete));
        click(aty.findViewById(R.id.iv_delete));

        ((RatingBar) aty.findViewById(R.id.rb_fuwu_pinfen)).setRating(4);
        ((RatingBar) aty.findViewById(R.id.rb_caipin_pinfen)).setRating(5);
        ((TextView) aty.findViewById(R.id.et_message)).setText("锅底很香，上菜快");
        shadowOf(aty).clickMenuItem(R.id.menu_commit);
        waitToast("评价成功");
        // On success the screen sets result code 2. The service rating 4 is stored as the string
        // "4.0", and order 3 moves to status "4".
        assertEquals(2, shadowOf(aty).getResultCode());
        JSONObject c = StandIn.store().get("comments", "order_id", "3");
        assertEquals("锅底很香，上菜快", c.getString("content"));
        assertEquals("4.0", c.getString("service_attitude"));
        assertEquals(2, c.getJSONArray("pictures").size());
        assertEquals("4", order("order_id", "3").getString("status"));
    }
}
