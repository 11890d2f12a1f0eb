/*
 * Lets the user review an order with two star ratings, a text message and up to five photos, then
 * submits the review. Photos are picked through a bottom dialog offering gallery or camera, both
 * driven by the shared mCropParams. Finished images come back through onCompressed, which appends
 * them to mAdapter. The commit menu item checks the message, turns the adapter's Uris into Files
 * and sends everything through Comment with request code 1. onSuccess then reports result code 2
 * and closes the screen. mAdapter and mCropParams stay null until initData runs, so every other
 * handler depends on it running first.
 */
package com.ixvonor.niubai.ui.business;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldevan.android.frame.crop.CropHelper;
import com.peldevan.android.frame.crop.CropParams;
import com.peldevan.android.frame.view.dialog.FormBotomDialogBuilder;
import com.peldevan.android.frame.view.gradview.GridViewForScrolview;
import com.ixvonor.niubai.adapter.ChoosePhotoListAdapter;
import com.ixvonor.niubai.http.Comment;
import com.ixvonor.niubai.ui.BasePhotoAty;
import com.ixvonor.niubai.ui.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BusinessEvaluateAty extends BasePhotoAty{
    @Bind(R.id.gv_photo_list)
    GridViewForScrolview mGvPhotoList;
    @Bind(R.id.rb_fuwu_pinfen)
    RatingBar mRbFuwuPinfen;
    @Bind(R.id.rb_caipin_pinfen)
    RatingBar mRbCaipinPinfen;
    @Bind(R.id.et_message)
    EditText mEtMessage;
    private CropParams mCropParams;
    private ChoosePhotoListAdapter mAdapter;
    /**
     * Left empty, so cropping alone never adds a photo; images reach the grid only through
     * onCompressed.
     */
    @Override
    public void onPhotoCropped(Uri uri) {

    }

    @Override
    public void onCompressed(Uri uri) {
        // initData and the camera path both set compress to true, so each compressed Uri is
        // appended as a new grid item.
        if (mCropParams.compress) {
            mAdapter.addInfo(uri);
        }
    }

    @Override
    public CropParams getCropParams() {
        return mCropParams;
    }

    @Override
    public int getLayoutId() {
        return R.layout.business_evaluate_layout;
    }

    @Override
    public void initData() {
        List<Uri> mList = new ArrayList<>();
        mAdapter = new ChoosePhotoListAdapter(this,mList,R.layout.business_pinlun_gv_item);
        mGvPhotoList.setAdapter(mAdapter);
        mCropParams = new CropParams(this);
        mCropParams.compress = true;
        // Width and height come from the same dimension, so the crop output is square.
        mCropParams.outputX = (int) getResources().getDimension(R.dimen.x100);
        mCropParams.outputY = (int) getResources().getDimension(R.dimen.x100);
    }
    @OnClick({R.id.iv_add, R.id.iv_delete})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.iv_add:
                // The cap is checked only when the add button is pressed: with five photos the
                // limit toast shows instead of the picker dialog.
                if (mAdapter.getCount() == 5) {
                    showToast("最多添加5张图");
                } else {
                    // Runs each time the dialog opens, before either intent is built from
                    // mCropParams.
                    mCropParams.refreshUri();
                    FormBotomDialogBuilder builder = new FormBotomDialogBuilder(this);
                    builder.setFBFirstBtnClick(new FormBotomDialogBuilder.DialogBtnCallBack() {
                                @Override
                                public void dialogBtnOnClick() {
                                    mCropParams.enable = true;
                                    Intent intent = CropHelper.buildGalleryIntent(mCropParams);
                                    // Gallery and camera use different request codes, 127 and 128,
                                    // so their results can be told apart.
                                    startActivityForResult(intent, 127);
                                }
                            }).setFBFirstBtnText("相册")
                            .setFBLastBtnClick(new FormBotomDialogBuilder.DialogBtnCallBack() {
                                @Override
                                public void dialogBtnOnClick() {
                                    mCropParams.enable = true;
                                    mCropParams.compress = true;
                                    Intent intent = CropHelper.buildCameraIntent(mCropParams);
                                    startActivityForResult(intent, 128);
                                }
                            }).setFBLastBtnText("拍照");
                    builder.show();
                }
                break;
            case R.id.iv_delete:
                if (mAdapter.getCount() > 0) {
                    // Removes the newest photo, the last element: with three photos, index 2 goes.
                    // The count check keeps get from being called with -1 on an empty list.
                    mAdapter.removeInfo(mAdapter.findAll().get((mAdapter.findAll().size()-1)));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked with Bind stay null until this call.
        ButterKnife.bind(this);
        // The launching intent must carry extras, or getExtras returns null here; a missing
        // shop_name falls back to the default title.
        mActionBar.setTitle(getIntent().getExtras().getString("shop_name","牛掰购商家"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_commit,menu);
        return true;
    }

    @Override
    public void onSuccess(String result, int what) {
        showToast("评价成功");
        // Result code 2 tells the launching screen that the review was accepted.
        setResult(2);
        finish();
        super.onSuccess(result, what);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_commit){
            // Only an exactly empty message is rejected; whitespace-only text still passes.
            if (mEtMessage.getText().toString().equals("")){
                showToast("请写点评价吧~~");
            }else{
                showLoadingDialog();
                Comment comment = new Comment();
                if (mAdapter != null && mAdapter.getCount() > 0) {
                    List<File> files = new ArrayList<>();
                    // Each photo Uri becomes a File through its path, in grid order, so the upload
                    // keeps the order the photos were added in.
                    for (int i = 0; i < mAdapter.getCount(); i++) {
                        File file = new File(mAdapter.findAll().get(i).getPath());
                        files.add(file);
                    }
                    // Ratings go out as strings through float concatenation; a rating of 4.5
                    // becomes "4.5". The order id comes from the same intent extras as the title.
                    comment.addComment(1,this, getIntent().getExtras().getString("order_id"), mRbFuwuPinfen.getRating() + "", mRbCaipinPinfen.getRating() + "", mEtMessage.getText().toString(), files);
                }else {
                    comment.addComment(1,this, getIntent().getExtras().getString("order_id"), mRbFuwuPinfen.getRating() + "", mRbCaipinPinfen.getRating() + "", mEtMessage.getText().toString(), null);
                }
            }
        }
        // The superclass result is returned even when the commit item was handled here.
        return super.onOptionsItemSelected(item);
    }
}
