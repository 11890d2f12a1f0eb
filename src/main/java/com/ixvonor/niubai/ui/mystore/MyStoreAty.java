/*
 * Shows the merchant's shop header and opens four management screens. requestData asks the Member
 * client for the logged-in merchant's shop with request code 0. onSuccess stores the parsed
 * ShopInfo and fills the name, introduction and avatar. btnClick builds its bundle from that
 * stored shopInfo, so it depends on the code-0 reply having arrived first.
 */
package com.ixvonor.niubai.ui.mystore;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.peldevan.android.frame.utils.ImageLoaderHelper;
import com.ixvonor.niubai.domain.ShopInfo;
import com.ixvonor.niubai.http.Member;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;

/**
 * 我的商铺
 */
public class MyStoreAty extends BaseAty{
    @Bind(R.id.imgv_head)
    CircularImageView imgvHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_introduce)
    TextView tvIntroduce;
    private Member member;
    /**
     * Set only by the code-0 reply; btnClick reads its merchant id.
     */
    private ShopInfo shopInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("我的店铺");
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_store_aty;
    }

    @Override
    public void initData() {
        // member is created here and used by requestData, so initData must run before requestData.
        member=new Member();
    }


    @Override
    public void requestData() {
        showLoadingContent();
        member.myShop(UserManger.getUserInfo(this).getMerchant_id(),this,0);
    }

    @OnClick({R.id.store_btn_manager,R.id.btn_order_manager,R.id.btn_prize_provide,R.id.btn_income_manager})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        Bundle bundle=new Bundle();
        // The same merchant_id bundle goes to three of the screens; the prize screen is started
        // with no bundle.
        bundle.putString("merchant_id",shopInfo.getMerchant_id());

        switch (view.getId()){
            case R.id.store_btn_manager:
                startActivity(GoodmanageAty.class, bundle);
                break;
            case R.id.btn_order_manager:
                startActivity(OrderMangerAty.class, bundle);
                break;
            case R.id.btn_prize_provide:
                startActivity(PrizeMangeAty.class, null);
                break;
            case R.id.btn_income_manager:
                startActivity(IncomeManageAty.class,bundle);
                break;
        }
    }

    @Override
    public void onSuccess(String result, int what) {

        // Code 0 is the shop request made in requestData; any other code goes straight to the base
        // handler.
        if(what==0){
            shopInfo = AppJsonUtil.getObject(result, ShopInfo.class);
            tvName.setText(shopInfo.getShop_name());
            tvIntroduce.setText(shopInfo.getMerchant_introduce());
            // The head picture is loaded from its URL into the circular image view through the
            // shared image loader helper.
            ImageLoaderHelper.getImageLoaderHelper().setUrlImage(shopInfo.getHead_pic(),imgvHead);

        }


        super.onSuccess(result, what);
    }
}
