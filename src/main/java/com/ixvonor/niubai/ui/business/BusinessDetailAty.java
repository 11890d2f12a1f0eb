/*
 * Shows one merchant's details for the "Merchant_id" string extra, which requestData, several
 * click branches and the favorite requests each read again from the intent. requestData sends
 * request code 1, and onSuccess fills the name, score, distance, address, photo banner, delivery
 * tab and goods list from it. Codes 2 and 3 are the favorite add and remove requests sent from
 * btnClick. detailResult, phone, shopName and is_collection are written by these responses and
 * read by later clicks. initListener fades the title background while scrolling and opens a goods
 * item on tap.
 */
package com.ixvonor.niubai.ui.business;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.peldevan.android.frame.view.listview.ListViewForScrollView;
import com.peldevan.android.frame.view.scrollview.NotifyingScrollView;
import com.ixvonor.niubai.adapter.BusinessDetailAdapter;
import com.ixvonor.niubai.domain.BusinessDetailResult;
import com.ixvonor.niubai.http.Collection;
import com.ixvonor.niubai.http.Merchant;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.BigImageListAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.index.IndexCouponDetailAty;
import com.ixvonor.niubai.ui.index.sort.IndexSearchAllAty;
import com.ixvonor.niubai.ui.index.takeout.IndexChooseTakeOutAty;
import com.ixvonor.niubai.ui.logorreg.LoginAty;
import com.ixvonor.niubai.ui.order.OfflinePayOrderAty;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.ShareUtils;
import com.ixvonor.niubai.util.UserManger;
import com.ixvonor.niubai.view.UrlImageHolderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家详细
 */
