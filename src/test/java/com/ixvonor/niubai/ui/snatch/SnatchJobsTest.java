/*
 * Walks the one-yuan snatch flow under Robolectric: the home tabs and winner notices, an item's
 * page, buying shares with balance, coins, Alipay or WeChat Pay, the participation and past-result
 * lists, and share posts with photos. Each test seeds or reads rows through StandIn.store() and
 * compares them with what the screens show. The helpers chain screens as the app does: details
 * opens an item page and waits for its first data, partake presses that page's join button and
 * opens the buy screen from the intent it sent for a result, and list, rows and row open a list
 * screen and read its lv_data ListView through its adapter. Anything that hangs on a server answer
 * is awaited with waitUntil, waitToast or dialogMessage.
 */
package com.ixvonor.niubai.ui.snatch;

import static com.ixvonor.niubai.StandIn.click;
import static com.ixvonor.niubai.StandIn.loaded;
import static com.ixvonor.niubai.StandIn.open;
import static com.ixvonor.niubai.StandIn.started;
import static com.ixvonor.niubai.StandIn.text;
import static com.ixvonor.niubai.StandIn.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixvonor.niubai.StandIn;
import com.ixvonor.niubai.domain.PartakeInfo;
import com.ixvonor.niubai.domain.SnatchInfo;
import com.ixvonor.niubai.ui.BigImageListAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.logorreg.LoginAty;
import com.ixvonor.niubai.view.NoticeView;
import com.peldevan.android.frame.view.dialog.NiftyDialogBuilder;

