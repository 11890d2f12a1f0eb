/*
 * Lets the user change an existing circle's portrait, name and introduction, then submit the
 * change. initData reads the CircleInfo from the intent and sets up the crop parameters, and
 * onCreate fills the views from that CircleInfo. Tapping the portrait opens a bottom dialog that
 * starts a gallery or camera pick. The cropped or compressed result comes back through
 * onPhotoCropped or onCompressed, which show the image and keep it in file. Confirm checks the
 * name, sends the change through Circles with request code 0, and onSuccess for code 0 shows the
 * server message and closes the screen.
 */
package com.ixvonor.niubai.ui.circle;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.peldevan.android.frame.crop.BitmapUtil;
import com.peldevan.android.frame.crop.CropHelper;
import com.peldevan.android.frame.crop.CropParams;
import com.peldevan.android.frame.utils.ImageLoaderHelper;
import com.peldevan.android.frame.utils.Toolkit;
import com.peldevan.android.frame.view.dialog.FormBotomDialogBuilder;
import com.ixvonor.niubai.domain.CircleInfo;
import com.ixvonor.niubai.http.Circles;
import com.ixvonor.niubai.ui.BasePhotoAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.view.FButton;

import java.io.File;

public class EditCircleAty extends BasePhotoAty {


    private Circles circles;

    @Bind(R.id.imgv_head)
    CircularImageView imgvHead;

    @Bind(R.id.edit_name)
    EditText editName;

    @Bind(R.id.eidt_introduction)
    EditText editIntroduction;

    @Bind(R.id.fbtn_confirm)
    FButton fbtnConfirm;

    private CircleInfo circleInfo;

    /**
     * Stays null until a photo comes back, so confirming without picking a new portrait sends null
     * for the image.
     */
    private File file;//图片文件

    /**
     * Created in initData and shared by the pick dialog's buttons and getCropParams, so every pick
     * uses the same output size and flags.
     */
    private CropParams mCropParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("编辑圈子");
        fbtnConfirm.setText("确认修改");
        initCircle();
    }

    /**
     * Needs circleInfo to be non-null, so initData must already have read it from the intent
     * before onCreate reaches this call.
     */
    private void initCircle() {
        ImageLoaderHelper.getImageLoaderHelper().setUrlImage(circleInfo.getCircle_portrait(), imgvHead);
        editName.setText(circleInfo.getCircle_name());
        editIntroduction.setText(circleInfo.getCircle_introduction());
    }

    @Override
    public int getLayoutId() {
        return R.layout.creat_circle_aty;
    }

    @Override
    public void initData() {
        mCropParams = new CropParams(this);
        // Gives a square crop: both sides come from the same x200 dimension, cut down to whole
        // pixels by the int cast.
        mCropParams.outputX = (int) getResources().getDimension(R.dimen.x200);
        mCropParams.outputY = (int) getResources().getDimension(R.dimen.x200);
        circles = new Circles();
        // The caller must put a Serializable CircleInfo under the key "circleInfo"; everything
        // else on this screen reads its fields.
        circleInfo = (CircleInfo)getIntent().getSerializableExtra("circleInfo");
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onPhotoCropped(Uri uri) {
        // Each time a result arrives it replaces both the shown image and file, so only the latest
        // cropped image is sent.
        imgvHead.setImageBitmap(BitmapUtil.decodeUriAsBitmap(this, uri));
        file = new File(uri.getPath());

    }

    @Override
    public void onCompressed(Uri uri) {
        // Does the same as onPhotoCropped for the compressed result, so whichever callback runs
        // last decides what file points to.
        imgvHead.setImageBitmap(BitmapUtil.decodeUriAsBitmap(this, uri));
        file = new File(uri.getPath());

    }

    @Override
    public CropParams getCropParams() {
        return mCropParams;
    }

    @Override
    @OnClick({R.id.imgv_head, R.id.fbtn_confirm})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.fbtn_confirm:
                String circle_name = editName.getText().toString();
                String introduction = editIntroduction.getText().toString();
                // Only the name is checked here; an empty introduction is sent as it is.
                if (Toolkit.isEmpty(circle_name)) {
                    showToast("圈子名称不能为空");
                    return;
                }
                showLoadingDialog();
                // Request code 0 is the value onSuccess matches to show the result and close the
                // screen.
                circles.modifyMemberCircles(circleInfo.getCircles_id(), circle_name,file, introduction, this, 0);
                break;
            case R.id.imgv_head:
                // The old cached crop file is cleared and the uri refreshed before the dialog
                // opens, so a new pick does not reuse the previous output.
                CropHelper.clearCachedCropFile(mCropParams.uri);
                mCropParams.refreshUri();
                FormBotomDialogBuilder builder = new FormBotomDialogBuilder(this);
                builder.setFBFirstBtnClick(new FormBotomDialogBuilder.DialogBtnCallBack() {
                    @Override
                    public void dialogBtnOnClick() {
                        // Both buttons turn on cropping and compression before building their
                        // intent; request code 127 marks a gallery result and 128 a camera result.
                        mCropParams.enable = true;
                        mCropParams.compress = true;
                        Intent intent = CropHelper.buildGalleryIntent(mCropParams);
                        startActivityForResult(intent, 127);
                    }
                }).setFBFirstBtnText("相册").setFBLastBtnClick(new FormBotomDialogBuilder.DialogBtnCallBack() {
                    @Override
                    public void dialogBtnOnClick() {
                        mCropParams.enable = true;
                        mCropParams.compress = true;
                        Intent intent = CropHelper.buildCameraIntent(mCropParams);
                        startActivityForResult(intent, 128);
                    }
                }).setFBLastBtnText("拍照");
                builder.show();
                break;
        }
    }

    @Override
    public void onSuccess(String responseJson, int what) {
        // Only code 0 is handled here, and super.onSuccess still runs after finish() is called.
        if (what == 0) {
            showToast(AppJsonUtil.getResultInfo(responseJson).getMessage());
            finish();
        }
        super.onSuccess(responseJson, what);
    }

}
