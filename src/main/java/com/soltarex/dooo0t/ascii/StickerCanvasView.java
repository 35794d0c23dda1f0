package com.soltarex.dooo0t.ascii;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.ascii.sticker.StickerNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The composer's canvas: the background fitted to the view, and the stickers over it. A tap selects
 * the sticker under it (or clears the selection), a drag moves the selected one; each change of
 * selection is reported as the selected index, -1 for none.
 */
public final class StickerCanvasView extends View {

    public final List<StickerNode> stickers = new ArrayList<>();

    public int selectedIndex = -1;

    public Bitmap background;

    public Function1<Integer, ?> onSelectionChanged;

    /** Run after a sticker's bitmap was replaced in place. */
    public Function0<?> stickersChangedListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float lastY;

    public StickerCanvasView(Context context) {
        super(context);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.rgb(0, 150, 255));
    }

    public void setBackgroundBitmap(Bitmap bitmap) {
        background = bitmap;
        invalidate();
    }

    /** Adds a sticker a third of the view wide at the centre, and selects it. */
    public void addSticker(Bitmap bitmap, String title, String stickerId) {
        float width = Math.max(1, getWidth()) / 3f;
        float height = width * bitmap.getHeight() / Math.max(1, bitmap.getWidth());
        stickers.add(new StickerNode(bitmap, getWidth() / 2f, getHeight() / 2f, width, height, 0f, false, null, title,
                String.valueOf(System.nanoTime()), stickerId));
        setSelectedIndex(stickers.size() - 1);
    }

    public void removeSticker(int index) {
        stickers.remove(index);
        setSelectedIndex(-1);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index >= 0 && index < stickers.size() ? index : -1;
        invalidate();
        if (onSelectionChanged != null) {
            onSelectionChanged.invoke(selectedIndex);
        }
    }

    public StickerNode getSelected() {
        return selectedIndex >= 0 ? stickers.get(selectedIndex) : null;
    }

    /** The library id of the selected sticker, null when none is selected. */
    public String getSelectedStickerId() {
        StickerNode node = getSelected();
        return node != null ? node.stickerLibraryId : null;
    }

    /** Where the background is shown: fitted to the view and centred; null without a background. */
    public RectF getDisplayBounds() {
        if (background == null || getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        float scale = Math.min(getWidth() / (float) background.getWidth(), getHeight() / (float) background.getHeight());
        float w = background.getWidth() * scale;
        float h = background.getHeight() * scale;
        float left = (getWidth() - w) / 2f;
        float top = (getHeight() - h) / 2f;
        return new RectF(left, top, left + w, top + h);
    }

    public void setSelectedTint(Integer tint) {
        StickerNode node = getSelected();
        if (node != null) {
            node.tintColorArgb = tint;
            invalidate();
        }
    }

    /** Sets the selected sticker's width, keeping its aspect ratio. */
    public void setSelectedWidth(float width) {
        StickerNode node = getSelected();
        if (node != null && node.widthPx > 0) {
            node.heightPx = node.heightPx * width / node.widthPx;
            node.widthPx = width;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF bounds = getDisplayBounds();
        if (bounds != null) {
            canvas.drawBitmap(background, null, bounds, paint);
        }
        for (int i = 0; i < stickers.size(); i++) {
            StickerNode node = stickers.get(i);
            canvas.save();
            canvas.translate(node.centerXPx, node.centerYPx);
            canvas.rotate((float) Math.toDegrees(node.rotationRad));
            if (node.flipHorizontal) {
                canvas.scale(-1f, 1f);
            }
            RectF dst = new RectF(-node.widthPx / 2f, -node.heightPx / 2f, node.widthPx / 2f, node.heightPx / 2f);
            paint.setColorFilter(node.tintColorArgb == null ? null : new PorterDuffColorFilter(node.tintColorArgb, PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(node.bitmap, null, dst, paint);
            paint.setColorFilter(null);
            if (i == selectedIndex) {
                canvas.drawRect(dst, framePaint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                int hit = -1;
                for (int i = stickers.size() - 1; i >= 0 && hit < 0; i--) {
                    StickerNode node = stickers.get(i);
                    if (Math.abs(x - node.centerXPx) <= node.widthPx / 2f && Math.abs(y - node.centerYPx) <= node.heightPx / 2f) {
                        hit = i;
                    }
                }
                if (hit != selectedIndex) {
                    setSelectedIndex(hit);
                }
                lastX = x;
                lastY = y;
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                StickerNode node = getSelected();
                if (node != null) {
                    node.centerXPx += x - lastX;
                    node.centerYPx += y - lastY;
                    invalidate();
                }
                lastX = x;
                lastY = y;
                return true;
            }
            default:
                return super.onTouchEvent(event);
        }
    }
}
