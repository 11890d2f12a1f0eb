/*
 * Shows one message, bulletin or pushed article as a title, a date and HTML content. initData
 * reads the "type" extra and creates the Message client, and requestData picks the endpoint and id
 * extra from that type. All three use request code 0, and onSuccess parses any of the responses as
 * a MessageInfo.
 */
package com.ixvonor.niubai.ui.mine;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;

import com.peldevan.android.frame.utils.DateTool;
import com.ixvonor.niubai.domain.MessageInfo;
import com.ixvonor.niubai.http.Article;
import com.ixvonor.niubai.http.Gift;
import com.ixvonor.niubai.http.Message;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;

/**
 * Description：消息详情
 */
public class MessageDetailsAty extends BaseAty {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.webview)
    WebView webView;

    private Message message;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("消息详情");
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_details_aty;
    }

    @Override
    public void initData() {
        message = new Message();
        type = getIntent().getStringExtra("type");
    }

    @Override
    public void requestData() {
        super.requestData();
        showLoadingContent();
        // "0" fetches a message by "message_id", "2" a gift bulletin by "id" plus the member id,
        // and any other type a push by "push_id".
        if (type.equals("0")) {
            message.messageInfo(getIntent().getStringExtra("message_id"), this, 0);
        } else if (type.equals("2")) {
            new Gift().getBulletin(getIntent().getStringExtra("id"), UserManger.getM_id(this),
                    this, 0);
        } else {
            new Article().pushInfo(getIntent().getStringExtra("push_id"), this, 0);
        }
    }

    @Override
    public void onSuccess(String result, int what) {
        MessageInfo messageInfo = AppJsonUtil.getObject(result, MessageInfo.class);
        tvTitle.setText(messageInfo.getTitle());
        // The content is rendered as HTML in the web view with no base URL.
        webView.loadDataWithBaseURL(null, messageInfo.getContent(), "text/html", "utf-8", null);

        // Keeps only the text before the first space of the formatted timestamp.
        tvTime.setText(DateTool.timestampToStrTime(messageInfo.getCreate_time()).split(" ")[0]);
        super.onSuccess(result, what);
    }

}
