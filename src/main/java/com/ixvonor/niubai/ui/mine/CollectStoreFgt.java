/*
 * Shows the user's favourited merchants in a swipe-to-delete list and posts the merchant count
 * through EventBus. requestData asks for the list with code 1, and onSuccess builds or refills the
 * adapter from the reply. A swipe shows a delete button, and confirming the dialog sends a delete
 * with code 2. delPosition carries the row index from the dialog to that reply, where the row is
 * dropped and the remaining count posted. Views bound in onCreateView are configured in
 * onActivityCreated, and later resumes reload the list.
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
import com.ixvonor.niubai.adapter.CollectStoreAdapter;
import com.ixvonor.niubai.domain.CollectStore;
import com.ixvonor.niubai.domain.CollectStoreResult;
import com.ixvonor.niubai.event.ColleatEvent;
import com.ixvonor.niubai.http.Collection;
import com.ixvonor.niubai.ui.BaseFgt;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.business.BusinessDetailAty;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;

import de.greenrobot.event.EventBus;

/**
 * 描述：收藏店铺
 */

public class CollectStoreFgt extends BaseFgt implements SwipeMenuListView.OnMenuItemClickListener {
    @Bind(R.id.collect_listview)
    SwipeMenuListView collectListview;
    private CollectStoreAdapter adapter;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;


    /**
     * Index of the row whose delete was confirmed, read back in onSuccess case 2 to choose which
     * item to remove.
     */
    int delPosition;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The empty view is shown while the adapter is missing or empty, so zero merchants shows
        // mLlEmpty.
        collectListview.setEmptyView(mLlEmpty);
        collectListview.setMenuCreator(creator);
        collectListview.setOnMenuItemClickListener(this);
        // Pauses image loading during scroll and fling, so images load once the list settles.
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

    /**
     * The first onResume does nothing; each later resume calls requestData to re-fetch the
     * merchant list.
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
    public void initListener() {
        collectListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The clicked row's merchant id is passed to the business detail screen under the
                // key "Merchant_id".
                CollectStore collectStore = (CollectStore) parent.getItemAtPosition(position);
                Bundle bundle = new Bundle();
                bundle.putString("Merchant_id", collectStore.getMerchant_id());
                startActivity(BusinessDetailAty.class, bundle);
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
        // The reply reaches onSuccess with code 1, because this fragment is the callback. The user
        // id and stored coordinates come from UserManger.
        collection.myCollectMerchant(1, this, UserManger.getM_id(mContext), UserManger.getBaiDuLon(mContext), UserManger.getBaiDuLat(mContext));
    }


    @Override
    public boolean onMenuItemClick(final int position, final SwipeMenu menu, final int index) {

        // Only the positive button sends the delete request.
        new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("确定要取消收藏该商家吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)

                    {
                        // Saved before the request so case 2 can find the same row.
                        delPosition = position;
                        showLoadingDialog();
                        Collection collection = new Collection();
                        // The type argument "2" is what this screen sends for merchants, against
                        // "1" on the goods screen. The merchant id comes from the row at the
                        // swiped position.
                        collection.deleteCollection(2, CollectStoreFgt.this, UserManger.getM_id(mContext), "2", adapter.findAll().get(position).getMerchant_id());
                    }
                }).setNegativeButton("取消", null).show();

        // Returning false closes the swiped menu right away; the dialog handles the rest.
        return false;
    }


    /**
     * Gives each row a single blue delete button, 100dp wide converted to pixels, so the menu
     * index is always that one button.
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
        switch (what) {
            case 1:
                CollectStoreResult collectResult = AppJsonUtil.getObject(result, CollectStoreResult.class);
                // The first reply sets the adapter on the list; later ones replace its contents in
                // place.
                if (adapter == null) {
                    adapter = new CollectStoreAdapter(getActivity(), collectResult.getCollect(), R.layout.mine_collect_store_listitem, this);
                    collectListview.setAdapter(adapter);
                } else {
                    adapter.removeAll();
                    adapter.addAll(collectResult.getCollect());
                }
                ColleatEvent colleatEvent = new ColleatEvent();
                // Only the merchant count is posted, under event code 2.
                colleatEvent.setWhat(2);
                colleatEvent.setMerchant_num(collectResult.getMerchant_num());
                EventBus.getDefault().post(colleatEvent);
                break;
            case 2:
                showToast("取消收藏成功");
                // Drops the item at the saved index, on the assumption that the list did not
                // change while the request was running.
                adapter.removeInfo(adapter.findAll().get(delPosition));
                ColleatEvent event = new ColleatEvent();
                event.setWhat(2);
                // The count comes from the remaining rows. For example, 3 rows before a delete
                // gives "2", posted under the same code 2 as a load.
                event.setMerchant_num(adapter.findAll().size() + "");
                EventBus.getDefault().post(event);
                break;
        }
        super.onSuccess(result, what);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here fills the fields before onActivityCreated reads them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null after the view is destroyed.
        ButterKnife.unbind(this);
    }
}
