package com.ixvonor.niubai.ui.mine;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.ixvonor.niubai.adapter.CartAdapter;
import com.ixvonor.niubai.domain.CartInfo;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;

import java.util.ArrayList;

/**
 * 购物车。服务器没有购物车接口，列表总是空的，显示空页。
 */
public class CartAty extends BaseAty {
    @Bind(R.id.listview)
    ListView mListView;
    @Bind(R.id.tv_empty)
    TextView mTvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("购物车");
    }

    @Override
    public int getLayoutId() {
        return R.layout.cart_aty;
    }

    @Override
    public void initData() {
        mListView.setEmptyView(mTvEmpty);
        mListView.setAdapter(new CartAdapter(this, new ArrayList<CartInfo>(), R.layout.cart_item, this));
    }
}
