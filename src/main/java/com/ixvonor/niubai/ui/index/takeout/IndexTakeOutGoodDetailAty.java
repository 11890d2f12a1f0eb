/*
 * Shows one take-out item entirely from intent extras: logo, name, sale count, price and old
 * price, with the old price struck through. No network request is made, so the caller must put
 * every value into the bundle.
 */
package com.ixvonor.niubai.ui.index.takeout;

import android.graphics.Paint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.peldevan.android.frame.utils.ImageLoaderHelper;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;

public class IndexTakeOutGoodDetailAty extends BaseAty {
    @Bind(R.id.iv_good)
    ImageView mIvGood;
    @Bind(R.id.tv_good_name)
    TextView mTvGoodName;
    @Bind(R.id.tv_sale_number)
    TextView mTvSaleNumber;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_old_price)
    TextView mTvOldPrice;

    @Override
    public int getLayoutId() {
        return R.layout.index_take_out_good_dialog;
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, the views keep their layout defaults.
        if (bundle != null) {
            ImageLoaderHelper.getImageLoaderHelper().setUrlImage(bundle.getString("logo"), mIvGood);
            mTvGoodName.setText(bundle.getString("name"));
            // A missing extra turns into the text "null" through string concatenation, for example
            // 销量null.
            mTvSaleNumber.setText("销量" + bundle.getString("sale"));
            mTvPrice.setText("￥" + bundle.getString("price"));
            mTvOldPrice.setText("￥" + bundle.getString("old_price"));
            // The strike-through flag is added to the existing paint flags.
            mTvOldPrice.getPaint().setFlags(mTvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The title reuses the name extra that is also shown in mTvGoodName.
        mActionBar.setTitle(getIntent().getExtras().getString("name"));

    }
}
