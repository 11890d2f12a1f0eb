/*
 * Shows the takeout goods of one merchant, lets the user pick quantities, and passes the chosen
 * items on to an order screen. The merchant id from the intent is sent to the server. The reply
 * either builds a two-pane view or a single flat list. The two-pane view has a category menu on
 * the left and a pinned-header goods list on the right, and it is used when the reply has a menu.
 * Quantity changes come back through adapterInfotoActiity with what 1, which recomputes the totals
 * that btnClick checks before it starts the order activity. A menu tap comes back through the
 * one-argument adapterInfotoActiity and scrolls the goods list to that category's first item.
 */
package com.ixvonor.niubai.ui.index.takeout;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldevan.android.frame.utils.NumberFormatUtil;
import com.peldevan.android.frame.view.textview.MarqueeTextView;
import com.ixvonor.niubai.adapter.IndexChooseNoSortTakeOutAdapter;
import com.ixvonor.niubai.adapter.LeftMenuAdapter;
import com.ixvonor.niubai.adapter.TakeOutChooseAdapter;
import com.ixvonor.niubai.domain.LeftMenuInfo;
import com.ixvonor.niubai.domain.TakeOutChooseInfo;
import com.ixvonor.niubai.domain.TakeOutChooseResult;
import com.ixvonor.niubai.domain.TakeOutOrderInfo;
import com.ixvonor.niubai.http.Merchant;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.logorreg.LoginAty;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;
import com.ixvonor.niubai.view.pinnedheaderlistview.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择对应的外卖
 */
