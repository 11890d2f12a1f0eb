/*
 * Runs the merchant screens end to end against the data StandIn holds: a category's merchant list
 * with its sort tab and type popup, a merchant's detail with the screens it opens, and the
 * special-offer tab of the main screen. Each step clicks a real view, then either polls with
 * StandIn.waitUntil until a list or text shows the expected data, or takes the next started intent
 * with started() and checks its extras. Some checks read StandIn.store() before and after an
 * action, so collecting is judged by the stored rows and not only by the toast.
 */
package com.ixvonor.niubai.ui.business;

import static com.ixvonor.niubai.StandIn.click;
import static com.ixvonor.niubai.StandIn.clickRow;
import static com.ixvonor.niubai.StandIn.fragment;
import static com.ixvonor.niubai.StandIn.merchantIds;
import static com.ixvonor.niubai.StandIn.open;
import static com.ixvonor.niubai.StandIn.openAfterFirstFrame;
import static com.ixvonor.niubai.StandIn.rows;
import static com.ixvonor.niubai.StandIn.started;
import static com.ixvonor.niubai.StandIn.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.ixvonor.niubai.StandIn;
import com.ixvonor.niubai.domain.GoodInfo;
import com.ixvonor.niubai.ui.BigImageListAty;
import com.ixvonor.niubai.ui.BigImageOneAty;
import com.ixvonor.niubai.ui.MainViewPageAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.index.IndexCouponDetailAty;
import com.ixvonor.niubai.ui.index.hotel.IndexHotelDatialAty;
import com.ixvonor.niubai.ui.index.sort.IndexSearchAllAty;
import com.ixvonor.niubai.ui.index.takeout.IndexChooseTakeOutAty;
import com.ixvonor.niubai.ui.logorreg.LoginAty;
import com.ixvonor.niubai.ui.mine.TradeLeadsAty;
import com.ixvonor.niubai.ui.order.OfflinePayOrderAty;
import com.ixvonor.niubai.util.UserManger;

