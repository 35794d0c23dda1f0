/*
 * Forwards each pinch step from ScaleGestureDetector to the TouchTracker's GestureListener as a
 * relative scale factor plus focus point. NaN and infinite factors are dropped.
 */
package app.album.decode;

import android.view.ScaleGestureDetector;

public final class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

    public final TouchTracker touchTracker;

    public ScaleListener(TouchTracker touchTracker) {
        this.touchTracker = touchTracker;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float diff = detector.getScaleFactor();
        // Returning false means the detector does not consume this step, so the next factor is
        // measured from the earlier baseline.
        if (Float.isNaN(diff) || Float.isInfinite(diff)) return false;
        touchTracker.listener.onScale(diff, detector.getFocusX(), detector.getFocusY());
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on to deliver onScale calls for this gesture.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
