/*
 * Shows the current merchant's shop header: shop name, announcement, waiter nickname and avatar.
 * requestData fetches them through Member.bartenderIndex, using the Member created in initData.
 * The reply comes back to onSuccess under request code 0, which parses it into WaiterInfo and
 * fills the views the generated binder attached. The order-manager button opens OrderMangerAty.
 */
package com.ixvonor.niubai.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldevan.android.frame.utils.ImageLoaderHelper;
import com.ixvonor.niubai.domain.WaiterInfo;
import com.ixvonor.niubai.http.Member;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.mystore.OrderMangerAty;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;

public class WaiterAty extends BaseAty {

    @Bind(R.id.imgv_head)
    ImageView imgvHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_introduce)
    TextView tvIntroduce;
    @Bind(R.id.tv_waiter_name)
    TextView tvWaiterName;
    /**
     * Created in initData and used by requestData, so requestData needs initData to have run
     * first.
     */
    private Member member;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("店小二");
    }

    @Override
    public int getLayoutId() {
        return R.layout.waiter_aty;
    }

    @Override
    public void initData() {
        member = new Member();
    }

    @Override
    public void requestData() {
        showLoadingContent();
        // Sends the user id and the merchant id taken from the stored user info. Request code 0 is
        // what onSuccess checks to recognise this reply.
        member.bartenderIndex(UserManger.getM_id(this), UserManger.getUserInfo(this).getMerchant_id(), this, 0);
    }

    @OnClick(R.id.btn_order_manager)
    @Override
    public void btnClick(View v) {
        super.btnClick(v);
        startActivity(OrderMangerAty.class, null);
    }

    @Override
    public void onSuccess(String result, int what) {
        // Replies with any other request code skip the view updates and go straight to the base
        // handler.
        if (what == 0) {
            WaiterInfo waiterInfo = AppJsonUtil.getObject(result, WaiterInfo.class);
            tvName.setText(waiterInfo.getShop_name());
            tvIntroduce.setText(waiterInfo.getAnnouncement());
            // The nickname is shown after a fixed label prefix rather than on its own.
            tvWaiterName.setText("店小二：" + waiterInfo.getNickname());
            ImageLoaderHelper.getImageLoaderHelper().setUrlImage(waiterInfo.getHead_pic(), imgvHead);
        }
        super.onSuccess(result, what);
    }
}
