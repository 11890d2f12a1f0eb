/*
 * Produces an order number for the calling screen, either typed in or read from a photo. The pick
 * button opens the camera; onActivityResult runs the returned bitmap through decode and hands any
 * text found to back. The confirm button hands the trimmed typed text to back. back returns the
 * number and closes, so a cancelled capture or unreadable picture leaves the screen open.
 */
package com.ixvonor.niubai.ui.mystore;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.peldevan.android.frame.utils.Toolkit;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;

/**
 * 扫码：用相机（系统拍照 intent）拍下二维码并识别，或手动输入编号，以 RESULT_OK 和 "order_sn" 返回
 */
public class OrderScanAty extends BaseAty {
    @Bind(R.id.et_order_sn)
    EditText mEtOrderSn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("扫一扫");
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_scan_aty;
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.fbtn_pick, R.id.fbtn_confirm})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.fbtn_pick:
                // Request code 1 is the value onActivityResult checks before reading the picture.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
                break;
            case R.id.fbtn_confirm:
                String sn = mEtOrderSn.getText().toString().trim();
                if (Toolkit.isEmpty(sn)) {
                    showToast("请输入订单编号");
                } else {
                    back(sn);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture gives RESULT_CANCELED and no data, so nothing happens and the user
        // can retry or type the number.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // the camera hands back its picture as the "data" bitmap
            Bitmap picture = data.getParcelableExtra("data");
            String sn = picture == null ? null : decode(picture);
            if (sn == null) {
                showToast("未识别到二维码");
            } else {
                back(sn);
            }
        }
    }

    private void back(String sn) {
        Intent intent = new Intent();
        intent.putExtra("order_sn", sn);
        setResult(RESULT_OK, intent);
        finish();
    }

    /** 用 zxing 识别图片中的二维码，识别不出返回 null */
    private String decode(Bitmap bitmap) {
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // The pixels are ARGB in row order, width*height of them; a 100x80 picture needs 8000
            // ints.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // The luminance source turns the colour pixels into grey levels, and the hybrid
            // binarizer splits those into black and white for the reader.
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            // The reader tries each format it supports and throws NotFoundException when none
            // matches, which the catch turns into null.
            return new MultiFormatReader().decode(binaryBitmap).getText();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
