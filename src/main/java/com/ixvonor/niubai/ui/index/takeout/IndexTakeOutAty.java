/*
 * Shows a pull-to-refresh list of take-out merchants for the user's stored address and
 * coordinates. A popup filters the list by merchant type, and two tabs sort it by distance or by
 * comment. Every request goes through Merchant.takeOutMerchant with request code 1 and passes the
 * shared filter state take_out_id, is_distance and is_comment; onSuccess with what 1 then refills
 * the list. The first successful response also creates the adapter and builds the type popup from
 * merchant_type_list, while later responses only replace the merchant rows. Failures end the
 * refresh animation and show the empty view.
 */
package com.ixvonor.niubai.ui.index.takeout;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldevan.android.frame.adapter.NewBaseAdapter;
import com.peldevan.android.frame.utils.DensityUtils;
import com.ixvonor.niubai.adapter.TakeOutAdapter;
import com.ixvonor.niubai.domain.TakeOutInfo;
import com.ixvonor.niubai.domain.TakeOutType;
import com.ixvonor.niubai.http.Merchant;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.index.IndexAddressAty;
import com.ixvonor.niubai.ui.index.sort.IndexSearchAllAty;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.PtrInitHelper;
import com.ixvonor.niubai.util.UserManger;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class IndexTakeOutAty extends BaseAty implements PtrHandler {
    @Bind(R.id.swipe_target)
    ListView mSwipeTarget;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout mPtrFrame;
    @Bind(R.id.tv_tab_01)
    TextView mTvTab01;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.rl_title)
    RelativeLayout mrl_bg;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;
    /**
     * Created only by the first successful load, so it stays null until then.
     */
    private PopupWindow window;
    /**
     * Width of the first tab, measured once the window has focus; it is 0 before that.
     */
    private int width;
    /**
     * Left padding applied to popup rows so their text lines up with the first tab's text;
     * updatePadding derives it.
     */
    private int paddingLeft;

    /**
     * Set to "1" by the second tab and to null by the third, so at most one of the two sort flags
     * is non-null at a time.
     */
    private String is_distance = null;// 距离
    private String is_comment = null;// 评论
    /**
     * Merchant type id picked in the popup; it is null until a type is chosen. Every later request
     * passes it unchanged, so sort tabs and refreshes keep the chosen type.
     */
    private String take_out_id = null;
    private TakeOutAdapter mAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.index_take_out_list_layout;
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.hide();
        mrl_bg.setBackgroundResource(R.drawable.ic_actonbar_bg);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // View widths are 0 before layout, and gaining focus comes after the window is laid out,
        // so mTvTab01 reports its real width here.
        if (hasFocus) {
            width = mTvTab01.getWidth();
            updatePadding();
        }
    }

    /**
     * 测量文字的宽度 从而调整padding达到各个RadioButton布局一致
     */
    private void updatePadding() {
        Rect rect = new Rect();
        mTvTab01.getPaint().getTextBounds(mTvTab01.getText().toString(), 0, mTvTab01.getText().toString().length(), rect);
        // Worked example: a tab width of 300 px, text width of 120 px and 4 dp equal to 8 px give
        // (300 - 120) / 2 - 8 = 82 px. The current tab text is measured, so the value changes
        // whenever that text changes.
        paddingLeft = (width - rect.width()) / 2 - DensityUtils.dp2px(this, 4);
    }

    private void initPopWindow(List<TakeOutType> list) {
        View contentView = LayoutInflater.from(this.mContext).inflate(R.layout.index_tab_one_pop, null, false);
        window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView lv_left = contentView.findViewById(R.id.lv_tab);
        final LinearLayout linearLayou = contentView.findViewById(R.id.ll_tab);
        // Tapping either the v_dismis area or the outer ll_tab closes the popup without changing
        // the filter.
        View view = contentView.findViewById(R.id.v_dismis);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        linearLayou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        lv_left.setAdapter(new NewBaseAdapter<TakeOutType>(this, list, R.layout.index_tab_left_item) {
            @Override
            public void convert(ViewNoHolder holder, final TakeOutType item, final int positon) {
                final RadioButton tv_tab01 = (RadioButton) getView(R.id.tv_tab);
                tv_tab01.setText(item.getValue());
                // Uses the paddingLeft computed from the first tab so that each row's text starts
                // where the tab text does.
                tv_tab01.setPadding(paddingLeft, 0, 0, 0);
                if (item.isSelect()) {
                    tv_tab01.setChecked(true);
                } else {
                    tv_tab01.setChecked(false);
                }
                tv_tab01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the chosen label onto the first tab. It then marks only this item
                        // as selected, so the checked row persists when the popup is reopened.
                        mTvTab01.setText(list.get(positon).getValue());
                        tv_tab01.setPadding(paddingLeft, 0, 0, 0);
                        item.setIsSelect(true);
                        for (int i = 0; i < mDatas.size(); i++) {
                            if (item != mDatas.get(i)) {
                                mDatas.get(i).setIsSelect(false);
                            }
                        }
                        // Rebinds the rows so that exactly one of them shows as checked.
                        notifyDataSetChanged();
                        window.dismiss();
                        // The tab text just changed, so the padding is measured again from the new
                        // label before the next opening.
                        updatePadding();
                        take_out_id = item.getTake_out_mer_type_id();
                        showLoadingDialog();
                        Merchant merchant = new Merchant();
                        // Keeps the current sort flags and swaps only the type; the answer arrives
                        // in onSuccess with what 1.
                        merchant.takeOutMerchant(1, IndexTakeOutAty.this, UserManger.getAddress(mContext), item.getTake_out_mer_type_id(), is_distance, is_comment, UserManger.getBaiDuLon(mContext), UserManger.getBaiDuLat(mContext));
                    }
                });
            }
        });
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // A non-null background lets setOutsideTouchable dismiss the popup on older Android
        // releases.
        window.setBackgroundDrawable(new BitmapDrawable());
    }

    @Override
    public void initData() {
        setAppThemeSpace(R.dimen.y60);
        mTvAddress.setText(UserManger.getAddress(this));
        // Setting this handler is what makes the frame call checkCanDoRefresh and onRefreshBegin.
        PtrInitHelper.initPtr(this, mPtrFrame);
        mPtrFrame.setPtrHandler(this);
    }

    @Override
    public void requestData() {
        // The first load uses the full-content loading state, while tab and popup reloads use the
        // loading dialog.
        showLoadingContent();
        Merchant merchant = new Merchant();
        merchant.takeOutMerchant(1, this, UserManger.getAddress(this), take_out_id, is_distance, is_comment, UserManger.getBaiDuLon(this), UserManger.getBaiDuLat(this));
    }

    @Override
    public void initListener() {
        super.initListener();
        mSwipeTarget.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each row is a TakeOutInfo; its merchant id and shop name go to the menu screen
                // under the keys Merchant_id and shop_name.
                TakeOutInfo outInfo = (TakeOutInfo) parent.getItemAtPosition(position);
                Bundle bundle = new Bundle();
                bundle.putString("Merchant_id", outInfo.getMerchant_id());
                bundle.putString("shop_name", outInfo.getShop_name());
                startActivity(IndexChooseTakeOutAty.class, bundle);
            }
        });
    }

    @Override
    @OnClick({R.id.tv_tab_01, R.id.tv_tab_02, R.id.tv_tab_03, R.id.tv_seach, R.id.tv_address})
    public void btnClick(View v) {
        super.btnClick(v);
        switch (v.getId()) {
            case R.id.tv_address:
                // Request code 1 is matched in onActivityResult, which reloads the list for the
                // newly chosen address.
                startActivityForResult(IndexAddressAty.class, null, 1);
                break;
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_tab_01:
                // the popup only exists once the first list has been loaded
                if (window != null) {
                    window.showAsDropDown(mTvTab01);
                }
                break;
            case R.id.tv_tab_02:
                // Second tab: sorts by distance and clears the comment sort; the type filter is
                // kept.
                is_comment = null;
                is_distance = "1";
                showLoadingDialog();
                Merchant merchant = new Merchant();
                merchant.takeOutMerchant(1, this, UserManger.getAddress(this), take_out_id, is_distance, is_comment, UserManger.getBaiDuLon(this), UserManger.getBaiDuLat(this));
                break;
            case R.id.tv_tab_03:
                // Third tab: mirrors the second tab, but sorts by comment and clears the distance
                // sort.
                is_comment = "1";
                is_distance = null;
                showLoadingDialog();
                Merchant mer = new Merchant();
                mer.takeOutMerchant(1, this, UserManger.getAddress(this), take_out_id, is_distance, is_comment, UserManger.getBaiDuLon(this), UserManger.getBaiDuLat(this));
                break;
            case R.id.tv_seach:
                startActivity(IndexSearchAllAty.class, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the address screen triggers a reload; the new address is
        // read back from UserManger, not from the result intent.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            mTvAddress.setText(UserManger.getAddress(mContext));
            showLoadingContent();
            Merchant mer = new Merchant();
            mer.takeOutMerchant(1, this, UserManger.getAddress(this), take_out_id, is_distance, is_comment, UserManger.getBaiDuLon(this), UserManger.getBaiDuLat(this));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull can start only when the list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mSwipeTarget, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Repeats the current query; refreshComplete in onSuccess, onError or httpThrowable ends
        // the pull animation.
        Merchant mer = new Merchant();
        mer.takeOutMerchant(1, this, UserManger.getAddress(this), take_out_id, is_distance, is_comment, UserManger.getBaiDuLon(this), UserManger.getBaiDuLat(this));
    }

    @Override
    public void httpThrowable(Throwable ex, boolean isOnCallback, int what) {
        super.httpThrowable(ex, isOnCallback, what);
        mPtrFrame.refreshComplete();
    }

    @Override
    public void onSuccess(String result, int what) {
        switch (what) {
            case 1:
                List<TakeOutInfo> takeOutInfos = AppJsonUtil.getArrayList(result, "merchant_list", TakeOutInfo.class);
                // Reusing the adapter keeps the popup as first built, so later responses never
                // rebuild the type list.
                if (mAdapter != null) {
                    mAdapter.removeAll();
                    mAdapter.addAll(takeOutInfos);
                } else {
                    mAdapter = new TakeOutAdapter(this, takeOutInfos, R.layout.index_take_out_lv_item);
                    mSwipeTarget.setAdapter(mAdapter);
                    List<TakeOutType> list = AppJsonUtil.getArrayList(result, "merchant_type_list", TakeOutType.class);
                    initPopWindow(list);
                }
                // When a response has zero merchants, the list is hidden and ll_empty is shown in
                // its place.
                if (mAdapter.getCount() == 0) {
                    mSwipeTarget.setVisibility(View.GONE);
                    mLlEmpty.setVisibility(View.VISIBLE);
                } else {
                    mSwipeTarget.setVisibility(View.VISIBLE);
                    mLlEmpty.setVisibility(View.GONE);
                }
                mPtrFrame.refreshComplete();
                break;
        }
        super.onSuccess(result, what);
    }

    @Override
    public void onError(String error, int what) {
        mPtrFrame.refreshComplete();
        // The list is hidden on error even when rows from an earlier load are still in the
        // adapter.
        mSwipeTarget.setVisibility(View.GONE);
        mLlEmpty.setVisibility(View.VISIBLE);
        super.onError(error, what);
    }
}
