package com.soltarex.album.preview.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Container of the preview page: dragging it down moves and shrinks the content and dims the
 * page background; released past the threshold it tells its listener to close, otherwise it
 * springs back.
 */
public class SmartTouchLayout extends FrameLayout {

    /** Which side of the picture fills the screen when the preview opens. */
    public enum ScaleMode {
        Height,
        Width
    }

    public interface TouchLayoutListener {
        void onDragDismiss();

        void onGestureStart();

        void onGestureEnd();

        /** A tap on the page while its chrome shows. */
        void hideChrome();

        /** A tap on the page while its chrome is hidden. */
        void showChrome();
    }

    public float scale = 1.0f;
    public boolean isScaling;
    /** Below this drag progress the background keeps dimming; past it a release closes. */
    public float dimThreshold = 0.25f;
    public TouchLayoutListener listener;

    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public SmartTouchLayout(Context context) {
        this(context, null);
    }

    public SmartTouchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Page background for a drag progress of 0 (opaque black) to 1 (transparent). */
    public static int backgroundColorFor(float progress) {
        float p = Math.max(0f, Math.min(1f, progress));
        return Color.argb((int) (255 * (1f - p)), 0, 0, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - downY;
                if (!isScaling && ev.getPointerCount() == 1 && dy > touchSlop && dy > Math.abs(ev.getRawX() - downX)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        float dy = Math.max(0f, ev.getRawY() - downY);
        float progress = getHeight() > 0 ? dy / getHeight() : 0f;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setTranslationX(ev.getRawX() - downX);
                setTranslationY(dy);
                scale = 1f - Math.min(progress, 0.5f);
                setScaleX(scale);
                setScaleY(scale);
                if (getParent() instanceof android.view.View) {
                    ((android.view.View) getParent()).setBackgroundColor(backgroundColorFor(progress));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (progress > dimThreshold && listener != null) {
                    listener.onDragDismiss();
                } else {
                    springBack();
                }
                return true;
            default:
                return true;
        }
    }

    private void springBack() {
        final float startX = getTranslationX();
        final float startY = getTranslationY();
        final float startScale = scale;
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            setTranslationX(startX * f);
            setTranslationY(startY * f);
            scale = 1f - (1f - startScale) * f;
            setScaleX(scale);
            setScaleY(scale);
            if (getParent() instanceof android.view.View) {
                ((android.view.View) getParent()).setBackgroundColor(backgroundColorFor((1f - scale) * 2f));
            }
        });
        animator.start();
    }
}
