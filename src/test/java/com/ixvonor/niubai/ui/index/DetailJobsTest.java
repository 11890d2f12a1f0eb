/*
 * Drives three screens reached from the home feed: the goods detail IndexCouponDetailAty, the
 * hotel detail IndexHotelDatialAty and the review list IndexEvaluateAty. Each test opens a screen
 * with the extras the app would pass and waits for the server reply to fill it. It then clicks
 * through, reading started Intents, toasts and the collections or comments rows in StandIn's
 * store. Logins switch mid-test while the same screen stays open, so what a click does depends on
 * who is logged in at that moment.
 */
package com.ixvonor.niubai.ui.index;

import static com.ixvonor.niubai.StandIn.click;
import static com.ixvonor.niubai.StandIn.open;
import static com.ixvonor.niubai.StandIn.openAfterFirstFrame;
import static com.ixvonor.niubai.StandIn.rows;
import static com.ixvonor.niubai.StandIn.started;
import static com.ixvonor.niubai.StandIn.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvonor.niubai.StandIn;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.business.BusinessDetailAty;
import com.ixvonor.niubai.ui.index.hotel.HoteleChooseTimeAty;
import com.ixvonor.niubai.ui.index.hotel.IndexHotelDatialAty;
import com.ixvonor.niubai.ui.index.sort.IndexEvaluateAty;
import com.ixvonor.niubai.ui.logorreg.LoginAty;
import com.ixvonor.niubai.ui.order.OfflinePayOrderAty;

