/*
 * Shows the user's wallet and routes to its sub-screens. requestData and each later onResume fetch
 * the wallet. onSuccess stores the reply, shows the balance and labels the pay-password row. The
 * withdraw and pay-password rows read walletInfo, so they do nothing until the first fetch
 * succeeds; the other rows open their screens at once.
 */
package com.ixvonor.niubai.ui.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvonor.niubai.domain.WalletInfo;
import com.ixvonor.niubai.http.Member;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;

/**
 * 我的钱包：余额，以及提现、银行卡、资金明细、钱库和支付密码的入口。每次回到本页都重新读取余额。
 */
public class MineWalletAty extends BaseAty {
    @Bind(R.id.tv_balance)
    TextView mTvBalance;
    @Bind(R.id.tv_pay_pwd)
    TextView mTvPayPwd;
    private Member member;
    /** 第一次请求成功前为 null */
    private WalletInfo walletInfo;
    /** 第一次 onResume 不重复 requestData 已发出的请求 */
    private boolean isResume;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("我的钱包");
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_wallet_aty;
    }

    @Override
    public void initData() {
        member = new Member();
    }

    @Override
    public void requestData() {
        showLoadingContent();
        member.myWallet(UserManger.getM_id(this), this, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isResume) {
            member.myWallet(UserManger.getM_id(this), this, 0);
        }
        isResume = true;
    }

    @OnClick({R.id.tv_withdraw, R.id.tv_banks, R.id.tv_funds, R.id.tv_jackpots, R.id.tv_circles, R.id.tv_pay_pwd})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        // A new bundle is built per tap; the rows that need no extras pass null instead.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_withdraw:
                if (walletInfo != null) {
                    // Type 1 marks the withdrawal as the member's, and WithDrawWayAty hands type
                    // and price on unchanged.
                    bundle.putInt("type", 1);
                    // The balance goes on as the withdrawable amount, exactly as the string the
                    // server sent.
                    bundle.putString("price", walletInfo.getM_balance());
                    startActivity(WithDrawWayAty.class, bundle);
                }
                break;
            case R.id.tv_banks:
                startActivity(MineBanksAty.class, null);
                break;
            case R.id.tv_funds:
                startActivity(ZiJinMingXiAty.class, null);
                break;
            case R.id.tv_jackpots:
                // Both rows open the same list screen, told apart by type 0 for the jackpots row
                // and 1 for the circles row.
                bundle.putInt("type", 0);
                startActivity(MineMoneyLibListAty.class, bundle);
                break;
            case R.id.tv_circles:
                bundle.putInt("type", 1);
                startActivity(MineMoneyLibListAty.class, bundle);
                break;
            case R.id.tv_pay_pwd:
                if (walletInfo != null) {
                    // 没有支付密码时去设置，有则走找回
                    startActivity("1".equals(walletInfo.getExit_pay_pass()) ? FindPayPwdAty.class : SettingPwdAty.class, null);
                }
                break;
        }
    }

    @Override
    public void onSuccess(String result, int what) {
        // Replaced on every success, so the row labels and the withdraw amount follow the latest
        // reply.
        walletInfo = AppJsonUtil.getObject(result, WalletInfo.class);
        mTvBalance.setText(walletInfo.getM_balance());
        // An exit_pay_pass of "1" means a pay password exists; any other value, or null, counts as
        // none.
        mTvPayPwd.setText("1".equals(walletInfo.getExit_pay_pass()) ? "找回支付密码" : "设置支付密码");
        super.onSuccess(result, what);
    }
}
