/*
 * Turns touch events into a scale and a translation and writes them into a Matrix. handleTouch
 * feeds each event first to a ScaleGestureDetector, whose ScaleListener rescales about the pinch
 * focus, and then to a GestureDetector, whose DoubleTapListener resets the transform. After that
 * it handles the event itself: one finger pans by pointer movement, several fingers pan by
 * centroid movement when no scale step ran, and a clean release goes to tapListener. The listeners
 * share focusX, focusY and the gesture flags with this class.
 */
package gesture.zoom;

import android.content.Context;
import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import kotlin.Pair;

/**
 * 缩放平移处理器：
 * 1. 处理多指捏合缩放
 * 2. 处理单指及多指拖拽平移
 * 3. 双击复位，结果写入 Matrix
 */
public final class ZoomPanController {
    /**
     * Runs after every change to scale or translation, once the matrix has been rebuilt.
     */
    public final Function0<kotlin.Unit> onTransformChanged;
    public final float minScale;
    public final float maxScale;
    public float scale;
    public float translateX;
    public float translateY;
    public final Matrix matrix;

    // 手势状态追踪
    public int activePointerId;
    /**
     * Position of the tracked pointer at the previous event, which is the base for the next
     * single-finger pan step.
     */
    public float lastX;
    public float lastY;
    public float downX;
    public float downY;
    /**
     * Set once the finger strays past touchSlop from downX and downY, and stays set until the next
     * ACTION_DOWN. While set, it blocks the tap callback.
     */
    public boolean hasMoved;
    public final float touchSlop;

    /**
     * Last pinch or centroid focus. ScaleListener and handleTouch both measure focus movement from
     * it.
     */
    public float focusX;
    public float focusY;
    /**
     * Set by any second finger and kept until ACTION_DOWN or ACTION_CANCEL, so a gesture that once
     * pinched never ends in a tap.
     */
    public boolean pinching;
    public boolean scaling;
    public boolean multiTouch;

    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;

    /**
     * Receives the lift position of a tap; when it is null, taps are ignored.
     */
    public Function2<? super Float, ? super Float, kotlin.Unit> tapListener;

    public ZoomPanController(Context context, Function0<kotlin.Unit> onTransformChanged) {
        this.minScale = 0.2f;
        this.maxScale = 6.0f;
        this.onTransformChanged = onTransformChanged;
        this.scale = 1.0f;
        this.matrix = new Matrix();
        this.activePointerId = -1;

        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.touchSlop = (float) configuration.getScaledTouchSlop();
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
        this.gestureDetector = new GestureDetector(context, new DoubleTapListener(this));
    }

    public final void resetTransform() {
        this.scale = kotlin.ranges.RangesKt.coerceIn(1.0f, this.minScale, this.maxScale);
        this.translateX = 0.0f;
        this.translateY = 0.0f;
        updateMatrix();
        this.onTransformChanged.invoke();
    }

    public final void updateMatrix() {
        Matrix matrix = this.matrix;
        // Scale is applied before translation, so a point p maps to p × scale + translate. With
        // scale 2 and translate (10, 0), the point (5, 5) maps to (20, 10).
        matrix.reset();
        float sc = this.scale;
        matrix.postScale(sc, sc);
        matrix.postTranslate(this.translateX, this.translateY);
    }

    /** 除 excludeIndex 外各触点的中心；少于 2 个触点时返回 null。 */
    public static Pair<Float, Float> centroidExcluding(MotionEvent motionEvent, int excludeIndex) {
        int pointerCount = motionEvent.getPointerCount();
        float sumX = 0.0f;
        float sumY = 0.0f;
        int validCount = 0;
        // An excludeIndex of -1 matches no index, so every pointer counts. With three pointers and
        // excludeIndex 1, the result is the average of pointers 0 and 2.
        for (int i = 0; i < pointerCount; i++) {
            if (i != excludeIndex) {
                sumX += motionEvent.getX(i);
                sumY += motionEvent.getY(i);
                validCount++;
            }
        }
        if (validCount < 2) {
            return null;
        }
        float f = validCount;
        Float x = sumX / f;
        Float y = sumY / f;
        return new Pair<>(x, y);
    }

