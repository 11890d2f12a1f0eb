/*
 * Drives the wallet screens end to end under Robolectric: each test logs a member into the StandIn
 * server, clicks and types through real activities, and checks toasts, shown text and the rows
 * StandIn.store() holds afterwards. A screen started by a click is picked up with next or started.
 * A screen started for a result goes through pick, which hands the picker's result back to the
 * caller before the test reads the caller's fields. Each bad input is tried, its toast asserted,
 * and then corrected before the next one. Rows and toasts that arrive after a request are polled
 * with waitRows, waitToast and waitUntil instead of being read at once.
 */
package com.ixvonor.niubai.ui.wallet;

import static com.ixvonor.niubai.StandIn.click;
import static com.ixvonor.niubai.StandIn.confirm;
import static com.ixvonor.niubai.StandIn.find;
import static com.ixvonor.niubai.StandIn.loaded;
import static com.ixvonor.niubai.StandIn.next;
import static com.ixvonor.niubai.StandIn.open;
import static com.ixvonor.niubai.StandIn.row;
import static com.ixvonor.niubai.StandIn.started;
import static com.ixvonor.niubai.StandIn.text;
import static com.ixvonor.niubai.StandIn.type;
import static com.ixvonor.niubai.StandIn.waitRows;
import static com.ixvonor.niubai.StandIn.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixvonor.niubai.StandIn;
import com.ixvonor.niubai.ui.MainViewPageAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.mystore.IncomeManageAty;
import com.ixvonor.niubai.ui.order.PayOrderAty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet jobs (jobs.md L) through the real screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * Runs before each test and ahead of any logIn or screen, so StandIn is started before the
     * first request a screen makes.
     */
    @Before
    public void setUp() {
        StandIn.start();
    }

    /** Builds the screen started for a result, lets act pick in it, and hands its result back. */
    static <T extends Activity> void pick(Activity from, Class<T> cls, java.util.function.Consumer<T> act) {
        // started returns the intent that from sent for cls, and the same object is handed to
        // receiveResult below.
        Intent intent = started(from, cls);
        T picker = open(cls, intent);
        // act must make the picker finish with a result, or the assertion on the next line fails
        // the test.
        act.accept(picker);
        assertTrue(picker.isFinishing());
        // Robolectric's receiveResult finds the request code under which from started this intent
        // and calls from's onActivityResult with the picker's code and data, so the caller's
        // fields change only after this line.
        shadowOf(from).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    static String rowText(ListView list, int position, int id) {
        // The view under id in the row must be a TextView, or the cast throws.
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    static void clickRow(ListView list, int position) {
        // position is passed as both the position and the row id, so a listener that reads either
        // gets the same index.
        list.performItemClick(row(list, position), position, position);
    }

    /** Taps an entry of the open item dialog (ForItemDIalogBuilder). */
    static void chooseInDialog(int position) {
        // Takes the most recently shown dialog, so this must follow directly on the click that
        // opens the item dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(com.peldevan.android.frame.R.id.dilog_item_listview);
        // The tap goes to the dialog_btn_item button inside the row, not through the ListView's
        // item click.
        row(list, position).findViewById(com.peldevan.android.frame.R.id.dialog_btn_item).performClick();
    }

    static JSONObject member(String account) {
        // Reads the member's row straight from the StandIn store by account, so a check sees what
        // the server saved rather than what a screen shows.
        return StandIn.store().get("members", "account", account);
    }

    static MineWalletAty wallet(String account) {
        // Logging in comes before opening so the screen's first load is for this member, and
        // loaded waits for that load.
        StandIn.logIn(account);
        return loaded(open(MineWalletAty.class, null));
    }

    /**
     * Reaches the wallet from the main screen's mine tab, then checks that withdraw passes the
     * shown balance as price and type 1; getIntExtra's default of 0 means a missing type fails.
     */
    @Test
    public void walletHubFromMine() {
        StandIn.logIn("13800000001");
        MainViewPageAty main = open(MainViewPageAty.class, null);
        click(main, R.id.radobtn_mine);
        // Waits until the wallet entry both exists and is shown after the tab switch, since a
        // click before that would miss it.
        StandIn.waitUntil("mine tab", () -> main.findViewById(R.id.mine_tv_wallet) != null
                && main.findViewById(R.id.mine_tv_wallet).isShown());
        click(main, R.id.mine_tv_wallet);
        MineWalletAty wallet = next(main, MineWalletAty.class);
        // The balance comes from the server after the screen opens, so its text is polled.
        StandIn.waitUntil("balance", () -> "500.00".equals(text(wallet, R.id.tv_balance)));
        assertEquals("找回支付密码", text(wallet, R.id.tv_pay_pwd));
        click(wallet, R.id.tv_withdraw);
        Intent way = started(wallet, WithDrawWayAty.class);
        assertEquals("500.00", way.getStringExtra("price"));
        assertEquals(1, way.getIntExtra("type", 0));
    }

    @Test
    public void bankCardsListAddAndDelete() {
        MineWalletAty wallet = wallet("13800000001");
        click(wallet, R.id.tv_banks);
        Intent intent = shadowOf(wallet).getNextStartedActivity();
        // MineBanksAty is built through its own controller instead of next, so the test can later
        // pause and resume it to make the list reload.
        ActivityController<MineBanksAty> controller = Robolectric.buildActivity(MineBanksAty.class, intent).setup();
        MineBanksAty banks = controller.get();
        ListView list = waitRows(find(banks, R.id.listview), 2);
        assertEquals("中国工商银行", rowText(list, 0, R.id.tv_bank_name));
        assertEquals("尾号3445", rowText(list, 0, R.id.tv_bank_num));

        click(banks, R.id.fbtn_add);
        AddBankAty add = next(banks, AddBankAty.class);
        // With nothing filled in, confirm stops at the first rule: a bank must be chosen.
        click(add, R.id.fbtn_confirm);
        assertEquals("请先选择开户行", ShadowToast.getTextOfLatestToast());
        click(add, R.id.linerly_bank);
        // Row 2 of the supported-bank list is 中国农业银行, which pick returns into AddBankAty.
        pick(add, SuportBankAty.class, suport -> clickRow(waitRows(find(suport, R.id.listview), 5), 2));
        assertEquals("中国农业银行", text(add, R.id.tv_bank_name));
        type(add, R.id.edit_number, "6228480012345678901");
        type(add, R.id.edit_name, "张三");
        type(add, R.id.edit_idcart, "620302199001011234");
        type(add, R.id.edit_phone, "13800000001");
        // Every field is filled but the agreement is unticked, so the agreement rule is the one
        // that fails.
        click(add, R.id.fbtn_confirm);
        assertEquals("绑定银行卡请先同意协议", ShadowToast.getTextOfLatestToast());
        click(add, R.id.cbox_agreement);
        click(add, R.id.fbtn_confirm);
        waitToast("绑定成功");
        assertTrue(add.isFinishing());
        // Saving adds a third card row under m_id 1.
        assertEquals(3, StandIn.store().where("member_banks", "m_id", "1").size());

        // back on the list, which reloads; a tap on a card offers to unbind it
        controller.pause().resume();
        // Resuming reloads the list. The new card is appended last, and its tail 8901 is the last
        // four digits of the typed number 6228480012345678901.
        list = waitRows(find(banks, R.id.listview), 3);
        assertEquals("尾号8901", rowText(list, 2, R.id.tv_bank_num));
        // Tapping the first card and confirming unbinds it, so the row with m_bank_id 1 leaves the
        // store and the list drops back to two rows, led by 中国建设银行.
        clickRow(list, 0);
        confirm();
        waitToast("删除成功");
        list = waitRows(find(banks, R.id.listview), 2);
        assertEquals("中国建设银行", rowText(list, 0, R.id.tv_bank_name));
        assertEquals(null, StandIn.store().get("member_banks", "m_bank_id", "1"));
    }

    /**
     * For member 13800000003, paying from the balance first opens SettingPwdAty; once a password
     * is set, the same commit asks for it in a dialog.
     */
    @Test
    public void setPayPasswordWhenPayingFromBalance() {
        StandIn.logIn("13800000003");
        Intent order = new Intent().putExtra("order_price", "20.00").putExtra("order_sn", "NB1").putExtra("good_type", "2");
        PayOrderAty pay = open(PayOrderAty.class, order);
        // ll_yue chooses payment from the balance, and the commit's screen is waited for because
        // it follows a request.
        click(pay, R.id.ll_yue);
        click(pay, R.id.btn_commit);
        StandIn.waitUntil("set pay password", () -> shadowOf(pay).peekNextStartedActivity() != null);
        SettingPwdAty set = loaded(next(pay, SettingPwdAty.class));

        // The rules fail in order: questions filled, no repeated question, a six-digit password,
        // all three answers.
        click(set, R.id.fbtn_confirm);
        assertEquals("请先填写密码问题", ShadowToast.getTextOfLatestToast());
        click(set, R.id.imgv_one);
        // Choosing entry 0 for both the first and the second question makes a repeat, which the
        // next confirm refuses.
        chooseInDialog(0);
        click(set, R.id.imgv_two);
        chooseInDialog(0);
        click(set, R.id.imgv_three);
        chooseInDialog(2);
        click(set, R.id.fbtn_confirm);
        assertEquals("选择的问题不能有重复", ShadowToast.getTextOfLatestToast());
        click(set, R.id.imgv_two);
        chooseInDialog(1);
        assertEquals("您父亲的姓名是？", text(set, R.id.tv_question_two));
        // Four digits, 1357, are refused as incomplete; six digits, 135790, pass.
        type(set, R.id.pswView, "1357");
        click(set, R.id.fbtn_confirm);
        assertEquals("密码输入不完整", ShadowToast.getTextOfLatestToast());
        type(set, R.id.pswView, "135790");
        type(set, R.id.edit_one, "王芳");
        type(set, R.id.edit_two, "王强");
        // With two of the three answers filled, it still fails at the answers rule.
        click(set, R.id.fbtn_confirm);
        assertEquals("请先问下密保答案", ShadowToast.getTextOfLatestToast());
        type(set, R.id.edit_three, "金昌");
        click(set, R.id.fbtn_confirm);
        waitToast("支付密码设置成功");
        assertTrue(set.isFinishing());
        // The store keeps the password as typed, and keeps the third answer under key "3" of
        // answers.
        assertEquals("135790", member("13800000003").getString("pay_password"));
        assertEquals("金昌", member("13800000003").getJSONObject("answers").getString("3"));

        // paying from the balance now asks for it
        click(pay, R.id.btn_commit);
        // The wait needs a showing dialog that holds pswView, so the balance payment now asks for
        // the password in place.
        StandIn.waitUntil("password dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.pswView) != null);
        // next(pay, ...) already took the SettingPwdAty intent, so null here means the second
        // commit started nothing.
        assertEquals(null, shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void recoverPayPasswordByPhoneCode() {
        MineWalletAty wallet = wallet("13800000001");
        click(wallet, R.id.tv_pay_pwd);
        FindPayPwdAty find = next(wallet, FindPayPwdAty.class);
        // The SMS phone shows its middle four digits masked, so 13800000001 becomes 138****0001.
        assertEquals("短信手机号：138****0001", text(find, R.id.tv_phone));
        click(find, R.id.fbtn_confirm);
        assertEquals("请先输入验证码", ShadowToast.getTextOfLatestToast());
        click(find, R.id.find_paypwd_tv_verify);
        // The code button turns disabled once the code is sent, which the test takes as its signal
        // to read the code.
        StandIn.waitUntil("code sent", () -> !find.findViewById(R.id.find_paypwd_tv_verify).isEnabled());
        // smsCode reads the code StandIn issued to this number, so the typed code matches.
        type(find, R.id.edit_verify, StandIn.smsCode("13800000001"));
        click(find, R.id.fbtn_confirm);
        StandIn.waitUntil("step three", () -> shadowOf(find).peekNextStartedActivity() != null);
        FindPayPwdThreety three = next(find, FindPayPwdThreety.class);
        // Five digits, 24680, are incomplete; next, 246802 against 246801 fails as a mismatch, and
        // only then does a matching pair save.
        type(three, R.id.pswView_pwd, "24680");
        click(three, R.id.fbtn_confirm);
        assertEquals("密码输入不完整", ShadowToast.getTextOfLatestToast());
        type(three, R.id.pswView_pwd, "246802");
        type(three, R.id.pswView_repwd, "246801");
        click(three, R.id.fbtn_confirm);
        assertEquals("密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(three, R.id.pswView_repwd, "246802");
        click(three, R.id.fbtn_confirm);
        waitToast("支付密码设置成功");
        assertTrue(three.isFinishing());
        // Saving in step three leaves both step three and FindPayPwdAty finishing.
        assertTrue(find.isFinishing());
        assertEquals("246802", member("13800000001").getString("pay_password"));
    }

    @Test
    public void withdrawToBankCardLeavesTheBalance() {
        MineWalletAty wallet = wallet("13800000001");
        click(wallet, R.id.tv_withdraw);
        WithDrawWayAty way = next(wallet, WithDrawWayAty.class);
        click(way, R.id.tv_bank);
        // Choosing the bank way finishes WithDrawWayAty as it starts WithDrawByBankAty.
        assertTrue(way.isFinishing());
        WithDrawByBankAty bank = next(way, WithDrawByBankAty.class);
        // This screen shows the amount with one decimal, 500.0, while the wallet showed 500.00 for
        // the same balance.
        assertEquals("可提现金额：¥ 500.0", text(bank, R.id.withdraw_tv_all_money));
        click(bank, R.id.fbtn_confirm);
        assertEquals("请先选择提现银行卡", ShadowToast.getTextOfLatestToast());
        click(bank, R.id.tv_bank_name);
        // Opened for a result, MineBanksAty titles itself 选择银行卡 and returns the tapped card; row 1
        // is the 中国建设银行 card ending 7889.
        pick(bank, MineBanksAty.class, banks -> {
            assertEquals("选择银行卡", banks.getSupportActionBar().getTitle());
            clickRow(waitRows(find(banks, R.id.listview), 2), 1);
        });
        assertEquals("中国建设银行", text(bank, R.id.tv_bank_name));
        // 500.5 exceeds the balance of 500 and is refused; 100 is accepted and leaves 500 − 100 =
        // 400.00.
        type(bank, R.id.edit_money, "500.5");
        click(bank, R.id.fbtn_confirm);
        assertEquals("金额不足无法提现", ShadowToast.getTextOfLatestToast());
        type(bank, R.id.edit_money, "100");
        click(bank, R.id.fbtn_confirm);
        waitToast("提现申请已提交，请等待到账");
        assertTrue(bank.isFinishing());
        assertEquals("400.00", member("13800000001").getString("m_balance"));

        // the statement's newest line
        ZiJinMingXiAty funds = open(ZiJinMingXiAty.class, null);
        // The newest statement line comes first, naming the bank and the card's tail, with the
        // amount signed minus.
        ListView list = waitRows(find(funds, R.id.swipe_target), 3);
        assertEquals("提现到中国建设银行(尾号7889)", rowText(list, 0, R.id.tv_type));
        assertEquals("-100.00", rowText(list, 0, R.id.tv_money));
    }

    @Test
    public void merchantWithdrawsIncomeToAlipay() {
        StandIn.logIn("13800000002");
        // Member 13800000002 has a shop, and its income screen starts withdrawal through the same
        // WithDrawWayAty.
        IncomeManageAty income = loaded(open(IncomeManageAty.class, null));
        click(income, R.id.fbtn_tixian);
        WithDrawWayAty way = next(income, WithDrawWayAty.class);
        click(way, R.id.tv_zfb);
        WithDrawByZFBAty zfb = next(way, WithDrawByZFBAty.class);
        // 1000.0 is the shop's income; the member's own balance also holds 1000 and stays apart.
        assertEquals("可提现金额：¥ 1000.0", text(zfb, R.id.withdraw_tv_all_money));
        click(zfb, R.id.fbtn_confirm);
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        type(zfb, R.id.edit_zfb_number, "li@example.com");
        type(zfb, R.id.edit_name, "李老板");
        type(zfb, R.id.edit_phone, "13800000002");
        // 1200 exceeds 1000 and is refused; 300 passes.
        type(zfb, R.id.edit_money, "1200");
        click(zfb, R.id.fbtn_confirm);
        assertEquals("金额不足无法提现", ShadowToast.getTextOfLatestToast());
        type(zfb, R.id.edit_money, "300");
        click(zfb, R.id.fbtn_confirm);
        waitToast("提现申请已提交，请等待到账");
        assertTrue(zfb.isFinishing());
        // the shop's income pays it, not the member's balance
        assertEquals("700.00", StandIn.store().get("merchants", "merchant_id", "4").getString("balance"));
        assertEquals("1000.00", member("13800000002").getString("m_balance"));
        ZiJinMingXiAty funds = open(ZiJinMingXiAty.class, null);
        ListView list = waitRows(find(funds, R.id.swipe_target), 2);
        // The line names the shop income and the Alipay account that was typed.
        assertEquals("店铺收入提现到支付宝(li@example.com)", rowText(list, 0, R.id.tv_type));
        assertEquals("-300.00", rowText(list, 0, R.id.tv_money));
    }

    @Test
    public void fundStatementPages() {
        for (int i = 0; i < 10; i++) {
            StandIn.store().t("funds").add(new JSONObject(true).fluentPut("m_id", "1").fluentPut("title", "圈子分钱" + i)
                    .fluentPut("money", "1.00").fluentPut("is_position", "1").fluentPut("create_time", "17340000" + (10 + i)));
        }
        MineWalletAty wallet = wallet("13800000001");
        click(wallet, R.id.tv_funds);
        ZiJinMingXiAty funds = next(wallet, ZiJinMingXiAty.class);
        // the first page holds ten lines, newest first; the rest comes on scrolling to the end
        ListView list = waitRows(find(funds, R.id.swipe_target), 10);
        // Selecting the tenth row scrolls to the end of the first page, which loads the next; the
        // 10 added lines plus the 2 already held give 12.
        list.setSelection(9);
        list = waitRows(find(funds, R.id.swipe_target), 12);
        // The two lines already held are newer than the added ten, so they lead: an order payment
        // of -98.00, then a top-up of +500.00.
        assertEquals("订单支付", rowText(list, 0, R.id.tv_type));
        assertEquals("-98.00", rowText(list, 0, R.id.tv_money));
        assertEquals("充值", rowText(list, 1, R.id.tv_type));
        assertEquals("+500.00", rowText(list, 1, R.id.tv_money));
        assertEquals("圈子分钱0", rowText(list, 11, R.id.tv_type));
    }

    @Test
    public void moneyLibraryJackpotsAndCircles() {
        MineWalletAty wallet = wallet("13800000001");
        click(wallet, R.id.tv_jackpots);
        // tv_jackpots and tv_circles both open MineMoneyLibListAty with two rows each for this
        // member, and their amounts carry no sign, unlike the statement.
        MineMoneyLibListAty jackpots = next(wallet, MineMoneyLibListAty.class);
        ListView list = waitRows(find(jackpots, R.id.swipe_target), 2);
        assertEquals("奖池捡钱", rowText(list, 0, R.id.tv_type));
        assertEquals("0.88", rowText(list, 0, R.id.tv_money));
        click(wallet, R.id.tv_circles);
        // The first next already took the jackpot screen's intent, so this one returns the screen
        // the second click started.
        MineMoneyLibListAty circles = next(wallet, MineMoneyLibListAty.class);
        list = waitRows(find(circles, R.id.swipe_target), 2);
        assertEquals("分钱收益", rowText(list, 1, R.id.tv_type));
        assertEquals("5.00", rowText(list, 1, R.id.tv_money));
    }
}