import cn.sharesdk.onekeyshare.OnekeyShare;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The merchant screens as a user runs them: merchants of a category, a merchant's detail with its
 * deals, menu, qualifications, collecting, sharing and paying, and the special-offer goods tab.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessJobsTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    /** Picks type left, then child right, in the type popup under the first tab. */
    private static void filter(BusinessAllSortAty aty, int left, int right) {
        // The first tab opens a PopupWindow. The shadow's latest popup is the one just shown, and
        // it is checked as showing before its lists are used.
        click(aty.mTvTab01);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Each pair is a list id and a row position. The left list is picked first, because the
        // right list holds the children of the type picked there.
        for (int[] pick : new int[][]{{R.id.lv_tab1, left}, {R.id.lv_tab2, right}}) {
            AdapterView<?> list = (AdapterView<?>) popup.getContentView().findViewById(pick[0]);
            // The click goes to tv_tab inside the row view that rows(list) builds at that
            // position, not to an item click on the AdapterView.
            click(rows(list).getView(pick[1], null, list).findViewById(R.id.tv_tab));
        }
    }

    @Test
    public void merchantsOfACategorySortFilterAndOpen() {
        // parent_id 1 selects the category, and the first load lists merchants 9 then 1.
        Intent intent = new Intent().putExtra("title", "美食").putExtra("parent_id", "1");
        BusinessAllSortAty aty = open(BusinessAllSortAty.class, intent);
        StandIn.waitUntil("the category's merchants", () -> merchantIds(aty.mSwipeTarget).equals(Arrays.asList("9", "1")));
        // tv_tab_03 sorts the same merchants by rating, which gives 1 then 9.
        click(aty.findViewById(R.id.tv_tab_03));
        StandIn.waitUntil("best rated first", () -> merchantIds(aty.mSwipeTarget).equals(Arrays.asList("1", "9")));
        // Row 0 is now merchant 1, so "1" goes out as the Merchant_id extra.
        clickRow(aty.mSwipeTarget, 0);
        Intent next = started(aty, BusinessDetailAty.class);
        assertEquals("1", next.getStringExtra("Merchant_id"));

        filter(aty, 2, 2); // 酒店 → 星级酒店
        StandIn.waitUntil("the star hotels", () -> merchantIds(aty.mSwipeTarget).equals(Arrays.asList("7", "10")));
        assertEquals("星级酒店", aty.mTvTab01.getText().toString());
        // For a hotel type the row opens IndexHotelDatialAty rather than BusinessDetailAty.
        clickRow(aty.mSwipeTarget, 0);
        started(aty, IndexHotelDatialAty.class);

        filter(aty, 8, 1); // 电影 → 影院: none
        StandIn.waitUntil("the empty view", () -> aty.mLlEmpty.getVisibility() == View.VISIBLE);
        // An empty result hides the list as well as showing the empty view.
        assertEquals(View.GONE, aty.mSwipeTarget.getVisibility());

        filter(aty, 7, 1); // 生活服务 → 供求信息: the posts, and the filter is reset
        next = started(aty, TradeLeadsAty.class);
        // The extra is read with a default of true, so false here means the screen set isMy to
        // false.
        assertFalse(next.getBooleanExtra("isMy", true));
        // After the reset the list shows all ten merchants again.
        StandIn.waitUntil("every merchant", () -> rows(aty.mSwipeTarget).getCount() == 10);
        assertEquals("全部", aty.mTvTab01.getText().toString());
        // The search menu item opens the same search screen that tv_seach opens on the offer tab.
        shadowOf(aty).clickMenuItem(R.id.menu_search);
        started(aty, IndexSearchAllAty.class);
    }

    @Test
    public void merchantDetailShowsDealsMenuQualificationsAndCollectsSharesAndPays() {
        StandIn.logIn("13800000001"); // who has collected it
        Intent intent = new Intent().putExtra("Merchant_id", "1");
        BusinessDetailAty aty = open(BusinessDetailAty.class, intent);
        // Three deals in mLvYouhui show that the merchant has loaded, so the name, the photo count
        // and the tab row are read only after that.
        StandIn.waitUntil("the merchant", () -> rows(aty.mLvYouhui).getCount() == 3);
        assertEquals("老灶火锅", aty.mTvName.getText().toString());
        assertEquals("2图", aty.mTvPicNumber.getText().toString());
        assertEquals(View.GONE, aty.mLlTab.getVisibility()); // no take-out

        // the photos, big
        click(((ViewGroup) ((ViewGroup) aty.mVpIc).getChildAt(0)).getChildAt(0));
        // Clicking a photo starts the big-image list. Opened from that intent, it has two pages
        // and is titled for the first.
        Intent photos = shadowOf(aty).getNextStartedActivity();
        BigImageListAty big = open(BigImageListAty.class, photos);
        assertEquals(2, ((ViewPager) big.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals("查看大图 1/2", big.getSupportActionBar().getTitle());
        // a deal
        clickRow(aty.mLvYouhui, 1);
        // Row 1 is the second deal, whose goods_id is 2.
        Intent next = started(aty, IndexCouponDetailAty.class);
        assertEquals("2", next.getStringExtra("goods_id"));
        // 更多: every goods by menu
        click(aty.findViewById(R.id.rl_more));
        // The menu screen is opened from the intent the 更多 click started. Its left list holds two
        // groups and its right list three goods, and rl_good in the third row opens goods 3.
        BusinessSortChooseAty menu = open(BusinessSortChooseAty.class, shadowOf(aty).getNextStartedActivity());
        StandIn.waitUntil("the menu", () -> rows(menu.lv_Left).getCount() == 2);
        assertEquals("老灶火锅", menu.getSupportActionBar().getTitle());
        assertEquals(3, rows(menu.lv_right).getCount());
        click(rows(menu.lv_right).getView(2, null, menu.lv_right).findViewById(R.id.rl_good));
        assertEquals("3", shadowOf(menu).getNextStartedActivity().getStringExtra("goods_id"));
        // the qualifications, one of them big
        click(aty.findViewById(R.id.rl_into_business));
        // The qualifications screen is opened from the intent that the rl_into_business click
        // started.
        BusinessApproveAty approve = open(BusinessApproveAty.class, shadowOf(aty).getNextStartedActivity());
        StandIn.waitUntil("the qualifications", () -> "老灶火锅".equals(approve.mTvName.getText().toString()));
        click(approve.mIvPic03);
        next = started(approve, BigImageOneAty.class);
        // The pic extra must equal merchant 1's merchant_business_licences, read straight from the
        // store.
        assertEquals(StandIn.store().get("merchants", "merchant_id", "1").getString("merchant_business_licences"), next.getStringExtra("pic"));
        BigImageOneAty licence = open(BigImageOneAty.class, next);
        ImageView photo = (ImageView) licence.findViewById(R.id.iv_photo);
        // A BitmapDrawable in iv_photo shows the picture was loaded and decoded, not only
        // requested.
        StandIn.waitUntil("the licence shown", () -> photo.getDrawable() instanceof BitmapDrawable);

        // uncollect, collect again
        int collected = StandIn.store().where("collections", "m_id", "1").size();
        click(aty.findViewById(R.id.iv_like));
        waitToast("取消收藏成功");
        assertEquals(collected - 1, StandIn.store().where("collections", "m_id", "1").size());
        click(aty.findViewById(R.id.iv_like));
        waitToast("收藏成功");
        assertEquals(collected, StandIn.store().where("collections", "m_id", "1").size());
        // share to WeChat
        click(aty.findViewById(R.id.tv_share));
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.share_linerly_weixin));
        // The share shown is for Wechat, and the sheet closes once a platform is picked.
        assertEquals("Wechat", OnekeyShare.getLastShown().getPlatform());
        assertFalse(sheet.isShowing());
        // pay the merchant
        click(aty.findViewById(R.id.fbtn_buy));
        next = started(aty, OfflinePayOrderAty.class);
        assertEquals("1", next.getStringExtra("merchant_id"));
        // Once UserManger records a logout, the collect tap leads to LoginAty.
        UserManger.setIsLogin(aty, false);
        click(aty.findViewById(R.id.iv_like));
        started(aty, LoginAty.class);

        // a take-out merchant, its owner logged in: the take-out tab, and no paying oneself
        StandIn.logIn("13800000002");
        // Merchant 4 shows the take-out tab only once its data has loaded, and the tab passes its
        // Merchant_id on.
        BusinessDetailAty own = open(BusinessDetailAty.class, new Intent().putExtra("Merchant_id", "4"));
        StandIn.waitUntil("the take-out tab", () -> own.mLlTab.getVisibility() == View.VISIBLE);
        click(own.findViewById(R.id.tv_take_out));
        next = started(own, IndexChooseTakeOutAty.class);
        assertEquals("4", next.getStringExtra("Merchant_id"));
        click(own.findViewById(R.id.fbtn_buy));
        // Buying from one's own merchant only toasts, so no activity is started and the next
        // started intent is null.
        assertEquals("不能购买自己的商品!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(own).getNextStartedActivity());
    }

    @Test
    public void specialOfferTabPagesAndOpensTheGoods() {
        MainViewPageAty main = openAfterFirstFrame(MainViewPageAty.class, null);
        // The merchant radio button brings up BusinessFgt, which fragment() looks up among the
        // activity's fragments.
        click(main.findViewById(R.id.radobtn_merchant));
        BusinessFgt tab = fragment(main, BusinessFgt.class);
        // Six offers show at first.
        StandIn.waitUntil("the offers", () -> rows(tab.mSwipeTarget).getCount() == 6);
        for (int i = 0; i < 5; i++) { // more than a page
            JSONObject goods = new JSONObject(true);
            goods.putAll(StandIn.store().get("goods", "goods_id", "3"));
            // Each copy of goods 3 gets id 30 to 34 and is_pref 1, so five offers join the six,
            // eleven in all.
            StandIn.store().t("goods").add(goods.fluentPut("goods_id", "3" + i).fluentPut("is_pref", "1"));
        }
        // onRefreshBegin is called directly, as a pull would, and reloads from the first page.
        // That page shows ten or more rows, and the eleventh comes only with the next page.
        tab.onRefreshBegin(tab.mFrameLayout); // pulled down
        StandIn.waitUntil("page 1", () -> rows(tab.mSwipeTarget).getCount() >= 10);
        for (int i = 0; i < 20; i++) {
            // Twenty scrolls of 300 pixels carry the list past its end, which loads the next page.
            tab.mSwipeTarget.scrollListBy(300);
        }
        StandIn.waitUntil("page 2", () -> rows(tab.mSwipeTarget).getCount() == 11);
        clickRow(tab.mSwipeTarget, 10);
        Intent next = started(main, IndexCouponDetailAty.class);
        // Row 10 is the last one loaded, and its goods_id is the one passed on.
        assertEquals(((GoodInfo) rows(tab.mSwipeTarget).getItem(10)).getGoods_id(), next.getStringExtra("goods_id"));
        // tv_seach, found in the fragment's own view, opens the search screen through the
        // activity.
        click(tab.getView().findViewById(R.id.tv_seach));
        started(main, IndexSearchAllAty.class);
    }
}
