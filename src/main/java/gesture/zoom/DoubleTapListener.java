/*
 * Answers a double tap from the GestureDetector by resetting the shared ZoomPanController to scale
 * 1 with no translation, and always reports the tap as handled.
 */
package gesture.zoom;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    public final ZoomPanController zoomView;

    public DoubleTapListener(ZoomPanController zoomView) {
        this.zoomView = zoomView;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        this.zoomView.resetTransform();
        return true;
    }
}
