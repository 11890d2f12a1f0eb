/*
 * First-launch guide: a non-looping banner of three drawable pages, where a tap on the last page
 * opens the main pager and closes this screen. Opening the guide clears the first-open flag, so
 * the splash screen sends later launches straight to the main pager. onCreate hands imgs to the
 * banner, so it relies on initData having filled the list by then.
 */
package com.ixvonor.niubai.ui.logorreg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.peldevan.android.frame.utils.AppManager;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.MainViewPageAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.UserManger;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: guide pages shown on first launch
 */


public class GuideAty extends BaseAty {
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    List<Integer> imgs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.hide();
        // The flag is cleared on entry rather than when the guide is finished, so leaving the
        // guide by any route still counts as the first open.
        UserManger.setIsFirstOpen(this, false);
        convenientBanner.setCanLoop(false);
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new BannerAdapter();
            }
        }, imgs).setPageIndicator(new int[]{R.drawable.nav_banner_befault, R.drawable.nav_banner_selt})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    @Override
    public int getLayoutId() {
        return R.layout.guide_aty;
    }

    @Override
    public void initData() {
        imgs = new ArrayList<Integer>();
        imgs.add(R.drawable.imgv_guide_1);
        imgs.add(R.drawable.imgv_guide_2);
        imgs.add(R.drawable.imgv_guide_3);
    }

    private long oldTime;

    @Override
    public void onBackPressed() {
        long newtime = System.currentTimeMillis();
        // The first back press, or one more than 3000 ms after the last, only records the time and
        // shows a toast. A second press within 3000 ms closes every activity. oldTime starts at 0,
        // so the very first press always shows the toast.
        if (newtime - oldTime > 3000) {
            oldTime = newtime;
            showToast("连按两次返回桌面");
        } else {
            hasAnimiation = false;
            AppManager.getInstance().killAllActivity();
        }
    }

    /**
     * Each holder keeps the ImageView made in createView and reuses it in UpdateUI.
     */
    private class BannerAdapter implements Holder<Integer> {
        private ImageView imgv;

        @Override
        public View createView(Context context) {
            imgv = new ImageView(getContext());
            imgv.setScaleType(ImageView.ScaleType.FIT_XY);
            return imgv;
        }

        @Override
        public void UpdateUI(Context context, final int position, Integer data) {
            imgv.setImageResource(data);
            // Only the last page (index 2 with three images) gets a click listener. The inner
            // check repeats the same test on the captured position.
            if (position == imgs.size() - 1) {
                imgv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (position == imgs.size() - 1) {
                            startActivity(MainViewPageAty.class, null);
                            finish();
                        }
                    }
                });
            }
        }
    }
}
