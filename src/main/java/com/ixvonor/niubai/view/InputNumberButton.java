/*
 * Quantity input with minus and plus buttons that reports the count to a NumberButtonListener as a
 * string. Only the attribute constructor inflates the layout and wires the views. A button click
 * reads the field, clamps the new value (minus never below 1, plus never above maxNumber), writes
 * it back with the watcher muted and reports once. Typing in the field reports through the
 * TextWatcher instead, with an empty field reported as "0".
 */
package com.ixvonor.niubai.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvonor.niubai.ui.R;

/**
 * 文件描述： 输入数量界面
 */
public class InputNumberButton extends LinearLayout {

    private TextView btn_down, btn_up;
    private EditText edit_num;
    /**
     * num caches the text last read by a click, setNum or an empty edit; getNum reads the field
     * directly and does not use it.
     */
    private String num = "1";
    /**
     * The limit is checked only on plus clicks; typed values and setNum are not clamped to it.
     */
    private int maxNumber = 99999;//最大数字
    private NumberButtonListener buttonListener;
    private boolean settingFromButton;

    public void setNumberButtonListener(NumberButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    public interface NumberButtonListener {
        public void btnNumber(String number);

    }

    public InputNumberButton(Context context) {
        super(context);
    }

    public InputNumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.input_number_button_layout, this);
        initView();
    }

    private void initView() {
        btn_down = findViewById(R.id.btn_select_num_down);
        btn_up = findViewById(R.id.btn_select_num_up);
        edit_num = findViewById(R.id.edit_select_num);
        btn_down.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                num = edit_num.getText().toString();
                // An empty field is reset to "1" rather than stepped.
                if (TextUtils.isEmpty(num)) {
                    edit_num.setText("1");
                    if (buttonListener != null) {
                        buttonListener.btnNumber(getNum());
                    }
                } else {
                    // Worked values: "5" gives 4; "1" gives 0 and "0" gives -1, both clamped to 1.
                    int tempNum = Integer.parseInt(num) - 1;
                    tempNum = tempNum <= 1 ? 1 : tempNum;
                    // setText also fires afterTextChanged below; it skips reporting while the flag
                    // is set, so one click reaches the listener once.
                    settingFromButton = true;
                    edit_num.setText(tempNum + "");
                    settingFromButton = false;

                    if (buttonListener != null) {
                        buttonListener.btnNumber(getNum());
                    }
                }
            }
        });
        btn_up.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                num = edit_num.getText().toString();
                if (TextUtils.isEmpty(num)) {
                    edit_num.setText("1");
                    if (buttonListener != null) {
                        buttonListener.btnNumber(getNum());
                    }
                } else {
                    int tempNum = Integer.parseInt(num) + 1;
                    // With the default limit, "99999" gives 100000, which is clamped back to
                    // 99999.
                    tempNum = tempNum >= maxNumber ? maxNumber : tempNum;

                    settingFromButton = true;
                    edit_num.setText(tempNum + "");
                    settingFromButton = false;

                    if (buttonListener != null) {
                        buttonListener.btnNumber(getNum());
                    }
                }
            }
        });
        edit_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Set only around the button setText calls, so only typed or setNum changes are
                // reported from here.
                if (settingFromButton) {
                    return;
                }
                // An emptied field stores "0" and reports "0", matching what getNum returns for
                // empty text.
                if (editable.toString().length() == 0) {
                    num = "0";

                    if (buttonListener != null) {
                        buttonListener.btnNumber(0 + "");
                    }
                } else {

                    if (buttonListener != null) {
                        buttonListener.btnNumber(getNum());
                    }
                }

            }
        });
    }

    /**
     * 获取输入数字
     */
    public String getNum() {
        // Empty text reads as "0"; any other text is returned as typed, unparsed.
        return TextUtils.isEmpty(edit_num.getText().toString()) ? "0" : edit_num.getText().toString();
    }

    /**
     * 设置默认值
     */
    public void setNum(String num) {
        // setText is not guarded by settingFromButton, so afterTextChanged reports the new value
        // to any registered listener.
        this.num = num;
        edit_num.setText(num);
    }

    /**
     * 最大值
     *
     * @param maxNum
     */
    public void setMaxNumber(String maxNum) {
        // Integer.parseInt throws NumberFormatException for non-numeric text; the current field
        // value is not re-clamped, the new limit applies from the next plus click.
        maxNumber = Integer.parseInt(maxNum);
    }
}
