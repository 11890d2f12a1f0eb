/*
 * Shows one trade lead fetched by its id and, when opened with type "2", offers to delete it.
 * initData reads "life_m_id" and "type" from the intent. requestData asks LifeMessage for the lead
 * with request code 0, and onSuccess fills in the title, date and HTML content. A confirmed delete
 * is sent with code 1, and its success shows the server's message and closes the screen.
 */
package com.ixvonor.niubai.ui.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;

import com.peldevan.android.frame.utils.DateTool;
import com.ixvonor.niubai.http.LifeMessage;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;

public class TradeLeadsDetailsAty extends BaseAty {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.webview)
    WebView webview;


    private String life_m_id;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("信息详情");

        // The web view stays hidden, and the content is shown as HTML in the text view instead.
        webview.setVisibility(View.GONE);
        tvContent.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only type "2" gets the delete item; TradeLeadsFgt passes "2" for the user's own leads.
        if (type.equals("2")) {
            getMenuInflater().inflate(R.menu.menu_delete, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_delete) {
            new AlertDialog.Builder(this).setTitle("提示").setMessage("确定要删除该信息").setNegativeButton("取消", null).setPositiveButton("删除", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The loading dialog stays up during the delete request until the code 1
                    // response closes the screen.
                    showLoadingDialog();
                    new LifeMessage().deleteLifeMessage(life_m_id, TradeLeadsDetailsAty.this, 1);
                }
            }).create().show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_details_aty;
    }

    @Override
    public void initData() {
        life_m_id = getIntent().getStringExtra("life_m_id");
        type = getIntent().getStringExtra("type");
    }

    @Override
    public void requestData() {
        super.requestData();
        showLoadingContent();
        new LifeMessage().lifeMessageInfo(life_m_id, this, 0);
    }

    @Override
    public void onSuccess(String result, int what) {
        if (what == 0) {
            tvTitle.setText(AppJsonUtil.getString(result, "title"));
            // Keeps only the text before the first space of the formatted timestamp, which drops
            // the time of day when the format includes one.
            tvTime.setText(DateTool.timestampToStrTime(AppJsonUtil.getString(result, "create_time")).split(" ")[0]);
            tvContent.setText(Html.fromHtml(AppJsonUtil.getString(result, "content")));
        } else if (what == 1) {
            // Code 1 is the delete response: its message is shown and the activity finishes.
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            finish();
        }
        super.onSuccess(result, what);
    }
}
