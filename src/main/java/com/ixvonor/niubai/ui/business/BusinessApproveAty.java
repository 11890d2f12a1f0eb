/*
 * Shows a merchant's qualification page: the head picture, shop name, introduction, and up to
 * three document pictures that open full size when tapped. requestData asks the Merchant API for
 * the qualifications using the merchant id passed in the launching intent's extras. onSuccess
 * parses the reply, fills the views and records each picture's URL in the ic fields. btnClick
 * reads those fields, so a tap does nothing until the reply has stored a non-empty URL for that
 * slot.
 */
package com.ixvonor.niubai.ui.business;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.peldevan.android.frame.utils.ImageLoaderHelper;
import com.ixvonor.niubai.domain.BusinessApproveResult;
import com.ixvonor.niubai.http.Merchant;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.BigImageOneAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;

public class BusinessApproveAty extends BaseAty {

    @Bind(R.id.iv_head)
    RoundedImageView mIvHead;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_message)
    TextView mTvMessage;
    @Bind(R.id.iv_pic_01)
    ImageView mIvPic01;
    @Bind(R.id.iv_pic_02)
    ImageView mIvPic02;
    @Bind(R.id.iv_pic_03)
    ImageView mIvPic03;
    /**
     * Each holds the URL shown in the matching picture slot and stays empty until onSuccess fills
     * it.
     */
    private String ic_01 = "";
    private String ic_02 = "";
    private String ic_03 = "";

    /**
     * Returning true asks the base screen to run its initial data request, which here is
     * requestData.
     */
    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.business_approve_layout;
    }

    @Override
    public void initData() {
    }


    /**
     * The base handler runs first; then the tapped picture's stored URL is passed under the key
     * "pic" to the full-size image screen.
     */
    @OnClick({R.id.iv_pic_01, R.id.iv_pic_02, R.id.iv_pic_03})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.iv_pic_01:
                // Guards against opening the viewer before onSuccess has stored a URL for this
                // slot.
                if (!ic_01.equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("pic", ic_01);
                    startActivity(BigImageOneAty.class, bundle);
                }
                break;
            case R.id.iv_pic_02:
                if (!ic_02.equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("pic", ic_02);
                    startActivity(BigImageOneAty.class, bundle);
                }
                break;
            case R.id.iv_pic_03:
                if (!ic_03.equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("pic", ic_03);
                    startActivity(BigImageOneAty.class, bundle);
                }
                break;
        }
    }

    @Override
    public void requestData() {
        showLoadingContent();
        Merchant merchant = new Merchant();

        // The request code 1 and this screen as the callback tie the reply to onSuccess.
        merchant.merchantQualifications(1, this, getIntent().getExtras().getString("Merchant_id"));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("商家资质");
    }

    @Override
    public void onSuccess(String result, int what) {
        BusinessApproveResult businessApproveResult = AppJsonUtil.getObject(result, BusinessApproveResult.class);
        ImageLoaderHelper.getImageLoaderHelper().setUrlImage(businessApproveResult.getHead_pic(), mIvHead);
        // The business licence always goes in the third slot, apart from the qualification list.
        ImageLoaderHelper.getImageLoaderHelper().setUrlImage(businessApproveResult.getMerchant_business_licences(), mIvPic03);
        ic_03 = businessApproveResult.getMerchant_business_licences();
        mTvName.setText(businessApproveResult.getShop_name());
        mTvMessage.setText(businessApproveResult.getMerchant_introduce());

        // With one qualification, the first slot shows it and the second is hidden; with two, both
        // fill. Any other count, such as 0 or 3, leaves slots one and two as laid out and their
        // URLs empty, so tapping them opens nothing.
        switch (businessApproveResult.getMerchant_qualifications().size()) {
            case 1:
                ImageLoaderHelper.getImageLoaderHelper().setUrlImage(businessApproveResult.getMerchant_qualifications().get(0).getMerchant_qualifications(), mIvPic01);
                ic_01 = businessApproveResult.getMerchant_qualifications().get(0).getMerchant_qualifications();
                mIvPic02.setVisibility(View.GONE);
                break;
            case 2:
                ImageLoaderHelper.getImageLoaderHelper().setUrlImage(businessApproveResult.getMerchant_qualifications().get(0).getMerchant_qualifications(), mIvPic01);
                ic_01 = businessApproveResult.getMerchant_qualifications().get(0).getMerchant_qualifications();
                ic_02 = businessApproveResult.getMerchant_qualifications().get(1).getMerchant_qualifications();
                ImageLoaderHelper.getImageLoaderHelper().setUrlImage(businessApproveResult.getMerchant_qualifications().get(1).getMerchant_qualifications(), mIvPic02);
                break;
        }

        // The base handler is called only after the views are filled.
        super.onSuccess(result, what);
    }
}
