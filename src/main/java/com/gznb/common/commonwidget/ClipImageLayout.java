/*
 * Draws a centered square frame over a full-size child ImageView and cuts that same square out of
 * what the ImageView draws. The constructor adds the image view and sets up the stroke paint.
 * dispatchDraw paints the frame after the children, so the frame sits on top. clip() renders the
 * image view into an offscreen bitmap and then crops it. Both the frame and the crop use side =
 * min(width, height), centered, so the returned bitmap matches the frame on screen.
 */
package com.gznb.common.commonwidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 图片裁剪布局：显示图片和居中的正方形裁剪框，clip() 返回框内的图片
 */
public class ClipImageLayout extends RelativeLayout {
    private final ImageView mZoomImageView;
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mZoomImageView = new ImageView(context);
        mZoomImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mZoomImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2);
    }

    public ImageView getZoomImageView() {
        return mZoomImageView;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Example: a 1080x1920 layout gives side 1080, left 0 and top 420, so the frame spans y
        // 420 to 1500.
        int side = Math.min(getWidth(), getHeight());
        int left = (getWidth() - side) / 2, top = (getHeight() - side) / 2;
        canvas.drawRect(left, top, left + side, top + side, mFramePaint);
    }

    /**
     * 裁剪居中正方形区域
     */
    public Bitmap clip() {
        int w = getWidth(), h = getHeight();
        // The layout must already be measured, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mZoomImageView.draw(new Canvas(bitmap));
        int side = Math.min(w, h);
        return Bitmap.createBitmap(bitmap, (w - side) / 2, (h - side) / 2, side, side);
    }
}
