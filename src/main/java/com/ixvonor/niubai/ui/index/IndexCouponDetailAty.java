/*
 * Shows one item's detail page: a photo banner, shop name, rating, distance, prices, sales count,
 * purchase notes as HTML and a comment list, with buttons to call, like, share, order and open
 * comments or the shop. requestData sends a goodsInfo request tagged 1, built from the goods_id
 * launch extra and UserManger's stored longitude and latitude. onSuccess case 1 fills the views
 * and keeps phone, merchant id, names, prices and hotel type in fields. btnClick reads those
 * fields, so ordering, calling and opening the shop rely on that reply having arrived. Liking and
 * unliking send requests tagged 2 and 3, and their replies update the icon and is_collection.
 */
package com.ixvonor.niubai.ui.index;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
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
import com.ixvonor.niubai.adapter.EvaluateAdapter;
import com.ixvonor.niubai.domain.CouponDetailResult;
import com.ixvonor.niubai.http.Collection;
import com.ixvonor.niubai.http.Merchant;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.BigImageListAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.business.BusinessDetailAty;
import com.ixvonor.niubai.ui.index.sort.IndexEvaluateAty;
import com.ixvonor.niubai.ui.logorreg.LoginAty;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.ShareUtils;
import com.ixvonor.niubai.util.UserManger;
import com.ixvonor.niubai.view.UrlImageHolderView;

import java.util.ArrayList;
import java.util.List;

