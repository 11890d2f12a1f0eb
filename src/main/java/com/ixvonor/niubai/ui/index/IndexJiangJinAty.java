/*
 * Screen for the bonus-pool page: a banner carousel, bonus totals, a merchant list, and a "pick
 * up" button. All data arrives through onSuccess, keyed by a request code. Code 1 is the initial
 * load from requestData and fills the banner, totals and list. Code 2 is the pick-up answer from
 * btnClick; it immediately issues code 3 to refresh only the totals, then shows one of two
 * prebuilt dialogs. initDialog and initDialogTip build those dialogs once and keep their inner
 * views in fields, which onSuccess fills later. The phone field links a code-2 response to the
 * dial action on the dialog's phone view.
 */
package com.ixvonor.niubai.ui.index;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.peldevan.android.frame.adapter.NewBaseAdapter;
import com.peldevan.android.frame.utils.ImageLoaderHelper;
import com.peldevan.android.frame.view.dialog.NiftyDialogBuilder;
import com.peldevan.android.frame.view.gradview.GridViewForScrolview;
import com.peldevan.android.frame.view.listview.ListViewForScrollView;
import com.ixvonor.niubai.adapter.MerchantsAdapter;
import com.ixvonor.niubai.domain.JianQianResult;
import com.ixvonor.niubai.domain.JiangJingResult;
import com.ixvonor.niubai.http.Jackpots;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.business.BusinessDetailAty;
import com.ixvonor.niubai.ui.index.hotel.IndexHotelDatialAty;
import com.ixvonor.niubai.ui.index.sort.IndexSearchAllAty;
import com.ixvonor.niubai.ui.logorreg.LoginAty;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;
import com.ixvonor.niubai.view.UrlImageHolderView;

import java.util.ArrayList;
import java.util.List;

public class IndexJiangJinAty extends BaseAty {

