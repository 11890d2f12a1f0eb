/*
 * Lists the user's messages in pages, with pull-to-refresh, automatic load-more and
 * swipe-to-delete. requestData asks for page p, onRefreshBegin resets p to 1 and load-more
 * increments it. Each list reply arrives in onSuccess with code 0, which replaces the rows when p
 * is 1 and appends otherwise, then ends the refresh and re-arms or stops load-more. A confirmed
 * swipe delete saves the row index and sends deleteMessage with code 2, and that reply removes the
 * row; both failure callbacks end the refresh and stop load-more.
 */
package com.ixvonor.niubai.ui.mine;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.peldevan.android.frame.utils.DensityUtils;
import com.ixvonor.niubai.adapter.MessageAdapter;
import com.ixvonor.niubai.domain.MessageInfo;
import com.ixvonor.niubai.http.Message;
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

public class MineMessageAty extends BaseAty implements SwipeMenuListView.OnMenuItemClickListener, PtrHandler {

    @Bind(R.id.message_listview)
    SwipeMenuListView listView;

    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    private List<MessageInfo> list;
    private MessageAdapter adapter;

    /**
     * Current page, starting at 1; page 1 means the next list reply replaces the rows instead of
     * appending.
     */
    private int p = 1;
    @Bind(R.id.ptr_cate)
    PtrFrameLayout ptrCate;
    private Message message;
    /**
     * Index of the row whose delete was last confirmed. onSuccess reads it for the code-2 reply,
     * so a second confirmed delete before the first reply overwrites it.
     */
    private int position;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;

    /**
     * Gives every row a single swipe item, the 100dp delete button, so its menu index is always 0.
     */
    SwipeMenuCreator creator = new SwipeMenuCreator() {

        @Override
        public void create(SwipeMenu menu) {
            // create "delete" item
            SwipeMenuItem deleteItem = new SwipeMenuItem(
                    MineMessageAty.this);
            // set item background
            deleteItem.setBackground(new ColorDrawable(getResources().getColor(R.color.button_blue)));
            // set item width
            deleteItem.setWidth(DensityUtils.dp2px(MineMessageAty.this, 100));
            // set a icon
            deleteItem.setIcon(R.drawable.ic_delete);
            // add to menu
            menu.addMenuItem(deleteItem);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("我的消息");
        listView.setMenuCreator(creator);
        listView.setOnMenuItemClickListener(this);
        // The adapter shares the list instance made in initData, and later changes edit that
        // instance in place, so list must be non-null here and must not be reassigned.
        adapter = new MessageAdapter(this, list, R.layout.message_item, this);
        listView.setAdapter(adapter);
        listView.setEmptyView(mLlEmpty);
        PtrInitHelper.initPtr(this, ptrCate);
        ptrCate.setPtrHandler(this);

        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setAutoLoadMore(true);
        // Arms load-more before the first page arrives: not an empty result, more data expected.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // The page is advanced before the request, e.g. from 1 to 2, so onSuccess sees p
                // other than 1 and appends the reply to the rows.
                p++;
                message.messageList(UserManger.getM_id(MineMessageAty.this), p + "", MineMessageAty.this, 0);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                bundle.putString("message_id", list.get(position).getMessage_id());
                // The row is marked read locally with status "1" and redrawn before the detail
                // screen opens, without waiting for the server.
                list.get(position).setStatus("1");
                adapter.notifyDataSetChanged();
                startActivity(MessageDetailsAty.class, bundle);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_message_aty;
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        message = new Message();
    }

    @Override
    public void requestData() {
        showLoadingContent();
        message.messageList(UserManger.getM_id(this), p + "", this, 0);
    }

    @Override
    public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定要删除该消息吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoadingDialog();
                        MineMessageAty.this.position = position;
                        message.deleteMessage(list.get(position).getMessage_id(), MineMessageAty.this, 2);
                    }
                }).setNegativeButton("取消", null).show();
        return false;
    }

    @Override
    public void onError(String ex, int resultCode) {
        super.onError(ex, resultCode);
        ptrCate.refreshComplete();
        // hasMore false stops auto load-more after a failure; a successful page load that adds
        // rows arms it again.
        loadMoreListViewContainer.loadMoreFinish(false, false);
    }

    @Override
    public void onSuccess(String t, int resultCode) {
        if (resultCode == 0) {
            // oldSize is the row count before this reply, and 0 on page 1. For example, 20 rows
            // held plus a page-2 reply of 20 gives 40 > 20, so load-more stays on; an empty page-2
            // reply gives 20 > 20, which is false, and auto load-more stops.
            int oldSize = p == 1 ? 0 : list.size();
            if (p == 1) {
                list.clear();
                list.addAll(AppJsonUtil.getArrayList(t, MessageInfo.class));
            } else {
                list.addAll(AppJsonUtil.getArrayList(t, MessageInfo.class));
            }
            adapter.notifyDataSetChanged();

            loadMoreListViewContainer.loadMoreFinish(false, list.size() > oldSize);
            ptrCate.refreshComplete();
        } else if (resultCode == 2) {
            // Removes the row saved in position without reloading the list.
            list.remove(position);
            adapter.notifyDataSetChanged();
        }

        super.onSuccess(t, resultCode);
    }

    @Override
    public void httpThrowable(Throwable ex, boolean isOnCallback, int resultCode) {
        super.httpThrowable(ex, isOnCallback, resultCode);
        ptrCate.refreshComplete();
        loadMoreListViewContainer.loadMoreFinish(false, false);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-to-refresh starts only when the list is at its top and cannot scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Resetting p to 1 makes the reply replace the rows rather than append to them.
        p = 1;
        message.messageList(UserManger.getM_id(this), p + "", this, 0);
    }
}
