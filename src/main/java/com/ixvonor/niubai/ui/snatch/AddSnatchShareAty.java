/*
 * Lets the user write a share post and attach up to six photos before submitting it. Photos picked
 * or captured arrive in takeSuccess and are appended to mPicBeen. PhotoAdapter redraws the grid
 * from that list and adds a camera cell while fewer than six photos are chosen. btnClick requires
 * text and at least one picture, then sends both to CloudPurchase with request code 1. onSuccess
 * posts an empty SnatchShareInfo on the default EventBus and closes the screen. initData must run
 * before the adapter or btnClick use mPicBeen.
 */
package com.ixvonor.niubai.ui.snatch;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.peldevan.android.frame.view.dialog.FormBotomDialogBuilder;
import com.ixvonor.niubai.domain.SnatchShareInfo;
import com.ixvonor.niubai.http.CloudPurchase;
import com.ixvonor.niubai.ui.BaseTakePhotoAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.UserManger;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddSnatchShareAty extends BaseTakePhotoAty {
    @Bind(R.id.tv_content)
    EditText mTvContent;
    @Bind(R.id.gv_pic)
    GridView mGvPic;

    /**
     * Compressed photo files in the order they were added. The list is also the adapter's data, so
     * every change must be followed by notifyDataSetChanged.
     */
    private List<File> mPicBeen;
    private PhotoAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.snatch_add_share;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("我要晒单");
    }

    @Override
    public boolean setIsInitRequestData() {
        return false;
    }

    @Override
    public void initData() {
        mPicBeen = new ArrayList<>();
        mAdapter = new PhotoAdapter();
        mGvPic.setAdapter(mAdapter);
    }

    @Override
    @OnClick(R.id.tv_commit)
    public void btnClick(View view) {
        super.btnClick(view);
        // The text is checked for length only, without trimming, and the text check runs before
        // the picture check, so an empty post reports the missing content first.
        if (mTvContent.getText().toString().length() == 0) {
            showToast("请填写晒单内容!");
        } else if (mPicBeen.size() == 0) {
            showToast("请上传晒单图片!");
        } else {
            showLoadingDialog();
            CloudPurchase purchase = new CloudPurchase();
            purchase.publicSunAlone(UserManger.getM_id(mContext), mTvContent.getText().toString(), mPicBeen, this, 1);
        }
    }

    @Override
    public void onSuccess(String result, int what) {
        showToast("晒单成功");
        EventBus.getDefault().post(new SnatchShareInfo());
        finish();
        super.onSuccess(result, what);
    }

    @Override
    public void takeSuccess(TResult result) {
        // The compressed path is used, so the stored file is the one produced under the
        // CompressConfig set by the dialog button that started the pick.
        File file = new File(result.getImage().getCompressPath());
        mPicBeen.add(file);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    /**
     * Created on the first tap of the camera cell and reused afterwards, so the two dialog
     * callbacks are wired only once.
     */
    FormBotomDialogBuilder builder;

    private class PhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // at most 6 pictures; below that an extra cell for adding one
            int count = 6;
            // For example, with 2 photos the grid shows 3 cells, the last being the camera cell;
            // with 6 photos it shows exactly 6 cells and no camera cell.
            if (mPicBeen.size() != 6) {
                Log.i("result", "文件数量是多少" + mPicBeen.size());
                count = mPicBeen.size() + 1;
            }
            return count;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each call inflates a new item view, so images and listeners set here never carry
            // over from a view drawn for another position.
            View v = LayoutInflater.from(AddSnatchShareAty.this).inflate(R.layout.add_photo_item, parent, false);
            ImageView imgv = v.findViewById(R.id.imgv_photo);
            ImageView imgvClose = v.findViewById(R.id.imgv_close);
            if (position < mPicBeen.size()) {
                imgv.setImageURI(Uri.fromFile(mPicBeen.get(position)));
                imgvClose.setVisibility(View.VISIBLE);
                imgvClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the index captured when this cell was drawn. Removing it
                        // shifts later photos down by one, and notifyDataSetChanged redraws every
                        // cell so the captured indices line up again.
                        mPicBeen.remove(position);
                        notifyDataSetChanged();
                    }
                });
            } else {
                imgv.setImageResource(R.drawable.ic_camera);
                imgvClose.setVisibility(View.GONE);
                imgv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (builder == null) {
                            builder = new FormBotomDialogBuilder(mContext);
                            builder.setFBFirstBtnText("相册").setFBLastBtnText("拍照").setFBFirstBtnClick(new FormBotomDialogBuilder.DialogBtnCallBack() {
                                @Override
                                public void dialogBtnOnClick() {
                                    // Gallery picks are cropped to a 1:1 aspect with both output
                                    // sides set to the x144 dimension, and get a compress maxSize
                                    // of 60 * 1024 (61440). The capture path uses the same crop
                                    // but 40 * 1024 (40960).
                                    CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setOutputX((int) getResources().getDimension(R.dimen.x144)).setOutputY((int) getResources().getDimension(R.dimen.x144)).create();
                                    CompressConfig config = new CompressConfig.Builder().setMaxSize(60 * 1024).create();
                                    // Compression is configured on the TakePhoto helper right
                                    // before each pick, so the limit of the button just tapped is
                                    // the one in effect for that result.
                                    getTakePhoto().onEnableCompress(config, false);
                                    getTakePhoto().onPickFromGalleryWithCrop(getImageUri(), cropOptions);
                                }
                            }).setFBLastBtnClick(new FormBotomDialogBuilder.DialogBtnCallBack() {
                                @Override
                                public void dialogBtnOnClick() {
                                    CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setOutputX((int) getResources().getDimension(R.dimen.x144)).setOutputY((int) getResources().getDimension(R.dimen.x144)).create();
                                    CompressConfig config = new CompressConfig.Builder().setMaxSize(40 * 1024).create();
                                    getTakePhoto().onEnableCompress(config, false);
                                    getTakePhoto().onPickFromCaptureWithCrop(getImageUri(), cropOptions);
                                }
                            });
                        }
                        builder.show();
                    }
                });
            }
            return v;
        }

    }
}
