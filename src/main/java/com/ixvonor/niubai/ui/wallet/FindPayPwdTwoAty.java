/*
 * Second step of recovering the payment password: the user picks three security questions from a
 * server-provided library, answers each, and the answers are posted for checking. Because
 * setIsInitRequestData returns true, requestData fetches the library at start under command id 0,
 * and onSuccess fills list with Question objects and listItem with their texts for the picker
 * dialog. Picking a row sets a label's text and stores the question's library id in id1, id2 or
 * id3. Confirm sends the three id and answer pairs as a JSON array under command id 2, and success
 * opens the third step.
 */
package com.ixvonor.niubai.ui.wallet;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldevan.android.frame.utils.Toolkit;
import com.peldevan.android.frame.view.dialog.ForItemDIalogBuilder;
import com.ixvonor.niubai.domain.Question;
import com.ixvonor.niubai.http.Member;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：找回支付密码第二步
 */
public class FindPayPwdTwoAty extends BaseAty {
    @Bind(R.id.find_tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_question_one)
    TextView tvQuestionOne;
    @Bind(R.id.edit_one)
    EditText editOne;
    @Bind(R.id.tv_question_two)
    TextView tvQuestionTwo;
    @Bind(R.id.edit_two)
    EditText editTwo;
    @Bind(R.id.tv_question_three)
    TextView tvQuestionThree;
    @Bind(R.id.edit_three)
    EditText editThree;
    /**
     * Library ids for the three slots start null and are set only when a row is picked in
     * showQuestion.
     */
    private String id1;
    private String id2;
    private String id3;
    private String answer1;
    private String answer2;
    private String answer3;
    //问题相关
    private Member member;
    /**
     * Row positions in listItem match positions here, because onSuccess adds one text per question
     * in the same loop; the dialog's click position therefore indexes straight into this list.
     */
    private List<Question> list;
    private List<String> listItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("找回支付密码");
        tvTitle.setText(Html.fromHtml("安全验证 > <font color=\"#3DCDFE\">密保验证</font> > " +
                "找回支付密码"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.find_password_two_aty;
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void initData() {
        member = new Member();
        listItem = new ArrayList<String>();
    }

    @Override
    public void requestData() {
        showLoadingContent();
        member.secrecyLibrary(this, 0);
    }

    @OnClick({R.id.imgv_one, R.id.imgv_two, R.id.imgv_three, R.id.fbtn_confirm})
    @Override
    public void btnClick(View v) {
        super.btnClick(v);
        switch (v.getId()) {
            case R.id.imgv_one:
                showQuestion(1);
                break;
            case R.id.imgv_two:
                showQuestion(2);
                break;
            case R.id.imgv_three:
                showQuestion(3);
                break;
            case R.id.fbtn_confirm:
                // Checks run in order: all three questions chosen, then no two alike, then every
                // answer filled, and only then is a request sent. For example id1 "3", id2 "5",
                // id3 "3" stops at the duplicate toast even when every answer is typed.
                if (Toolkit.isEmpty(id1) || Toolkit.isEmpty(id2) || Toolkit.isEmpty(id3)) {
                    showToast("请先填写密码问题");
                } else if (id1.equals(id2) || id1.equals(id3) || id2.equals(id3)) {
                    showToast("选择的问题不能有重复");
                } else {
                    String str1 = editOne.getText().toString();
                    String str2 = editTwo.getText().toString();
                    String str3 = editThree.getText().toString();
                    if (Toolkit.isEmpty(str1) || Toolkit.isEmpty(str2) || Toolkit.isEmpty(str3)) {
                        showToast("请先问下密保答案");
                    } else {
                        // 答案经过 JSON 转义，避免引号等字符破坏请求体
                        String params = "[{\"secrecy_library_id\":\"" + id1 + "\",\"answer\":" + JSONObject.quote(str1) + "}," +
                                "{\"secrecy_library_id\":\"" + id2 + "\",\"answer\":" + JSONObject.quote(str2) + "},{\"secrecy_library_id\":\"" + id3 + "\",\"answer\":" + JSONObject.quote(str3) + "}]";
                        showLoadingDialog();
                        member.resetPayPassTwo(UserManger.getM_id(this), params, this, 2);
                    }
                }
                break;
        }
    }

    /**
     * whatch names the slot from 1 to 3 that the chosen question fills; any other value changes no
     * slot.
     */
    private void showQuestion(final int whatch) {
        ForItemDIalogBuilder dialog = new ForItemDIalogBuilder(this, listItem, new ForItemDIalogBuilder.OnDialogitemClickLisener2() {
            @Override
            public void onItemClick(ForItemDIalogBuilder itemDIalog, Object object, int position) {
                Question info = list.get(position);
                switch (whatch) {
                    case 1:
                        tvQuestionOne.setText(info.getQuestion());
                        id1 = info.getSecrecy_library_id();
                        break;
                    case 2:
                        tvQuestionTwo.setText(info.getQuestion());
                        id2 = info.getSecrecy_library_id();
                        break;
                    case 3:
                        tvQuestionThree.setText(info.getQuestion());
                        id3 = info.getSecrecy_library_id();
                        break;
                }
            }
        });
        dialog.setTitle("选择问题");

        dialog.show();
    }


    @Override
    public void onSuccess(String response, int commandId) {
        switch (commandId) {
            case 0:
                list = AppJsonUtil.getArrayList(response, Question.class);
                for (Question info : list) {
                    listItem.add(info.getQuestion());
                }
                break;
            case 2:
                showToast(AppJsonUtil.getResultInfo(response).getMessage());
                // This screen stays open here; the third step closes it by class through
                // AppManager once the reset succeeds.
                startActivity(FindPayPwdThreety.class, null);
                break;
        }
        super.onSuccess(response, commandId);
    }
}
