/*
 * Drives the circle screens end to end under Robolectric. Each test logs a member in through
 * StandIn and opens MainViewPageAty, CircleAty or a circle screen. It then clicks views and checks
 * both what the screen shows and the rows left in StandIn's store. The slots() helper flattens the
 * ten circle image slots into one comma-joined string, so a whole layout can be checked with one
 * startsWith or contains. Later steps inside a test depend on store changes made by earlier ones,
 * such as a join, a kick or a rename.
 */
package com.ixvonor.niubai.ui.circle;

import static com.ixvonor.niubai.StandIn.click;
import static com.ixvonor.niubai.StandIn.open;
import static com.ixvonor.niubai.StandIn.openAfterFirstFrame;
import static com.ixvonor.niubai.StandIn.started;
import static com.ixvonor.niubai.StandIn.text;
import static com.ixvonor.niubai.StandIn.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.ixvonor.niubai.StandIn;
import com.ixvonor.niubai.ui.BigImageOneAty;
import com.ixvonor.niubai.ui.MainViewPageAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.logorreg.LoginAty;
import com.ixvonor.niubai.view.MyCircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * The circles tab and CircleAty, finding a circle by number, creating one, the detail screen and
 * the group chat, run as a user runs them against the stand-in server and the chat stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleJobsTest {
    /**
     * The ten slot ids in the order slots() reads them: two own, two joined, three recommended,
     * three interest. Every expected slot string in these tests relies on this order.
     */
    private static final int[] SLOTS = {R.id.mine_circle_imgv_1, R.id.mine_circle_imgv_2, R.id.imgv_join_cirile_1,
            R.id.imgv_join_cirile_2, R.id.recommend_circle_imgv_1, R.id.recommend_circle_imgv_2,
            R.id.recommend_circle_imgv_3, R.id.interest_imgv_1, R.id.interest_imgv_2, R.id.interest_imgv_3};

    @Before
    public void setUp() {
        // Called before each test; the tests then read and change StandIn.store() and expect its
        // seeded rows, such as circle 6 owned by member 13800000003.
        StandIn.start();
    }

    /** The names the circle slots show, "-" for a hidden slot and "+" for the create entry. */
    private static String slots(Activity a) {
        StringBuilder s = new StringBuilder();
        for (int id : SLOTS) {
            MyCircleImageView v = (MyCircleImageView) a.findViewById(id);
            // A slot that is not VISIBLE gives "-", a slot whose text is "穷游" gives "+", and any
            // other slot gives its text. Each entry ends with a comma, so ten slots give ten
            // commas; the trailing ",-," in the first test means the last interest slot is hidden.
            s.append(v.getVisibility() != View.VISIBLE ? "-" : "穷游".equals(v.getText()) ? "+" : v.getText()).append(',');
        }
        return s.toString();
    }

    private static Intent circle(String id, String isAdd) {
        // CircleDetailsAty takes isAdd as a string: "0" where these tests expect the join button,
        // "1" for the owner's view with edit and kick.
        return new Intent().putExtra("circles_id", id).putExtra("isAdd", isAdd);
    }

    private static JSONObject circleRow(String id) {
        // Reads the circle row by circles_id straight from the store, so a test can check members
        // or circle_name after a screen has posted its change.
        return StandIn.store().get("circles", "circles_id", id);
    }

    /** The tab asks for a login; logged in it shows the four groups, and the slots lead on. */
    @Test
    public void circlesTabNeedsLoginThenListsOwnJoinedRecommendedAndInterest() {
        // setup() carries the activity through create, start and resume, so the tab bar can be
        // clicked at once.
        ActivityController<MainViewPageAty> screen = Robolectric.buildActivity(MainViewPageAty.class).setup();
        MainViewPageAty main = screen.get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager);
        click(main.findViewById(R.id.radobtn_circle));
        started(main, LoginAty.class);
        // Logged out, the circle tab only starts LoginAty and the pager stays on page 0.
        assertEquals(0, pager.getCurrentItem());

        StandIn.logIn("13800000001");
        // Replays returning from LoginAty so the screen sees the login made by logIn before the
        // tab is clicked again.
        screen.pause().stop().restart().start().resume();    // back from LoginAty
        click(main.findViewById(R.id.radobtn_circle));
        assertEquals(2, pager.getCurrentItem());
        // The slots fill only after the server reply, so they are read only once the first own
        // slot shows a name.
        StandIn.waitUntil("circles", () -> slots(main).startsWith("金昌吃货圈"));
        String shown = slots(main);
        // Member 13800000001 has one own circle and is a VIP, so the second own slot is the "+"
        // create entry. The seventh entry, the third recommended slot, is hidden.
        assertTrue(shown, shown.startsWith("金昌吃货圈,+,户外骑行,读书会,宝妈交流,广场舞队,-,"));
        assertTrue(shown, shown.contains("摄影爱好者") && shown.contains("金昌跑团") && shown.endsWith(",-,"));

        click(main.findViewById(R.id.mine_circle_imgv_2));    // a VIP's second slot creates
        started(main, CreatCircleAty.class);
        click(main.findViewById(R.id.imgv_join_cirile_2));
        // A joined slot opens the chat of its circle directly, here circle 7, not the circle's
        // details.
        assertEquals("7", started(main, ChatAty.class).getStringExtra("circles_id"));
        click(main.findViewById(R.id.recommend_circle_imgv_1));
        // A recommended circle opens the details in the non-member view, isAdd "0".
        assertEquals("0", started(main, CircleDetailsAty.class).getStringExtra("isAdd"));
        click(main.findViewById(R.id.tv_interest_exchange));
        // The interest slots are read again only once the latest dialog has closed.
        StandIn.waitUntil("换一批", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(slots(main).contains("摄影爱好者"));

        // Mine → 我的圈子: the same list in CircleAty, under its own title bar
        click(main.findViewById(R.id.radobtn_mine));
        click(main.findViewById(R.id.mine_tv_circle));
        // CircleAty is built from the Intent MainViewPageAty started, so it gets the same extras
        // as in the app.
        CircleAty mine = open(CircleAty.class, started(main, CircleAty.class));
        StandIn.waitUntil("my circles", () -> slots(mine).startsWith("金昌吃货圈,+,户外骑行,读书会,"));
        // Opened this way, CircleAty hides its in-layout title bar relatly_title and shows "圈子" in
        // the action bar instead.
        assertEquals(View.GONE, mine.findViewById(R.id.relatly_title).getVisibility());
        assertEquals("圈子", mine.getSupportActionBar().getTitle());
    }

    /**
     * The own slots: without a circle the first slot creates one and the second is hidden; a member
     * who is no VIP gets no second slot. A number that finds nothing shows the server's message.
     */
    @Test
    public void ownSlotsFollowVipAndUnknownNumberIsToasted() {
        StandIn.logIn("13800000003");
        CircleAty aty = open(CircleAty.class, null);
        // Member 13800000003 owns circle 6 and is no VIP, so the second own slot is hidden rather
        // than offering creation.
        StandIn.waitUntil("circles", () -> slots(aty).startsWith("广场舞队,-,金昌吃货圈,-,"));

        // Removing circle 6 leaves this member with no own circle. A CircleAty opened afterwards
        // shows the create entry in the first slot, and the second slot stays hidden.
        StandIn.store().t("circles").remove(circleRow("6"));
        CircleAty none = open(CircleAty.class, null);
        StandIn.waitUntil("no own circle", () -> slots(none).startsWith("+,-,金昌吃货圈,-,"));
        click(none.findViewById(R.id.mine_circle_imgv_1));
        started(none, CreatCircleAty.class);

        // The search menu item shows an input dialog; its confirm button is found through the
        // frame library's R, not the app's.
        shadowOf(none).clickMenuItem(R.id.menu_search);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_input)).setText("999999");
        click(dialog.findViewById(com.peldevan.android.frame.R.id.frame_nd_confirm));
        waitToast("圈子不存在");
        // The number 999999 finds nothing, so only the server's message is toasted and no screen
        // starts.
        assertEquals(null, shadowOf(none).getNextStartedActivity());
    }

    /** The search icon and CircleAty's menu ask for the number and open the found circle. */
    @Test
    public void findCircleByNumber() {
        StandIn.logIn("13800000003");
        CircleAty aty = open(CircleAty.class, null);
        shadowOf(aty).clickMenuItem(R.id.menu_search);
        click(ShadowDialog.getLatestDialog().findViewById(com.peldevan.android.frame.R.id.frame_nd_confirm));
        // An empty number is checked on the spot: the toast is read without any wait, and nothing
        // is started.
        assertEquals("请先填写圈子Id", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(aty).getNextStartedActivity());

        MainViewPageAty main = open(MainViewPageAty.class, null);
        click(main.findViewById(R.id.radobtn_circle));
        // On the main screen, the search icon imgv_search shows the same number dialog as
        // CircleAty's menu item.
        click(main.findViewById(R.id.imgv_search));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_input)).setText("100003");
        click(dialog.findViewById(com.peldevan.android.frame.R.id.frame_nd_confirm));
        // The found circle is started only after the lookup reply, so the test waits for any
        // started activity before checking its class.
        StandIn.waitUntil("found", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent found = started(main, CircleDetailsAty.class);
        // The typed number 100003 arrives as circles_id "3". Member 13800000003 is not in it, so
        // isAdd is "0".
        assertEquals("3", found.getStringExtra("circles_id"));
        assertEquals("0", found.getStringExtra("isAdd"));
    }

    /** Creating a circle: the two checks, an avatar through the crop path, and the new circle as the user's own. */
    @Test
    public void createCircleWithCroppedAvatar() throws Exception {
        StandIn.logIn("13800000001");
        CreatCircleAty aty = open(CreatCircleAty.class, null);
        click(aty.findViewById(R.id.fbtn_confirm));
        // The name is checked before the avatar: with both empty, only the name toast shows.
        assertEquals("圈子名称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) aty.findViewById(R.id.edit_name)).setText("夜跑小队");
        ((EditText) aty.findViewById(R.id.eidt_introduction)).setText("晚上八点体育场");
        click(aty.findViewById(R.id.fbtn_confirm));
        // Once name and introduction are set, the missing avatar is the next refusal.
        assertEquals("请选择圈子头像", ShadowToast.getTextOfLatestToast());

        // 相册: the picker crops into the uri it is given and answers OK
        click(aty.findViewById(R.id.imgv_head));
        // frame_fb_first is the first button of the picker dialog, the album choice.
        click(ShadowDialog.getLatestDialog().findViewById(com.peldevan.android.frame.R.id.frame_fb_first));
        // The album pick is started for a result with ACTION_GET_CONTENT and carries an
        // EXTRA_OUTPUT uri for the cropped image.
        Intent pick = shadowOf(aty).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A picture is placed at the EXTRA_OUTPUT path before the OK result is delivered, so the
        // screen finds an image there.
        StandIn.picture(((Uri) pick.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        shadowOf(aty).receiveResult(pick, Activity.RESULT_OK, new Intent());
        click(aty.findViewById(R.id.fbtn_confirm));
        // The create request runs asynchronously and the screen finishes on success, which is what
        // the wait looks for.
        StandIn.waitUntil("created", aty::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        // The new circle is stored as circles_id "8", with m_id "1" for member 13800000001 and a
        // portrait path under /upload/.
        JSONObject made = circleRow("8");
        assertEquals("夜跑小队", made.getString("circle_name"));
        assertEquals("1", made.getString("m_id"));
        assertTrue(made.getString("circle_portrait"), made.getString("circle_portrait").contains("/upload/"));

        CircleAty mine = open(CircleAty.class, null);
        // The new circle now fills the VIP's second own slot, right after 金昌吃货圈.
        StandIn.waitUntil("own", () -> slots(mine).startsWith("金昌吃货圈,夜跑小队,"));
    }

    /** A member joins; the owner opens a member's picture, kicks a member, edits the circle and shares it. */
    @Test
    public void circleDetailJoinKickEditShare() {
        StandIn.logIn("13800000003");
        // Circle 3 is opened as a non-member, so the button reads 加入圈子 and the header counts one
        // member.
        CircleDetailsAty join = openAfterFirstFrame(CircleDetailsAty.class, circle("3", "0"));
        StandIn.waitUntil("info", () -> text(join, R.id.tv_name).equals("宝妈交流"));
        assertEquals("1个", text(join, R.id.tv_circle_num));
        assertEquals("加入圈子", text(join, R.id.fbtn_add_or_edit));
        click(join.findViewById(R.id.fbtn_add_or_edit));
        StandIn.waitUntil("joined", join::isFinishing);
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        // The join adds member id "3" to the circle's members array in the store.
        assertTrue(circleRow("3").getJSONArray("members").contains("3"));

        StandIn.logIn("13800000001");
        // Member 13800000001 owns circle 1 and opens it with isAdd "1".
        CircleDetailsAty own = openAfterFirstFrame(CircleDetailsAty.class, circle("1", "1"));
        GridView grid = (GridView) own.findViewById(R.id.circle_gridview);
        // Circle 1 has three members; the grid children exist only after the member reply has been
        // laid out.
        StandIn.waitUntil("members", () -> grid.getChildCount() == 3);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // Child 0 is member 1, and tapping it passes that member's m_head_pic to BigImageOneAty as
        // pic.
        assertEquals(StandIn.store().get("members", "m_id", "1").getString("m_head_pic"),
                started(own, BigImageOneAty.class).getStringExtra("pic"));
        // A long press turns on the delete badges.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(1), 1, 0);
        // Idling the main looper runs what the long press posted before the badge is read.
        shadowOf(own.getMainLooper()).idle();
        View badge = grid.getChildAt(1).findViewById(R.id.imgv_delete);
        assertEquals(View.VISIBLE, badge.getVisibility());
        badge.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要踢出该圈友吗？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming kicks child 1, member 3, and the count drops from three to two in the header
        // text, the adapter and the store.
        StandIn.waitUntil("kicked", () -> text(own, R.id.tv_circle_num).equals("2个"));
        assertEquals("已踢出该圈友", ShadowToast.getTextOfLatestToast());
        assertEquals(2, grid.getAdapter().getCount());
        assertFalse(circleRow("1").getJSONArray("members").contains("3"));

        shadowOf(own).clickMenuItem(R.id.menu_edit);
        // The edit screen comes prefilled with the current name. An empty name is refused with a
        // toast before the save.
        EditCircleAty edit = open(EditCircleAty.class, started(own, EditCircleAty.class));
        assertEquals("金昌吃货圈", ((EditText) edit.findViewById(R.id.edit_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.edit_name)).setText("");
        click(edit.findViewById(R.id.fbtn_confirm));
        assertEquals("圈子名称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.edit_name)).setText("金昌美食圈");
        click(edit.findViewById(R.id.fbtn_confirm));
        StandIn.waitUntil("edited", edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // After the save the new name is in circle 1's row in the store.
        assertEquals("金昌美食圈", circleRow("1").getString("circle_name"));

        shadowOf(own).clickMenuItem(R.id.menu_share);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.share_linerly_weixin));
        // The WeChat button of the share dialog shows a share on the Wechat platform.
        assertEquals(Wechat.NAME, OnekeyShare.getLastShown().getPlatform());
    }

    /**
     * The group chat: the header and members, a text sent and one received, copying, a send while the chat is
     * logged out; quitting the circle from the chat's header, which closes the chat too.
     */
    @Test
    public void groupChatSendsReceivesCopiesAndQuits() {
        StandIn.logIn("13800000001");
        MainViewPageAty main = open(MainViewPageAty.class, null);    // it logs in to the chat
        click(main.findViewById(R.id.radobtn_circle));
        StandIn.waitUntil("circles", () -> slots(main).startsWith("金昌吃货圈"));
        // The first joined slot of member 13800000001 is circle 2, 户外骑行.
        click(main.findViewById(R.id.imgv_join_cirile_1));
        ChatAty aty = open(ChatAty.class, started(main, ChatAty.class));
        assertEquals("户外骑行", aty.getSupportActionBar().getTitle());
        StandIn.waitUntil("header", () -> text(aty, R.id.tv_name).equals("户外骑行"));
        // The chat header counts the two members of circle 2.
        assertEquals("成员：2人", text(aty, R.id.tv_circle_num));
        ListView list = (ListView) aty.findViewById(R.id.chat_listview);

        ((EditText) aty.findViewById(R.id.edit_message)).setText("周六骑车吗");
        // The text is sent through the group conversation "g100002".
        click(aty.findViewById(R.id.fbtn_send));
        StandIn.waitUntil("sent", () -> list.getAdapter().getCount() == 1);
        List<EMMessage> held = EMChatManager.getInstance().getConversation("g100002").getAllMessages();
        // The sender id is "nb" followed by the member's phone number.
        assertEquals("nb13800000001", held.get(0).getFrom());
        // The input is cleared once the message is sent.
        assertEquals("", text(aty, R.id.edit_message));

        // deliverIncoming puts a message from member 13800000002 into the same group, as if it had
        // arrived.
        EMChatManager.getInstance().deliverIncoming("g100002", "nb13800000002", "早上八点出发");
        StandIn.waitUntil("received", () -> list.getAdapter().getCount() == 2);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("早上八点出发", ((TextView) row.findViewById(R.id.tv_message)).getText().toString());
        String headOf2 = StandIn.store().get("members", "m_id", "2").getString("m_head_pic");
        // The received row loads member 2's head picture; startsWith leaves room for anything the
        // loader appends after the stored path.
        assertTrue(ImageLoader.getInstance().getLoadingUriForView((ImageView) row.findViewById(R.id.imgv_head)).startsWith(headOf2));

        // A long press on a text row copies it to the system clipboard and toasts.
        list.getOnItemLongClickListener().onItemLongClick(list, row, 1, 0);
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("早上八点出发", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("文本已复制", ShadowToast.getTextOfLatestToast());

        // With the chat logged out, the next send ends in the 发送失败 toast.
        EMChatManager.getInstance().logout();
        ((EditText) aty.findViewById(R.id.edit_message)).setText("在吗");
        click(aty.findViewById(R.id.fbtn_send));
        waitToast("发送失败");

        // The chat header opens the circle's details; for a member the button reads 退出圈子.
        click(aty.findViewById(R.id.linerly_circle));
        CircleDetailsAty details = openAfterFirstFrame(CircleDetailsAty.class, started(aty, CircleDetailsAty.class));
        assertEquals("退出圈子", text(details, R.id.fbtn_add_or_edit));
        click(details.findViewById(R.id.fbtn_add_or_edit));
        StandIn.waitUntil("quit", details::isFinishing);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        // Quitting finishes both the details and the chat screen that opened them, and removes
        // member 1 from circle 2.
        assertTrue(aty.isFinishing());
        assertFalse(circleRow("2").getJSONArray("members").contains("1"));
    }
}
