/*
 * Shows the user's prizes in two lists that one request fills: pending prizes sit in a header list
 * above the main list of prizes already received. initData builds both adapters over list1 and
 * list2. requestData, the pull-to-refresh callback and each onResume after the first all call
 * gift.myGift with request code 0, and onSuccess refills both lists from the "wait_get" and
 * "have_get" arrays of the reply. Tapping a pending cash prize (type "3") asks for confirmation
 * and claims it with code 1, and success of that claim starts a refresh. Other pending taps, and
 * received taps of type "2", open SnatchPrizeAty with the prize's id and check_sn.
 */
package com.ixvonor.niubai.ui.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.peldevan.android.frame.view.linearlistview.LinearListView;
import com.ixvonor.niubai.adapter.MinePrizeAdapter;
import com.ixvonor.niubai.domain.PrizeInfo;
import com.ixvonor.niubai.http.Gift;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.snatch.SnatchPrizeAty;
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

public class MinePrizeAty extends BaseAty implements PtrHandler,LoadMoreHandler{

    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout ptrFrame;

    /**
     * Request helper shared by loading, refreshing and claiming. The what code passed with each
     * call tells onSuccess which reply has arrived: 0 for the prize lists, 1 for a cash claim.
     */
    private Gift gift;

    private View headView;
    /**
     * list1 backs the header list of pending prizes and list2 backs the main list. Both are
     * cleared and refilled in place, so the adapters keep the same list objects.
     */
    private List<PrizeInfo> list1,list2;
    private MinePrizeAdapter adapter1,adapter2;

    private LinearListView prizeListview;//待领取的奖品列表
    private TextView tvClear;
    private boolean isResume;//是否重新返回了页面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("我的奖品");

    }

    @Override
    public int getLayoutId() {
        return R.layout.listview_layout;
    }

    @Override
    public void initData() {
        gift=new Gift();

        PtrInitHelper.initPtr(this, ptrFrame);
        ptrFrame.setPtrHandler(this);

        // The header is inflated with no parent and added before listview's adapter is set. It
        // takes position 0, which shifts every list2 entry down by one position.
        headView= LayoutInflater.from(this).inflate(R.layout.mine_prize_head_layout,null);
        prizeListview= headView.findViewById(R.id.listview);
        tvClear= headView.findViewById(R.id.tv_clear);
        listview.addHeaderView(headView);

        list1=new ArrayList<PrizeInfo>();
        adapter1=new MinePrizeAdapter(this,list1,R.layout.mine_prize_item);
        prizeListview.setAdapter(adapter1);

        list2=new ArrayList<PrizeInfo>();
        adapter2=new MinePrizeAdapter(this,list2,R.layout.mine_prize_item);
        listview.setAdapter(adapter2);

        prizeListview.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, final int i, long id) {
                // i indexes list1 directly because the header list has no header of its own. Any
                // type other than "3" opens the detail page instead of claiming.
                if(list1.get(i).getType().equals("3")) {//奖金

                    new AlertDialog.Builder(MinePrizeAty.this).setTitle("提示")
                            .setMessage("点击确定领取该笔奖金")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {//领取提示
                        @Override
                        public void onClick(DialogInterface dialogInterface, int index) {
                            showLoadingDialog();
                            // Request code 1: on success, onSuccess calls autoRefresh, which
                            // reloads both lists so the claimed prize moves out of the pending
                            // list.
                            gift.getCash(list1.get(i).getObject_id(), UserManger.getM_id(MinePrizeAty.this), MinePrizeAty.this,1);

                        }
                    }).setNegativeButton("取消",null).show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id",list1.get(i).getObject_id());
                    bundle.putString("check_sn",list1.get(i).getCheck_sn());
                    startActivity(SnatchPrizeAty.class,bundle);
                }
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 is the header view, so position 1 maps to list2 index 0.
                int i=position-1;
                // the header view and any footer are not entries of list2
                if(i<0||i>=list2.size()){
                    return;
                }
                // Only received entries of type "2" open the detail page; taps on other types do
                // nothing.
                if(list2.get(i).getType().equals("2")){
                    Bundle bundle=new Bundle();
                    bundle.putString("id",list2.get(i).getObject_id());
                    bundle.putString("check_sn",list2.get(i).getCheck_sn());
                    startActivity(SnatchPrizeAty.class,bundle);
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume only sets the flag. Each later return to the page reloads the prizes
        // under a loading dialog, so changes made on pages opened from here show up.
        if(isResume) {
            showLoadingDialog();
            gift.myGift(UserManger.getM_id(this),this,0);
        }
        isResume=true;
    }

    @Override
    public void requestData() {
        super.requestData();
        showLoadingContent();
        gift.myGift(UserManger.getM_id(this),this,0);
    }


    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull-down starts only when listview is scrolled to its top. The check uses listview
        // itself rather than the content view passed in.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        gift.myGift(UserManger.getM_id(this),this,0);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {

    }

    @Override
    public void onSuccess(String result, int what) {
        // Code 0 carries both lists. Each list is cleared and refilled from its JSON array, both
        // adapters redraw, and the pull-to-refresh header is closed.
        if(what==0) {
            list1.clear();
            list1.addAll(JSON.parseArray(AppJsonUtil.getString(result,"wait_get"),PrizeInfo.class));
            list2.clear();
            list2.addAll(JSON.parseArray(AppJsonUtil.getString(result,"have_get"),PrizeInfo.class));
            adapter1.notifyDataSetChanged();
            adapter2.notifyDataSetChanged();
            ptrFrame.refreshComplete();
        }else if(what==1){
            // Code 1 is a successful cash claim. autoRefresh shows the refresh header and runs
            // onRefreshBegin, which requests both lists again.
            ptrFrame.autoRefresh();
        }
        super.onSuccess(result, what);
    }
}
