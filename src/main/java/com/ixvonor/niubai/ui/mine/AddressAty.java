package com.ixvonor.niubai.ui.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.ixvonor.niubai.domain.AddressInfo;
import com.ixvonor.niubai.event.AddressEvent;
import com.ixvonor.niubai.http.Address;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 收货地址：列表、新增和编辑（EditAddressAty）、删除。
 * 下单页带着当前选中的 "address_id" 打开时是选择模式：点一行返回 address_id、name、phone、address；
 * 删除的正是当前选中的地址时发出 AddressEvent。
 */
public class AddressAty extends BaseAty {
    @Bind(R.id.listview)
    ListView mListView;
    @Bind(R.id.tv_empty)
    TextView mTvEmpty;

    private boolean isChoose;
    private String chooseId;
    private String deleteId;
    private List<AddressInfo> list = new ArrayList<>();
    private CommonAdapter<AddressInfo> adapter;
    private Address address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle(isChoose ? "选择收货地址" : "收货地址");
    }

    @Override
    public int getLayoutId() {
        return R.layout.address_aty;
    }

    @Override
    public void initData() {
        isChoose = getIntent().getExtras() != null;
        if (isChoose) {
            chooseId = getIntent().getExtras().getString("address_id");
        }
        address = new Address();
        mListView.setEmptyView(mTvEmpty);
        adapter = new CommonAdapter<AddressInfo>(this, list, R.layout.address_item) {
            @Override
            public void convert(ViewHolder holder, final AddressInfo item, int position) {
                holder.setTextViewText(R.id.tv_name, item.getConsignee() + "    " + item.getPhone())
                        .setTextViewText(R.id.tv_address, ("1".equals(item.getIs_default()) ? "[默认] " : "")
                                + item.getProvince() + item.getCity() + item.getCounty() + item.getAddress());
                holder.setOnClick(R.id.tv_edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        edit(item);
                    }
                });
                holder.setOnClick(R.id.tv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(AddressAty.this)
                                .setMessage("确定删除该地址？")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        deleteId = item.getAddress_id();
                                        showLoadingDialog();
                                        address.deleteAddress(2, AddressAty.this, deleteId);
                                    }
                                }).show();
                    }
                });
            }
        };
        mListView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AddressInfo info = list.get(position);
                if (!isChoose) {
                    edit(info);
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("address_id", info.getAddress_id());
                intent.putExtra("name", info.getConsignee());
                intent.putExtra("phone", info.getPhone());
                intent.putExtra("address", info.getAddress());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void requestData() {
        showLoadingContent();
        address.addressList(0, this, UserManger.getM_id(this));
    }

    private void edit(AddressInfo info) {
        Bundle bundle = new Bundle();
        bundle.putString("address_id", info.getAddress_id());
        startActivityForResult(EditAddressAty.class, bundle, 1);
    }

    @OnClick(R.id.fbtn_add)
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.fbtn_add:
                startActivityForResult(EditAddressAty.class, null, 1);
                break;
        }
    }

    @Override
    public void onSuccess(String result, int what) {
        switch (what) {
            case 0:
                list.clear();
                list.addAll(AppJsonUtil.getArrayList(result, AddressInfo.class));
                adapter.notifyDataSetChanged();
                break;
            case 2:
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                if (deleteId.equals(chooseId)) {
                    EventBus.getDefault().post(new AddressEvent());
                }
                address.addressList(0, this, UserManger.getM_id(this));
                break;
        }
        super.onSuccess(result, what);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 新增或编辑保存后刷新列表
        if (requestCode == 1 && resultCode == RESULT_OK) {
            showLoadingDialog();
            address.addressList(0, this, UserManger.getM_id(this));
        }
    }
}