public class BusinessDetailAty extends BaseAty {
    @Bind(R.id.vp_ic)
    ConvenientBanner mVpIc;
    @Bind(R.id.lv_youhui)
    ListViewForScrollView mLvYouhui;
    @Bind(R.id.sv_business)
    NotifyingScrollView mSvBusiness;
    @Bind(R.id.iv_title_alpha)
    ImageView iv_alpha;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.rb_pinfen)
    RatingBar mRbPinfen;
    @Bind(R.id.tv_pinfen)
    TextView mTvPinfen;
    @Bind(R.id.tv_distance)
    TextView mTvDistance;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.tv_pic_number)
    TextView mTvPicNumber;
    @Bind(R.id.iv_like)
    ImageView mIvLike;
    @Bind(R.id.ll_tab)
    LinearLayout mLlTab;
    /**
     * Parsed code-1 response; it stays null until that response arrives, and the buy branch of
     * btnClick reads it.
     */
    BusinessDetailResult detailResult;
    /**
     * Starts empty, so a phone tap before the details load opens the dialer with a bare "tel:"
     * URI.
     */
    private String phone = "";//手机号码

    /**
     * Photo URLs for the banner. initData creates this as an ArrayList, which the banner tap
     * handler's ArrayList cast depends on.
     */
    private List<String> mBannerImages;

    @Override
    public int getLayoutId() {
        return R.layout.business_detail_layout;
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {
        // Request code 1 ties this call to case 1 in onSuccess and to the only case handled in
        // onError.
        showLoadingContent();
        Merchant merchant = new Merchant();
        merchant.merchantInfo(1, BusinessDetailAty.this,
                getIntent().getExtras().getString("Merchant_id"), UserManger.getM_id(BusinessDetailAty.this), UserManger.getBaiDuLon(mContext), UserManger.getBaiDuLat(mContext));
    }

    @Override
    public void initData() {
        mLvYouhui.scrollTo(0, 0);
        mBannerImages = new ArrayList<String>();
        // Starts the title background at alpha 60 of 255, the same floor the scroll listener
        // keeps, so the bar looks the same before and after the first small scroll.
        iv_alpha.getBackground().setAlpha(60);//0~255透明度值
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareSDK.stopSDK(this);
    }

    /**
     * Each tap on these ids is routed into the switch below by the clicked view's id;
     * super.btnClick runs first for every one.
     */
    @OnClick({R.id.rl_into_business, R.id.iv_phone, R.id.tv_seach, R.id.fbtn_buy, R.id.tv_take_out, R.id.iv_like, R.id.tv_share, R.id.rl_more})
    @Override
    public void btnClick(View v) {
        super.btnClick(v);
        switch (v.getId()) {
            case R.id.rl_into_business:
                Bundle bundle = new Bundle();
                bundle.putString("Merchant_id", getIntent().getExtras().getString("Merchant_id"));
                startActivity(BusinessApproveAty.class, bundle);
                break;
            case R.id.iv_phone:
                // ACTION_DIAL only places the number in the dialer, and the user still starts the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(intent);
                break;
            case R.id.tv_take_out:


                Bundle b = new Bundle();
                b.putString("Merchant_id", getIntent().getExtras().getString("Merchant_id"));
                startActivity(IndexChooseTakeOutAty.class, b);
                break;
            case R.id.rl_more:
                Bundle bb = new Bundle();
                bb.putString("Merchant_id", getIntent().getExtras().getString("Merchant_id"));
                bb.putString("shop_name", shopName);
                startActivity(BusinessSortChooseAty.class, bb);
                break;
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_like:

                if (UserManger.isLogin(BusinessDetailAty.this)) {
                    showLoadingDialog();
                    // The branch follows the last confirmed state. is_collection changes only in
                    // onSuccess cases 3 (remove) and 2 (add), so the icon updates after the server
                    // answers, not on the tap.
                    if (is_collection) {
                        //取消收藏
                        Collection collection = new Collection();
                        collection.deleteCollection(3, BusinessDetailAty.this, UserManger.getM_id(BusinessDetailAty.this), "2", getIntent().getExtras().getString("Merchant_id"));
                    } else {
                        //收藏商家
                        Collection collection = new Collection();
                        collection.addCollection(2, BusinessDetailAty.this, UserManger.getM_id(BusinessDetailAty.this), "2", getIntent().getExtras().getString("Merchant_id"));
                    }
                } else {
                    startActivity(LoginAty.class, null);
                }
                break;
            case R.id.tv_share:
                ShareUtils shareUtils = new ShareUtils(BusinessDetailAty.this, null, null);
                shareUtils.shareShow();
                break;
            case R.id.tv_seach:
                startActivity(IndexSearchAllAty.class, null);
                break;
            case R.id.fbtn_buy:
                // Blocks buying from the merchant that the logged-in user owns. Otherwise the
                // payment screen receives this merchant's id and shop name.
                if (detailResult.getMerchant_id().equals(UserManger.getUserInfo(this).getMerchant_id())) {
                    showToast("不能购买自己的商品!");
                } else {
                    Bundle b1 = new Bundle();
                    b1.putString("merchant_id", detailResult.getMerchant_id());
                    b1.putString("shop_name", detailResult.getShop_name());
                    startActivity(OfflinePayOrderAty.class, b1);
                }
                break;
        }
    }

    @Override
    public void initListener() {
        mSvBusiness.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
                                                   @Override
                                                   public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                                                       // Maps the scroll offset to the title's alpha. Up to
                                                       // the threshold height the offset scales linearly to
                                                       // 0–255 with 60 as a floor; past it the background
                                                       // is fully opaque. For a 400 px threshold, t = 200
                                                       // gives 200/400 × 255 = 127.5, truncated to 127, and
                                                       // t = 50 gives 31, which is raised to 60.
                                                       int lHeight = (int) getResources().getDimension(R.dimen.y240);
                                                       if (t <= lHeight) {
                                                           int progress = (int) ((new Float(t)) / (new Float(lHeight)) * 255);
                                                           if (progress <= 60) {
                                                               iv_alpha.getBackground().setAlpha(60);//0~255透明度值
                                                           } else {
                                                               iv_alpha.getBackground().setAlpha(progress);
                                                           }
                                                       } else {
                                                           iv_alpha.getBackground().setAlpha(255);
                                                       }
                                                   }
                                               }
        );
        mLvYouhui.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows come from getGoods_list in the code-1 response, which is why the item can
                // be cast to GoodsListEntity.
                BusinessDetailResult.GoodsListEntity listEntity = (BusinessDetailResult.GoodsListEntity) parent.getItemAtPosition(position);
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", listEntity.getGoods_id());
                bundle.putString("type", "Yes_business");
                startActivity(IndexCouponDetailAty.class, bundle);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the base action bar, then binds the @Bind fields and @OnClick ids through the view
        // binder.
        mActionBar.hide();
        ButterKnife.bind(this);
    }

    /**
     * Local copy of the server's favorite flag, set by the code-1 response and then flipped by the
     * add and remove results.
     */
    boolean is_collection = false;
    private String shopName;

    @Override
    public void onSuccess(String result, int what) {
        switch (what) {
            case 1:
                detailResult = AppJsonUtil.getObject(result, BusinessDetailResult.class);
                mTvName.setText(detailResult.getShop_name());
                mTvPinfen.setText(detailResult.getComment_score() + "分");
                mTvDistance.setText(detailResult.getDistance() + "km");
                mTvAddress.setText(detailResult.getAddress());
                // Float.parseFloat throws NumberFormatException if the score string is not
                // numeric; the same string is shown above with a 分 suffix.
                mRbPinfen.setRating(Float.parseFloat(detailResult.getComment_score()));
                this.phone = detailResult.getMerchant_mobile();
                shopName = detailResult.getShop_name();
                mTvPicNumber.setText(detailResult.getPhoto_album().size() + "图");

                // Only the exact string "1" counts as favorited; any other value shows the plain
                // icon.
                if (detailResult.getIs_collection().equals("1")) {
                    mIvLike.setImageResource(R.drawable.ic_like_true);
                    is_collection = true;
                } else {
                    mIvLike.setImageResource(R.drawable.ic_like);
                    is_collection = false;
                }


                // Appends rather than replaces, so each code-1 response adds the album's URLs to
                // whatever the list already holds.
                for (int i = 0; i < detailResult.getPhoto_album().size(); i++) {
                    mBannerImages.add(detailResult.getPhoto_album().get(i).getPhoto_album());
                }

                //设置图片加载器
                mVpIc.setPages(new CBViewHolderCreator<UrlImageHolderView>() {
                    @Override
                    public UrlImageHolderView createHolder() {
                        return new UrlImageHolderView();
                    }
                }, mBannerImages).setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Tapping any banner page opens the full image list with every URL,
                        // whatever the position.
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("pic", (ArrayList<String>) mBannerImages);
                        startActivity(BigImageListAty.class, bundle);
                    }
                });
                // Replaces the count set from the album size with the banner list's size; the two
                // match when the list was empty before this response.
                mTvPicNumber.setText(mBannerImages.size() + "图");
                // Delivery flag "1" shows the tab row; any other value hides it with GONE, so it
                // takes no layout space.
                if (detailResult.getIs_delivery().equals("1")) {
                    //表示支持外卖
                    mLlTab.setVisibility(View.VISIBLE);
                } else {
                    mLlTab.setVisibility(View.GONE);
                }


                BusinessDetailAdapter mAdapter = new BusinessDetailAdapter(BusinessDetailAty.this, detailResult.getGoods_list(), R.layout.business_youhui_item);
                mLvYouhui.setAdapter(mAdapter);
                break;
            case 2:
                showToast("收藏成功");
                // Icon and flag change together, so the next tap on iv_like sends the opposite
                // request.
                mIvLike.setImageResource(R.drawable.ic_like_true);
                is_collection = true;
                break;
            case 3:
                showToast("取消收藏成功");
                mIvLike.setImageResource(R.drawable.ic_like);
                is_collection = false;
                break;
        }
        // The base handler runs for every code, including ones not matched above.
        super.onSuccess(result, what);
    }

    @Override
    public void onError(String error, int what) {
        switch (what) {
            // Only a failed detail load closes the screen; failed favorite requests go to the base
            // handler alone.
            case 1:
                finish();
                break;
        }
        super.onError(error, what);
    }
}
