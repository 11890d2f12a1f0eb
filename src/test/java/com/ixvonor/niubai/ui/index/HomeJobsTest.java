/*
 * Drives the home tab and the screens its parts open, with StandIn supplying server replies, the
 * location and the store. Most tests open MainViewPageAty after its first frame and use home() to
 * wait until the IndexFgt feed has rows. They then click views, call refresh callbacks directly or
 * scroll, and wait for a list to match an exact order of merchant, hotel or goods ids. Expected
 * orders come from the rows StandIn seeds plus the rows a test adds to the store before the screen
 * asks again.
 */
package com.ixvonor.niubai.ui.index;

import static com.ixvonor.niubai.StandIn.click;
import static com.ixvonor.niubai.StandIn.clickRow;
import static com.ixvonor.niubai.StandIn.fragment;
import static com.ixvonor.niubai.StandIn.locateAt;
import static com.ixvonor.niubai.StandIn.merchantIds;
import static com.ixvonor.niubai.StandIn.open;
import static com.ixvonor.niubai.StandIn.openAfterFirstFrame;
import static com.ixvonor.niubai.StandIn.rows;
import static com.ixvonor.niubai.StandIn.started;
import static com.ixvonor.niubai.StandIn.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixvonor.niubai.StandIn;
import com.ixvonor.niubai.domain.HoistorySearch;
import com.ixvonor.niubai.domain.HotelInfo;
import com.ixvonor.niubai.domain.IndexAddressInfo;
import com.ixvonor.niubai.domain.IndexNewDan;
import com.ixvonor.niubai.domain.MerchantType;
import com.ixvonor.niubai.domain.SearchSPInfo;
import com.ixvonor.niubai.ui.MainViewPageAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.business.BusinessAllSortAty;
import com.ixvonor.niubai.ui.business.BusinessDetailAty;
import com.ixvonor.niubai.ui.index.hotel.IndexHotelDatialAty;
import com.ixvonor.niubai.ui.index.hotel.IndexSearchHotelAty;
import com.ixvonor.niubai.ui.index.sort.IndexSearchAllAty;
import com.ixvonor.niubai.ui.index.sort.IndexSearchResultAty;
import com.ixvonor.niubai.ui.index.takeout.IndexTakeOutAty;
import com.ixvonor.niubai.ui.logorreg.LoginAty;
import com.ixvonor.niubai.ui.mine.MessageDetailsAty;
import com.ixvonor.niubai.ui.mine.TradeLeadsAty;
import com.ixvonor.niubai.ui.snatch.SnatchDetailsAty;
import com.ixvonor.niubai.ui.snatch.UnitaryIndexAty;
import com.ixvonor.niubai.util.UserManger;
import com.ixvonor.niubai.view.SideBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The home tab as a user runs it: the located city, the feed with its boxes, refresh, paging,
 * sorting and the type filter, the city picker, the popup, the category grid and its screens.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    @Before
    public void setUp() {
        StandIn.start();
    }

    /** The home tab of the main screen, its first page loaded. */
    private IndexFgt home(MainViewPageAty main) {
        // Waiting for the first rows makes sure the feed's first page is loaded before any test
        // reads or changes it.
        IndexFgt fgt = fragment(main, IndexFgt.class);
        StandIn.waitUntil("the home feed", () -> rows(fgt.mLvIndex).getCount() > 0);
        return fgt;
    }

    /** Row i of a list that may not be laid out: the adapter's view for it, clicked. */
    private static void clickRowView(AdapterView<?> list, int position, int id) {
        // Asks the adapter for a fresh row view and clicks a child of it, so rows of a popup list
        // that was never laid out can still be clicked.
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        click(adapter.getView(position, null, list).findViewById(id));
    }

    @Test
    public void homeFeedShowsTheLocatedCityRefreshesPagesSortsFiltersAndOpensDetails() {
        // Sets the city and coordinates the app will read as its location; the latitude comes back
        // below as the string "38.52".
        locateAt("金昌市", 38.52, 102.19);
        MainViewPageAty main = openAfterFirstFrame(MainViewPageAty.class, null);
        IndexFgt home = home(main);
        StandIn.waitUntil("the located city", () -> "金昌市".equals(home.mTvAddress.getText().toString()));
        assertEquals("金昌市", UserManger.getAddress(main));
        assertEquals("38.52", UserManger.getBaiDuLat(main));
        // the boxes: jackpot total, snatch items
        assertEquals("￥8888.00", ((TextView) main.findViewById(R.id.tv_jiangjin)).getText().toString());
        assertTrue(rows((AdapterView<?>) main.findViewById(R.id.gv_yiyuan)).getCount() > 1);

        // pull to refresh: now for the located city, with more merchants than a page holds
        for (int i = 0; i < 6; i++) {
            // Six copies of merchant 6, with ids 20 to 25 and sales "1", make the city's merchants
            // exceed one page of ten.
            JSONObject copy = new JSONObject(true);
            copy.putAll(StandIn.store().get("merchants", "merchant_id", "6"));
            copy.put("merchant_id", String.valueOf(20 + i));
            copy.put("sales", "1");
            StandIn.store().t("merchants").add(copy);
        }
        // The refresh callback is called directly, as the frame would call it when the list is
        // pulled down.
        home.onRefreshBegin(home.mFrameLayout); // the list pulled down
        // Page 1 holds the eight seeded merchants in the server's order, then copies 20 and 21 at
        // its end.
        StandIn.waitUntil("page 1 of the city", () -> merchantIds(home.mLvIndex).equals(Arrays.asList("4", "3", "1", "8", "2", "5", "10", "6", "20", "21")));
        // scrolling to the end loads page 2
        for (int i = 0; i < 20; i++) {
            // Scrolling past the end loads page 2 with copies 22 to 25, so 10 + 4 = 14 rows.
            home.mLvIndex.scrollListBy(300);
        }
        StandIn.waitUntil("page 2", () -> rows(home.mLvIndex).getCount() == 14);

        // sort by rating, then by distance
        click(home.mTvTab03_);
        // Each sort reloads the list; only the first id is checked: 3 for rating, 10 for distance.
        StandIn.waitUntil("best rated first", () -> merchantIds(home.mLvIndex).get(0).equals("3"));
        click(home.mTvTab02_);
        StandIn.waitUntil("nearest first", () -> merchantIds(home.mLvIndex).get(0).equals("10"));

        // filter: 美食 → 火锅
        click(home.mTvTab01_);
        // The type filter opens a PopupWindow, found through the application shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Row 1 of the first list, then row 1 of the second; both are clicked through adapter
        // views because the popup is never laid out.
        clickRowView((AdapterView<?>) popup.getContentView().findViewById(R.id.lv_tab1), 1, R.id.tv_tab);
        clickRowView((AdapterView<?>) popup.getContentView().findViewById(R.id.lv_tab2), 1, R.id.tv_tab);
        // Only merchant 1 is left by the 火锅 filter, and the tab takes the chosen type's name.
        StandIn.waitUntil("only hot pot", () -> merchantIds(home.mLvIndex).equals(Collections.singletonList("1")));
        assertEquals("火锅", home.mTvTab01_.getText().toString());

        // taps: a merchant, a hotel (banner 2), a snatch item
        clickRow(home.mLvIndex, 1);
        // clickRow at position 1 opens merchant 1's BusinessDetailAty.
        Intent next = started(main, BusinessDetailAty.class);
        assertEquals("1", next.getStringExtra("Merchant_id"));
        // The banner widget holds a ViewPager as its first child; only pages next to the current
        // one exist, so child 1 is the second banner.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.ban_index_title)).getChildAt(0);
        click(banner.getChildAt(1)); // the pages beside the current one are built: 0, 1
        next = started(main, IndexHotelDatialAty.class);
        assertEquals("2", next.getStringExtra("id"));
        clickRow((AdapterView<?>) main.findViewById(R.id.gv_yiyuan), 0);
        next = started(main, SnatchDetailsAty.class);
        // the search box, the jackpot, the snatch box, the messages (login first)
        int[] ids = {R.id.fb_search, R.id.iv_jiangjing, R.id.rl_yiyuan, R.id.tv_message};
        Class<?>[] screens = {IndexSearchAllAty.class, IndexJiangJinAty.class, UnitaryIndexAty.class, LoginAty.class};
        for (int i = 0; i < ids.length; i++) {
            click(main.findViewById(ids[i]));
            started(main, screens[i]);
        }
    }

    @Test
    public void cityChosenFromTheListOrBySearchReloadsTheHome() {
        // Twelve Z cities join the five seeded ones, 17 rows in all, enough for the side bar's
        // jump to scroll the list.
        for (int i = 0; i < 12; i++) { // a list longer than the screen
            StandIn.store().t("regions").add(new JSONObject().fluentPut("region_id", "9" + i)
                    .fluentPut("region_name", "张掖" + i).fluentPut("parent_id", "1").fluentPut("letter", "Z"));
        }
        locateAt("金昌市", 38.52, 102.19);
        MainViewPageAty main = openAfterFirstFrame(MainViewPageAty.class, null);
        IndexFgt home = home(main);
        StandIn.waitUntil("the located city", () -> "金昌市".equals(home.mTvAddress.getText().toString()));
        click(home.mTvAddress);
        Intent pick = shadowOf(main).getNextStartedActivity();
        IndexAddressAty cities = open(IndexAddressAty.class, pick);
        assertEquals("金昌市", cities.tv_address.getText().toString()); // the located city, one tap away
        ListView list = (ListView) cities.findViewById(R.id.lv_address);
        StandIn.waitUntil("the cities", () -> rows(list).getCount() == 17);
        // A–Z: 北京市 B, 金昌市 J, 兰州市 L, 武威市 W, 西安市 X, 张掖…; the side bar jumps to a letter
        assertEquals("北京市", ((IndexAddressInfo) rows(list).getItem(0)).getRegion_name());
        SideBar bar = (SideBar) cities.findViewById(R.id.m_sidrbar);
        // At 270 px tall with 27 letters, each letter takes 10 px. y = 115 falls in band 11 (110
        // to 120), the letter L.
        bar.layout(0, 0, 20, 270); // 27 letters, 10 px each
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 115, 0)); // L
        // Idling the looper lets the scroll posted by the touch run.
        shadowOf(Looper.getMainLooper()).idle();
        // 兰州市 is the third city, position 2, so the list now starts with it.
        assertEquals(2, list.getFirstVisiblePosition());

        click(cities.findViewById(R.id.tv_commit));
        // An empty city box is refused with a toast.
        assertEquals("请输入城市名", ShadowToast.getTextOfLatestToast());
        cities.mEtCity.setText("兰州");
        click(cities.findViewById(R.id.tv_commit));
        // Searching 兰州 narrows the list to one city.
        StandIn.waitUntil("the found city", () -> rows(list).getCount() == 1);
        clickRow(list, 0);
        // Tapping a city sets RESULT_OK and finishes the picker.
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        assertTrue(cities.isFinishing());

        // The result has null data, so the home takes 兰州市 from what the picker saved, not from the
        // Intent.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, null);
        assertEquals("兰州市", home.mTvAddress.getText().toString());
        // Merchants 9 and 7 are the only ones in 兰州市.
        StandIn.waitUntil("the merchants of 兰州市", () -> merchantIds(home.mLvIndex).equals(Arrays.asList("9", "7")));
    }

    @Test
    public void homePopupPaysTheRedPacketOrOpensTheMessage() {
        // Member 3 has an unclaimed red packet of 5.00, shown in the popup once the home loads.
        StandIn.logIn("13800000003");
        MainViewPageAty main = openAfterFirstFrame(MainViewPageAty.class, null);
        home(main);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("5.00", ((TextView) dialog.findViewById(R.id.tv_money)).getText().toString());
        click(dialog.findViewById(R.id.linerly_content));
        StandIn.waitUntil("the red packet paid", () -> !dialog.isShowing());
        assertEquals("领取成功，5.00元已存入余额", ShadowToast.getTextOfLatestToast());
        assertEquals("1", StandIn.store().get("cash", "c_id", "2").getString("got"));
        // Claiming marks cash row 2 as got "1" and raises the balance from 20.00 to 25.00.
        assertEquals("25.00", StandIn.store().get("members", "m_id", "3").getString("m_balance"));

        // once shown, a popup is not shown again; a new notice is, as a message
        StandIn.store().t("popups").add(new JSONObject().fluentPut("m_id", "3").fluentPut("object_type", "1")
                .fluentPut("object_id", "1").fluentPut("title", "平台公告").fluentPut("money", "").fluentPut("done", "0"));
        // A new popup row with object_type "1", empty money and done "0" is shown as a notice, and
        // its title fills tv_content.
        main = openAfterFirstFrame(MainViewPageAty.class, null);
        home(main);
        Dialog message = ShadowDialog.getLatestDialog();
        assertEquals("平台公告", ((TextView) message.findViewById(R.id.tv_content)).getText().toString());
        click(message.findViewById(R.id.fbtn_confirm));
        Intent next = started(main, MessageDetailsAty.class);
        assertEquals("2", next.getStringExtra("type"));
        // Confirming the notice opens MessageDetailsAty with type "2" and the popup's object_id
        // "1".
        assertEquals("1", next.getStringExtra("id"));
    }

    @Test
    public void searchFromHotWordsOrTypedKeywordsListsGoodsAndMerchants() {
        IndexSearchAllAty search = open(IndexSearchAllAty.class, null);
        // Each fragment holds one page of the hot-word grid: eleven words split into nine on page
        // 0 and two on page 1.
        List<AdapterView<?>> hot = new ArrayList<>();
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            hot.add((AdapterView<?>) f.getView().findViewById(R.id.gv_hot));
        }
        StandIn.waitUntil("the hot words", () -> rows(hot.get(0)).getCount() == 9 && rows(hot.get(1)).getCount() == 2);
        clickRow(hot.get(0), 0);
        Intent found = shadowOf(search).getNextStartedActivity();
        assertEquals("火锅", found.getStringExtra("key"));
        // The tapped word is saved as search history through LitePal and read back with
        // DataSupport.findFirst.
        assertEquals("火锅", DataSupport.findFirst(HoistorySearch.class).getSearchString());

        IndexSearchResultAty result = openAfterFirstFrame(IndexSearchResultAty.class, found);
        List<Fragment> tabs = result.getSupportFragmentManager().getFragments();
        // The result screen has a goods tab and a merchant tab, each with its own swipe_target
        // list; 火锅 finds 3 goods and 1 merchant.
        AdapterView<?> goods = (AdapterView<?>) tabs.get(0).getView().findViewById(R.id.swipe_target);
        AdapterView<?> shops = (AdapterView<?>) tabs.get(1).getView().findViewById(R.id.swipe_target);
        StandIn.waitUntil("goods and merchants", () -> rows(goods).getCount() == 3 && rows(shops).getCount() == 1);
        clickRow(goods, 0);
        Intent next = started(result, IndexCouponDetailAty.class);
        // A goods row opens IndexCouponDetailAty with that row's goods_id.
        assertEquals(((SearchSPInfo) rows(goods).getItem(0)).getGoods_id(), next.getStringExtra("goods_id"));
        // rb_sj switches to the merchant tab before its row is clicked.
        click(result.findViewById(R.id.rb_sj));
        clickRow(shops, 0);
        next = started(result, BusinessDetailAty.class);
        assertEquals("1", next.getStringExtra("Merchant_id"));

        // searching again there: hotel rooms open the hotel
        EditText box = (EditText) result.findViewById(R.id.et_search);
        box.setText("");
        click(result.findViewById(R.id.iv_search));
        // An empty keyword is refused with a toast.
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        box.setText("大酒店");
        click(result.findViewById(R.id.iv_search));
        StandIn.waitUntil("the hotel's rooms", () -> rows(goods).getCount() == 2 && rows(shops).getCount() == 1);
        // For 大酒店, row 1 is a hotel room, so it opens the hotel detail of hotel 7 rather than the
        // goods detail.
        clickRow(goods, 1);
        next = started(result, IndexHotelDatialAty.class);
        assertEquals("7", next.getStringExtra("id"));

        // nine hot words or fewer all show on the first page
        StandIn.store().conf().put("hot", Arrays.asList("火锅", "奶茶"));
        // With only two hot words in the store's conf, both show on the first grid.
        IndexSearchAllAty few = open(IndexSearchAllAty.class, null);
        AdapterView<?> first = (AdapterView<?>) few.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.gv_hot);
        StandIn.waitUntil("two hot words", () -> rows(first).getCount() == 2);
    }

    @Test
    public void categoryGridOpensEachCategorysScreen() {
        MainViewPageAty main = openAfterFirstFrame(MainViewPageAty.class, null);
        home(main);
        IndexSortOneFgt one = fragment(main, IndexSortOneFgt.class);
        IndexSortTwoFgt two = fragment(main, IndexSortTwoFgt.class);
        // The category grid spans two fragments: 8 types on the first and 3 on the second.
        assertEquals(8, rows(one.gv).getCount());
        assertEquals(3, rows(two.gv).getCount());
        // Pairs of a type's name and the class its tap must start. position() finds each by name,
        // so the test does not depend on grid order.
        String[][] routes = {{"酒店", IndexSearchHotelAty.class.getName()}, {"今日新单", IndexNewDanAty.class.getName()},
                {"VIP专享", IndexVipAty.class.getName()}, {"外卖", IndexTakeOutAty.class.getName()},
                {"美食", BusinessAllSortAty.class.getName()}};
        for (String[] route : routes) {
            clickRow(one.gv, position(one.gv, route[0]));
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(route[0], route[1], next.getComponent().getClassName());
        }
        clickRow(one.gv, position(one.gv, "美食")); // → the merchant list with its type
        Intent next = shadowOf(main).getNextStartedActivity();
        // 美食 opens the merchant list with its title and parent_id "1".
        assertEquals("美食", next.getStringExtra("title"));
        assertEquals("1", next.getStringExtra("parent_id"));
        clickRow(two.gv, position(two.gv, "供求信息"));
        next = started(main, TradeLeadsAty.class);
        // From the home, trade leads open with isMy false; the default true in the read makes a
        // missing extra fail.
        assertEquals(false, next.getBooleanExtra("isMy", true));
        clickRow(two.gv, position(two.gv, "电影"));
        assertEquals("暂未开通", ShadowToast.getTextOfLatestToast());
        // A type not yet open toasts 暂未开通 and starts nothing.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    /**
     * Returns the grid position whose MerchantType name matches, and fails the test when none
     * does.
     */
    private static int position(AdapterView<?> grid, String name) {
        for (int i = 0; i < rows(grid).getCount(); i++) {
            if (((MerchantType) rows(grid).getItem(i)).getMerchant_type_name().equals(name)) {
                return i;
            }
        }
        throw new AssertionError("no " + name);
    }

    @Test
    public void todaysNewDealsRefreshOpenTheGoodsAndShowEmpty() {
        IndexNewDanAty today = open(IndexNewDanAty.class, null);
        StandIn.waitUntil("today's deals", () -> rows(today.mSwipeTarget).getCount() == 3);
        // Three goods start marked is_today; marking goods 2 as well and refreshing gives four.
        StandIn.store().get("goods", "goods_id", "2").put("is_today", "1");
        today.onRefreshBegin(today.mPtrCate); // pulled down
        StandIn.waitUntil("the new deal", () -> rows(today.mSwipeTarget).getCount() == 4);
        clickRow(today.mSwipeTarget, 0);
        Intent next = started(today, IndexCouponDetailAty.class);
        assertEquals(((IndexNewDan) rows(today.mSwipeTarget).getItem(0)).getGoods_id(), next.getStringExtra("goods_id"));
        // With no goods marked for today, the refresh hides the list and shows the empty view.
        for (JSONObject goods : StandIn.store().t("goods")) {
            goods.put("is_today", "0");
        }
        today.onRefreshBegin(today.mPtrCate);
        StandIn.waitUntil("no deals today", () -> today.mLlEmpty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, today.mSwipeTarget.getVisibility());
    }

    @Test
    public void vipGoodsOpenTheGoods() {
        IndexVipAty vip = open(IndexVipAty.class, null);
        StandIn.waitUntil("VIP goods", () -> rows(vip.mSwipeTarget).getCount() == 3);
        // Row 2 of the three VIP goods is goods 2.
        clickRow(vip.mSwipeTarget, 2);
        Intent next = started(vip, IndexCouponDetailAty.class);
        assertEquals("2", next.getStringExtra("goods_id"));
    }

    @Test
    public void jackpotPicksUpMoneyWhenLoggedInUntilTheDaysPicksAreUsed() {
        IndexJiangJinAty pool = open(IndexJiangJinAty.class, null);
        // The pool lists two articles; opening one gives IndexZhaoShangAty, whose body arrives
        // through loadDataWithBaseURL.
        StandIn.waitUntil("the pool", () -> rows(pool.mLvCaoshang).getCount() == 2);
        assertEquals("￥8888.00", pool.mTvTotalPrice.getText().toString());
        clickRow(pool.mLvCaoshang, 0);
        Intent article = shadowOf(pool).getNextStartedActivity();
        IndexZhaoShangAty detail = open(IndexZhaoShangAty.class, article);
        StandIn.waitUntil("the article", () -> shadowOf(detail.mWeb).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(detail.mWeb).getLastLoadDataWithBaseURL().data.contains("欢迎商家入驻"));
        click(pool.findViewById(R.id.tv_jianqian));
        // Picking up money while logged out leads to LoginAty.
        started(pool, LoginAty.class);

        StandIn.logIn("13800000001");
        click(pool.findViewById(R.id.tv_jianqian));
        // The first pick of the day shows 1次 and the sponsor's title.
        StandIn.waitUntil("the sponsor's dialog", () -> pool.tv_dialog_number.getText().toString().equals("1次"));
        assertTrue(pool.tv_dialog_title.getText().toString().startsWith("此现金由"));
        // The amount after the currency sign is added to member 1's balance of 500; for example,
        // ￥1.25 would give 501.25.
        double got = Double.parseDouble(pool.tv_dialog_price.getText().toString().substring(1));
        JSONObject member = StandIn.store().get("members", "m_id", "1");
        assertEquals(500 + got, Double.parseDouble(member.getString("m_balance")), 0.001);
        // The total shown follows the jackpot money left in the store's conf.
        String left = StandIn.store().conf().getJSONObject("jackpot").getString("money");
        StandIn.waitUntil("the new total", () -> pool.mTvTotalPrice.getText().toString().equals("￥" + left));

        // With sponsor "0" the count moves to the tip text tv_dialog_number_tip, 2次 and then 3次.
        StandIn.store().conf().getJSONObject("jackpot").put("sponsor", "0"); // no sponsor: the tip
        click(pool.findViewById(R.id.tv_jianqian));
        StandIn.waitUntil("the tip", () -> pool.tv_dialog_number_tip.getText().toString().equals("2次"));
        click(pool.findViewById(R.id.tv_jianqian));
        StandIn.waitUntil("the third", () -> pool.tv_dialog_number_tip.getText().toString().equals("3次"));
        click(pool.findViewById(R.id.tv_jianqian));
        // After three picks, the fourth of the day is refused with a toast.
        waitToast("今天的捡钱次数已用完，明天再来吧");
    }

    @Test
    public void hotelsOfTheCitySortByPriceBothWaysRatingAndRecommendation() {
        IndexSearchHotelAty hotels = open(IndexSearchHotelAty.class, null);
        ListView list = (ListView) hotels.findViewById(R.id.listview);
        // All three hotels of the city come back before any sort.
        StandIn.waitUntil("every hotel", () -> hotelIds(list).size() == 3);
        // each order differs from the one before, so that every wait sees its own reply
        click(hotels.findViewById(R.id.rb_comment));
        // Rating puts 7, 10, 2; each click on price flips the order between cheapest first and
        // dearest first.
        StandIn.waitUntil("best rated first", () -> hotelIds(list).equals(Arrays.asList("7", "10", "2")));
        click(hotels.findViewById(R.id.rb_price));
        StandIn.waitUntil("cheapest first", () -> hotelIds(list).equals(Arrays.asList("2", "10", "7")));
        click(hotels.findViewById(R.id.rb_price));
        StandIn.waitUntil("dearest first", () -> hotelIds(list).equals(Arrays.asList("7", "10", "2")));
        click(hotels.findViewById(R.id.rb_recommend));
        // The recommended order lists only hotels 7 and 10.
        StandIn.waitUntil("the recommended", () -> hotelIds(list).equals(Arrays.asList("7", "10")));
        clickRow(list, 0);
        Intent next = started(hotels, IndexHotelDatialAty.class);
        assertEquals("7", next.getStringExtra("id"));

        click(hotels.findViewById(R.id.rb_distance));
        StandIn.waitUntil("nearest first", () -> hotelIds(list).equals(Arrays.asList("2", "10", "7")));
        click(hotels.findViewById(R.id.tv_address)); // another city: 金昌市
        Intent pick = started(hotels, IndexAddressAty.class);
        // The city is saved through UserManger before the null-data result arrives, because the
        // screen takes the city from there.
        UserManger.setAddress(hotels, "金昌市");
        shadowOf(hotels).receiveResult(pick, Activity.RESULT_OK, null);
        // Only hotels 2 and 10 are in 金昌市.
        StandIn.waitUntil("the city's hotels", () -> hotelIds(list).equals(Arrays.asList("2", "10")));
        assertEquals("金昌市", ((TextView) hotels.findViewById(R.id.tv_address)).getText().toString());
    }

    /**
     * Collects each row's merchant id in list order, so a whole order can be checked with one
     * equals.
     */
    private static List<String> hotelIds(AdapterView<?> list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < rows(list).getCount(); i++) {
            ids.add(((HotelInfo) rows(list).getItem(i)).getMerchant_id());
        }
        return ids;
    }
}
