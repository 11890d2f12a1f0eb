package com.ixvonor.niubai.ui.index.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvonor.niubai.adapter.IndexHotelAdapter;
import com.ixvonor.niubai.domain.HotelInfo;
import com.ixvonor.niubai.http.Merchant;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.index.IndexAddressAty;
import com.ixvonor.niubai.ui.index.sort.IndexSearchAllAty;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店列表：当前城市的酒店，可按推荐、价格（再点一次反向）、好评或距离排列。
 * 点城市换城市，点一家酒店进入酒店详情。
 */
public class IndexSearchHotelAty extends BaseAty {
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.rb_price)
    RadioButton mRbPrice;
    @Bind(R.id.listview)
    ListView mListView;
    @Bind(R.id.tv_empty)
    TextView mTvEmpty;
    private List<HotelInfo> list = new ArrayList<>();
    private IndexHotelAdapter adapter;
    /** 为 null 的条件不发送 */
    private String price_order, is_comment, is_distance, is_recommend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("酒店");
    }

    @Override
    public int getLayoutId() {
        return R.layout.index_search_hotel_aty;
    }

    @Override
    public void initData() {
        mTvAddress.setText(UserManger.getAddress(this));
        adapter = new IndexHotelAdapter(this, list, R.layout.index_hotel_item);
        mListView.setEmptyView(mTvEmpty);
        mListView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("id", list.get(position).getMerchant_id());
                startActivity(IndexHotelDatialAty.class, bundle);
            }
        });
    }

    @Override
    public void requestData() {
        showLoadingContent();
        load();
    }

    private void load() {
        new Merchant().hotelList(1, this, UserManger.getAddress(this), price_order, is_comment, is_distance, null,
                is_recommend, UserManger.getBaiDuLon(this), UserManger.getBaiDuLat(this));
    }

    @OnClick({R.id.tv_address, R.id.tv_search, R.id.rb_recommend, R.id.rb_price, R.id.rb_comment, R.id.rb_distance})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.tv_address:
                startActivityForResult(IndexAddressAty.class, null, 1);
                return;
            case R.id.tv_search:
                startActivity(IndexSearchAllAty.class, null);
                return;
            case R.id.rb_price:
                // 第一次从低到高，再点一次从高到低
                price_order = "1".equals(price_order) ? "2" : "1";
                mRbPrice.setText("1".equals(price_order) ? "价格↑" : "价格↓");
                is_comment = is_distance = is_recommend = null;
                break;
            default:
                price_order = null;
                mRbPrice.setText("价格");
                is_recommend = view.getId() == R.id.rb_recommend ? "1" : null;
                is_comment = view.getId() == R.id.rb_comment ? "1" : null;
                is_distance = view.getId() == R.id.rb_distance ? "1" : null;
                break;
        }
        showLoadingDialog();
        load();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选好的城市由 IndexAddressAty 存在 UserManger 中
        if (requestCode == 1 && resultCode == RESULT_OK) {
            mTvAddress.setText(UserManger.getAddress(this));
            showLoadingDialog();
            load();
        }
    }

    @Override
    public void onSuccess(String result, int what) {
        list.clear();
        list.addAll(AppJsonUtil.getArrayList(result, HotelInfo.class));
        adapter.notifyDataSetChanged();
        super.onSuccess(result, what);
    }

    @Override
    public void onError(String result, int what) {
        list.clear();
        adapter.notifyDataSetChanged();
        super.onError(result, what);
    }
}