public class IndexChooseTakeOutAty extends BaseAty {
    @Bind(R.id.lv_Left)
    ListView lv_Left;
    @Bind(R.id.lv_right)
    PinnedHeaderListView lv_right;
    /**
     * Total quantity of all selected goods, recomputed by updatePrice and checked in btnClick
     * before an order can be placed.
     */
    int count;
    //左侧选择集合
    private LeftMenuAdapter mMenuAdapter;
    //右侧集合
    private TakeOutChooseAdapter rightAdapter;
    private LayoutInflater inflater;
    /**
     * Maps a 0-based menu index to the position of that category's first item in the right list.
     * initMenu fills it, and a menu tap reads it.
     */
    private HashMap<Integer, Integer> hash = new HashMap<Integer, Integer>();
    /**
     * Reverse of hash: maps each category's first right-list position to its 1-based type number.
     * It is handed to the right adapter together with the left list.
     */
    private HashMap<Integer, Integer> hash1 = new HashMap<Integer, Integer>();
    @Bind(R.id.lv_right_on_sort)
    ListView mRight_no_sort;
    //商家id
    private String merchant_id = null;
    @Bind(R.id.tv_message)
    MarqueeTextView mTvMessage;
    @Bind(R.id.iv_car)
    ImageView mIvCar;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_old_price)
    TextView mTvOldPrice;
    @Bind(R.id.tv_commit)
    TextView mTvCommit;
    @Bind(R.id.tv_number)
    TextView mTvNumber;

    @Override
    public int getLayoutId() {
        return R.layout.index_choose_take_out_layout;
    }

    @Override
    public void requestData() {
        showLoadingContent();
        Merchant merchant = new Merchant();
        Log.i("result", "id==" + merchant_id);
        // Request code 1 is what onSuccess switches on. merchant_id must already be set by
        // initData.
        merchant.takeOutGoodsList(1, this, merchant_id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shop name from the intent is only an early title; onSuccess replaces it with the
        // name from the server.
        mActionBar.setTitle(getIntent().getExtras().getString("shop_name", ""));
    }

    @Override
    public void initData() {
        inflater = LayoutInflater.from(this);
        merchant_id = getIntent().getExtras().getString("Merchant_id");
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void adapterInfotoActiity(Object data) {
        // data is the tapped menu index. hash turns it into a list position; for category sizes 2
        // and 3, index 1 becomes position 2.
        int position = (Integer) data;
        // The adapter's isScroll flag is cleared before the programmatic jump to the selected
        // category.
        rightAdapter.isScroll = false;
        lv_right.setSelection(hash.get(position));
    }

    @Override
    public void adapterInfotoActiity(Object data, int what) {
        // what 1 is the signal that a quantity changed, so the totals are recomputed.
        switch (what) {
            case 1://更新金额
                updatePrice();
                break;
        }
        super.adapterInfotoActiity(data, what);
    }

    /**
     * 更新金额
     */
    private void updatePrice() {
        // Resets the price and count fields, then rebuilds them from every item in rightAdapter,
        // which initGoods creates. For example, 2 × 3.5 plus 1 × 10 gives price 17.00 and count 3.
        price = 0;
        double oldPrice = 0;
        count = 0;
        for (int i = 0; i < rightAdapter.findAll().size(); i++) {
            int number = Integer.parseInt(rightAdapter.findAll().get(i).getNumber());
            // Items with quantity 0 add nothing to the current price, the market price total or
            // the count.
            if (number > 0) {
                price = price + (Double.parseDouble(rightAdapter.findAll().get(i).getGoods_price()) * number);
                oldPrice = oldPrice + (Double.parseDouble(rightAdapter.findAll().get(i).getMarket_price()) * number);
                count = count + Integer.parseInt(rightAdapter.findAll().get(i).getNumber());
            }
        }
        mTvPrice.setText("￥" + NumberFormatUtil.keepPointTwo(price));
        mTvOldPrice.setText("￥" + NumberFormatUtil.keepPointTwo(oldPrice));
        mTvNumber.setText(count + "");
    }

    private String delivery_fee;
    private String initial_get_price;
    private String shop_name;
    @Override
    public void onSuccess(String result, int what) {
        switch (what) {
            case 1:
                TakeOutChooseResult chooseResult = AppJsonUtil.getObject(result, TakeOutChooseResult.class);
                // An empty goods list shows a message and closes the screen. Nothing after this
                // line runs, so the menu code can assume at least one item.
                if (chooseResult.getTake_out_list().size() == 0) {
                    showToast("无外卖信息");
                    finish();
                    return;
                }
                mActionBar.setTitle(chooseResult.getShop_name());
                Log.i("result", "chooseResult.getTakeout_announcement()==" + chooseResult.getTakeout_announcement());
                mTvMessage.setText(chooseResult.getTakeout_announcement());
                // These three values are kept for btnClick: the fee and shop name go to the order
                // screen, and the minimum price is checked against the total.
                delivery_fee = chooseResult.getDelivery_fee();
                initial_get_price=chooseResult.getInitial_get_price();
                shop_name=chooseResult.getShop_name();
                // When a menu is present, the categorized view is built. initMenu must run before
                // initGoods because it sets each item's type and isLast flag and fills hash1,
                // which initGoods hands to the adapter.
                if (chooseResult.getTake_out_menu().size() > 0) {
                    initMenu(chooseResult.getTake_out_list());
                    initGoods(chooseResult.getTake_out_list());
                } else {
                    initNoSort(chooseResult.getTake_out_list());
                }
                break;
        }
        super.onSuccess(result, what);
    }

    /**
     * 不需要分类的
     *
     * @param take_out_list
     */
    private void initNoSort(List<TakeOutChooseInfo> take_out_list) {
        // Hides both categorized lists so that only the flat list remains visible.
        lv_Left.setVisibility(View.GONE);
        lv_right.setVisibility(View.GONE);
        if (take_out_list.size() > 0) {
            // Only the final item is marked as last, which is the flag the adapter gets for the
            // end of the list.
            take_out_list.get(take_out_list.size() - 1).setIsLast(true);
        }
        IndexChooseNoSortTakeOutAdapter outAdapter = new IndexChooseNoSortTakeOutAdapter(IndexChooseTakeOutAty.this, take_out_list, R.layout.index_take_out_mian_item);
        mRight_no_sort.setAdapter(outAdapter);
    }

    /**
     * 初始化右侧商品
     *
     * @param take_out_list
     */
    private void initGoods(List<TakeOutChooseInfo> take_out_list) {
        rightAdapter = new TakeOutChooseAdapter(this, take_out_list);
        lv_right.setAdapter(rightAdapter);
        // The header is inflated with lv_right as the parent for layout parameters, but it is not
        // attached to it; the list pins it itself.
        View HeaderView = inflater.inflate(R.layout.index_take_out_title_item, lv_right, false);
        lv_right.setPinnedHeader(HeaderView);
        // The adapter is also the scroll listener, so scrolling the goods list reaches the
        // adapter.
        lv_right.setOnScrollListener(rightAdapter);
        rightAdapter.setAdapterCallback(this);
        rightAdapter.setLeftListView(lv_Left,hash1);
    }


    /**
     * 初始化左侧菜单
     */
    private void initMenu(List<TakeOutChooseInfo> take_out_list) {
        List<LeftMenuInfo> take_out_menu = new ArrayList<LeftMenuInfo>();
        //取出全部的 type
        for (int i = 0; i < take_out_list.size(); i++) {
            String menuString = take_out_list.get(i).getMenu_name();
            if (i == 0) {
                LeftMenuInfo leftMenuInfo = new LeftMenuInfo();
                leftMenuInfo.setMenu_name(menuString);
                take_out_menu.add(leftMenuInfo);
            }
            boolean isHava = false;
            for (int j = 0; j < take_out_menu.size(); j++) {
                String old = take_out_menu.get(j).getMenu_name();
                if (old.equals(menuString)) {
                    isHava = true;
                    break;
                }
            }
            if (!isHava) {
                LeftMenuInfo leftMenuInfo = new LeftMenuInfo();
                leftMenuInfo.setMenu_name(menuString);
                take_out_menu.add(leftMenuInfo);
            }
        }
        // The first category starts out selected. The list cannot be empty, because onSuccess has
        // already ruled out an empty goods list.
        take_out_menu.get(0).setIsSelect(true);
        mMenuAdapter = new LeftMenuAdapter(this, take_out_menu, R.layout.index_left_menu_item, this);
        lv_Left.setAdapter(mMenuAdapter);
        //分类商品
        List<List<TakeOutChooseInfo>> allSprt = new ArrayList<List<TakeOutChooseInfo>>();
        // Groups the goods by menu name, one group per menu entry and in menu order. Each group
        // has at least one item, because every name came from an item.
        for (int i = 0; i < take_out_menu.size(); i++) {
            List<TakeOutChooseInfo> temp = new ArrayList<TakeOutChooseInfo>();
            for (int j = 0; j < take_out_list.size(); j++) {
                if (take_out_menu.get(i).getMenu_name().equals(take_out_list.get(j).getMenu_name())) {
                    temp.add(take_out_list.get(j));
                }
            }
            allSprt.add(temp);
        }

        int tempSize = 0;
        // i is the 1-based type number. tempSize holds the running total of earlier group sizes.
        // For sizes 2 and 3, hash becomes {0→0, 1→2}, hash1 becomes {0→1, 2→2}, and the types are
        // 1,1,2,2,2.
        for (int i = 1; i <= take_out_menu.size(); i++) {
            int goodSize = allSprt.get(i - 1).size();
            Log.i("result", "size==" + goodSize);
            for (int j = 0; j < goodSize; j++) {
                hash.put(i - 1, tempSize);
                hash1.put(tempSize,i);
                allSprt.get(i - 1).get(j).setType(i);
                // The last item in each group is flagged so that the category's end can be told
                // apart.
                if (j == goodSize - 1) {
                    allSprt.get(i - 1).get(j).setIsLast(true);
                }
            }
            tempSize = tempSize + goodSize;
        }
    }

    /**
     * 总价格
     */
    double price;

    @OnClick(R.id.tv_commit)
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.tv_commit:
                // The checks run in this order: logged in, not the user's own shop, at least one
                // item chosen, and the total at or above the minimum. The first check that fails
                // shows a message and stops.
                if (UserManger.isLogin(this)) {
                    if (merchant_id.equals(UserManger.getUserInfo(this).getMerchant_id())) {
                        showToast("不能购买自己的商品!");
                        return;
                    }
                    if (count <= 0) {
                        showToast("您还没有选择任何外卖");
                        return;
                    }
                    // initial_get_price is the minimum order amount from the server. It is parsed
                    // again here on each tap.
                    if (price < Double.parseDouble(initial_get_price)) {
                        showToast("￥"+Double.parseDouble(initial_get_price)+"起送");
                        return;
                    }
                    List<TakeOutOrderInfo> chooseInfos = new ArrayList<TakeOutOrderInfo>();
                    // Only items with a positive quantity become order lines. Each line carries
                    // the name, quantity, unit price and goods id.
                    for (int i = 0; i < rightAdapter.findAll().size(); i++) {
                        int number = Integer.parseInt(rightAdapter.findAll().get(i).getNumber());
                        if (number > 0) {
                            TakeOutOrderInfo info = new TakeOutOrderInfo();
                            info.setName(rightAdapter.findAll().get(i).getTakeout_tradename());
                            info.setNumber(rightAdapter.findAll().get(i).getNumber());
                            info.setPrice(rightAdapter.findAll().get(i).getGoods_price());
                            info.setTake_out_goods_id(rightAdapter.findAll().get(i).getTake_out_goods_id());
                            chooseInfos.add(info);
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("delivery_fee", delivery_fee);
                    bundle.putString("merchant_id", merchant_id);
                    bundle.putString("shop_name",shop_name);
                    // The cast to a Parcelable list requires TakeOutOrderInfo to implement
                    // Parcelable. The order screen reads the items under the key "info".
                    bundle.putParcelableArrayList("info", (ArrayList<? extends Parcelable>) chooseInfos);
                    startActivity(IndexTakeOutOrderAty.class, bundle);
                } else {
                    // A user who is not logged in is sent to the login screen, and the current
                    // selection is left as it is.
                    startActivity(LoginAty.class, null);
                }
                break;
        }
    }
}
