package com.lorvodex.widgets.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows the image to crop, fitted and centred, with the crop rectangle over it. A touch inside the
 * rectangle moves it; a touch near its edges resizes it.
 */
public class CropImageView extends ImageView {
    public CropImageActivity activity;
    public BitmapHolder holder;
    public CropArea crop;
    private CropRecycler recycler;
    private float scale = 1f;
    private float offsetX;
    private float offsetY;
    private boolean resizing;
    private boolean dragging;
    private float lastX;
    private float lastY;
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        dimPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setRecycler(CropRecycler recycler) {
        this.recycler = recycler;
    }

    /** Shows the holder's bitmap; the one shown before goes to the recycler. reset drops the crop rectangle. */
    public void setBitmapHolder(BitmapHolder holder, boolean reset) {
        Bitmap old = this.holder != null ? this.holder.bitmap : null;
        this.holder = holder;
        if (reset) {
            crop = null;
        }
        setImageBitmap(holder.bitmap);
        if (old != null && old != holder.bitmap && recycler != null) {
            recycler.recycle(old);
        }
        fitImage();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        fitImage();
    }

    private void fitImage() {
        if (holder == null || holder.bitmap == null || getWidth() == 0) {
            return;
        }
        scale = Math.min((float) getWidth() / holder.getWidth(), (float) getHeight() / holder.getHeight());
        offsetX = (getWidth() - holder.getWidth() * scale) / 2f;
        offsetY = (getHeight() - holder.getHeight() * scale) / 2f;
        Matrix matrix = holder.getRotateMatrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate(offsetX, offsetY);
        setImageMatrix(matrix);
        invalidate();
    }

    private RectF screenRect() {
        RectF r = crop.cropRect;
        return new RectF(r.left * scale + offsetX, r.top * scale + offsetY, r.right * scale + offsetX, r.bottom * scale + offsetY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (crop == null) {
            return;
        }
        RectF r = screenRect();
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(r, Path.Direction.CW);
        canvas.drawPath(outside, dimPaint);
        canvas.drawRect(r, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (crop == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                RectF r = screenRect();
                float slop = 24 * getResources().getDisplayMetrics().density;
                RectF outer = new RectF(r);
                outer.inset(-slop, -slop);
                RectF inner = new RectF(r);
                inner.inset(slop, slop);
                resizing = outer.contains(x, y) && !inner.contains(x, y);
                dragging = !resizing && r.contains(x, y);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float dx = (x - lastX) / scale;
                float dy = (y - lastY) / scale;
                if (dragging) {
                    crop.move(dx, dy);
                } else if (resizing) {
                    // Dragging away from the centre grows the rectangle on both sides.
                    RectF r = crop.cropRect;
                    float px = (lastX - offsetX) / scale;
                    float py = (lastY - offsetY) / scale;
                    float growX = px < r.centerX() ? -dx : dx;
                    float growY = py < r.centerY() ? -dy : dy;
                    if (crop.aspect > 0) {
                        if (Math.abs(growX) >= Math.abs(growY)) {
                            growY = 0;
                        } else {
                            growX = 0;
                        }
                    }
                    crop.grow(growX, growY);
                }
                invalidate();
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                resizing = false;
                dragging = false;
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
