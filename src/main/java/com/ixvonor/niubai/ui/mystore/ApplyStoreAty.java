/*
 * Merchant application form: the user enters name, phone and shop name, then picks a business
 * scope from a server-supplied list before submitting. The scope list is fetched on the first tap
 * of the scope row (request 0) and kept in busiStrList. onSuccess then opens the picker, and later
 * taps open it straight away. Confirm validates the fields and sends Member.applyMerchant (request
 * 1), whose reply shows the server message and closes the screen.
 */
package com.ixvonor.niubai.ui.mystore;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldevan.android.frame.utils.ListUtils;
import com.peldevan.android.frame.utils.Toolkit;
import com.peldevan.android.frame.view.dialog.ForItemDIalogBuilder;
import com.ixvonor.niubai.domain.BusinessScope;
import com.ixvonor.niubai.http.Member;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: <申请店铺><br>
 */
public class ApplyStoreAty extends BaseAty {
    @Bind(R.id.tv_businessscope)
    TextView tvBusinessscope;
    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.edit_shop_name)
    EditText editShopName;
    /**
     * Parsed scope objects; busiStrList holds their display strings in the same order.
     */
    private List<BusinessScope> busiList;
    private Member member;
    private List<String> busiStrList;

    @Override
    public int getLayoutId() {
        return R.layout.apply_shop_aty;
    }

    @Override
    public void initData() {
        member = new Member();
        // An empty busiStrList is how btnClick knows the scopes have not been loaded yet.
        busiStrList = new ArrayList<>();
    }

    @Override
    public void requestData() {
    }

    @OnClick({R.id.fbtn_confirm, R.id.linerly_businessscope})
    @Override
    public void btnClick(View v) {
        super.btnClick(v);
        switch (v.getId()) {
            case R.id.fbtn_confirm:
                String name = editName.getText().toString();
                String moblie = editPhone.getText().toString();
                String shop_name = editShopName.getText().toString();
                String business_scope = tvBusinessscope.getText().toString();
                // Each check breaks out of the switch at the first empty field, so one toast shows
                // and nothing is sent. For example, with name and phone both empty, only the name
                // prompt appears.
                if (Toolkit.isEmpty(name)) {
                    showToast("请填写姓名");
                    break;
                } else if (Toolkit.isEmpty(moblie)) {
                    showToast("请填写电话号码");
                    break;
                } else if (Toolkit.isEmpty(shop_name)) {
                    showToast("请填写店铺名称");
                    break;
                } else if (Toolkit.isEmpty(business_scope)) {
                    showToast("请选择经营范围");
                    break;
                }
                showLoadingDialog();
                // Request code 1 makes onSuccess show the result message and finish the activity.
                member.applyMerchant(UserManger.getM_id(this), name, moblie, shop_name, business_scope, this, 1);
                break;
            case R.id.linerly_businessscope:
                // On the first tap, no dialog opens here; onSuccess opens it once the list
                // arrives.
                if (ListUtils.isEmpty(busiStrList)) {
                    showLoadingDialog();
                    member.businessScope(this, 0);
                    break;
                }
                ForItemDIalogBuilder dialog = new ForItemDIalogBuilder(this, busiStrList, new ForItemDIalogBuilder.OnDialogitemClickLisener2() {
                    @Override
                    public void onItemClick(ForItemDIalogBuilder itemDIalog, Object data, int position) {
                        // The position indexes busiStrList, the same list the dialog displays.
                        tvBusinessscope.setText(busiStrList.get(position));
                    }
                });
                dialog.show();
                break;
        }
    }

    @Override
    public void onSuccess(String result, int what) {
        if (what == 0) {
            // The strings are appended to busiStrList; they are only fetched while it is empty.
            busiList = AppJsonUtil.getArrayList(result, BusinessScope.class);
            for (BusinessScope businessScope : busiList) {
                busiStrList.add(businessScope.getBusiness_scope());
            }
            ForItemDIalogBuilder dialog = new ForItemDIalogBuilder(this, busiStrList, new ForItemDIalogBuilder.OnDialogitemClickLisener2() {
                @Override
                public void onItemClick(ForItemDIalogBuilder itemDIalog, Object data, int position) {
                    tvBusinessscope.setText(busiStrList.get(position));
                }
            }).setTitle("经营范围");
            dialog.show();
        } else if (what == 1) {
            // The server message is shown whatever it says, and the form then closes.
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            finish();
        }
        super.onSuccess(result, what);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers to this activity's views through the
        // generated ApplyStoreAty$$ViewBinder.
        ButterKnife.bind(this);
    }
}
