package com.soltarex.album.live.view;

import android.content.Context;
import android.view.GestureDetector;

import com.lorvodex.utils.core.DisplayUtils;
import livephoto.GestureListener;

/**
 * Holds pinch state and turns it into a display scale through computeScale.
 */
public final class LivePhotoZoomHelper {
    public float currentSpan;
    public final LivePhotoZoomListener listener;
    public GestureDetector gestureDetector;
    public final int minSpan;
    public final int spanSlop;
    public int anchoredScaleMode;
    public float anchoredScaleStartX;
    public float anchoredScaleStartY;
    public boolean inProgress;
    public boolean stylusScaleEnabled;
    public boolean quickScaleEnabled;
    public boolean eventAboveAnchor;
    public float previousSpan;
    public float initialSpan;

    public interface LivePhotoZoomListener {
        boolean canZoom();

        void onScaleChanged(LivePhotoZoomHelper helper);

        void onZoomReset();
    }

    public LivePhotoZoomHelper(Context context, LivePhotoZoomListener listener) {
        this.anchoredScaleMode = 0;
        this.listener = listener;
        this.spanSlop = DisplayUtils.dpToPx(2);
        // The minimum span reuses the span slop value.
        this.minSpan = this.spanSlop;
        // Gated on the app's targetSdkVersion, not the device's API level. Below 19 no detector is
        // created and gestureDetector stays null.
        int apiLevel = context.getApplicationInfo().targetSdkVersion;
        if (apiLevel > 18) {
            this.quickScaleEnabled = true;
            if (this.gestureDetector == null) {
                GestureListener gestureListener = new GestureListener(this);
                this.gestureDetector = new GestureDetector(context, gestureListener, null);
            }
        }
        if (apiLevel > 22) {
            this.stylusScaleEnabled = true;
        }
    }

    /**
     * Anchored-scale mode 0 means none; 1 (double tap) and 2 (stylus) zoom around the anchor.
     */
    public boolean isInDoubleTapMode() {
        return this.anchoredScaleMode != 0;
    }

    public float computeScale() {
        float scale = 1.0f;
        if (isInDoubleTapMode()) {
            // While zooming, move away from 1 by half of the relative change in scale.
            boolean canApplyGesture = false;
            // With the event above the anchor, shrinking counts as growth: initial 2, current 1 gives 1 + 0.25 =
            // 1.25. Otherwise initial 2, current 3 gives 1.25.
            if (this.eventAboveAnchor) {
                if (this.currentSpan < this.previousSpan) {
                    canApplyGesture = true;
                }
            } else if (this.currentSpan > this.previousSpan) {
                canApplyGesture = true;
            }
            // Computed before the guard. With previousSpan 0 it can be infinite or NaN, but that
            // value is then discarded.
            float pinchScale = Math.abs(1.0f - (this.currentSpan / this.previousSpan)) * 0.5f;
            if (this.previousSpan <= 0.0f) {
                scale = 1.0f;
            } else if (canApplyGesture) {
                scale = 1.0f + pinchScale;
            } else {
                scale = 1.0f - pinchScale;
            }
            return scale;
        }
        // Outside a zoom the plain ratio is returned, e.g. 3 / 2 = 1.5. A non-positive
        // previousSpan yields 1.
        if (this.previousSpan > 0.0f) {
            scale = this.currentSpan / this.previousSpan;
        }
        return scale;
    }
}