import cn.sharesdk.onekeyshare.OnekeyShare;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/**
 * The goods (coupon) detail, the hotel detail and the reviews, as a user runs them.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailJobsTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    /**
     * The type extra is "No_business" or "Yes_business" and changes what the shop row does; see
     * fromShop below.
     */
    private static IndexCouponDetailAty goods(String id, String type) {
        Intent intent = new Intent().putExtra("goods_id", id).putExtra("type", type);
        return open(IndexCouponDetailAty.class, intent);
    }

    @Test
    public void goodsDetailCollectsSharesOpensReviewsAndShopAndBuys() {
        IndexCouponDetailAty aty = goods("7", "No_business");
        // Fields are read from the activity's own view members once the goods name has arrived
        // from the server.
        StandIn.waitUntil("the goods", () -> "新鲜草莓2斤".equals(aty.mTvGoodName.getText().toString()));
        assertEquals("鲜果坊", aty.mTvName.getText().toString());
        assertEquals("￥39.90", aty.mTvPrice.getText().toString());
        assertEquals("3图", aty.mTvPicNumber.getText().toString());
        click(aty.findViewById(R.id.tv_qiangou));
        // Logged out, buying leads to LoginAty.
        started(aty, LoginAty.class);
        click(aty.findViewById(R.id.rl_coupon)); // the shop
        Intent next = started(aty, BusinessDetailAty.class);
        // Reached from outside the shop, the shop row opens the goods' merchant, id "3".
        assertEquals("3", next.getStringExtra("Merchant_id"));
        click(aty.findViewById(R.id.rl_evaluate));
        next = started(aty, IndexEvaluateAty.class);
        assertEquals("7", next.getStringExtra("goods_id"));
        click(aty.findViewById(R.id.tv_share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.share_linerly_qq));
        assertEquals("QQ", OnekeyShare.getLastShown().getPlatform());

        StandIn.logIn("13800000001"); // who has collected it
        IndexCouponDetailAty mine = goods("7", "No_business");
        // is_collection becomes true once the reply shows that member 1 has collected goods 7; a
        // tap on the like icon then removes it.
        StandIn.waitUntil("the goods", () -> mine.is_collection);
        click(mine.mIvLike);
        waitToast("取消收藏成功");
        // Goods use object_type "1" in the collection rows, so member 1's row for goods 7 must be
        // gone.
        assertEquals(null, collection("1", "1", "7"));
        click(mine.findViewById(R.id.tv_qiangou)); // goods sent to an address, with its fee
        next = started(mine, IndexCommitOrderAty.class);
        assertTrue(next.getBooleanExtra("is_good", false));
        // Goods sent to an address carry is_good true and a take_price of 5.00 next to the price
        // 39.90.
        assertEquals("5.00", next.getStringExtra("take_price"));
        assertEquals("39.90", next.getStringExtra("price"));

        StandIn.logIn("13800000005"); // the shop's owner
        click(mine.findViewById(R.id.tv_qiangou));
        // The same open screen, now with the shop's owner 13800000005 logged in, refuses the
        // purchase with an immediate toast.
        assertEquals("不能购买自己的商品!", ShadowToast.getTextOfLatestToast());
        // came from the shop: the shop row goes back; goods taken off the shelf close the screen
        IndexCouponDetailAty fromShop = goods("7", "Yes_business");
        // Opened from the shop with "Yes_business", the shop row finishes this screen instead of
        // starting BusinessDetailAty.
        click(fromShop.findViewById(R.id.rl_coupon));
        assertTrue(fromShop.isFinishing());
        IndexCouponDetailAty gone = goods("13", "No_business");
        // Goods 13 is off the shelf: the screen toasts 商品已下架 and finishes by itself.
        StandIn.waitUntil("closed", gone::isFinishing);
        assertEquals("商品已下架", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the member's collection row with the given object type and id, the first match, or
     * null when there is none.
     */
    private static JSONObject collection(String member, String type, String id) {
        for (JSONObject c : StandIn.store().where("collections", "m_id", member)) {
            if (c.getString("object_type").equals(type) && c.getString("object_id").equals(id)) {
                return c;
            }
        }
        return null;
    }

    @Test
    public void hotelDetailShowsRoomsBooksOneCollectsAndPays() {
        // Hotel 10 has four rooms, but the list shows three until look-more is tapped.
        IndexHotelDatialAty aty = openAfterFirstFrame(IndexHotelDatialAty.class, new Intent().putExtra("id", "10")); // four rooms
        AdapterView<?> rooms = (AdapterView<?>) aty.findViewById(R.id.lv_reserve);
        StandIn.waitUntil("the rooms", () -> rows(rooms).getCount() == 3);
        assertEquals("预订(4)", ((TextView) aty.findViewById(R.id.tv_hotel_number)).getText().toString());
        assertEquals("金川假日酒店", aty.getSupportActionBar().getTitle());
        click(aty.findViewById(R.id.tv_look_more));
        // Look-more shows all four rooms and then hides itself.
        assertEquals(4, rows(rooms).getCount());
        assertEquals(View.GONE, aty.findViewById(R.id.tv_look_more).getVisibility());
        // The book button is taken from the adapter's view of row 0 and kept, so later clicks on
        // it act as whoever is logged in at the time.
        View book = rows(rooms).getView(0, null, rooms).findViewById(R.id.tv_yuding);
        click(book);
        started(aty, LoginAty.class);
        click(aty.findViewById(R.id.rl_choose_time));
        Intent pick = started(aty, HoteleChooseTimeAty.class);
        Calendar stay = Calendar.getInstance();
        // Start and end millis two days apart come back as the picker's result and are shown as
        // the check-in day with 共2晚, two nights.
        stay.set(2026, Calendar.DECEMBER, 18, 12, 0);
        Intent dates = new Intent().putExtra("start_time", stay.getTimeInMillis());
        stay.add(Calendar.DAY_OF_MONTH, 2);
        shadowOf(aty).receiveResult(pick, Activity.RESULT_OK, dates.putExtra("end_time", stay.getTimeInMillis()));
        assertEquals("12月18日入店,共2晚", ((TextView) aty.findViewById(R.id.tv_number)).getText().toString());

        StandIn.logIn("13800000001");
        click(book);
        Intent room = shadowOf(aty).getNextStartedActivity();
        // Once logged in, row 0's book button starts the room's goods detail, goods 16.
        assertEquals("16", room.getStringExtra("goods_id"));
        IndexCouponDetailAty detail = open(IndexCouponDetailAty.class, room);
        StandIn.waitUntil("the room", () -> "豪华大床房".equals(detail.mTvGoodName.getText().toString()));
        click(detail.findViewById(R.id.tv_qiangou)); // a full-day room
        Intent order = started(detail, IndexHotelCommitOrderAty.class);
        // A full-day room passes hotel_type "1" to the hotel order screen.
        assertEquals("1", order.getStringExtra("hotel_type"));

        shadowOf(aty).clickMenuItem(R.id.menu_like);
        waitToast("收藏成功");
        // Hotels use object_type "2", so the new row is member 1's collection of hotel 10.
        assertTrue(collection("1", "2", "10") != null);
        shadowOf(aty).clickMenuItem(R.id.menu_share);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.share_linerly_pengyouquan));
        assertEquals("WechatMoments", OnekeyShare.getLastShown().getPlatform());
        click(aty.findViewById(R.id.fbtn_buy));
        Intent pay = started(aty, OfflinePayOrderAty.class);
        // fbtn_buy opens offline payment with the hotel's name as shop_name.
        assertEquals("金川假日酒店", pay.getStringExtra("shop_name"));
    }

    @Test
    public void reviewsShowTheSummaryFilterPageAndAnEmptyList() {
        // Eleven extra five-star comments on goods 1 of merchant 1 bring the total to 13, more
        // than one page of 10.
        for (int i = 0; i < 11; i++) { // more than a page of good ones
            StandIn.store().t("comments").add(new JSONObject(true).fluentPut("comment_id", "5" + i).fluentPut("merchant_id", "1")
                    .fluentPut("goods_id", "1").fluentPut("order_id", "").fluentPut("m_id", "1").fluentPut("content", "好" + i)
                    .fluentPut("service_attitude", "5.0").fluentPut("dishes_score", "5.0").fluentPut("reply", "")
                    .fluentPut("pictures", new JSONArray()).fluentPut("create_time", "1700000000"));
        }
        Intent intent = new Intent().putExtra("title", "老灶火锅").putExtra("Merchant_id", "1").putExtra("goods_id", "1");
        IndexEvaluateAty aty = open(IndexEvaluateAty.class, intent);
        AdapterView<?> list = (AdapterView<?>) aty.findViewById(R.id.swipe_target);
        StandIn.waitUntil("page 1", () -> rows(list).getCount() == 10);
        // The radio labels count all 13 comments and the one unsatisfied comment.
        assertEquals("全部(13)", ((RadioButton) aty.findViewById(R.id.rb_pinlun_all)).getText().toString());
        assertEquals("不满意(1)", ((RadioButton) aty.findViewById(R.id.rb_pinlun_nogood)).getText().toString());
        // Scrolling to the end asks for page 2, which adds the last 3 rows: 10 + 3 = 13.
        for (int i = 0; i < 20; i++) {
            ((android.widget.AbsListView) list).scrollListBy(300);
        }
        StandIn.waitUntil("page 2", () -> rows(list).getCount() == 13);
        click(aty.findViewById(R.id.rb_pinlun_nogood));
        StandIn.waitUntil("the unsatisfied one", () -> rows(list).getCount() == 1);
        // The unsatisfied filter leaves only the seeded complaint.
        assertEquals("排队太久了，锅底偏咸", ((com.ixvonor.niubai.domain.EvaluateInfo) rows(list).getItem(0)).getContent());

        IndexEvaluateAty none = open(IndexEvaluateAty.class, new Intent()
                .putExtra("title", "老灶火锅").putExtra("Merchant_id", "1").putExtra("goods_id", "2"));
        // Goods 2 has no comments, so the empty view shows while the frame's error group stays
        // hidden, and the all count is 0.
        StandIn.waitUntil("the empty view", () -> none.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(com.peldevan.android.frame.R.id.frame_error_group).getVisibility());
        assertEquals("全部(0)", ((RadioButton) none.findViewById(R.id.rb_pinlun_all)).getText().toString());
    }
}