public class IndexCouponDetailAty extends BaseAty
{
    @Bind(R.id.iv_like)
    ImageView mIvLike;
    /**
     * Whether the item counts as collected. Set from the detail reply and flipped by the add and
     * remove replies, it decides which request the like button sends.
     */
    boolean is_collection=false;
    /*商铺电话*/
    private String phone;
    @Bind(R.id.web_tip)
    WebView mTv_tip ;
    private String merchant_id;
    private String shopName;
    @Bind(R.id.lv_pinlun)
    ListViewForScrollView mListView;
    @Bind(R.id.tv_pinlun_number)
    TextView mTvPinlunNumber;
    @Bind(R.id.tv_old_price)
    TextView mTvOldPrice;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.tv_sale_number)
    TextView mTvSaleNumber;
    /*图片个数*/
    @Bind(R.id.tv_pic_number)
    TextView mTvPicNumber;
    @Bind(R.id.tv_distance)
    TextView mTvDistance;
    @Bind(R.id.tv_pinfen)
    TextView mTvPinfen;
    @Bind(R.id.rb_pinfen)
    RatingBar mRbPinfen;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.sv_business)
    NotifyingScrollView mSvBusiness;
    @Bind(R.id.iv_title_alpha)
    ImageView iv_alpha;
    @Bind(R.id.tv_good_name)
    TextView mTvGoodName;
    @Bind(R.id.vp_ic)
    ConvenientBanner mVpIc;
    private String take_price;
    private String good_name;
    private String price;
    /**
     * True only when the detail's fir_mer_type is "17"; it is passed on to the order screens.
     */
    private boolean is_good;
    private String  fir_mer_type;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the purchase-notes WebView when the page closes; the null check covers a view
        // that was never bound.
        if(mTv_tip!=null)
        {
            mTv_tip.destroy();
        }
        ShareSDK.stopSDK(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.index_coupon_detail_layout;
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void initData() {

        mSvBusiness.scrollTo(0, 0);
        // Starts the title background at alpha 60, the same floor the scroll listener keeps, so
        // the bar looks the same before and after the first small scroll.
        iv_alpha.getBackground().setAlpha(60);

    }
    /**
     * Defaults to "0", which routes tv_qiangou to the normal order screen until a detail reply
     * overwrites it.
     */
    private String hotel_type="0";
    @Override
    @OnClick({R.id.iv_phone,R.id.iv_finish,R.id.tv_share,R.id.tv_qiangou,R.id.rl_evaluate,R.id.rl_coupon,R.id.iv_like})
    public void btnClick(View v)
    {
        super.btnClick(v);
        switch (v.getId())
        {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_phone:
                //电话激活界面//
                Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phone));
                startActivity(intent);
                break;

            case R.id.iv_like:
                if(UserManger.isLogin(this))
                {

                    showLoadingDialog();
                    // Picks the request from the current state: remove with tag 3 if collected,
                    // otherwise add with tag 2. The icon and flag change only when onSuccess gets
                    // the matching reply.
                    if (is_collection) {
                        Collection collection =new Collection();
                        collection.deleteCollection(3,this,UserManger.getM_id(this), "1",getIntent().getExtras().getString("goods_id"));
                    }else{
                        Collection collection =new Collection();
                        collection.addCollection(2,this,UserManger.getM_id(this),"1",getIntent().getExtras().getString("goods_id"));
                    }

                }
                else
                {
                    startActivity(LoginAty.class, null);
                }
                break;
            case R.id.tv_share:
                //一键分享

                ShareUtils shareUtils=new ShareUtils(IndexCouponDetailAty.this,null,null);
                shareUtils.shareShow();
                break;
            case R.id.tv_qiangou:
                if(UserManger.isLogin(this))
                {
                    // The item's merchant id from the detail reply is compared with the logged-in
                    // user's own; on a match a toast is shown and no order screen opens.
                    if (merchant_id.equals(UserManger.getUserInfo(this).getMerchant_id())) {
                        showToast("不能购买自己的商品!");
                        return;
                    }
                    Bundle bundle=new Bundle();
                    bundle.putString("Merchant_id",merchant_id);
                    bundle.putString("goods_id", getIntent().getExtras().getString("goods_id"));
                    bundle.putString("good_name", good_name);
                    bundle.putString("price", price);
                    bundle.putString("take_price", take_price);
                    bundle.putBoolean("is_good", is_good);
                    // Any hotel_type other than "0" opens the hotel order screen and also passes
                    // the type; "0" opens the normal order screen.
                    if(!hotel_type.equals("0"))
                    {
                        bundle.putString("hotel_type",hotel_type);
                        startActivity(IndexHotelCommitOrderAty.class,bundle);
                    }
                    else {
                        startActivity(IndexCommitOrderAty.class, bundle);
                    }
                }
                else
                {
                    startActivity(LoginAty.class, null);
                }
                break;
            case R.id.rl_evaluate:
                //查看评论
                Bundle bun = new Bundle();
                bun.putString("title", shopName);
                bun.putString("Merchant_id",  merchant_id);
                bun.putString("goods_id",getIntent().getExtras().getString("goods_id"));
                startActivity(IndexEvaluateAty.class, bun);
                break;
            case R.id.rl_coupon:
                //商家详情
                Bundle bundle = getIntent().getExtras();

                // With no "type" extra, getString returns the default "No_business", so the shop
                // detail opens. Any other type, or no extras at all, finishes this screen instead.
                if (null != bundle && bundle.getString("type", "No_business").equals("No_business")) {
                    Bundle b = new Bundle();
                    b.putString("Merchant_id",merchant_id);
                    startActivity(BusinessDetailAty.class, b);
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void initListener() {
        mSvBusiness.setOnScrollChangedListener(mOnScrollChangedListener);
    }
    private NotifyingScrollView.OnScrollChangedListener mOnScrollChangedListener=new NotifyingScrollView.OnScrollChangedListener() {
        @Override
        public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
            // Fades the title background in over the first lHeight pixels of scroll. Example: if
            // lHeight were 480 px, t = 120 gives 120 / 480 * 255 = 63.75, cast to 63, above the
            // floor, so alpha 63; t = 100 gives 53, held at 60; any t past 480 gives 255.
            int lHeight = (int)IndexCouponDetailAty.this.getResources().getDimension(R.dimen.y240);
            if (t<=lHeight)
            {
                // Float division keeps the fraction; with int division t / lHeight would be 0 for
                // every t below lHeight and the bar would stay at the floor.
                int progress =(int)((new Float(t) / new Float(lHeight)) * 255);
                iv_alpha.getBackground().setAlpha(progress);
                if(progress<=60){
                    iv_alpha.getBackground().setAlpha(60);
                }else{
                    iv_alpha.getBackground().setAlpha(progress);
                }
            }else
            {
                iv_alpha.getBackground().setAlpha(255);

            }
        }
    };
    @Override
    public void requestData() {
        showLoadingContent();
        Merchant merchant = new Merchant();
        // The launch intent must carry extras with goods_id; btnClick reads the same key again for
        // liking, ordering and comments.
        merchant.goodsInfo(1, this, UserManger.getM_id(this), getIntent().getExtras().getString("goods_id"), UserManger.getBaiDuLon(this), UserManger.getBaiDuLat(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.hide();
        // Fills the @Bind fields through IndexCouponDetailAty$$ViewBinder; each of them stays null
        // until this line runs.
        ButterKnife.bind(this);

    }

    @Override
    public void onSuccess( String result, int what) {
        switch (what) {
            case 1:
                CouponDetailResult detailResult = AppJsonUtil.getObject(result, CouponDetailResult.class);
                final List<String> photo=new ArrayList<String>();
                // Flattens the album entries into plain strings, one list shared by the banner
                // pages and the full-screen viewer.
                for(int i=0;i<detailResult.getPhoto_album().size();i++)
                {
                    photo.add(detailResult.getPhoto_album().get(i).getPhoto_album());
                }
                mVpIc.setPages(new CBViewHolderCreator<UrlImageHolderView>() {
                    @Override
                    public UrlImageHolderView createHolder() {
                        return new UrlImageHolderView();
                    }
                }, photo)
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                Bundle bundle = new Bundle();
                                bundle.putStringArrayList("pic", (ArrayList<String>) photo);
                                startActivity(BigImageListAty.class,bundle);
                            }
                        });
                mTvName.setText(detailResult.getShop_name());
                // comment_score must be a numeric string, since parseFloat throws on null or
                // non-numeric text; the same string is shown with a suffix on the next line.
                mRbPinfen.setRating(Float.parseFloat(detailResult.getComment_score()));
                mTvPinfen.setText(detailResult.getComment_score() + "分");
                mTvDistance.setText(detailResult.getDistance()+"km");
                mTvAddress.setText(detailResult.getAddress());
                mTvPicNumber.setText(photo.size()+"图");
                mTvSaleNumber.setText("已售" + detailResult.getSales());
                mTvPrice.setText("￥"+detailResult.getGoods_price());
                mTvOldPrice.setText("门市价:￥"+detailResult.getMarket_price());
                phone=detailResult.getMerchant_mobile();
                merchant_id = detailResult.getMerchant_id();
                shopName = detailResult.getShop_name();
                take_price = detailResult.getGoods_delivery_fee();
                good_name = detailResult.getProduct_name();
                price = detailResult.getGoods_price();
                // Only the exact string "17" sets is_good; any other value clears it.
                if (detailResult.getFir_mer_type().equals("17")) {
                    is_good=true;
                }else{
                    is_good=false;
                }
                mTvGoodName.setText(detailResult.getProduct_name());
                fir_mer_type = detailResult.getFir_mer_type();
                hotel_type=detailResult.getHotel_type();
                // Renders the purchase notes as HTML with a null base URL, so relative links in
                // the notes resolve against no server.
                mTv_tip.loadDataWithBaseURL(null, detailResult.getPurchase_notes(), "text/html", "UTF-8", null);

                // Only "1" marks the item as collected; any other value shows the plain icon and
                // clears the flag.
                if (detailResult.getIs_collection().equals("1")){
                    mIvLike.setImageResource(R.drawable.ic_like_true);
                    is_collection=true;
                }else{
                    mIvLike.setImageResource(R.drawable.ic_like);
                    is_collection=false;
                }
                mTvPinlunNumber.setText("查看评论(" + detailResult.getComment_num() + "条)");
                // Every successful tag-1 reply builds a new adapter from its comment list rather
                // than updating the old one.
                EvaluateAdapter mAdapter = new EvaluateAdapter(this, detailResult.getComment_list(), R.layout.index_datial_pinjia_item);
                mListView.setAdapter(mAdapter);
                break;
            case 2:
                showToast("收藏成功");
                mIvLike.setImageResource(R.drawable.ic_like_true);
                is_collection=true;
                break;
            case 3:
                showToast("取消收藏成功");
                mIvLike.setImageResource(R.drawable.ic_like);
                is_collection=false;
                break;
        }
        // Base handling runs after the page has been updated, for every tag.
        super.onSuccess(result, what);
    }

    @Override
    public void onError(String error,int what) {
        switch (what) {
            // A failed detail load closes the page, since nothing could be shown. Failed like or
            // unlike requests reach only the base handler and leave the icon and flag unchanged.
            case 1:
                finish();
                break;

        }
        super.onError(error,what);
    }


}
