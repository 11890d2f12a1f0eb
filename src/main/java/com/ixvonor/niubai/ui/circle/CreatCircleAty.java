/*
 * Lets the user create a circle from a name, an optional introduction and an avatar photo. Tapping
 * the avatar opens a bottom dialog that starts either the gallery or the camera with the shared
 * crop settings. The result comes back through onPhotoCropped or onCompressed, which show the
 * image and keep it as the file to upload. Confirm checks for a name and a file, then sends
 * createCircles with tag 0. A tag-0 success shows the server's message and closes the screen.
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
import com.peldevan.android.frame.utils.Toolkit;
import com.peldevan.android.frame.view.dialog.FormBotomDialogBuilder;
import com.ixvonor.niubai.http.Circles;
import com.ixvonor.niubai.ui.BasePhotoAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;

import java.io.File;

public class CreatCircleAty extends BasePhotoAty {
    @Bind(R.id.imgv_head)
    CircularImageView imgvHead;
    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.eidt_introduction)
    EditText editIntroduction;
    private Circles circles;
    /**
     * Stays null until a photo has been cropped or compressed, and confirm refuses to submit while
     * it is null.
     */
    private File file;
    private CropParams mCropParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("创建圈子");
    }

    @Override
    public int getLayoutId() {
        return R.layout.creat_circle_aty;
    }

    @Override
    public void initData() {
        mCropParams = new CropParams(this);
        // The crop output is square, with both sides taken from the same dimension resource and
        // cast to whole pixels.
        mCropParams.outputX = (int) getResources().getDimension(R.dimen.x200);
        mCropParams.outputY = (int) getResources().getDimension(R.dimen.x200);
        circles = new Circles();
    }

    /**
     * There is nothing to load when the screen opens, so this is left empty.
     */
    @Override
    public void requestData() {

    }

    @Override
    public void onPhotoCropped(Uri uri) {
        imgvHead.setImageBitmap(BitmapUtil.decodeUriAsBitmap(CreatCircleAty.this,
                uri));

        // Keeps the path of the cropped URI as the file to upload. onCompressed sets the same
        // field, so whichever callback runs last decides the upload.
        file = new File(uri.getPath());
    }

    @Override
    public void onCompressed(Uri uri) {
        imgvHead.setImageBitmap(BitmapUtil.decodeUriAsBitmap(CreatCircleAty.this,
                uri));

        file = new File(uri.getPath());
    }

    @Override
    public CropParams getCropParams() {
        return mCropParams;
    }

    @Override
    @OnClick({R.id.fbtn_confirm, R.id.imgv_head})
    public void btnClick(View v) {
        super.btnClick(v);
        switch (v.getId()) {
            case R.id.fbtn_confirm:
                String name = editName.getText().toString();
                String introduction = editIntroduction.getText().toString();

                // Only the name is required. The introduction is sent even when it is empty.
                if (Toolkit.isEmpty(name)) {
                    showToast("圈子名称不能为空");
                    return;
                }

                if (file == null) {
                    showToast("请选择圈子头像");
                    return;
                }


                showLoadingDialog();
                // Tag 0 matches the only case onSuccess handles.
                circles.createCircles(UserManger.getM_id(this), name, file, introduction, this, 0);

                break;
            case R.id.imgv_head:
                // Deletes the previous crop file and gets a fresh output URI before a new pick, so
                // an earlier image is not reused.
                CropHelper.clearCachedCropFile(mCropParams.uri);
                mCropParams.refreshUri();

                // 构造底部弹出框
                FormBotomDialogBuilder dialog = new FormBotomDialogBuilder(this);

                dialog.setFBFirstBtnClick(new FormBotomDialogBuilder.DialogBtnCallBack() {
                    public void dialogBtnOnClick() {
                        // Both buttons turn on cropping and compression before building their
                        // intent, and each starts it with its own request code.
                        mCropParams.enable = true;
                        mCropParams.compress = true;
                        // 打开系统相册
                        Intent intent = CropHelper
                                .buildGalleryIntent(mCropParams);
                        startActivityForResult(intent, 127);
                    }
                }).setFBFirstBtnText("相册").setFBLastBtnClick(
                        new FormBotomDialogBuilder.DialogBtnCallBack() {
                            public void dialogBtnOnClick() {
                                mCropParams.enable = true;
                                mCropParams.compress = true;
                                // 打开拍照程序
                                Intent intent = CropHelper
                                        .buildCameraIntent(mCropParams);
                                startActivityForResult(intent, 128);
                            }
                        }).setFBLastBtnText("拍照");
                // 显示弹出框
                dialog.show();

                break;
        }
    }

    @Override
    public void onSuccess(String result, int weith) {
        // Only the create response, tag 0, is handled here. Every response still reaches the base
        // class afterwards.
        if (weith == 0) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            finish();
        }
        super.onSuccess(result, weith);
    }
}
