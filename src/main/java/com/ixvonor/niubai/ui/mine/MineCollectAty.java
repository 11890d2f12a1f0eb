/*
 * Shows a two-tab list of collected goods and collected stores. Each tab's label colour and
 * underline view mark the selected tab, and the content area framely_content is given
 * CollectGoodsFgt or CollectStoreFgt through addFragment. The activity registers on the EventBus
 * in initData and unregisters in onDestroy. In between, ColleatEvent posts update the counts shown
 * in the tab labels.
 */
package com.ixvonor.niubai.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvonor.niubai.event.ColleatEvent;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;

import de.greenrobot.event.EventBus;

/**
 * Description：我的收藏
 */
public class MineCollectAty extends BaseAty {


    @Bind(R.id.collect_tv_shop)
    TextView collectTvShop;
    @Bind(R.id.view_1)
    View view1;
    @Bind(R.id.collect_tv_merchant)
    TextView collectTvMerchant;
    @Bind(R.id.view_2)
    View view2;
    @Bind(R.id.relaly_shop)
    RelativeLayout relalyShop;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("我的收藏");
        // Starts on the goods tab, with the same colours, underline and fragment as a tap on the
        // shop row.
        collectTvShop.setTextColor(getResources().getColor(R.color.text_blue));
        collectTvMerchant.setTextColor(getResources().getColor(R.color.text_black_gray));
        view1.setVisibility(View.VISIBLE);
        view2.setVisibility(View.GONE);
        addFragment(CollectGoodsFgt.class, null);

    }
    @Override
    public int getLayoutId() {
        return R.layout.mine_collect_aty;
    }

    @Override
    public int getFragmentContainerId() {
        // addFragment places the tab fragments into this container.
        return R.id.framely_content;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void initData() {
        // Paired with the unregister in onDestroy, so the bus stops delivering to this activity
        // once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.relaly_shop, R.id.relaly_merchant})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        // Each tab sets both labels' colours and both underlines, so exactly one tab appears
        // selected after any tap.
        switch (view.getId()) {
            case R.id.relaly_shop:
                collectTvShop.setTextColor(getResources().getColor(R.color.text_blue));
                collectTvMerchant.setTextColor(getResources().getColor(R.color.text_black_gray));
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                addFragment(CollectGoodsFgt.class, null);
                break;
            case R.id.relaly_merchant:
                collectTvShop.setTextColor(getResources().getColor(R.color.text_black_gray));
                collectTvMerchant.setTextColor(getResources().getColor(R.color.text_blue));
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                addFragment(CollectStoreFgt.class, null);
                break;
        }
    }

    /**
     * EventBus回调
     *
     * @param event 消息
     */
    public void onEventMainThread(ColleatEvent event) {
        // The EventBus delivers to this method on the main thread because of its onEventMainThread
        // name. what 1 updates both counts, 2 only the merchant count and 3 only the goods count,
        // and other values change nothing. For example, goods_num 5 shows "(商 品5)".
        if (event != null) {
            switch (event.getWhat()) {
                case 1:
                    collectTvShop.setText("(商 品" + event.getGoods_num() + ")");
                    collectTvMerchant.setText("(商 家" + event.getMerchant_num() + ")");
                    break;
                case 2:
                    collectTvMerchant.setText("(商 家" + event.getMerchant_num() + ")");
                    break;
                case 3:
                    collectTvShop.setText("(商 品" + event.getGoods_num() + ")");
                    break;
            }

        }
    }
}
