/*
 * Shows a form for a new or existing shipping address and saves it through the Address client.
 * requestData runs at start, because setIsInitRequestData returns true. It fetches the
 * province/city/county tree as request 1 and, when editing, the stored address as request 3.
 * onSuccess dispatches on these codes: 1 keeps the province list, 3 fills the form and the three
 * region ids, and 2 (add or modify done) returns RESULT_OK and closes. The region picker is
 * created in initData but gets its columns only on the first tap of the region text. Its selection
 * writes the text and the ids that commit sends.
 */
package com.ixvonor.niubai.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.peldevan.android.frame.utils.MatchString;
import com.ixvonor.niubai.domain.AddressInfo;
import com.ixvonor.niubai.domain.City;
import com.ixvonor.niubai.domain.County;
import com.ixvonor.niubai.domain.Province;
import com.ixvonor.niubai.http.Address;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：地址编辑；不带 "address_id" 打开时新增地址
 */
public class EditAddressAty extends BaseAty {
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

    /**
     * Created in initData; its columns are filled by initAddress, which btnClick runs before the
     * first show().
     */
    private OptionsPickerView pvOptions;
    /**
     * Stays null until a request-1 response parses, and btnClick reads null as region data
     * unavailable.
     */
    private ArrayList<Province> proinceItems;
    /**
     * Parallel to proinceItems: cityItems.get(i) holds the cities of province i; still empty means
     * initAddress has not run yet.
     */
    private ArrayList<ArrayList<City>> cityItems = new ArrayList<>();
    /**
     * districtItems.get(i).get(j) holds the counties of city j in province i.
     */
    private ArrayList<ArrayList<ArrayList<County>>> districtItems = new ArrayList<>();
    /**
     * Region ids passed on save. They are set by a picker selection or by the loaded address
     * (request 3), and for a new address they stay null until a region is picked.
     */
    String provinceId, cityId, countyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same extra test as requestData and the commit branch, so the title matches the
        // mode.
        mActionBar.setTitle(getIntent().hasExtra("address_id") ? "编辑地址" : "新增地址");
    }

    @Override
    public void requestData() {
        showLoadingContent();
        Address address = new Address();
        // Request code 1 marks the region-tree response in onSuccess.
        address.getThreeLibrary(1, this);
        // An "address_id" string extra opens that address for editing; the save uses it too.
        if (getIntent().hasExtra("address_id")) {
            address.addressInfo(3, this, getIntent().getExtras().getString("address_id"));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_address_aty;
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @OnClick({R.id.tv_address, R.id.fb_commit})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.tv_address:
                // Clears focus and hides the keyboard for all four text fields, whichever one was
                // active, before the picker opens.
                mEtName.clearFocus();
                mEtAddress.clearFocus();
                mEtPhone.clearFocus();
                mEtYoubian.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEtName.getWindowToken(), 0); //强制隐藏键盘
                imm.hideSoftInputFromWindow(mEtAddress.getWindowToken(), 0); //强制隐藏键盘
                imm.hideSoftInputFromWindow(mEtPhone.getWindowToken(), 0); //强制隐藏键盘
                imm.hideSoftInputFromWindow(mEtYoubian.getWindowToken(), 0); //强制隐藏键盘
                // Null here means the region response has not arrived or did not parse, so the
                // picker cannot be built.
                if (proinceItems == null) {
                    showToast("地区数据加载失败");
                    break;
                }
                // Builds the picker lists only once; later taps reuse them, since a second
                // initAddress would append duplicate provinces.
                if (cityItems.size() == 0) {
                    initAddress();
                }
                pvOptions.show();
                break;
            case R.id.fb_commit:
                // Checks run in order and only the first failure is reported; for example, a
                // one-character name fails here even when the phone is empty. The rules are a name
                // of at least 2 characters, a phone of at least 7, a region picked, an address of
                // at least 5 that is not all digits, and a postcode that is empty or numeric.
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
                } else if (mEtYoubian.getText().toString().length() > 0
                        && !MatchString.isNumeric(mEtYoubian.getText().toString())) {
                    showToast("邮编格式不对");
                    mEtYoubian.requestFocus();
                } else {
                    showLoadingDialog();
                    Address address = new Address();
                    // Adding sends the member id and the checkbox as "1" or "0"; the two modify
                    // branches differ only in that default flag.
                    if (!getIntent().hasExtra("address_id")) {
                        // Add and modify both use request code 2, so one onSuccess case handles
                        // either result.
                        address.addAddress(2, this, UserManger.getM_id(this), mEtName.getText().toString(),
                                mEtPhone.getText().toString(), provinceId, cityId, countyId,
                                mEtAddress.getText().toString(), mEtYoubian.getText().toString(),
                                mCbChooseDefault.isChecked() ? "1" : "0");
                    } else if (mCbChooseDefault.isChecked()) {
                        address.modifyAddress(2, this, getIntent().getExtras().getString("address_id"),
                                mEtName.getText().toString(), mEtPhone.getText().toString(), provinceId,
                                cityId, countyId, mEtAddress.getText().toString(),
                                mEtYoubian.getText().toString(), "1");
                    } else {
                        address.modifyAddress(2, this, getIntent().getExtras().getString("address_id"),
                                mEtName.getText().toString(), mEtPhone.getText().toString(), provinceId,
                                cityId, countyId, mEtAddress.getText().toString(),
                                mEtYoubian.getText().toString(), "0");
                    }
                }
                break;
        }
    }

    @Override
    public void initData() {
        pvOptions = new OptionsPickerView(this);
        pvOptions.setTitle("选择区域");
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {

                // A city with no counties makes the third get throw. The catch then shows only the
                // province plus the city and sets countyId to "", so such a region can still be
                // saved.
                try {
                    String tx = proinceItems.get(options1).getPickerViewText()
                            + cityItems.get(options1).get(option2).getPickerViewText()
                            + districtItems.get(options1).get(option2).get(options3).getPickerViewText();
                    mTvAddress.setText(tx);
                    provinceId = proinceItems.get(options1).getRegion_id();
                    cityId = cityItems.get(options1).get(option2).getRegion_id();
                    countyId = districtItems.get(options1).get(option2).get(options3).getRegion_id();
                } catch (Exception e) {
                    String tx = proinceItems.get(options1).getPickerViewText()
                            + cityItems.get(options1).get(option2).getPickerViewText();
                    mTvAddress.setText(tx);
                    provinceId = proinceItems.get(options1).getRegion_id();
                    cityId = cityItems.get(options1).get(option2).getRegion_id();
                    countyId = "";
                }
            }
        });
    }

    @Override
    public void onSuccess(String result, int what) {
        switch (what) {
            case 1:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Takes the "data" array as Province objects; on a JSONException proinceItems
                    // keeps its previous value, which is null on first load.
                    proinceItems = (ArrayList<Province>) JSON.parseArray(jsonObject.getString("data"), Province.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                // Edit mode shows a fixed success text, while add mode shows the message from the
                // server's result.
                showToast(getIntent().hasExtra("address_id") ? "修改成功" : AppJsonUtil.getResultInfo(result).getMessage());
                // RESULT_OK tells the starting activity that the save went through.
                setResult(RESULT_OK);
                finish();
                break;
            case 3:
                // The region text joins the province, city and county names. The stored ids are
                // restored too, so saving without re-picking keeps the original region.
                AddressInfo addressInfo = AppJsonUtil.getObject(result, AddressInfo.class);
                mEtName.setText(addressInfo.getConsignee());
                mEtPhone.setText(addressInfo.getPhone());
                mTvAddress.setText(
                        addressInfo.getProvince() + addressInfo.getCity() + addressInfo.getCounty());
                mEtAddress.setText(addressInfo.getAddress());
                mEtYoubian.setText(addressInfo.getPostcode());
                // Only "1" checks the default box; any other value leaves it unchecked.
                if (addressInfo.getIs_default().equals("1")) {
                    mCbChooseDefault.setChecked(true);
                } else {
                    mCbChooseDefault.setChecked(false);
                }
                provinceId = addressInfo.getProvince_id();
                cityId = addressInfo.getCity_id();
                countyId = addressInfo.getCounty_id();
                break;
        }
        super.onSuccess(result, what);
    }

    /**
     * Splits the nested Province→City→County data into the picker's three parallel lists. For
     * example, two provinces with 3 and 1 cities give cityItems sizes [3, 1] and districtItems
     * [[a, b, c], [d]], each inner entry being that city's county list.
     */
    private void initAddress() {
        for (int i = 0; i < proinceItems.size(); i++) {// 遍历省份
            ArrayList<City> city_temp = new ArrayList<>();
            List<City> cityList = proinceItems.get(i).getCity();// 该省的城市列表（第二级）
            ArrayList<ArrayList<County>> temp = new ArrayList<>();
            for (int j = 0; j < cityList.size(); j++) {// 遍历该省份的所有城市
                city_temp.add(cityList.get(j));
                ArrayList<County> distric = new ArrayList<>();
                List<County> districtModelList = cityList.get(j).getCounty();// 该城市的所有地区列表
                for (int z = 0; z < districtModelList.size(); z++) {
                    distric.add(districtModelList.get(z));
                }
                temp.add(distric);
            }
            cityItems.add(city_temp);
            districtItems.add(temp);
        }
        // The final true links the columns, so the city and county wheels follow the chosen
        // province.
        pvOptions.setPicker(proinceItems, cityItems, districtItems, true);
        // None of the three wheels wrap around.
        pvOptions.setCyclic(false, false, false);
    }
}
