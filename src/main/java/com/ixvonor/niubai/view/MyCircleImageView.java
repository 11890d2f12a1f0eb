/*
 * Circular image view that, while text display is on, paints a caption band over the lower part of
 * the image. onDraw lets the parent draw the image first, then builds an overlay in an offscreen
 * square bitmap: a black disc, a translucent fill kept only inside the disc below the 60% line,
 * the disc above that line cleared, a centred white caption and a white line under it. The bitmap
 * is then drawn over the canvas. setText, setTextSize and setTextIsShow store their value and
 * invalidate so the next draw uses it.
 */
package com.ixvonor.niubai.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.peldevan.android.frame.utils.DensityUtils;

/**
 * 文件描述： 此类用于生成一个显示特定文字的圆形图片
 */
public class MyCircleImageView extends CircularImageView {
    private String text = "穷游";
    private boolean isShowText = true;
    private Paint mPaint;
    private Context mContext;
    private Canvas mCanvas;
    private Bitmap mBitmap;
    private int textSize;

    public MyCircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    public MyCircleImageView(Context context) {
        this(context, null);
    }

    public MyCircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);// 设置为抗锯齿
        mPaint.setDither(true);// 防止抖动
        mPaint.setColor(Color.parseColor("#FF000000"));
        mPaint.setStyle(Paint.Style.FILL);

        //默认14sp

        setTextSize(14);
    }

    /**
     * 设置为多少sp的内容
     *
     * @param text_sp
     */
    public void setTextSize(int text_sp) {
        // The size is kept in pixels, so onDraw can pass textSize straight to Paint.setTextSize.
        textSize = DensityUtils.sp2px(mContext, text_sp);
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setTextIsShow(boolean isShow) {
        this.isShowText = isShow;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        // With text display off, only the parent's circular image is drawn.
        if (isShowText) {


            // The offscreen bitmap is a square of the measured width, made again when the width
            // changes, and it is not cleared between draws.
            if (mCanvas == null || mBitmap.getWidth() != width) {
                mBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
                mCanvas = new Canvas(mBitmap);
            }

            // The paint is shared across draws and ends each pass white with no xfermode, so the
            // colour is reset to black before the disc.
            mPaint.setColor(Color.parseColor("#000000"));
            // Same radius as the disc drawn below, e.g. width 200 and border 4 give 96.
            int radius = width / 2 - getBorderWidth();
            //绘制底层圆图片
            mCanvas.drawCircle((width) / 2, (width) / 2, (width) / 2 - getBorderWidth(), mPaint);

            //绘制下半部分
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // SRC_IN keeps this colour only where the disc already has alpha, so the lower band is
            // tinted inside the circle and stays transparent outside it.
            mPaint.setColor(Color.parseColor("#30000000"));
            Rect rect = new Rect(0, (int) (width * 0.6), width, width);
            mCanvas.drawRect(rect, mPaint);

            Rect rect1 = new Rect(0, 0, width, (int) (width * 0.6));
            // A fully transparent colour under SRC_IN clears the upper 60% of the disc, leaving
            // only the lower band visible.
            mPaint.setColor(Color.parseColor("#00000000"));
            mCanvas.drawRect(rect1, mPaint);

            //绘制文字
            mPaint.setXfermode(null);
            // The xfermode is cleared just above, so the caption and line blend normally over the
            // band.
            mPaint.setColor(Color.parseColor("#FFFFFF"));
            mPaint.setTextSize(textSize);
            Rect textRect = new Rect();
            mPaint.getTextBounds(text, 0, text.length(), textRect);
            // Baseline sits 4% of the width below the band top plus one text height; the x offset
            // centres the text on width / 2.
            int textTop = (int) (0.6 * width + width * 0.04 + textRect.height());
            mCanvas.drawText(text, width / 2 - textRect.width() / 2, textTop, mPaint);

            //绘制线条
            float lineXLeft = (float) (width / 2 - Math.sqrt((radius * radius) - (0.14 * width + textRect.height()) * (0.14 * width + textRect.height())));
            // Worked values: width 200, border 0, text height 20 give radius 100, half-length
            // sqrt(10000 - 48²) ≈ 87.7, so the line runs from x ≈ 12.3 to ≈ 187.7.
            float lineXRight = (float) (width / 2 + Math.sqrt((radius * radius) - (0.14 * width + textRect.height()) * (0.14 * width + textRect.height())));
            // Four more percent of the width below the baseline: with width 200 and text height
            // 20, y = 120 + 8 + 20 + 8 = 156.
            float startY = (float) (0.6 * width + width * 0.04 + textRect.height() + (0.04 * width));
            mCanvas.drawLine(lineXLeft, startY, lineXRight, startY, mPaint);


            // Drawn after super.onDraw, so the overlay lies on top of the circular image.
            canvas.drawBitmap(mBitmap, 0, 0, null);


        }
    }
}
