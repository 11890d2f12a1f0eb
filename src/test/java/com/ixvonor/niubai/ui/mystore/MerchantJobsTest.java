/*
 * Drives the merchant screens under Robolectric the way a shop owner would, starting each screen
 * from the button or list row that launches it. Each test then checks two things: what the screen
 * shows, and what the StandIn store holds afterwards. Every test runs after StandIn.start() in
 * setUp and logs in an account whose seeded rows set the case. Replies arrive asynchronously, so
 * the tests poll with StandIn.waitUntil or waitToast before asserting. Lists come from the list
 * helper, which waits for a named fragment's view, and rows are found by their visible text
 * through rowWith, indexOf and shows. Scanning goes through scan, which renders a QR bitmap of the
 * code and returns it as the camera's picture.
 */
package com.ixvonor.niubai.ui.mystore;

import static com.ixvonor.niubai.StandIn.click;
import static com.ixvonor.niubai.StandIn.confirm;
import static com.ixvonor.niubai.StandIn.fragment;
import static com.ixvonor.niubai.StandIn.mineTab;
import static com.ixvonor.niubai.StandIn.next;
import static com.ixvonor.niubai.StandIn.open;
import static com.ixvonor.niubai.StandIn.row;
import static com.ixvonor.niubai.StandIn.started;
import static com.ixvonor.niubai.StandIn.text;
import static com.ixvonor.niubai.StandIn.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvonor.niubai.StandIn;
import com.ixvonor.niubai.ui.MainViewPageAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.wallet.WithDrawWayAty;
import com.ixvonor.niubai.util.CreateQRImage;
import com.ixvonor.niubai.util.UserManger;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The merchant side, each job from where a user starts it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MerchantJobsTest {

    @Before
    public void setUp() {
        // Runs before every test; the assertions below read fixed seeded rows such as member m_id
        // 1, goods 15 and orders 4, 5, 6 and 9.
        StandIn.start();
    }

    @Test
    public void applyForAStoreFromMineThenUnderReview() {
        // The asserts after the submit read member and application rows with m_id 1, so that id
        // belongs to the account logged in here.
        StandIn.logIn("13800000001");
        ActivityController<MainViewPageAty> home = Robolectric.buildActivity(MainViewPageAty.class).setup();
        MainViewPageAty main = home.get();
        // The Mine page view is kept in a variable so the same view can be clicked again after the
        // pause and resume further down.
        View mine = mineTab(main);
        click(mine.findViewById(R.id.mine_tv_store));
        ApplyStoreAty apply = next(main, ApplyStoreAty.class);

        // Validation runs in field order. With every field empty, the name check is the first to
        // refuse. Once name, phone and shop name are filled, the business scope check is the next
        // one to refuse.
        click(apply.findViewById(R.id.fbtn_confirm));
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) apply.findViewById(R.id.edit_name)).setText("张三");
        ((TextView) apply.findViewById(R.id.edit_phone)).setText("13800000001");
        ((TextView) apply.findViewById(R.id.edit_shop_name)).setText("张三烧烤");
        click(apply.findViewById(R.id.fbtn_confirm));
        assertEquals("请选择经营范围", ShadowToast.getTextOfLatestToast());

        // the scope picker lists Member/businessScope
        click(apply.findViewById(R.id.linerly_businessscope));
        // The picker dialog may not hold its list yet when the click returns, so its list view is
        // polled for; the six entries counted next are what the store returns for the scope list.
        StandIn.waitUntil("scope picker", () -> ShadowDialog.getLatestDialog().findViewById(com.peldevan.android.frame.R.id.dilog_item_listview) != null);
        ListView scopes = (ListView) ShadowDialog.getLatestDialog().findViewById(com.peldevan.android.frame.R.id.dilog_item_listview);
        assertEquals(6, scopes.getAdapter().getCount());
        // The click goes to the dialog_btn_item button inside row 0, not to the row; the first
        // entry's label then shows in tv_businessscope.
        row(scopes, 0).findViewById(com.peldevan.android.frame.R.id.dialog_btn_item).performClick();
        assertEquals("餐饮美食", ((TextView) apply.findViewById(R.id.tv_businessscope)).getText().toString());

        click(apply.findViewById(R.id.fbtn_confirm));
        // A successful submit finishes ApplyStoreAty, so isFinishing marks the reply. After it,
        // member 1 has m_type 2 and the application row stores the chosen scope.
        StandIn.waitUntil("applied", apply::isFinishing);
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals("2", StandIn.store().get("members", "m_id", "1").getString("m_type"));
        assertEquals("餐饮美食", StandIn.store().get("applications", "m_id", "1").getString("business_scope"));

        // back on Mine, the member refreshed on return is under review
        home.pause().resume();
        // Pausing and resuming the home activity makes it load the member again. The wait ends
        // when the cached user in UserManger has m_type 2. Only then does the store button show
        // the under-review toast. With m_type 2 it starts no screen, which the null next-started
        // activity shows.
        StandIn.waitUntil("member refreshed", () -> "2".equals(UserManger.getUserInfo(main).getM_type()));
        click(mine.findViewById(R.id.mine_tv_store));
        assertEquals("会员正在审核成为商家", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void storeHomeShowsTheShopAndOpensItsFourParts() {
        StandIn.logIn("13800000005");
        // The shop of this account is merchant 3; its name and introduction are checked, and its
        // id is what the launched screens receive.
        MainViewPageAty main = open(MainViewPageAty.class, null);
        click(mineTab(main).findViewById(R.id.mine_tv_store));
        MyStoreAty store = next(main, MyStoreAty.class);
        StandIn.waitUntil("shop", () -> "鲜果坊".equals(text(store, R.id.tv_name)));
        assertEquals("产地直采，坏果包赔。", text(store, R.id.tv_introduce));

        // buttons[i] must start screens[i], so both arrays keep the same order and length.
        int[] buttons = {R.id.store_btn_manager, R.id.btn_order_manager, R.id.btn_prize_provide, R.id.btn_income_manager};
        Class<?>[] screens = {GoodmanageAty.class, OrderMangerAty.class, PrizeMangeAty.class, IncomeManageAty.class};
        for (int i = 0; i < buttons.length; i++) {
            click(store.findViewById(buttons[i]));
            Intent intent = shadowOf(store).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Index 2 is the prize screen, whose intent is not checked for merchant_id; the other
            // three must carry merchant_id 3.
            if (i != 2) {
                assertEquals("3", intent.getStringExtra("merchant_id"));
            }
        }
    }

    @Test
    public void takeOutShopTakesGoodsOffAndPutsThemOnTheShelf() throws Exception {
        StandIn.logIn("13800000002");
        // goods_id is built as "5" + i, so the copies get ids 50 through 58 and names 套餐0 through
        // 套餐8.
        for (int i = 0; i < 9; i++) { // 11 goods, more than a page
            // new JSONObject(true) keeps keys in insertion order. putAll copies goods 15's fields
            // into it, and fluentPut then overwrites id and name on the copy, leaving goods 15
            // untouched in the table.
            com.alibaba.fastjson.JSONObject copy = new com.alibaba.fastjson.JSONObject(true);
            copy.putAll(StandIn.store().get("goods", "goods_id", "15"));
            StandIn.store().t("goods").add(copy.fluentPut("goods_id", "5" + i).fluentPut("product_name", "套餐" + i));
        }
        // Merchant 4 is this account's take-out shop; for it the ll_good area with the goods and
        // take-out tabs must be visible.
        GoodmanageAty manage = open(GoodmanageAty.class, new Intent().putExtra("merchant_id", "4"));
        assertEquals(View.VISIBLE, manage.findViewById(R.id.ll_good).getVisibility());

        // goods tab: 早餐月卡 is off the shelf and goes on it
        ListView goods = list(manage, CouponManageFgt.class);
        // The first page holds 10 goods, and the count has one extra row beyond the items; every
        // count in this class includes that extra row.
        StandIn.waitUntil("goods", () -> goods.getAdapter().getCount() == 10 + 1);
        // Twenty scrolls of 300 px reach the bottom of the first page, which makes the list load
        // page 2. The count then becomes the 11 goods plus the extra row.
        for (int i = 0; i < 20; i++) { // scrolled to the end, the list adds the second page
            goods.scrollListBy(300);
        }
        StandIn.waitUntil("page 2", () -> goods.getAdapter().getCount() == 11 + 1);
        // 早餐月卡 is goods 15, which starts off the shelf, so its button reads 上架. After the shelving
        // call is_shelves is "1". The row is looked up again so the label is read from the list's
        // current data.
        View card = rowWith(goods, "早餐月卡");
        assertEquals("上架", text(card, R.id.ftv_shelves));
        click(card.findViewById(R.id.ftv_shelves));
        waitToast("上架成功");
        assertEquals("1", StandIn.store().get("goods", "goods_id", "15").getString("is_shelves"));
        assertEquals("下架", text(rowWith(goods, "早餐月卡"), R.id.ftv_shelves));

        // take-out tab: 牛肉拉面 comes off the shelf and off the customers' menu
        click(manage.findViewById(R.id.relaly_rigth));
        // The right tab holds the TakeManageFgt list: four dishes plus the extra row.
        ListView dishes = list(manage, TakeManageFgt.class);
        StandIn.waitUntil("dishes", () -> dishes.getAdapter().getCount() == 4 + 1);
        // Merchant/takeOutGoodsList is the menu the customer side receives. The dish is in it
        // before the tap and gone after. Meanwhile store row take_out_goods_id 1 gets is_shelves
        // "0" and the row's button turns back to 上架.
        assertTrue(StandIn.post("Merchant/takeOutGoodsList", "merchant_id=4").contains("牛肉拉面"));
        click(rowWith(dishes, "牛肉拉面").findViewById(R.id.ftv_shelves));
        waitToast("下架成功");
        assertEquals("0", StandIn.store().get("takeout", "take_out_goods_id", "1").getString("is_shelves"));
        assertEquals("上架", text(rowWith(dishes, "牛肉拉面"), R.id.ftv_shelves));
        assertFalse(StandIn.post("Merchant/takeOutGoodsList", "merchant_id=4").contains("牛肉拉面"));
    }

    @Test
    public void goodsOrdersShipFromTheListAndOpenTheDeliveryDetail() {
        StandIn.logIn("13800000005");
        // For merchant 3 the radogroup that switches order kinds is GONE, so only the goods-order
        // fragment is shown.
        OrderMangerAty orders = open(OrderMangerAty.class, new Intent().putExtra("merchant_id", "3"));
        assertEquals(View.GONE, orders.findViewById(R.id.radogroup).getVisibility());
        ListView list = list(orders, MerchantOrderGoodFgt.class);
        // The adapter stays null until the first reply arrives, hence the null check. The count is
        // two orders plus the extra row.
        StandIn.waitUntil("orders", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2 + 1);
        // scrolled to the end (a frame passes), the list asks for the next page once and ends there
        list.setSelection(1);
        // idleFor lets 100 ms of main-looper time pass so the scroll callback runs and requests
        // the next page. When that page brings nothing, the extra row at index 2 becomes a
        // TextView with the no-more text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        StandIn.waitUntil("end of the list", () -> "没有更多了".equals(((TextView) row(list, 2)).getText().toString()));
        // Order 5 is paid and not yet shipped. btn_left ships it once confirm() accepts the
        // dialog. Its status then becomes "2", and the reloaded list shows 待收货 for it.
        View paid = rowWith(list, "NB2025010100005");
        assertEquals("待发货", text(paid, R.id.tv_state));

        click(paid.findViewById(R.id.btn_left));
        confirm();
        waitToast("发货成功");
        assertEquals("2", StandIn.store().get("orders", "order_id", "5").getString("status"));
        StandIn.waitUntil("list reloaded", () -> "待收货".equals(text(rowWith(list, "NB2025010100005"), R.id.tv_state)));

        // a delivered-goods order (type 17) opens the goods detail
        tapRowWith(list, "NB2025010100005");
        // Tapping the row starts a detail screen, and its intent is used here to open that screen
        // directly.
        Intent intent = shadowOf(orders).getNextStartedActivity();
        MerchantOrderGoodDetailAty detail = open(MerchantOrderGoodDetailAty.class, intent);
        StandIn.waitUntil("detail", () -> "待收货".equals(text(detail, R.id.tv_state)));
        assertEquals("新鲜草莓2斤", text(detail, R.id.tv_name));
        // auto_pay_time is read before extending. The extension must add exactly 3 × 86400 =
        // 259200 seconds to it.
        long due = Long.parseLong(StandIn.store().get("orders", "order_id", "5").getString("auto_pay_time"));
        click(detail.findViewById(R.id.btn_right));
        // frame_fb_first is the first button of the dialog that btn_right opens; after the call
        // succeeds the detail screen finishes.
        click(ShadowDialog.getLatestDialog().findViewById(com.peldevan.android.frame.R.id.frame_fb_first));
        StandIn.waitUntil("extended", detail::isFinishing);
        assertEquals("延长收货成功", ShadowToast.getTextOfLatestToast());
        assertEquals(due + 3 * 86400, Long.parseLong(StandIn.store().get("orders", "order_id", "5").getString("auto_pay_time")));
    }

    @Test
    public void orderCodeTypedOrScannedListsThatOrder() {
        StandIn.logIn("13800000005");
        OrderMangerAty orders = open(OrderMangerAty.class, new Intent().putExtra("merchant_id", "3"));
        ListView list = list(orders, MerchantOrderGoodFgt.class);
        StandIn.waitUntil("orders", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2 + 1);

        // tv_edit_code opens a dialog holding et_code. An empty code is refused with a toast. A
        // typed code replaces the list with that single order plus the extra row.
        click(orders.findViewById(R.id.tv_edit_code));
        Dialog typing = ShadowDialog.getLatestDialog();
        click(typing.findViewById(R.id.btn_right));
        assertEquals("请输入订单编号", ShadowToast.getTextOfLatestToast());
        ((TextView) typing.findViewById(R.id.et_code)).setText("NB2025010100002");
        click(typing.findViewById(R.id.btn_right));
        StandIn.waitUntil("typed order", () -> list.getAdapter().getCount() == 1 + 1);
        assertEquals("订单号:NB2025010100002", text(row(list, 0), R.id.tv_code));

        // 扫码: the camera's picture of the customer's QR code
        click(orders.findViewById(R.id.tv_scan_code));
        // The intent that started OrderScanAty is used twice: to open the scan screen, and to hand
        // its result back to orders through receiveResult.
        Intent toScan = started(orders, OrderScanAty.class);
        Intent scanned = scan(toScan, "NB2025010100005");
        shadowOf(orders).receiveResult(toScan, Activity.RESULT_OK, scanned);
        StandIn.waitUntil("scanned order", () -> text(row(list, 0), R.id.tv_code).equals("订单号:NB2025010100005"));
        // After the scan, the list holds only the scanned order plus the extra row.
        assertEquals(1 + 1, list.getAdapter().getCount());
    }

    @Test
    public void takeOutShopAcceptsAnOrderAndOpensItsDetail() {
        StandIn.logIn("13800000002");
        OrderMangerAty orders = open(OrderMangerAty.class, new Intent().putExtra("merchant_id", "4"));
        // radobtn_djy switches to the take-out fragment; merchant 4 has two take-out orders plus
        // the extra row.
        click(orders.findViewById(R.id.radobtn_djy));
        ListView list = list(orders, MerchantOrderTakeOutFgt.class);
        StandIn.waitUntil("take-out orders", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2 + 1);
        View open = rowWith(list, "NB2025010100004");
        assertEquals("待接单", text(open, R.id.tv_state));
        assertEquals("收货人:张三", text(open, R.id.tv_user_name));

        // btn_right accepts order 4 after confirm(), which sets its status to "2". The detail
        // opened from the same row then shows 待收货, the order's note and the total ￥31.00.
        click(open.findViewById(R.id.btn_right));
        confirm();
        waitToast("接单成功");
        assertEquals("2", StandIn.store().get("orders", "order_id", "4").getString("status"));

        tapRowWith(list, "NB2025010100004");
        MerchantOrderTakeOutDetailAty detail = open(MerchantOrderTakeOutDetailAty.class, shadowOf(orders).getNextStartedActivity());
        StandIn.waitUntil("detail", () -> "待收货".equals(text(detail, R.id.tv_state)));
        assertEquals("少放辣", text(detail, R.id.tv_beizhu));
        assertEquals("￥31.00", text(detail, R.id.tv_all_price));
    }

    /** The two in-store detail screens: a hotel stay is confirmed, another shop's voucher refunded. */
    @Test
    public void hotelDetailConfirmsAndInStoreDetailRefunds() {
        StandIn.logIn("13800000057");
        // The intent is null, so no merchant_id is passed; the list still loads the hotel orders
        // that belong to the logged-in account.
        OrderMangerAty orders = open(OrderMangerAty.class, null);
        ListView list = list(orders, MerchantOrderGoodFgt.class);
        StandIn.waitUntil("hotel orders", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2 + 1);
        tapRowWith(list, "NB2025010100009");
        MerchantOrderHotelDetailAty hotel = open(MerchantOrderHotelDetailAty.class, shadowOf(orders).getNextStartedActivity());
        StandIn.waitUntil("hotel detail", () -> "待交易".equals(text(hotel, R.id.tv_state)));
        assertEquals("全日房", text(hotel, R.id.tv_tip));
        // On the hotel detail, btn_left confirms the stay. After confirm() the screen finishes and
        // order 9 has status "3".
        click(hotel.findViewById(R.id.btn_left));
        confirm();
        StandIn.waitUntil("confirmed", hotel::isFinishing);
        assertEquals("确认交易成功", ShadowToast.getTextOfLatestToast());
        assertEquals("3", StandIn.store().get("orders", "order_id", "9").getString("status"));

        StandIn.logIn("13800000002");
        // Member 4's balance is read before the refund, and the refund of order 6 must add 18 to
        // it. For example, 100.00 becomes 118.00. Both sides are parsed as doubles, hence the
        // 0.001 tolerance.
        double balance = Double.parseDouble(StandIn.store().get("members", "m_id", "4").getString("m_balance"));
        OrderMangerAty shop = open(OrderMangerAty.class, null);
        ListView vouchers = list(shop, MerchantOrderGoodFgt.class);
        StandIn.waitUntil("voucher orders", () -> vouchers.getAdapter() != null && vouchers.getAdapter().getCount() == 2 + 1);
        tapRowWith(vouchers, "NB2025010100006");
        MerchantOrderNoGoodDetailAty voucher = open(MerchantOrderNoGoodDetailAty.class, shadowOf(shop).getNextStartedActivity());
        StandIn.waitUntil("voucher detail", () -> "待交易".equals(text(voucher, R.id.tv_state)));
        // On this detail, btn_right is the refund. Accepting it finishes the screen and sets order
        // 6 to status "5".
        click(voucher.findViewById(R.id.btn_right));
        confirm();
        StandIn.waitUntil("refunded", voucher::isFinishing);
        assertEquals("退款成功", ShadowToast.getTextOfLatestToast());
        assertEquals("5", StandIn.store().get("orders", "order_id", "6").getString("status"));
        assertEquals(balance + 18, Double.parseDouble(StandIn.store().get("members", "m_id", "4").getString("m_balance")), 0.001);
    }

    @Test
    public void prizeScannedIsHandedOutAndTheLogCleared() {
        StandIn.logIn("13800000005");
        PrizeMangeAty prizes = open(PrizeMangeAty.class, null);
        // The log list loads on a pull, done here by StandIn.pullWithoutAnimation. It then holds
        // two entries plus the extra row, and row 0 is the account that claimed most recently.
        StandIn.pullWithoutAnimation(prizes);
        ListView list = (ListView) prizes.findViewById(R.id.listview);
        StandIn.waitUntil("prizes", () -> list.getAdapter().getCount() == 2 + 1);
        assertEquals("领取人账号：13800000001", text(row(list, 0), R.id.tv_user_num));

        click(prizes.findViewById(R.id.tv_prize_scan));
        Intent toScan = shadowOf(prizes).getNextStartedActivity();
        // The scan result intent carries the prize code. Gift 4 is then marked got "1", the
        // refreshed log gains one entry, and that gift's account moves to row 0.
        shadowOf(prizes).receiveResult(toScan, Activity.RESULT_OK, scan(toScan, "NB5200000002"));
        waitToast("领取成功");
        assertEquals("1", StandIn.store().get("gifts", "gift_id", "4").getString("got"));
        StandIn.waitUntil("log refreshed", () -> list.getAdapter().getCount() == 3 + 1);
        assertEquals("领取人账号：13800000004", text(row(list, 0), R.id.tv_user_num));

        // Clearing, once confirmed, leaves only the extra row (count 1) and shows ll_empty. In the
        // store, gift 3 gets hidden "1".
        click(prizes.findViewById(R.id.tv_clear));
        confirm();
        StandIn.waitUntil("cleared", () -> list.getAdapter().getCount() == 1);
        assertEquals(View.VISIBLE, prizes.findViewById(R.id.ll_empty).getVisibility());
        assertEquals("1", StandIn.store().get("gifts", "gift_id", "3").getString("hidden"));
    }

    @Test
    public void incomeTotalsComeFromTheShopsOrdersAndWithdrawOpensTheWallet() {
        StandIn.logIn("13800000005");
        IncomeManageAty income = open(IncomeManageAty.class, new Intent().putExtra("merchant_id", "3"));
        // The total is polled for because it fills in from a reply. Merchant 3 shows 137.90 in all
        // from two sold orders, with no take-out income. Note that the labels differ in spacing:
        // "¥ " on totals but "¥" on the take-out figure.
        StandIn.waitUntil("income", () -> "¥ 137.90".equals(text(income, R.id.tv_zongshouru_3)));
        assertEquals("已售：2单", text(income, R.id.tv_good_xiaoliang_3));
        assertEquals("¥0.00", text(income, R.id.tv_take_shouru_3));
        assertEquals("¥ 0.00", text(income, R.id.tv_zongshouru_1));

        // relaly_2 is the header that opens the linerly_2 section.
        click(income.findViewById(R.id.relaly_2));
        assertEquals(View.VISIBLE, income.findViewById(R.id.linerly_2).getVisibility());

        click(income.findViewById(R.id.fbtn_tixian));
        // Withdraw opens WithDrawWayAty with int extra type 2 and the withdrawable amount as the
        // string "300.00".
        Intent intent = started(income, WithDrawWayAty.class);
        assertEquals(2, intent.getIntExtra("type", 0));
        assertEquals("300.00", intent.getStringExtra("price"));
    }

    // ---- helpers ----

    /** The list of the screen's fragment of this class. */
    private static ListView list(android.support.v4.app.FragmentActivity a, Class<? extends Fragment> cls) {
        // Waits until the fragment of that class is attached and its view is created, because
        // findViewById needs a non-null root view.
        StandIn.waitUntil(cls.getSimpleName(), () -> fragment(a, cls) != null && fragment(a, cls).getView() != null);
        View v = fragment(a, cls).getView();
        // Screens with pull-to-refresh keep their list under swipe_target, and the others under
        // listview; swipe_target is tried first.
        View list = v.findViewById(R.id.swipe_target);
        return (ListView) (list != null ? list : v.findViewById(R.id.listview));
    }

    /** The row that shows this text. */
    private static View rowWith(ListView list, String text) {
        // When no row shows the text, indexOf throws an AssertionError naming it, so the test
        // fails at the lookup.
        return row(list, indexOf(list, text));
    }

    private static int indexOf(ListView list, String text) {
        // Rows are scanned from the top and the first match wins, including the extra row.
        // Matching is by substring, so a code also matches a longer label such as "订单号:" plus the
        // code.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (shows(row(list, i), text)) {
                return i;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /** Taps the row that shows this text. */
    private static void tapRowWith(ListView list, String text) {
        int i = indexOf(list, text);
        // The index is passed as both position and id, which performItemClick hands on to the
        // list's item click listener.
        list.performItemClick(row(list, i), i, i);
    }

    /**
     * Depth-first: a TextView matches when its text contains the given text, and a ViewGroup
     * matches when any descendant does. Any other view does not match.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString().contains(text);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs the scan screen as the user does: 拍照扫码 asks the camera for a picture, which is the
     * QR code that the customer's screen shows for this code; the screen's result is returned.
     */
    private static Intent scan(Intent toScan, String code) {
        // The scan screen is opened with the very intent the caller started, so its result belongs
        // to that request.
        OrderScanAty scan = open(OrderScanAty.class, toScan);
        click(scan.findViewById(R.id.fbtn_pick));
        Intent toCamera = shadowOf(scan).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, toCamera.getAction());
        // CreateQRImage draws a 300 by 300 QR of the code onto a throwaway ImageView. Its bitmap
        // is then returned under the "data" extra, where a camera capture without an output path
        // puts its thumbnail.
        ImageView customer = new ImageView(RuntimeEnvironment.getApplication());
        CreateQRImage.createImage(customer, code, 300, 300);
        Bitmap picture = ((BitmapDrawable) customer.getDrawable()).getBitmap();
        shadowOf(scan).receiveResult(toCamera, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        // Decoding the picture must finish the scan screen at once; its result intent is what the
        // caller then receives.
        assertTrue(scan.isFinishing());
        return shadowOf(scan).getResultIntent();
    }
}
