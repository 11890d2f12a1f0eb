/*
 * Shows one prize: banner images, name, pickup address, validity dates and HTML content fetched
 * with code 0, plus a confirm button that displays check_sn as a QR code. When check_sn is empty
 * the button first requests one with code 1, stores it and then shows the code; later taps reuse
 * the stored value and the cached dialog.
 */
package com.ixvonor.niubai.ui.snatch;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.peldevan.android.frame.utils.DateTool;
import com.peldevan.android.frame.view.dialog.NiftyDialogBuilder;
import com.ixvonor.niubai.domain.PrizeDetailsInfo;
import com.ixvonor.niubai.http.Gift;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.CreateQRImage;
import com.ixvonor.niubai.util.UserManger;
import com.ixvonor.niubai.view.UrlImageHolderView;

import java.util.ArrayList;
import java.util.List;

public class SnatchPrizeAty extends BaseAty {

    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.tv_good_name)
    TextView tvGoodName;
    @Bind(R.id.tv_get_address)
    TextView tvGetAddress;
    @Bind(R.id.tv_get_time)
    TextView tvGetTime;
    @Bind(R.id.webview)
    WebView webview;

    /**
     * id comes from the intent and identifies the prize in both requests.
     */
    private String id;
    private PrizeDetailsInfo prizeDetailsInfo;

    /**
     * Empty means no check code yet; it is filled from the intent or from the code-1 reply, and
     * once set the button goes straight to the dialog.
     */
    private String check_sn = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("奖品详情");
    }

    @Override
    public int getLayoutId() {
        return R.layout.snatch_prize_details_aty;
    }

    @Override
    public void initData() {

        id = getIntent().getStringExtra("id");
        // getString with a default gives "" when the extra is absent.
        check_sn = getIntent().getExtras().getString("check_sn", "");

        // JavaScript is allowed for the HTML content loaded once the reply arrives.
        webview.getSettings().setJavaScriptEnabled(true);
        /**
         * 是否支持缩放
         */
        webview.getSettings().setSupportZoom(false);

    }

    @Override
    public void requestData() {
        super.requestData();
        showLoadingContent();
        new Gift().indexInlinkInfo(id, this, 0);
    }

    @OnClick(value = {R.id.fbtn_confirm})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.fbtn_confirm:
                if (TextUtils.isEmpty(check_sn)) {
                    showLoadingDialog();
                    // Fetches a check code for this prize and member; the reply comes back as code
                    // 1.
                    new Gift().getInlink(id, UserManger.getM_id(this), this, 1);
                } else {
                    showCodeDilog();
                }
                break;
        }
    }

    @Override
    public void onSuccess(String result, int what) {
        if (what == 0) {
            prizeDetailsInfo = AppJsonUtil.getObject(result, PrizeDetailsInfo.class);

            List<String> mBannerImages = new ArrayList<>();
            // One banner page per carousel entry, in reply order.
            for (PrizeDetailsInfo.CarouselBean carouselBean : prizeDetailsInfo.getCarousel()) {
                mBannerImages.add(carouselBean.getPath());
            }
            convenientBanner.setPages(new CBViewHolderCreator<UrlImageHolderView>() {
                                          @Override
                                          public UrlImageHolderView createHolder() {
                                              return new UrlImageHolderView();
                                          }
                                      }, mBannerImages)
                    .setPageIndicator(new int[]{R.drawable.nav_banner_befault, R.drawable.nav_banner_selt})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);

            tvGoodName.setText(prizeDetailsInfo.getGoods_name());
            tvGetAddress.setText(prizeDetailsInfo.getGet_address());
            // Start and end timestamps are each formatted as yyyy.MM.dd and joined by a hyphen,
            // giving text of the form yyyy.MM.dd-yyyy.MM.dd.
            tvGetTime.setText(DateTool.timestampToStrTime(prizeDetailsInfo.getStart_time(), "yyyy.MM.dd") + "-" + DateTool.timestampToStrTime(prizeDetailsInfo.getEnd_time(), "yyyy.MM.dd"));

            // Loaded as HTML text in UTF-8 rather than from a URL, with empty base and history
            // URLs.
            webview.loadDataWithBaseURL("", prizeDetailsInfo.getContent(), "text/html", "utf-8", "");

        } else if (what == 1) {
            // Stored before the dialog is built, since the QR image is drawn from this field.
            check_sn = AppJsonUtil.getString(result, "check_sn");
            showCodeDilog();
        }
        super.onSuccess(result, what);
    }

    NiftyDialogBuilder dialog;

    private void showCodeDilog() {
        // The dialog is built only once and later calls reshow it, so the QR image always shows
        // the check_sn present at the first build.
        if (dialog != null) {
            dialog.show();
        } else {
            dialog = new NiftyDialogBuilder(getContext());
            dialog.setNoView();
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_prize_code_layout, null);
            ImageView imageView = contentView.findViewById(R.id.imgv_code);
            // Draws check_sn as a 500 by 500 QR image into the dialog's image view.
            CreateQRImage.createImage(imageView, check_sn, 500, 500);
            dialog.setND_AddCustomView(contentView);
            dialog.setNd_IsOnTouchOutside(true);
            dialog.show();
        }
    }

}
