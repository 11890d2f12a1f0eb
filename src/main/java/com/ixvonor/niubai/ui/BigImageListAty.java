package com.ixvonor.niubai.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.peldevan.android.frame.utils.ImageLoaderHelper;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

/**
 * 查看大图：左右滑动浏览 "pic" 中的图片，从 "position"（默认 0）开始
 */
public class BigImageListAty extends BaseAty {
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    private ArrayList<String> pics = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitle(mViewPager.getCurrentItem());
    }

    @Override
    public int getLayoutId() {
        return R.layout.big_image_list_layout;
    }

    @Override
    public void initData() {
        if (getIntent().getStringArrayListExtra("pic") != null) {
            pics = getIntent().getStringArrayListExtra("pic");
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pics.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(container.getContext());
                ImageLoaderHelper.getImageLoaderHelper().setUrlImage(pics.get(position), photoView);
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mViewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    @Override
    public void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
    }

    private void showTitle(int position) {
        mActionBar.setTitle("查看大图 " + (pics.isEmpty() ? 0 : position + 1) + "/" + pics.size());
    }
}
