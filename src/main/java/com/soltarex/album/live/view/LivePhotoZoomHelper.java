package com.soltarex.album.live.view;

import android.content.Context;
import android.view.GestureDetector;

import com.lorvodex.utils.core.DisplayUtils;
import livephoto.GestureListener;

/**
 * Holds pinch state and turns it into a display scale through computeScale.
 */
public final class LivePhotoZoomHelper {
    public float currentScale;
    public final LivePhotoZoomListener listener;
    public GestureDetector mDetector;
    public final int mDoubleTapSlop;
    public final int mTouchSlop;
    public int mode;
    public float pivotX;
    public float pivotY;
    public boolean pending;
    public boolean fullGesture;
    public boolean mEnableGesture;
    public boolean fromFullScreen;
    public float initialScale;
    public float lastSpan;

    public interface LivePhotoZoomListener {
        boolean isCameraIdle();

        void onSetScale(LivePhotoZoomHelper helper);

        void onZoomEnd();
    }

    public LivePhotoZoomHelper(Context context, LivePhotoPlayView.ZoomCallback listener) {
        this.mode = 0;
        this.listener = listener;
        this.mTouchSlop = DisplayUtils.dpToPx(2);
        // Double-tap slop reuses the touch slop value.
        this.mDoubleTapSlop = this.mTouchSlop;
        // Gated on the app's targetSdkVersion, not the device's API level. Below 19 no detector is
        // created and mDetector stays null.
        int apiLevel = context.getApplicationInfo().targetSdkVersion;
        if (apiLevel > 18) {
            this.mEnableGesture = true;
            if (this.mDetector == null) {
                GestureListener gestureListener = new GestureListener(this);
                this.mDetector = new GestureDetector(context, gestureListener, null);
            }
        }
        if (apiLevel > 22) {
            this.fullGesture = true;
        }
    }

    /**
     * Mode 0 means idle; any other value counts as zooming.
     */
    public boolean isZooming() {
        return this.mode != 0;
    }

    public float computeScale() {
        float scale = 1.0f;
        if (isZooming()) {
            // While zooming, move away from 1 by half of the relative change in scale.
            boolean canApplyGesture = false;
            // From full screen, shrinking counts as growth: initial 2, current 1 gives 1 + 0.25 =
            // 1.25. Otherwise initial 2, current 3 gives 1.25.
            if (this.fromFullScreen) {
                if (this.currentScale < this.initialScale) {
                    canApplyGesture = true;
                }
            } else if (this.currentScale > this.initialScale) {
                canApplyGesture = true;
            }
            // Computed before the guard. With initialScale 0 it can be infinite or NaN, but that
            // value is then discarded.
            float pinchScale = Math.abs(1.0f - (this.currentScale / this.initialScale)) * 0.5f;
            if (this.initialScale <= 0.0f) {
                scale = 1.0f;
            } else if (canApplyGesture) {
                scale = 1.0f + pinchScale;
            } else {
                scale = 1.0f - pinchScale;
            }
            return scale;
        }
        // Outside a zoom the plain ratio is returned, e.g. 3 / 2 = 1.5. A non-positive
        // initialScale yields 1.
        if (this.initialScale > 0.0f) {
            scale = this.currentScale / this.initialScale;
        }
        return scale;
    }
}
