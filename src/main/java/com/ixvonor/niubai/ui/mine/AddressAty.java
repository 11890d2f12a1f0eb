package com.ixvonor.niubai.ui.mine;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.peldevan.android.frame.utils.MatchString;
import com.ixvonor.niubai.domain.AddressInfo;
import com.ixvonor.niubai.domain.City;
import com.ixvonor.niubai.domain.County;
import com.ixvonor.niubai.domain.Province;
import com.ixvonor.niubai.event.AddressEvent;
import com.ixvonor.niubai.http.Address;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * 收货地址：列表、新增（页内表单）、编辑（EditAddressAty）和删除。
 * 下单页带着当前选中的 "address_id" 打开时是选择模式：点一行返回 address_id、name、phone、address；
 * 删除的正是当前选中的地址时发出 AddressEvent。
 */
public class AddressAty extends BaseAty {
    @Bind(R.id.ll_list)
    View mLlList;
    @Bind(R.id.listview)
    ListView mListView;
    @Bind(R.id.tv_empty)
    TextView mTvEmpty;
    @Bind(R.id.ll_add)
    View mLlAdd;
    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.et_address)
    EditText mEtAddress;
    @Bind(R.id.et_youbian)
    EditText mEtYoubian;
    @Bind(R.id.cb_choose_default)
    CheckBox mCbChooseDefault;

    private boolean isChoose;
    private String chooseId;
    private String deleteId;
    private List<AddressInfo> list = new ArrayList<>();
    private CommonAdapter<AddressInfo> adapter;
    private Address address;
    private OptionsPickerView pvOptions;
    private ArrayList<Province> proinceItems;
    private ArrayList<ArrayList<City>> cityItems = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<County>>> districtItems = new ArrayList<>();
    String provinceId, cityId, countyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showForm(false);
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
        pvOptions = new OptionsPickerView(this);
        pvOptions.setTitle("选择区域");
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                Province province = proinceItems.get(options1);
                City city = cityItems.get(options1).get(option2);
                provinceId = province.getRegion_id();
                cityId = city.getRegion_id();
                String tx = province.getPickerViewText() + city.getPickerViewText();
                ArrayList<County> counties = districtItems.get(options1).get(option2);
                if (options3 < counties.size()) {
                    tx += counties.get(options3).getPickerViewText();
                    countyId = counties.get(options3).getRegion_id();
                } else {
                    countyId = "";
                }
                mTvAddress.setText(tx);
            }
        });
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

    /** 在地址列表和新增表单之间切换 */
    private void showForm(boolean add) {
        mLlAdd.setVisibility(add ? View.VISIBLE : View.GONE);
        mLlList.setVisibility(add ? View.GONE : View.VISIBLE);
        mActionBar.setTitle(add ? "新增地址" : isChoose ? "选择收货地址" : "收货地址");
    }

    @OnClick({R.id.fbtn_add, R.id.tv_address, R.id.fb_commit})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.fbtn_add:
                showForm(true);
                // 地区库只取一次
                if (proinceItems == null) {
                    showLoadingDialog();
                    address.getThreeLibrary(1, this);
                }
                break;
            case R.id.tv_address:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mLlAdd.getWindowToken(), 0);
                if (proinceItems == null) {
                    return;
                }
                if (cityItems.size() == 0) {
                    initAddress();
                }
                pvOptions.show();
                break;
            case R.id.fb_commit:
                if (mEtName.getText().toString().length() < 2) {
                    showToast("姓名长度不够");
                    mEtName.requestFocus();
                } else if (mEtPhone.getText().toString().length() < 7) {
                    showToast("电话长度不够");
                    mEtPhone.requestFocus();
                } else if (mTvAddress.getText().toString().equals("")) {
                    showToast("请选择地区");
                } else if (mEtAddress.getText().toString().length() < 5) {
                    showToast("地址长度不够");
                    mEtAddress.requestFocus();
                } else if (MatchString.isNumeric(mEtAddress.getText().toString())) {
                    showToast("地址不能全为数字");
                    mEtAddress.requestFocus();
                } else if (MatchString.isEmail(mEtYoubian.getText().toString())) {
                    showToast("邮编格式不对");
                    mEtYoubian.requestFocus();
                } else {
                    showLoadingDialog();
                    address.addAddress(3, this, UserManger.getM_id(this), mEtName.getText().toString(),
                            mEtPhone.getText().toString(), provinceId, cityId, countyId,
                            mEtAddress.getText().toString(), mEtYoubian.getText().toString(),
                            mCbChooseDefault.isChecked() ? "1" : "0");
                }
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
            case 1:
                try {
                    proinceItems = (ArrayList<Province>) JSON.parseArray(new JSONObject(result).getString("data"), Province.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                if (deleteId.equals(chooseId)) {
                    EventBus.getDefault().post(new AddressEvent());
                }
                address.addressList(0, this, UserManger.getM_id(this));
                break;
            case 3:
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                mEtName.setText("");
                mEtPhone.setText("");
                mTvAddress.setText("");
                mEtAddress.setText("");
                mEtYoubian.setText("");
                mCbChooseDefault.setChecked(false);
                provinceId = cityId = countyId = null;
                showForm(false);
                address.addressList(0, this, UserManger.getM_id(this));
                break;
        }
        super.onSuccess(result, what);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 编辑保存后刷新列表
        if (requestCode == 1 && resultCode == RESULT_OK) {
            showLoadingDialog();
            address.addressList(0, this, UserManger.getM_id(this));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home && mLlAdd.getVisibility() == View.VISIBLE) {
            showForm(false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (mLlAdd.getVisibility() == View.VISIBLE) {
            showForm(false);
        } else {
            super.onBackPressed();
        }
    }

    /** 把省→市→县的树展开成选择器的三级列表，只执行一次 */
    private void initAddress() {
        for (Province province : proinceItems) {
            ArrayList<City> cities = new ArrayList<>(province.getCity());
            ArrayList<ArrayList<County>> counties = new ArrayList<>();
            for (City city : cities) {
                counties.add(new ArrayList<>(city.getCounty()));
            }
            cityItems.add(cities);
            districtItems.add(counties);
        }
        pvOptions.setPicker(proinceItems, cityItems, districtItems, true);
        pvOptions.setCyclic(false, false, false);
    }
}
