/*
 * Scale listener that owns a ScaleGestureDetector, passes each valid pinch step and its focus
 * point to a GestureCallback, and reports when the pinch ends.
 */
package app.album.decode;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public final class TouchGestureDetector implements ScaleGestureDetector.OnScaleGestureListener {

    public final ScaleGestureDetector scaleDetector;

    public final GestureCallback callback;

    public float lastX, lastY;

    public final float minFlingVelocity;

    public final float touchSlop;

    public VelocityTracker velocityTracker;

    public boolean dragging;

    public int activePointerId = MotionEvent.INVALID_POINTER_ID;

    public int activePointerCount;

    public TouchGestureDetector(Context context, GestureCallback callback) {
        // Registers this object as the detector's listener, so the detector's scale events arrive
        // in the methods below.
        this.scaleDetector = new ScaleGestureDetector(context, this);
        this.callback = callback;

        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        // Both thresholds come from ViewConfiguration and are already scaled to the device's
        // screen density.
        this.minFlingVelocity = (float)viewConfiguration.getScaledMinimumFlingVelocity();
        this.touchSlop = (float)viewConfiguration.getScaledTouchSlop();
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        // An invalid factor returns false, which the detector treats as not handled, so it keeps
        // measuring from the previous span and the next valid step carries the combined change.
        if (!Float.isNaN(scaleFactor) && !Float.isInfinite(scaleFactor)) {
            float px = detector.getFocusX();
            float py = detector.getFocusY();

            this.callback.onScale(scaleFactor, px, py);

            return true;
        } else {
            return false;
        }
    }

    /**
     * Always accepts the start of a pinch, so every gesture the detector recognizes goes on to
     * onScale.
     */
    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // Notifies the callback once when the detector ends the pinch.
        this.callback.onEnd();
    }
}
