/*
 * Turns raw MotionEvents into drag and fling callbacks on a GestureListener and creates the
 * ScaleGestureDetector whose pinch updates reach that listener through ScaleListener.
 * handleTouchEvent follows one active pointer and reports movement since the last reported
 * position only after the total movement passes the system touch slop. A VelocityTracker lives
 * from ACTION_DOWN until UP or CANCEL. On UP, a drag that moves fast enough is reported as a fling
 * with both velocity components negated.
 */
package app.album.decode;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * 捕捉各种手势的状态和参数
 */
public final class TouchTracker {

    public final GestureListener listener;
    /**
     * -1 means no pointer is currently down.
     */
    public int activePointerId = -1;
    /**
     * The active pointer's index in the most recent event, recomputed at the end of every call and
     * used when the next event arrives.
     */
    public int pointerIndex = 0;
    public float lastX;
    public float lastY;
    public boolean dragging;
    public VelocityTracker velocityTracker;
    /**
     * Measured in pixels per second and scaled for screen density by ViewConfiguration.
     */
    public final float minFlingVelocity;
    public final float touchSlop;
    public final ScaleGestureDetector scaleDetector;

    public TouchTracker(Context context, GestureListener listener) {
        ViewConfiguration vc = ViewConfiguration.get(context);
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        touchSlop = vc.getScaledTouchSlop();
        this.listener = listener;

        ScaleListener scaleListener = new ScaleListener(this);
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    public void handleTouchEvent(MotionEvent event) {
        // Masking removes the pointer-index bits, so pointer actions match their case whichever
        // finger caused them.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                velocityTracker = VelocityTracker.obtain();
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                }

                try {
                    // pointerIndex still comes from the previous event, and getX throws if it is
                    // out of range, so the first pointer is used instead.
                    lastX = event.getX(pointerIndex);
                } catch (Exception e) {
                    lastX = event.getX();
                }

                try {
                    lastY = event.getY(pointerIndex);
                } catch (Exception e) {
                    lastY = event.getY();
                }

                // Each new gesture must pass the touch slop again before drags are reported.
                dragging = false;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Takes the index of the lifted finger from the action bits; for example, an
                // action value of 0x0106 gives index 1.
                int pointerIndex2 = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                if (event.getPointerId(pointerIndex2) == activePointerId) {
                    // When the active finger lifts, tracking moves to the other of the first two
                    // pointers and its position becomes the new baseline, so the next move does
                    // not jump.
                    int newPointerIndex = pointerIndex2 == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(newPointerIndex);
                    lastX = event.getX(newPointerIndex);
                    lastY = event.getY(newPointerIndex);
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture ends without any fling.
                activePointerId = -1;

                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_UP:
                activePointerId = -1;

                // Only a gesture that has passed the touch slop can produce a fling.
                if (dragging && velocityTracker != null) {

                    try {
                        lastX = event.getX(pointerIndex);
                    } catch (Exception e) {
                        lastX = event.getX();
                    }

                    try {
                        lastY = event.getY(pointerIndex);
                    } catch (Exception e) {
                        lastY = event.getY();
                    }

                    velocityTracker.addMovement(event);
                    // Units of 1000 give pixels per second, the same unit as minFlingVelocity.
                    velocityTracker.computeCurrentVelocity(1000);

                    float vX = velocityTracker.getXVelocity(), vY = velocityTracker.getYVelocity();
                    // Example with minFlingVelocity 50: vX -1200 and vY 300 give a maximum
                    // magnitude of 1200, which is at least 50, so onEnd receives (1200, -300).
                    if ((Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity)) {
                        listener.onEnd(-vX, -vY);
                    }
                }

                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float x;
                try {
                    x = event.getX(pointerIndex);
                } catch (Exception e) {
                    x = event.getX();
                }

                float y;
                try {
                    y = event.getY(pointerIndex);
                } catch (Exception e) {
                    y = event.getY();
                }

                float dx = x - lastX;
                float dy = y - lastY;

                if (!dragging) {
                    // lastX and lastY are not updated until dragging starts, so small moves add
                    // up. With a slop of 8, a move of (3,4) gives distance 5 and no drag; a later
                    // total of (6,8) gives 10, and the first onStart receives the full (6,8).
                    dragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                if (dragging) {
                    // Once dragging, each move reports only the change since the previous reported
                    // position.
                    listener.onStart(dx, dy);
                    lastX = x;
                    lastY = y;

                    if (velocityTracker != null) {
                        velocityTracker.addMovement(event);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            default:
                break;
        }
        // findPointerIndex returns -1 when the id is not in the event, and the getX fallbacks
        // above then use the first pointer. With no active pointer, id 0 is looked up instead.
        pointerIndex = event.findPointerIndex(activePointerId != -1 ? activePointerId : 0);
    }
}
