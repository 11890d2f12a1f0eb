/*
 * Lists the merchant's prize redemption records with pull-to-refresh and automatic paging, and
 * lets the merchant redeem a prize by scanning a code or clear the record list. Every Gift call
 * passes this activity as its callback with a request code, and onSuccess and onError dispatch on
 * that code. Code 0 reloads page one, 1 appends the next page, 2 clears the log and 3 redeems a
 * scanned code. A successful redemption shows the server message and triggers a refresh, which
 * reloads page one through onRefreshBegin.
 */
package com.ixvonor.niubai.ui.mystore;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvonor.niubai.adapter.PrizeAdapter;
import com.ixvonor.niubai.domain.PrizeInfo;
import com.ixvonor.niubai.http.Gift;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.PtrInitHelper;
import com.ixvonor.niubai.util.UserManger;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * 奖品管理
 */
public class PrizeMangeAty extends BaseAty
        implements PtrHandler,LoadMoreHandler{


    private PrizeAdapter adapter;
    private List<PrizeInfo> list;
    private Gift gift;
    /**
     * Last page number loaded into the list. A refresh resets it to 1, and each non-empty next
     * page adds 1.
     */
    private int pageIndex=1;

    @Bind(R.id.tv_prize_scan)
    TextView tvPrizeScan;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout ptrFrame;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("奖品管理");
    }


    @Override
    public int getLayoutId() {
        return R.layout.prize_mange_aty;
    }



    @Override
    public void initData() {
        gift = new Gift();
        PtrInitHelper.initPtr(this,ptrFrame);
        ptrFrame.setPtrHandler(this);
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setLoadMoreHandler(this);
        loadMoreListViewContainer.setAutoLoadMore(true);
        // loadMoreFinish(false, true) reports a non-empty result with more pages available, so the
        // footer is ready to load when the list is first scrolled to its end.
        loadMoreListViewContainer.loadMoreFinish(false,true);
        list=new ArrayList<>();
        adapter = new PrizeAdapter(PrizeMangeAty.this,list,R.layout.prize_mange_item_layout);
        listview.setAdapter(adapter);
        listview.setFooterDividersEnabled(false);
        // Whenever the list is empty, the ListView shows llEmpty in its place.
        listview.setEmptyView(llEmpty);
    }

    @Override
    public void requestData() {
        super.requestData();
        showLoadingContent();
        // Loads page "1" as request code 0, the same call a pull-down refresh makes, so onSuccess
        // treats the first load as a refresh.
        gift.merchantInlinkInfo(UserManger.getUserInfo(PrizeMangeAty.this).getMerchant_id(),"1",PrizeMangeAty.this,0);
    }
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        gift.merchantInlinkInfo(UserManger.getUserInfo(PrizeMangeAty.this).getMerchant_id(),"1",PrizeMangeAty.this,0);
    }

    /**
     * Requests the page after pageIndex as a string, so pageIndex 1 asks for "2". pageIndex only
     * advances when that page comes back non-empty, so a failed request asks for the same page
     * next time.
     */
    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // next page is delivered as what == 1 so it is appended, not replacing the list
        gift.merchantInlinkInfo(UserManger.getUserInfo(PrizeMangeAty.this).getMerchant_id(),""+(pageIndex+1),PrizeMangeAty.this,1);
    }

    @Override
    public void onError(String error, int what) {
        // isShowToast is false only while super.onError runs for list requests 0 and 1, and is set
        // back to true afterwards for every code.
        if (what==0||what==1){
            isShowToast=false;
        }
        if (what==0){
            // Ends the pull-down spinner or the load-more footer, so a failed list request leaves
            // each one ready for another try.
            ptrFrame.refreshComplete();
        }else if (what==1){
            loadMoreListViewContainer.loadMoreFinish(false,true);
        }
        super.onError(error, what);
        isShowToast=true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the scan started from tv_prize_scan. The scanned code arrives
        // in the order_sn extra and is sent for redemption as request 3.
        if (resultCode== Activity.RESULT_OK&&requestCode==100){
            String check_sn = data.getStringExtra("order_sn");
            showLoadingDialog();
            gift.getInlinkGoods(UserManger.getUserInfo(PrizeMangeAty.this).getMerchant_id(),check_sn,PrizeMangeAty.this,3);

        }
    }

    @OnClick({R.id.tv_clear,R.id.tv_prize_scan})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()){
            case R.id.tv_clear:
                // Asks for confirmation first; only the positive button sends the delete request,
                // code 2.
                new AlertDialog.Builder(PrizeMangeAty.this)
                        .setTitle("提示")
                        .setMessage("确定要清除已领取商品")
                        .setNegativeButton("取消",null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showLoadingDialog();
                                gift.deleteInlinkLog(UserManger.getUserInfo(PrizeMangeAty.this)
                                        .getMerchant_id(),PrizeMangeAty.this,2);
                            }
                        }).show();
                break;
            case R.id.tv_prize_scan:
                startActivityForResult(OrderScanAty.class, null, 100);

                break;

        }
    }

    @Override
    public void onSuccess(String result, int what) {
        if (what==0) {
            // A refresh replaces the whole list and resets paging, so pages loaded earlier are
            // dropped.
            pageIndex=1;
            list.clear();
            list.addAll(AppJsonUtil.getArrayList(result, PrizeInfo.class));
            adapter.notifyDataSetChanged();
            ptrFrame.refreshComplete();
            loadMoreListViewContainer.loadMoreFinish(false, true);
        }else if(what==1) {
            List<PrizeInfo> info=AppJsonUtil.getArrayList(result,PrizeInfo.class);
            // An empty page marks the end: loadMoreFinish(false, false) reports no more data and
            // the footer stops loading. Otherwise the page is appended and pageIndex moves up by
            // one, for example from 2 to 3.
            if (info.size()>0){
                pageIndex++;
                list.addAll(info);
                adapter.notifyDataSetChanged();
                loadMoreListViewContainer.loadMoreFinish(false,true);
            }
            else{
                loadMoreListViewContainer.loadMoreFinish(false,false);
            }
        }
        else if (what==2){
            // After a successful delete request the local list is emptied as well, which brings up
            // the empty view.
            list.clear();
            adapter.notifyDataSetChanged();
        } else if (what==3){
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            // autoRefresh starts the pull-down refresh, which calls onRefreshBegin and reloads
            // page 1.
            ptrFrame.autoRefresh();
        }
        super.onSuccess(result, what);
    }
}
