/*
 * Pinch handler that scales a SmartTouchLayout directly. During the gesture the scale is
 * multiplied step by step, with a floor of 0.7; at the end it snaps back to 1 or is capped at 4.
 */
package app.album.decode;

import android.view.ScaleGestureDetector;

import com.soltarex.album.preview.view.SmartTouchLayout;

public final class ScaleZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final SmartTouchLayout layout;

    public ScaleZoomListener(SmartTouchLayout smartTouchLayout) {
        this.layout = smartTouchLayout;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        // NaN or infinite factors are skipped, but returning true still tells the detector the
        // event was consumed.
        if (!Float.isNaN(scaleFactor) && !Float.isInfinite(scaleFactor)) {
            SmartTouchLayout kmmLayout = this.layout;
            kmmLayout.isScaling = true;
            kmmLayout.scale *= scaleFactor;
            // Example: a scale of 1.0 with factors 0.8 and then 0.8 gives 0.8, then 0.64, which is
            // held at 0.7.
            if (kmmLayout.scale < 0.7f) {
                kmmLayout.scale = 0.7f;
            }
            kmmLayout.setScaleX(kmmLayout.scale);
            kmmLayout.setScaleY(kmmLayout.scale);
        }
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        super.onScaleEnd(scaleGestureDetector);
        SmartTouchLayout kmmLayout = this.layout;
        float f = kmmLayout.scale;
        // At or below 1, the layout resets to 1 and isScaling is cleared. Above 1, isScaling stays
        // true, and values over 4 are capped, so 5.2 becomes 4.
        if (f <= 1.0f) {
            kmmLayout.scale = 1.0f;
            kmmLayout.setScaleX(1.0f);
            kmmLayout.setScaleY(kmmLayout.scale);
            kmmLayout.isScaling = false;
        } else if (f > 4.0f) {
            kmmLayout.scale = 4.0f;
            kmmLayout.setScaleX(4.0f);
            kmmLayout.setScaleY(kmmLayout.scale);
        }
    }
}
