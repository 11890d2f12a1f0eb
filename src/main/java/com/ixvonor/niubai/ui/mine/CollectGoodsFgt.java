/*
 * Shows the user's favourited goods in a swipe-to-delete list and keeps other screens told of the
 * counts through EventBus. requestData sends a list request tagged 1. Its reply comes back to
 * onSuccess, which fills or refills the adapter and posts the counts. Swiping a row shows a delete
 * button, and a confirmed dialog sends a delete tagged 2. delPosition carries the row index from
 * the dialog to that reply, where the row is removed and the new count posted. Views are bound in
 * onCreateView and configured in onActivityCreated, which relies on that order.
 */
package com.ixvonor.niubai.ui.mine;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.peldevan.android.frame.utils.DensityUtils;
import com.ixvonor.niubai.adapter.CollectGoodAdapter;
import com.ixvonor.niubai.domain.CollectGood;
import com.ixvonor.niubai.domain.CollectGoodResult;
import com.ixvonor.niubai.event.ColleatEvent;
import com.ixvonor.niubai.http.Collection;
import com.ixvonor.niubai.ui.BaseFgt;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.index.IndexCouponDetailAty;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;

import de.greenrobot.event.EventBus;

/**
 * 描述：收藏商品
 */

public class CollectGoodsFgt extends BaseFgt implements SwipeMenuListView.OnMenuItemClickListener {
    @Bind(R.id.collect_listview)
    SwipeMenuListView collectListview;
    private CollectGoodAdapter adapter;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;
    /**
     * Row index saved when a delete is confirmed and read back in onSuccess case 2. It indexes the
     * adapter list as it stood when the request was sent.
     */
    int delPosition;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        collectListview.setMenuCreator(creator);
        collectListview.setOnMenuItemClickListener(this);
        // The list is hidden and mLlEmpty shown while there is no adapter or the adapter has zero
        // rows, so an empty reply shows the empty layout.
        collectListview.setEmptyView(mLlEmpty);
        // Both true flags pause image loading while the list scrolls and while it flings, and
        // resume it when scrolling stops.
        collectListview.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
    }


    @Override
    public int getLayoutResId() {
        return R.layout.collect_store_fgt;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        collectListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The clicked adapter item's goods_id goes to the detail screen under the key
                // "goods_id".
                CollectGood collectStore = (CollectGood) parent.getItemAtPosition(position);
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", collectStore.getGoods_id());
                startActivity(IndexCouponDetailAty.class, bundle);

            }
        });
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {
        showLoadingContent();
        Collection collection = new Collection();
        // Passing this fragment with code 1 routes the reply to onSuccess case 1. The user id and
        // stored longitude and latitude come from UserManger.
        collection.myCollectGoods(1, this, UserManger.getM_id(mContext), UserManger.getBaiDuLon(mContext), UserManger.getBaiDuLat(mContext));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding right after the base inflates the view fills collectListview and mLlEmpty before
        // onActivityCreated uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Skips the first onResume only; every later resume, such as coming back from the detail
     * screen, calls requestData again to re-fetch the list.
     */
    boolean isfirst = true;

    @Override
    public void onResume() {
        super.onResume();
        if (!isfirst) {
            requestData();
        }
        isfirst = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone, so they are null until the next
        // onCreateView.
        ButterKnife.unbind(this);
    }


    @Override
    public boolean onMenuItemClick(final int position, final SwipeMenu menu, final int index) {

        // Only the positive button sends a request; the negative button just closes the dialog.
        new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("确定要取消收藏该商品吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)

                    {
                        // Stored before the request so the reply can find the row again.
                        delPosition = position;
                        showLoadingDialog();
                        Collection collection = new Collection();
                        // The type argument "1" is what this screen sends for goods; the store
                        // screen sends "2". The goods_id comes from the adapter row at the swiped
                        // position.
                        collection.deleteCollection(2, CollectGoodsFgt.this, UserManger.getM_id(mContext), "1", adapter.findAll().get(position).getGoods_id());
                    }
                }).setNegativeButton("取消", null).show();

        // Returning false lets the swipe list close the open menu at once, while the dialog is
        // still showing.
        return false;
    }


    /**
     * Builds one menu item per row: blue background, 100dp converted to pixels for the screen
     * density, and a delete icon. With one item, onMenuItemClick does not need its index.
     */
    SwipeMenuCreator creator = new SwipeMenuCreator() {

        @Override
        public void create(SwipeMenu menu) {
            // create delete item
            SwipeMenuItem openItem = new SwipeMenuItem(
                    getActivity());
            // set item background
            openItem.setBackground(new ColorDrawable(getResources().getColor(R.color.button_blue)));
            // set item width
            openItem.setWidth(DensityUtils.dp2px(getActivity(), 100));
            // set item icon
            openItem.setIcon(R.drawable.ic_delete);


            // add to menu
            menu.addMenuItem(openItem);

        }
    };

    @Override
    public void onSuccess(String result, int what) {
        // Codes match the requests: 1 is the list load and 2 is the delete.
        switch (what) {
            case 1:
                CollectGoodResult collectResult = AppJsonUtil.getObject(result, CollectGoodResult.class);
                // The first reply creates the adapter. Later replies from resumes empty and refill
                // the same adapter instead of replacing it.
                if (adapter == null) {
                    adapter = new CollectGoodAdapter(getActivity(), collectResult.getCollect(), R.layout.mine_collect_good_listitem, this);
                    collectListview.setAdapter(adapter);

                } else {
                    adapter.removeAll();
                    adapter.addAll(collectResult.getCollect());
                }
                // Event code 1 carries both the goods and the merchant counts as the server
                // reported them.
                ColleatEvent colleatEvent = new ColleatEvent();
                colleatEvent.setWhat(1);
                colleatEvent.setGoods_num(collectResult.getGoods_num());
                colleatEvent.setMerchant_num(collectResult.getMerchant_num());
                EventBus.getDefault().post(colleatEvent);
                break;
            case 2:
                showToast("取消收藏成功");
                // Removes the item at the saved index; this assumes the list did not change
                // between the confirm and the reply.
                adapter.removeInfo(adapter.findAll().get(delPosition));
                ColleatEvent event = new ColleatEvent();
                event.setWhat(3);
                // The count is worked out locally, not fetched. For example, 5 rows before a
                // delete leaves 4, posted as "4" under event code 3.
                event.setGoods_num(adapter.findAll().size() + "");
                EventBus.getDefault().post(event);
                break;
        }
        // Runs after either case, including codes neither case matches.
        super.onSuccess(result, what);
    }
}
