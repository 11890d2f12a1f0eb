/*
 * Lets the user set a payment password together with three security questions and answers.
 * requestData fetches the question list under request code 0, and onSuccess fills list and the
 * matching listItem of question texts. Each picker opens a dialog over listItem, and the chosen
 * Question's text and id go into the matching label and id1, id2 or id3. Confirm checks the picks,
 * the password and the answers, then sends them under request code 2, whose success closes the
 * screen with RESULT_OK.
 */
package com.ixvonor.niubai.ui.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jungly.gridpasswordview.GridPasswordView;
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
 * 设置密码
 */
public class SettingPwdAty extends BaseAty {
    @Bind(R.id.pswView)
    GridPasswordView pswView;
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
    private Member member;
    private List<Question> list;
    private List<String> listItem;
    /**
     * id1 to id3 stay null until the matching question is picked in showQuestion.
     */
    private String id1, id2, id3, answer1, answer2, answer3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("设置支付密码");
    }

    @Override
    public int getLayoutId() {
        return R.layout.set_pay_password_aty;
    }

    @Override
    public void initData() {
        member = new Member();
        listItem = new ArrayList<>();
    }

    @Override
    public void requestData() {
        showLoadingContent();
        // Code 0 marks the question-list reply in onSuccess.
        member.secrecyLibrary(this, 0);
    }

    @Override
    public void onSuccess(String result, int what) {
        if (what == 0) {
            list = AppJsonUtil.getArrayList(result, Question.class);
            for (Question question : list) {
                listItem.add(question.getQuestion());
            }
        } else if (what == 2) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            // RESULT_OK tells the caller the password was set.
            setResult(RESULT_OK);
            finish();
        }
        super.onSuccess(result, what);
    }

    @Override
    @OnClick({R.id.imgv_one, R.id.imgv_two, R.id.imgv_three, R.id.fbtn_confirm})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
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
                // Checks run in a fixed order: all three questions picked, no two alike, password
                // full, then all answers filled. The first failure shows a toast and stops.
                if (Toolkit.isEmpty(id1) || Toolkit.isEmpty(id2) || Toolkit.isEmpty(id3)) {
                    showToast("请先填写密码问题");
                } else if (id1.equals(id2) || id1.equals(id3) || id2.equals(id3)) {
                    showToast("选择的问题不能有重复");
                } else {
                    String pay_pwd = pswView.getPassWord();
                    // Anything shorter than six characters is treated as incomplete.
                    if (pay_pwd.length() < 6) {
                        showToast("密码输入不完整");
                        return;
                    }
                    String answer1 = editOne.getText().toString();
                    String answer2 = editTwo.getText().toString();
                    String answer3 = editThree.getText().toString();
                    if (Toolkit.isEmpty(answer1) || Toolkit.isEmpty(answer2) || Toolkit.isEmpty(answer3)) {
                        showToast("请先问下密保答案");
                    } else {
                        // answers are user input, so they are quoted and escaped as JSON strings
                        String json = "[{\"secrecy_library_id\":\"" + id1 + "\",\"answer\":" + JSONObject.quote(answer1) + "}," +
                                "{\"secrecy_library_id\":\"" + id2 + "\",\"answer\":" + JSONObject.quote(answer2) + "}," +
                                "{\"secrecy_library_id\":\"" + id3 + "\",\"answer\":" + JSONObject.quote(answer3) + "}]";
                        // json now pairs each picked id with its answer in order. For example, ids
                        // 3, 7 and 9 give [{"secrecy_library_id":"3","answer":...}, ...]. Code 2
                        // routes the reply to the finishing branch of onSuccess.
                        showLoadingDialog();
                        member.setPayPassword(UserManger.getM_id(this), pay_pwd, json, this, 2);
                    }
                }
                break;
        }
    }

    /**
     * Opens a picker over listItem, and whatch (1 to 3) selects which label and id slot the chosen
     * question fills. Until the question request succeeds, listItem is empty, so the dialog has
     * nothing to pick. Picking again for the same slot overwrites its earlier choice.
     */
    private void showQuestion(final int whatch) {
        ForItemDIalogBuilder builder = new ForItemDIalogBuilder(this, listItem, new
                ForItemDIalogBuilder.OnDialogitemClickLisener2() {
                    @Override
                    public void onItemClick(ForItemDIalogBuilder itemDIalog, Object data, int position) {
                        // position indexes list directly because listItem was built from list in
                        // the same order.
                        Question question = list.get(position);
                        switch (whatch) {
                            case 1:
                                tvQuestionOne.setText(question.getQuestion());
                                id1 = question.getSecrecy_library_id();
                                break;
                            case 2:
                                tvQuestionTwo.setText(question.getQuestion());
                                id2 = question.getSecrecy_library_id();
                                break;
                            case 3:
                                tvQuestionThree.setText(question.getQuestion());
                                id3 = question.getSecrecy_library_id();
                                break;
                        }
                    }
                });
        builder.setTitle("选择问题");
        builder.show();
    }
}