    @Bind(R.id.ban_jiangjin_title)
    ConvenientBanner mBanJiangjinTitle;
    @Bind(R.id.lv_caoshang)
    ListViewForScrollView mLvCaoshang;
    /**
     * Holds the banner image URLs. Only onSuccess code 1 appends to it, and the same list is
     * handed to the banner.
     */
    private List<String> mBannerImages;
    @Bind(R.id.iv_jiangjing)
    ImageView mIvJiangjing;
    @Bind(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @Bind(R.id.tv_person_number)
    TextView mTvPersonNumber;
    @Bind(R.id.tv_max_price)
    TextView mTvMaxPrice;
    private MerchantsAdapter mAdapter;

    /**
     * Holds the merchant details dialog shown after a pick-up response whose contribution status
     * is "1". The tip dialog below is shown when the response carries no contribution object.
     */
    private NiftyDialogBuilder mDialogBuilder;

    //提示对话框
    private NiftyDialogBuilder mDialogBuilder_tip;

    @Override
    public int getLayoutId() {
        return R.layout.index_jiangjin_layout;
    }

    @Override
    public boolean setIsInitRequestData() {
        // Returning true marks this screen as one whose requestData should run as part of the
        // initial load.
        return true;
    }

    @Override
    public void initData() {
        mBannerImages = new ArrayList<String>();
        mDialogBuilder = new NiftyDialogBuilder(this);
        mDialogBuilder_tip = new NiftyDialogBuilder(this);
        initDialog();
        initDialogTip();
    }

    @Override
    public void initListener() {
        super.initListener();
        mLvCaoshang.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list's adapter is built in onSuccess code 1 from
                // jingResult.getInformation(), so each row item is an InformationEntity. Its
                // merchant_info_id is passed to IndexZhaoShangAty under the key "id".
                JiangJingResult.InformationEntity informationEntity = (JiangJingResult.InformationEntity) parent.getItemAtPosition(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", informationEntity.getMerchant_info_id());
                startActivity(IndexZhaoShangAty.class, bundle);
            }
        });
    }

    private void initDialog() {
        // Inflates the dialog content once and keeps its subviews in the tv_dialog_*,
        // iv_dialog_iv, ll_dialog_show and gv_dialog_ic fields. These fields must be set before
        // any code-2 response arrives, because onSuccess writes into them directly.
        View view = getLayoutInflater().inflate(R.layout.index_jiangjin_jianqian_dialog, null, false);
        TextView tv_commit = view.findViewById(R.id.tv_commit);

        tv_dialog_title = view.findViewById(R.id.tv_title);
        tv_dialog_name = view.findViewById(R.id.tv_name);
        tv_dialog_message = view.findViewById(R.id.tv_message);
        tv_dialog_phone = view.findViewById(R.id.tv_phone);
        tv_dialog_address = view.findViewById(R.id.tv_address);
        tv_dialog_number = view.findViewById(R.id.tv_hava_number);
        tv_dialog_price = view.findViewById(R.id.tv_price);
        iv_dialog_iv = view.findViewById(R.id.iv_good);

        ll_dialog_show = view.findViewById(R.id.ll_show);

        gv_dialog_ic = view.findViewById(R.id.gv_photo_list);


        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogBuilder.dismiss();

            }
        });

        // Dials whatever is in phone when the view is tapped, not when the dialog is built. The
        // number is the one stored by the most recent code-2 response.
        tv_dialog_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        });

        mDialogBuilder
                .setND_NoBtn(true)
                .setND_NoBtn(true)
                .setND_NoTitle(true)
                .setND_AddCustomView(view);
    }

    private void initDialogTip() {
        // Builds the tip dialog in the same way as initDialog. The tip text is fixed here and is
        // passed through ToDBC once. Only the count and amount views are refreshed later, from
        // Member_status.
        View view = getLayoutInflater().inflate(R.layout.index_jiangjin_jianqian_tip_dialog, null, false);
        TextView tv_commit = view.findViewById(R.id.tv_commit);

        tv_dialog_number_tip = view.findViewById(R.id.tv_hava_number);
        tv_dialog_price_tip = view.findViewById(R.id.tv_price);
        tv_tip = view.findViewById(R.id.tv_tip);
        tv_tip.setText(ToDBC());

        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogBuilder_tip.dismiss();

            }
        });

        mDialogBuilder_tip
                .setND_NoBtn(true)
                .setND_NoBtn(true)
                .setND_NoTitle(true)
                .setND_AddCustomView(view);
    }

    /**
     * Views inside the two dialogs, found by initDialog and initDialogTip. Both dialog layouts use
     * the ids tv_hava_number and tv_price, so the *_tip fields are kept separately to point into
     * the tip layout.
     */
    TextView tv_dialog_title;
    TextView tv_dialog_name;
    TextView tv_dialog_message;
    TextView tv_dialog_phone;
    TextView tv_dialog_address;
    TextView tv_dialog_number;
    TextView tv_dialog_price;
    TextView tv_dialog_number_tip;
    TextView tv_dialog_price_tip;
    TextView tv_tip;
    ImageView iv_dialog_iv;
    LinearLayout ll_dialog_show;

    GridViewForScrolview gv_dialog_ic;
    /**
     * Merchant mobile number from the last code-2 response that had a contribution. It is null
     * until then.
     */
    String phone;

    @Override
    public void requestData() {
        Jackpots jackpots = new Jackpots();
        showLoadingContent();

        // Request code 1 makes the response take the full initial-load branch in onSuccess.
        jackpots.JackCarousel(1, this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("奖池奖金");
    }


    // Converts full-width characters in the tip text to their half-width forms
    public String ToDBC() {
        String input = "示例商城是一款集吃、喝、玩、乐、享、生活服务为一体的综合性服务平台。与消费者生活紧密相联，市场前景广阔。现面向各省、市、区县诚招运营商，强强联手、实现共赢。\n" +
                "招商热线： 400-0000000\n" +
                "微信：demo_wechat（昵称：示例商城）\n" +
                "QQ：123456789\n";
        char[] c = input.toCharArray();
        // Each character is mapped on its own, in place. U+3000 becomes an ordinary space.
        // Characters from U+FF01 to U+FF5E are shifted down by 65248, for example '：' (65306)
        // becomes ':' (58) and '，' (65292) becomes ',' (44). Characters outside that range, such
        // as '、' and '。', stay unchanged.
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);

            }
        }
        return new String(c);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the banner's automatic paging with a 5000 ms interval each time the screen is
        // shown. onPause stops it, so the paging never runs while the screen is in the background.
        mBanJiangjinTitle.startTurning(5000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBanJiangjinTitle.stopTurning();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_search) {
            // Opens search with no extras. super is still called afterwards for every item,
            // including this one.
            startActivity(IndexSearchAllAty.class, null);
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.tv_jianqian)
    @Override
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_jianqian:
                // Only a logged-in user triggers a request. It uses code 2 and the member id from
                // UserManger, and shows a loading dialog while it waits. Otherwise the user is
                // sent to LoginAty, and no request is made.
                if (UserManger.isLogin(this)) {
                    showLoadingDialog();
                    Jackpots jackpots = new Jackpots();

                    jackpots.JackPickUp(2, this, UserManger.getM_id(this));

                } else {
                    startActivity(LoginAty.class, null);
                }
                break;
        }
    }

    @Override
    public void onSuccess(String result, int what) {
        // Dispatches on the request code set by the caller: 1 from requestData, 2 from btnClick, 3
        // from case 2 itself. super.onSuccess runs after every case.
        switch (what) {
            case 1:
                final JiangJingResult jingResult = AppJsonUtil.getObject(result, JiangJingResult.class);
                // Adds each carousel picture URL in carousel order. The position in mBannerImages
                // therefore matches the index used by the banner click handler below.
                for (int i = 0; i < jingResult.getCarousel().size(); i++) {
                    mBannerImages.add(jingResult.getCarousel().get(i).getPicture());
                }
                mBanJiangjinTitle.setPages(new CBViewHolderCreator<UrlImageHolderView>() {
                    @Override
                    public UrlImageHolderView createHolder() {
                        return new UrlImageHolderView();
                    }
                }, mBannerImages)
                        .setPageIndicator(new int[]{R.drawable.nav_cutover_selt, R.drawable.nav_cutover_befault})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);


                ImageLoaderHelper.getImageLoaderHelper().setUrlImage(jingResult.getBonus().getPicture(), mIvJiangjing);
                mTvPersonNumber.setText(jingResult.getBonus().getYesterday_count() + "人");
                mTvTotalPrice.setText("￥" + jingResult.getBonus().getMoney());
                mTvMaxPrice.setText("￥" + jingResult.getBonus().getMax_money());

                mAdapter = new MerchantsAdapter(this, jingResult.getInformation(), R.layout.index_zaoshang_item);
                mLvCaoshang.setAdapter(mAdapter);

                mBanJiangjinTitle.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Banner position is used to look up the carousel entry again in the
                        // captured jingResult. This depends on the banner pages being built from
                        // that same carousel, in the same order.
                        String merchant_id = jingResult.getCarousel().get(position).getMerchant_id();
                        String fir_mer_type = jingResult.getCarousel().get(position).getFir_mer_type();

                        // A merchant id of "0" makes the banner tap do nothing. Otherwise a first
                        // merchant type of "57" opens IndexHotelDatialAty with the id under "id".
                        // Any other type opens BusinessDetailAty with the id under "Merchant_id".
                        if (!merchant_id.equals("0")) {
                            Bundle bundle = new Bundle();
                            if (fir_mer_type.equals("57")) {
                                bundle.putString("id", merchant_id);
                                startActivity(IndexHotelDatialAty.class, bundle);
                            } else {
                                bundle.putString("Merchant_id", merchant_id);
                                startActivity(BusinessDetailAty.class, bundle);
                            }
                        }
                    }
                });

                break;
            case 2:
                // Before the response is parsed, the totals are refreshed with request code 3.
                // This means the bonus figures update whichever dialog ends up being shown.
                Jackpots jackpots = new Jackpots();
                jackpots.JackCarousel(3, this);
                // The shape of the Contribution field decides the branch. A JSON object, that is
                // text starting with "{", means the whole result is parsed as JianQianResult. Any
                // other form falls through to the tip dialog, which reads only Member_status.
                if (AppJsonUtil.getString(result, "Contribution").startsWith("{")) {
                    JianQianResult qianResult = AppJsonUtil.getObject(result, JianQianResult.class);

                    //商家推荐
                    if (qianResult.getContribution_status().equals("1")) {
                        // The dialog is shown only when Contribution_status is "1". With any other
                        // status nothing is displayed, although the code-3 refresh above has
                        // already been sent.
                        ll_dialog_show.setVisibility(View.VISIBLE);

                        tv_dialog_title.setText("此现金由" + qianResult.getContribution().getShop_name() + "商家提供");
                        tv_dialog_name.setText(qianResult.getContribution().getShop_name());
                        tv_dialog_message.setText(qianResult.getContribution().getMerchant_introduce());
                        tv_dialog_address.setText(qianResult.getContribution().getAddress());

                        tv_dialog_number.setText(qianResult.getMember_status().getNum() + "次");
                        tv_dialog_price.setText("￥" + qianResult.getMember_status().getMomey());

                        ImageLoaderHelper.getImageLoaderHelper().setUrlImage(qianResult.getContribution().getHead_pic(), iv_dialog_iv);

                        // The phone number is stored for the dial listener set in initDialog, so
                        // tapping the phone view dials this merchant.
                        phone = qianResult.getContribution().getMerchant_mobile();

                        // The grid shows one logo per contribution goods item, loaded by URL into
                        // iv_good of each cell. A new adapter replaces the old one on every such
                        // response.
                        gv_dialog_ic.setAdapter(new NewBaseAdapter<JianQianResult.ContributionEntity.GoodsEntity>(this, qianResult.getContribution().getGoods(), R.layout.index_jiangjin_jianqian_gv_item) {
                            @Override
                            public void convert(ViewNoHolder noHolder, JianQianResult.ContributionEntity.GoodsEntity item, int positon) {
                                noHolder.setImageByUrl(R.id.iv_good, item.getLogo());

                            }
                        });


                        mDialogBuilder.show();
                    }
                } else {
                    // Member_status is read as its own JSON string and parsed directly with
                    // fastjson into MemberStatusEntity. The pick-up count gets "次" appended and
                    // the amount gets "￥" prepended.
                    String temp = AppJsonUtil.getString(result, "Member_status");
                    JianQianResult.MemberStatusEntity qianResult = JSON.parseObject(temp, JianQianResult.MemberStatusEntity.class);
                    tv_dialog_number_tip.setText(qianResult.getNum() + "次");
                    tv_dialog_price_tip.setText("￥" + qianResult.getMomey());
                    mDialogBuilder_tip.show();
                }
                break;

            case 3:
                // Refreshes only the three bonus text views. Unlike code 1, it leaves the banner
                // image, the banner pages and the merchant list untouched.
                final JiangJingResult jing = AppJsonUtil.getObject(result, JiangJingResult.class);

                mTvPersonNumber.setText(jing.getBonus().getYesterday_count() + "人");
                mTvTotalPrice.setText("￥" + jing.getBonus().getMoney());
                mTvMaxPrice.setText("￥" + jing.getBonus().getMax_money());

                break;
        }
        super.onSuccess(result, what);
    }
}
