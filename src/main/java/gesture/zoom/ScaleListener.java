/*
 * Applies pinch steps from a ScaleGestureDetector to the shared ZoomPanController. Each step pans
 * by how far the gesture focus moved, then rescales about that focus, rebuilds the matrix and
 * notifies the listener. It also sets scaling, so handleTouch skips its own centroid pan for the
 * same event.
 */
package gesture.zoom;

import android.view.ScaleGestureDetector;

public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final ZoomPanController zoomView;

    public ScaleListener(ZoomPanController zoomView) {
        this.zoomView = zoomView;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        ZoomPanController zoom = this.zoomView;
        zoom.scaling = true;

        float scaleFactor = detector.getScaleFactor();
        float focusX = detector.getFocusX();
        float focusY = detector.getFocusY();

        // Infinite or NaN factors, and factors outside 0.5 to 2, skip the transform. Only the
        // focus is updated, so the next valid step measures its pan from there.
        if (!Float.isInfinite(scaleFactor) && !Float.isNaN(scaleFactor) && 0.5f <= scaleFactor && scaleFactor <= 2.0f) {
            float deltaFx = focusX - zoom.focusX;
            float deltaFy = focusY - zoom.focusY;

            float newScale = kotlin.ranges.RangesKt.coerceIn(zoom.scale * scaleFactor, zoom.minScale, zoom.maxScale);
            float actualRatio = newScale / zoom.scale;

            zoom.pinching = true;
            zoom.scale = newScale;

            zoom.translateX += deltaFx;
            zoom.translateY += deltaFy;

            // This keeps the point under the focus fixed: with focus 100, translate 0 and ratio 2,
            // the new translate is 100 - 100 × 2 = -100. The ratio comes from the clamped scale,
            // so at maxScale it is 1 and only the pan applies.
            zoom.translateX = focusX - (focusX - zoom.translateX) * actualRatio;
            zoom.translateY = focusY - (focusY - zoom.translateY) * actualRatio;

            zoom.focusX = focusX;
            zoom.focusY = focusY;

            zoom.updateMatrix();
            zoom.onTransformChanged.invoke();
            return true;
        }

        zoom.focusX = focusX;
        zoom.focusY = focusY;
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        this.zoomView.multiTouch = true;
        this.zoomView.pinching = true;
        this.zoomView.focusX = detector.getFocusX();
        this.zoomView.focusY = detector.getFocusY();
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
        this.zoomView.multiTouch = false;
    }
}