    public final void handleTouch(MotionEvent event) {
        // Cleared before the detectors run, so it reflects only whether onScale handled this
        // event.
        this.scaling = false;
        this.scaleDetector.onTouchEvent(event);
        this.gestureDetector.onTouchEvent(event);

        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.activePointerId = event.getPointerId(0);
                this.lastX = event.getX(0);
                this.lastY = event.getY(0);
                this.downX = this.lastX;
                this.downY = this.lastY;
                this.hasMoved = false;
                this.multiTouch = false;
                this.pinching = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                this.multiTouch = true;
                this.pinching = true;
                // The focus restarts at the centroid of all pointers, so the next move pans from
                // the new finger layout and not from the old focus.
                Pair<Float, Float> centroid = centroidExcluding(event, -1);
                if (centroid != null) {
                    this.focusX = centroid.getFirst().floatValue();
                    this.focusY = centroid.getSecond().floatValue();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int upIdx = event.getActionIndex();
                // Tracking moves to index 1 when index 0 lifts, otherwise to index 0. With
                // pointers at 0, 1 and 2, lifting 0 hands tracking to 1.
                int nextIdx = (event.getPointerCount() > 1 && upIdx == 0) ? 1 : 0;
                this.activePointerId = event.getPointerId(nextIdx);
                this.lastX = event.getX(nextIdx);
                this.lastY = event.getY(nextIdx);
                
                // 至少还有 2 指为多指操作，否则退回单指
                this.multiTouch = event.getPointerCount() > 2;
                // The lifting pointer is still in this event, so it is left out of the new
                // centroid.
                Pair<Float, Float> newCentroid = centroidExcluding(event, upIdx);
                if (newCentroid != null) {
                    this.focusX = newCentroid.getFirst().floatValue();
                    this.focusY = newCentroid.getSecond().floatValue();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Only a gesture that never had a second finger, never passed the slop and never
                // pinched counts as a tap, reported at the first pointer's position.
                if (!this.multiTouch && !this.hasMoved && !this.pinching) {
                    Function2<? super Float, ? super Float, kotlin.Unit> listener = this.tapListener;
                    if (listener != null) {
                        listener.invoke(event.getX(), event.getY());
                    }
                }
                this.activePointerId = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                this.activePointerId = -1;
                this.multiTouch = false;
                this.pinching = false;
                break;
            case MotionEvent.ACTION_MOVE:
                boolean multi = this.multiTouch && event.getPointerCount() > 1;
                if (multi) {
                    // When onScale ran for this event, it has already panned by the focus shift,
                    // so panning here as well would double the move.
                    if (!this.scaling) {
                        Pair<Float, Float> movedCentroid = centroidExcluding(event, -1);
                        if (movedCentroid != null) {
                            float deltaX = movedCentroid.getFirst().floatValue() - this.focusX;
                            float deltaY = movedCentroid.getSecond().floatValue() - this.focusY;
                            this.focusX = movedCentroid.getFirst().floatValue();
                            this.focusY = movedCentroid.getSecond().floatValue();
                            
                            if (!(deltaX == 0.0f) || !(deltaY == 0.0f)) {
                                this.translateX += deltaX;
                                this.translateY += deltaY;
                                updateMatrix();
                                this.onTransformChanged.invoke();
                            }
                        }
                    }
                    return;
                }
                // Since multi is false at this point, any event that does not hold exactly one
                // pointer pans nothing.
                if (multi || event.getPointerCount() != 1) {
                    return;
                }
                int pIndex = event.findPointerIndex(this.activePointerId);
                // If the tracked pointer is gone, tracking re-anchors on index 0 without panning,
                // so the next move is measured from here instead of jumping.
                if (pIndex < 0) {
                    if (event.getPointerCount() > 0) {
                        this.activePointerId = event.getPointerId(0);
                        this.lastX = event.getX(0);
                        this.lastY = event.getY(0);
                        return;
                    } else {
                        this.activePointerId = -1;
                        return;
                    }
                }

                float curX = event.getX(pIndex);
                float curY = event.getY(pIndex);
                float deltaX = curX - this.lastX;
                float deltaY = curY - this.lastY;

                this.translateX += deltaX;
                this.translateY += deltaY;
                this.lastX = curX;
                this.lastY = curY;

                updateMatrix();
                this.onTransformChanged.invoke();

                float moveX = curX - this.downX;
                float moveY = curY - this.downY;
                // Comparing squared distances avoids a square root: with a slop of 8, a move of
                // (6, 6) gives 72 > 64 and marks a drag. The pan above happens either way; the
                // slop only affects tap detection.
                if ((moveY * moveY) + (moveX * moveX) > this.touchSlop * this.touchSlop) {
                    this.hasMoved = true;
                }
                break;
            default:
                break;
        }
    }
}
