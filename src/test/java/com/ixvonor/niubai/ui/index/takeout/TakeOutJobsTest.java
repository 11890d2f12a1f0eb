/*
 * Drives the take-out screens: the merchant list and its type popup, choosing dishes with the
 * submit checks, filling in and placing the order, and an order form with no address. Data shown
 * in lists and fields is waited for with StandIn.waitUntil before any assertion. An order placed
 * through the screens is then looked up in StandIn.store() by its order_sn, so the checks cover
 * what was saved as well as what was shown.
 */
package com.ixvonor.niubai.ui.index.takeout;

import static com.ixvonor.niubai.StandIn.click;
import static com.ixvonor.niubai.StandIn.loaded;
import static com.ixvonor.niubai.StandIn.open;
import static com.ixvonor.niubai.StandIn.started;
import static com.ixvonor.niubai.StandIn.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.lib.WheelView;
import com.ixvonor.niubai.StandIn;
import com.ixvonor.niubai.domain.TakeOutInfo;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.mine.AddressAty;
import com.ixvonor.niubai.ui.order.PayOrderAty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

/** Take-out merchants, choosing dishes, submitting the take-out order. */
@RunWith(RobolectricTestRunner.class)
public class TakeOutJobsTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    /** The list, the type popup narrows it, a row opens the shop's dishes. */
    @Test
    public void takeOutMerchants() {
        IndexTakeOutAty aty = open(IndexTakeOutAty.class, null);
        final ListView lv = aty.mSwipeTarget;
        // The list counts as loaded only once its adapter is set and holds both merchants.
        StandIn.waitUntil("merchants", () -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);

        click(aty.findViewById(R.id.tv_tab_01));
        // The type popup is never attached to the activity, so it is taken from the application
        // shadow as the most recent popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView types = (ListView) popup.getContentView().findViewById(R.id.lv_tab);
        // The row for position 1 is built straight from the adapter; clicking its tv_tab should
        // narrow the list to the one merchant of that type.
        View row = types.getAdapter().getView(1, null, types);
        assertEquals("饮品甜点", ((TextView) row.findViewById(R.id.tv_tab)).getText().toString());
        click(row.findViewById(R.id.tv_tab));
        StandIn.waitUntil("one merchant", () -> lv.getAdapter().getCount() == 1);
        assertEquals("甜蜜时光", ((TakeOutInfo) lv.getAdapter().getItem(0)).getShop_name());

        // Position 0 is the only merchant left after filtering, and its id travels on as the
        // String extra "Merchant_id".
        lv.performItemClick(null, 0, 0);
        Intent next = started(aty, IndexChooseTakeOutAty.class);
        assertEquals("8", next.getStringExtra("Merchant_id"));
    }

    /** + on the dishes updates total and count; the three submit checks, then the order screen. */
    @Test
    public void chooseDishes() {
        // For this account the screen refuses to submit with "不能购买自己的商品!", before any dish is
        // chosen.
        StandIn.logIn("13800000002");
        Intent in = new Intent().putExtra("Merchant_id", "4").putExtra("shop_name", "兰州牛肉面");
        IndexChooseTakeOutAty own = open(IndexChooseTakeOutAty.class, in);
        StandIn.waitUntil("dishes", () -> own.lv_right.getAdapter() != null);
        click(own.mTvCommit);
        assertEquals("不能购买自己的商品!", ShadowToast.getTextOfLatestToast());

        StandIn.logIn("13800000001");
        IndexChooseTakeOutAty aty = open(IndexChooseTakeOutAty.class, in);
        StandIn.waitUntil("dishes", () -> aty.lv_right.getAdapter() != null);
        assertEquals(4, aty.lv_right.getAdapter().getCount());
        click(aty.mTvCommit);
        assertEquals("您还没有选择任何外卖", ShadowToast.getTextOfLatestToast());

        Adapter dishes = aty.lv_right.getAdapter();
        View first = dishes.getView(0, null, aty.lv_right);
        // One + on the first dish gives ￥12.00, so that dish costs 12; submitting then fails
        // because 12 is below the ￥15.0 minimum.
        click(first.findViewById(R.id.frame_select_num_up));
        assertEquals("￥12.00", aty.mTvPrice.getText().toString());
        click(aty.mTvCommit);
        assertEquals("￥15.0起送", ShadowToast.getTextOfLatestToast());

        // Adding dish 3 once and the first dish again gives 2 × 12 + 2 = ￥26.00, so dish 3 costs
        // 2, and 3 items in all.
        click(dishes.getView(3, null, aty.lv_right).findViewById(R.id.frame_select_num_up));
        click(first.findViewById(R.id.frame_select_num_up));
        assertEquals("￥26.00", aty.mTvPrice.getText().toString());
        assertEquals("3", aty.mTvNumber.getText().toString());
        TextView count = first.findViewById(R.id.frame_select_num);
        // Rebinding the same row to other positions shows each dish's own count, 0 then 2, so
        // counts are kept per dish and not in the reused view.
        dishes.getView(1, first, aty.lv_right); // the row recycled for a dish with none chosen
        assertEquals("0", count.getText().toString());
        dishes.getView(0, first, aty.lv_right);
        assertEquals("2", count.getText().toString());

        View snacks = aty.lv_Left.getAdapter().getView(1, null, aty.lv_Left);
        assertEquals("凉菜小吃", ((TextView) snacks.findViewById(R.id.tv_menu)).getText().toString());
        click(snacks.findViewById(R.id.rl_menu_bg));
        // Clicking the category scrolls the dish list; 100 ms of looper time lets the scroll
        // settle before position 2 is expected at the top.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, aty.lv_right.getFirstVisiblePosition());

        // The first dish's row opens its detail page with that dish's id "1".
        click(first.findViewById(R.id.rl_take_out));
        Intent web = started(aty, IndexTakeOutDetailWebAty.class);
        assertEquals("1", web.getStringExtra("id"));

        // 26.00 now clears the 15.0 minimum, so submit opens the order screen with the merchant's
        // fee "3.00" and the two chosen dishes in "info".
        click(aty.mTvCommit);
        Intent next = started(aty, IndexTakeOutOrderAty.class);
        assertEquals("3.00", next.getStringExtra("delivery_fee"));
        assertEquals(2, next.getExtras().getParcelableArrayList("info").size());
    }

    /** The default address, another one picked in AddressAty, a time slot and a remark; the order goes to pay. */
    @Test
    public void submitTakeOutOrder() {
        StandIn.logIn("13800000001");
        Intent in = new Intent().putExtra("Merchant_id", "4").putExtra("shop_name", "兰州牛肉面");
        IndexChooseTakeOutAty choose = open(IndexChooseTakeOutAty.class, in);
        StandIn.waitUntil("dishes", () -> choose.lv_right.getAdapter() != null);
        View first = choose.lv_right.getAdapter().getView(0, null, choose.lv_right);
        click(first.findViewById(R.id.frame_select_num_up));
        // Two of the first dish make 24.00, above the 15.0 minimum, so the submit below goes
        // through.
        click(first.findViewById(R.id.frame_select_num_up));
        click(choose.mTvCommit);

        // The order screen is opened from the very intent the dish screen started, so it gets the
        // fee and dishes that screen sent.
        IndexTakeOutOrderAty aty = open(IndexTakeOutOrderAty.class, shadowOf(choose).getNextStartedActivity());
        StandIn.waitUntil("default address", () -> aty.mRlChangeMeaage.getVisibility() == View.VISIBLE);
        assertEquals("收货地址:新华路88号3单元201", aty.mTvAddress.getText().toString());

        click(aty.mRlChangeMeaage);
        Intent pick = shadowOf(aty).getNextStartedActivity();
        // The address picker is told the current address's id, "1", the default one.
        assertEquals("1", pick.getStringExtra("address_id"));
        AddressAty book = open(AddressAty.class, pick);
        final ListView rows = (ListView) book.findViewById(R.id.listview);
        StandIn.waitUntil("addresses", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        rows.performItemClick(null, 1, 1);
        // The picker's result is passed back by hand with the same request intent, as the
        // framework would on return; address "2" is then shown and later saved.
        shadowOf(aty).receiveResult(pick, Activity.RESULT_OK, shadowOf(book).getResultIntent());
        assertEquals("收货地址:庆阳路100号", aty.mTvAddress.getText().toString());

        click(aty.findViewById(R.id.rl_time));
        View slots = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((WheelView) slots.findViewById(R.id.options2)).setCurrentItem(1);
        click(slots.findViewById(R.id.btnSubmit));
        String slot = aty.mTvTime.getText().toString();

        click(aty.findViewById(R.id.rl_beizhu));
        View remark = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) remark.findViewById(R.id.et_beizhu)).setText("多加香菜");
        click(remark.findViewById(R.id.tv_commit));
        assertEquals("多加香菜", aty.mTvBeizhu.getText().toString());

        // the pay-type row places the order too, and the pay screen gets what it reads
        click(aty.findViewById(R.id.rl_pay_type));
        waitToast("下单成功");
        Intent pay = started(aty, PayOrderAty.class);
        assertEquals("1", pay.getStringExtra("good_type"));
        // The pay screen reads the amount from the intent: 24.00 for the dishes plus 3.00 delivery
        // makes 27.00.
        assertEquals("订单金额:￥27.00", ((TextView) open(PayOrderAty.class, pay)
                .findViewById(R.id.tv_price)).getText().toString());
        JSONObject order = StandIn.store().get("orders", "order_sn", pay.getStringExtra("order_sn"));
        assertEquals("2", order.getString("address_id"));
        assertEquals("多加香菜", order.getString("remark"));
        assertEquals("0", order.getString("status"));
        String sent = order.getString("delivered_time"); // once 22:00 has passed, only 立即送出 is offered
        assertEquals(slot, sent.equals("0") ? "立即送出"
                : new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(Long.parseLong(sent) * 1000)));
    }

    /** The take-out order without any address: submitting asks for one and nothing is sent. */
    @Test
    public void takeOutOrderNeedsAnAddress() {
        StandIn.logIn("13800000003");
        // A delivery fee of "0" is expected to show as "配送免费".
        Intent in = new Intent().putExtra("delivery_fee", "0").putExtra("merchant_id", "4").putExtra("shop_name", "兰州牛肉面");
        IndexTakeOutOrderAty aty = loaded(open(IndexTakeOutOrderAty.class, in)); // the address's answer: none
        assertEquals(View.VISIBLE, aty.mChooseAddress.getVisibility());
        assertFalse(aty.isFinishing());
        assertEquals("配送免费", aty.mTvTakePrice.getText().toString());
        // The order count is taken before submitting, so an equal count afterwards shows no order
        // was saved.
        int orders = StandIn.store().t("orders").size();
        click(aty.findViewById(R.id.tv_commit));
        assertEquals("请选择一个送货地址", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, StandIn.store().t("orders").size());
    }
}