import info.hoang8f.widget.FButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/** The one-yuan snatch (jobs K1–K6) through its screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SnatchJobsTest {

    @Before
    public void setUp() {
        // Runs before every test, so each one starts from the rows StandIn.start() leaves in the
        // store, such as member 1 with a 500.00 balance and 200 coins.
        StandIn.start();
    }

    /** The ids of the items a tab's grid holds, in order. */
    private static String ids(GridView grid) {
        StringBuilder s = new StringBuilder();
        ListAdapter a = grid.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            Object item = a.getItem(i);
            // Items that are not SnatchInfo add nothing, so the result is empty until real items
            // arrive, which the tab wait in the first test relies on.
            s.append(item instanceof SnatchInfo ? ((SnatchInfo) item).getW_g_id() + " " : "");
        }
        return s.toString().trim();
    }

    /** The item page of item id, once its first page has come. */
    private static SnatchDetailsAty details(String id) {
        // loaded waits for the first page, so the fields read right after are already filled.
        return loaded(open(SnatchDetailsAty.class, new Intent().putExtra("w_g_id", id)));
    }

    /** The buy screen as the item page of item id opens it for the member logged in. */
    private static PartakeSnatchAty partake(String id) {
        SnatchDetailsAty item = details(id);
        click(item.findViewById(R.id.fbtn_confirm));
        // Robolectric only records the activity started for a result, so its intent is taken and
        // opened as a running buy screen.
        final PartakeSnatchAty aty = open(PartakeSnatchAty.class, shadowOf(item).getNextStartedActivityForResult().intent);
        // The coin line reading 剩余： followed by digits means the member's data has arrived; until
        // then the screen's figures cannot be checked.
        StandIn.waitUntil("牛币", () -> text(aty, R.id.tv_my_niubi).matches("剩余：\\d+"));
        return aty;
    }

    /** The message of the dialog showing now (waits for one other than the loading dialog). */
    private static String dialogMessage() {
        // Only a showing NiftyDialogBuilder ends the wait, which is how the loading dialog is
        // passed over and the result dialog's message returned.
        StandIn.waitUntil("dialog", () -> ShadowDialog.getLatestDialog() instanceof NiftyDialogBuilder
                && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.frame_nd_message)).getText().toString();
    }

    /** The list screen once its first page has come. */
    private static <T extends Activity> T list(Class<T> screen) {
        return loaded(open(screen, null));
    }

    /** The text of view id in row i of the screen's list, as its adapter draws it. */
    private static String row(Activity aty, int i, int id) {
        ListView list = (ListView) aty.findViewById(R.id.lv_data);
        // The adapter is asked for a new view of row i with no view to reuse, so the text is what
        // it binds even for a row off screen.
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString();
    }

    /** The rows of the screen's list. */
    private static int rows(Activity aty) {
        ListView list = (ListView) aty.findViewById(R.id.lv_data);
        // ListView counts footer views among its items, so they are subtracted to leave only data
        // rows.
        return list.getCount() - list.getFooterViewsCount();
    }

    @Test
    public void snatchHomeListsFourOrderedTabsPagesShowsWinnersAndOpensItsScreens() {
        // Eight clones of item 2, ids 10 to 17 with create_time 1700000000 to 1700000007, give tab
        // 2 more items than the ten its first page shows.
        for (int i = 0; i < 8; i++) { // two pages for the newest tab
            JSONObject w = (JSONObject) StandIn.store().get("snatch", "w_g_id", "2").clone();
            w.put("w_g_id", String.valueOf(10 + i));
            w.put("create_time", String.valueOf(1700000000 + i));
            StandIn.store().t("snatch").add(w);
        }
        final UnitaryIndexAty aty = open(UnitaryIndexAty.class, null);
        final Map<String, GridView> tabs = new HashMap<>();
        // The tab fragments load on their own; each pass keeps a fragment's grid under its type
        // argument once it has items, and the wait ends when all four tabs have one.
        StandIn.waitUntil("four tabs filled", () -> {
            for (Fragment f : aty.getSupportFragmentManager().getFragments()) {
                GridView grid = (GridView) f.getView().findViewById(R.id.gridview);
                if (!ids(grid).isEmpty()) {
                    tabs.put(f.getArguments().getString("type"), grid);
                }
            }
            return tabs.size() == 4;
        });
        assertEquals("热门", ((TabLayout) aty.findViewById(R.id.tab_layout)).getTabAt(0).getText());
        assertEquals("5 2 3 1 17 16 15 14 13 12", ids(tabs.get("2")));
        // Selecting position 9, the last of the first ten, makes the grid ask for the next page,
        // which must end the list with 12 11 10.
        tabs.get("2").setSelection(9);
        StandIn.waitUntil("page 2", () -> ids(tabs.get("2")).endsWith("12 11 10"));
        // most shares taken, highest and lowest value (unit price × shares)
        assertEquals("1 3 2 5 10", ids(tabs.get("1")).substring(0, 10));
        // Only each tab's leading ids are compared, the substring being as long as the expected
        // text, so what follows them is not checked.
        assertEquals("1 5 2 10", ids(tabs.get("3")).substring(0, 8));
        assertEquals("3 2 10 11", ids(tabs.get("4")).substring(0, 9));

        NoticeView notice = (NoticeView) aty.findViewById(R.id.notice_view);
        // The notice view has two children; the first shows the winner's phone masked as
        // 138****0001, and tapping it opens item 6's page.
        assertEquals(2, notice.getChildCount());
        assertEquals("恭喜：138****0001蓝牙音箱", ((TextView) notice.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        click(notice.getChildAt(0));
        Intent detail = started(aty, SnatchDetailsAty.class);
        assertEquals("6", detail.getStringExtra("w_g_id"));

        // Share posts open while logged out, but the participation button first sends the user to
        // LoginAty and opens MyJoinAty only after StandIn.logIn.
        click(aty.findViewById(R.id.fbtn_share));
        started(aty, SnatchShareAllAty.class);
        click(aty.findViewById(R.id.fbtn_participation));
        started(aty, LoginAty.class);
        StandIn.logIn("13800000001");
        click(aty.findViewById(R.id.fbtn_participation));
        started(aty, MyJoinAty.class);
        click(aty.findViewById(R.id.fbtn_histyory));
        started(aty, JoinAllAty.class);
    }

    @Test
    public void itemPageShowsStatusSharesProgressAndLogAndGatesJoining() {
        SnatchDetailsAty aty = details("3");
        assertEquals("进行中", text(aty, R.id.tv_status));
        assertEquals("100元话费", text(aty, R.id.tv_good_name));
        assertEquals("总需10人次", text(aty, R.id.tv_all_number));
        assertEquals("2", text(aty, R.id.tv_surplus_number));
        // Item 3 needs 10 shares and has 2 left, so 8 are taken and the progress bar shows 8.
        assertEquals(8, ((ProgressBar) aty.findViewById(R.id.progressBar)).getProgress());
        ListView log = (ListView) aty.findViewById(R.id.listview);
        assertEquals("赵小二", ((PartakeInfo) log.getItemAtPosition(1)).getNickname());
        assertEquals("王五", ((PartakeInfo) log.getItemAtPosition(2)).getNickname());
        FButton join = (FButton) aty.findViewById(R.id.fbtn_confirm);
        assertEquals("立即参与", join.getText().toString());

        // The look-details link starts GoodDetailsAty, opened here from its recorded intent, and
        // the item's HTML description must reach the WebView unchanged.
        click(aty.findViewById(R.id.tv_look_details));
        Intent intent = shadowOf(aty).getNextStartedActivity();
        GoodDetailsAty html = open(GoodDetailsAty.class, intent);
        assertEquals("<p>全国通用，揭晓后三日内到账。</p>",
                shadowOf((WebView) html.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data);

        // Logged out, joining goes to LoginAty; after member 13800000003 logs in, the reopened
        // page shows that member's 5 shares in the button text.
        click(join);
        started(aty, LoginAty.class);
        StandIn.logIn("13800000003");
        aty = details("3");
        assertEquals("您已参与5次,点击继续参与", text(aty, R.id.fbtn_confirm));
        click(aty.findViewById(R.id.fbtn_confirm));
        // Joining starts the buy screen for a result and passes goods_name and unit_price as
        // strings.
        intent = shadowOf(aty).getNextStartedActivityForResult().intent;
        assertEquals(PartakeSnatchAty.class.getName(), intent.getComponent().getClassName());
        assertEquals("100元话费", intent.getStringExtra("goods_name"));
        assertEquals("1", intent.getStringExtra("unit_price"));

        // a drawn item offers no joining
        aty = details("6");
        assertEquals("已完成", text(aty, R.id.tv_status));
        // A drawn item hides the join button entirely rather than disabling it.
        assertEquals(View.GONE, aty.findViewById(R.id.fbtn_confirm).getVisibility());
    }

    @Test
    public void buyingSharesWithBalanceAndCoinsDeductsBothAndTheLastShareDrawsAWinner() {
        StandIn.logIn("13800000001");
        PartakeSnatchAty aty = partake("3");
        // Member 1 has 200 coins; at a unit price of 1, one step up makes the total ¥ 2 and one
        // step down brings it back to ¥ 1.
        assertEquals("剩余：200", text(aty, R.id.tv_my_niubi));
        click(aty.findViewById(R.id.btn_select_num_up));
        assertEquals("¥ 2", text(aty, R.id.tv_pay_money));
        click(aty.findViewById(R.id.btn_select_num_down));
        assertEquals("¥ 1", text(aty, R.id.tv_pay_money));

        // balance, with the pay password
        click(aty.findViewById(R.id.ll_yue));
        click(aty.findViewById(R.id.fbtn_confirm));
        StandIn.waitUntil("password", () -> ShadowDialog.getLatestDialog().findViewById(R.id.pswView) != null);
        Dialog pwd = ShadowDialog.getLatestDialog();
        ((TextView) pwd.findViewById(R.id.pswView)).setText("666666");
        click(pwd.findViewById(R.id.btn_right));
        assertEquals("参与成功，您已参与1人次", dialogMessage());
        assertEquals("499.00", StandIn.store().get("members", "m_id", "1").getString("m_balance"));

        // the last share, with 牛币: the item is drawn among its participants
        aty = partake("3");
        // One share is left and no method is chosen this time; the purchase is paid in coins, 200
        // to 199, and taking the last share draws the item.
        click(aty.findViewById(R.id.fbtn_confirm));
        assertTrue(dialogMessage().startsWith("参与成功，本期已揭晓，中奖者："));
        assertEquals("199", StandIn.store().get("members", "m_id", "1").getString("cow_icon"));
        JSONObject item = StandIn.store().get("snatch", "w_g_id", "3");
        // Drawn means status 1, and the m_id of every join row marked is_winner is joined into one
        // string, so a second winner would add an id and fail the comparison with the item's
        // winner field.
        assertEquals("1", item.getString("status"));
        String winners = "";
        for (JSONObject j : StandIn.store().where("joins", "w_g_id", "3")) {
            winners += "1".equals(j.getString("is_winner")) ? j.getString("m_id") : "";
        }
        assertEquals(item.getString("winner"), winners);

        // OK opens my participation and closes the screen
        click(ShadowDialog.getLatestDialog().findViewById(R.id.frame_nd_confirm));
        started(aty, MyJoinAty.class);
        assertTrue(aty.isFinishing());
    }

    @Test
    public void payingFailsOnAWrongPasswordTooManySharesAndUnpaidAlipayOrWeChat() {
        StandIn.logIn("13800000001");
        PartakeSnatchAty aty = partake("3");
        click(aty.findViewById(R.id.ll_yue));
        click(aty.findViewById(R.id.fbtn_confirm));
        StandIn.waitUntil("password", () -> ShadowDialog.getLatestDialog().findViewById(R.id.pswView) != null);
        Dialog pwd = ShadowDialog.getLatestDialog();
        ((TextView) pwd.findViewById(R.id.pswView)).setText("123456");
        click(pwd.findViewById(R.id.btn_right));
        assertEquals("密码输入不正确", ShadowToast.getTextOfLatestToast());
        pwd.dismiss();

        ((TextView) aty.findViewById(R.id.edit_select_num)).setText("3");
        click(aty.findViewById(R.id.fbtn_confirm));
        waitToast("剩余份数不足");

        // Alipay answers unpaid: the order stays unpaid and no share is taken
        ((TextView) aty.findViewById(R.id.edit_select_num)).setText("1");
        click(aty.findViewById(R.id.ll_zfb));
        click(aty.findViewById(R.id.fbtn_confirm));
        waitToast("支付失败");
        // WeChat Pay has no keys here: it says so and the order stays unpaid
        click(aty.findViewById(R.id.ll_weixin));
        click(aty.findViewById(R.id.fbtn_confirm));
        waitToast("微信支付暂不可用");
        // None of the four failed attempts added a join row or touched the balance, which stays at
        // 500.00.
        assertEquals(2, StandIn.store().where("joins", "w_g_id", "3").size());
        assertEquals("500.00", StandIn.store().get("members", "m_id", "1").getString("m_balance"));
    }

    @Test
    public void myParticipationMarksWinsAndOpensTheItem() {
        StandIn.logIn("13800000001");
        MyJoinAty aty = list(MyJoinAty.class);
        // Member 1 has four participations; a won item's name gets (中奖) after it, and a drawn
        // item's row names its winner.
        assertEquals(4, rows(aty));
        assertEquals("蓝牙音箱(中奖)", row(aty, 0, R.id.tv_good_name));
        assertEquals("进口牛奶一箱", row(aty, 1, R.id.tv_good_name));
        assertEquals("获奖者：王五", row(aty, 2, R.id.tv_user_name));
        ((ListView) aty.findViewById(R.id.lv_data)).performItemClick(null, 0, 0);
        assertEquals("6", shadowOf(aty).getNextStartedActivity().getStringExtra("w_g_id"));
    }

    @Test
    public void pastResultsListTheWinnersNewestFirst() {
        JoinAllAty aty = list(JoinAllAty.class);
        // Two past results are listed; the first names 张三, and tapping the second opens item 4.
        assertEquals(2, rows(aty));
        assertEquals("蓝牙音箱", row(aty, 0, R.id.tv_good_name));
        assertEquals("中 奖 者：张三", row(aty, 0, R.id.tv_name));
        assertEquals("中 奖 者：王五", row(aty, 1, R.id.tv_name));
        ((ListView) aty.findViewById(R.id.lv_data)).performItemClick(null, 1, 0);
        assertEquals("4", shadowOf(aty).getNextStartedActivity().getStringExtra("w_g_id"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the photos shown in the new post's grid
    public void sharePostsListEveryonesAndMineAndANewPostWithPhotosRefreshesBoth() throws Exception {
        SnatchShareAllAty all = list(SnatchShareAllAty.class);
        assertEquals(2, rows(all));
        assertEquals("138****0001", row(all, 0, R.id.tv_name));
        assertEquals("一块钱中了电饭煲，太惊喜了！", row(all, 1, R.id.tv_content));
        // a photo opens the post's photos at the one tapped
        ListView lv = (ListView) all.findViewById(R.id.lv_data);
        GridView photos = (GridView) lv.getAdapter().getView(1, null, lv).findViewById(R.id.gv_pic);
        // Tapping the second photo of the second post opens BigImageListAty at that photo, so its
        // title reads 2/2.
        photos.performItemClick(null, 1, 0);
        BigImageListAty big = open(BigImageListAty.class, shadowOf(all).getNextStartedActivity());
        assertEquals("查看大图 2/2", big.getSupportActionBar().getTitle());

        // The share menu needs a login: logged out it opens LoginAty, logged in it opens the
        // member's own posts, where a further tap opens the new-post screen.
        shadowOf(all).clickMenuItem(R.id.menu_share);
        started(all, LoginAty.class);
        StandIn.logIn("13800000001");
        shadowOf(all).clickMenuItem(R.id.menu_share);
        started(all, SnatchShareMyAty.class);
        SnatchShareMyAty mine = list(SnatchShareMyAty.class);
        assertEquals(1, rows(mine));
        shadowOf(mine).clickMenuItem(R.id.menu_share);
        final AddSnatchShareAty add = open(AddSnatchShareAty.class, shadowOf(mine).getNextStartedActivity());

        // Both checks run on the click, text first and then photos, so their toasts are read at
        // once.
        click(add.findViewById(R.id.tv_commit));
        assertEquals("请填写晒单内容!", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.tv_content)).setText("话费到账了");
        click(add.findViewById(R.id.tv_commit));
        assertEquals("请上传晒单图片!", ShadowToast.getTextOfLatestToast());

        // a photo from the gallery, through TakePhoto's crop and compression
        File photo = new File(add.getCacheDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        GridView grid = (GridView) add.findViewById(R.id.gv_pic);
        // Tapping the add tile and then the dialog's first option starts an ACTION_GET_CONTENT
        // pick; answering it with RESULT_OK and the file's URI adds the photo, so the grid now
        // holds two entries.
        click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.imgv_photo));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.frame_fb_first));
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(2, grid.getAdapter().getCount());

        click(add.findViewById(R.id.tv_commit));
        // The screen finishes only after the server has taken the post, so the wait comes before
        // the toast and the stored row are read.
        StandIn.waitUntil("posted", () -> add.isFinishing());
        assertEquals("晒单成功", ShadowToast.getTextOfLatestToast());
        JSONObject post = StandIn.store().get("shares", "text", "话费到账了");
        assertEquals("1", post.getString("m_id"));
        assertEquals(1, post.getJSONArray("images").size());
        // The new post refreshes both open lists: everyone's grows from 2 to 3 rows and mine from
        // 1 to 2, with the new post first in mine.
        StandIn.waitUntil("both lists refreshed", () -> rows(all) == 3 && rows(mine) == 2);
        assertEquals("话费到账了", row(mine, 0, R.id.tv_content));
    }
}
