/*
 * Adds pinch zoom, drag, fling and double-tap zoom to an ImageView by driving its image matrix.
 * The constructor registers itself as the view's touch and layout listener, and onTouch feeds each
 * event to TouchTracker and a GestureDetector. Their callbacks in scaleListener,
 * ZoomGestureListener and ZoomDoubleTapListener change suppMatrix. What is drawn is baseMatrix
 * (the drawable fitted to the view, rebuilt on layout change) followed by suppMatrix (user zoom
 * and pan). After each change checkMatrixBounds shifts suppMatrix so the image stays placed or
 * flush with the view edges, and it records the edge state that decides whether the parent may
 * take a drag; ScaleRunnable and FlingRunnable repost themselves each frame to animate.
 */
package app.album.decode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.OverScroller;

public final class ImageZoomAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {
    /**
     * Created only outside edit mode; its scaleDetector and dragging state are read by onTouch and
     * by the drag callback.
     */
    public TouchTracker scaleDragDetector;
    public final AccelerateDecelerateInterpolator interpolator;

    /**
     * Length in milliseconds of a ScaleRunnable animation.
     */
    public int animationDuration;
    /**
     * Bounds for the user zoom held in suppMatrix, relative to the base fit: setScale clamps to
     * minScale..maxScale, onTouch animates back into that range on release, and a double tap
     * toggles between minScale and midScale.
     */
    public float minScale;
    public float midScale;
    public float maxScale;
    public final ImageView imageView;
    /**
     * When true, the drag callback may hand the gesture to the parent once the image is at an
     * edge.
     */
    public boolean allowParentIntercept;
    /**
     * Scratch buffer that getScale fills from suppMatrix.
     */
    public final float[] matrixValues;
    /**
     * Fit of the drawable into the view for the current scale type; rebuilt by updateBaseMatrix.
     */
    public final Matrix baseMatrix;
    /**
     * User zoom and pan, applied after baseMatrix; reset whenever the base is rebuilt, and shifted
     * by checkMatrixBounds.
     */
    public final Matrix suppMatrix;
    /**
     * Output of getDrawMatrix, overwritten on each call with baseMatrix followed by suppMatrix.
     */
    public final Matrix drawMatrix;
    /**
     * Reused by getRectForMatrix, so a rect returned by getDisplayRect changes on the next call.
     */
    public final RectF displayRect;
    public ImageView.ScaleType scaleType;
    /**
     * When false, onTouch returns false for every event, and resetMatrix resets only suppMatrix
     * instead of rebuilding the base.
     */
    public boolean fitToScreen;
    public View.OnClickListener clickListener;
    public View.OnLongClickListener longClickListener;
    /**
     * Most recent fling; created on release by onEnd, then stopped and cleared by ACTION_DOWN.
     */
    public FlingRunnable flingRunnable;

    /**
     * Receives pinch, drag and release callbacks from TouchTracker; ScaleRunnable also drives its
     * onScale.
     */
    public final DefaultGestureCallbacks scaleListener = new DefaultGestureCallbacks() {
        /**
         * 捏合
         */
        @Override
        public void onScale(float scaleFactor, float focusX, float focusY) {
            // Zooming in is refused once the scale is at or above maxScale, but one step can still
            // overshoot: at 2.9 a factor of 1.1 gives 3.19, which onTouch animates back to 3 on
            // release.
            if (getScale() < maxScale || scaleFactor < 1f) {
                suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
                updateImageMatrix();
            }
        }

        /**
         * 拖动
         */
        @Override
        public void onStart(float x, float y) {
            // Translation is skipped while a pinch is in progress, so only the pinch focus moves
            // the image then.
            if (!scaleDragDetector.scaleDetector.isInProgress()) {
                suppMatrix.postTranslate(x, y);
                updateImageMatrix();

                // Edge codes come from checkMatrixBounds. With horizontalEdge 0 a rightward drag
                // (x >= 1) goes to the parent, with 1 a leftward one, and with 2 (image no wider
                // than the view) every drag does. isDragging here is the value onTouch stored for
                // the previous event.
                ViewParent parent = imageView.getParent();
                // The parent may only take over when not scaling
                if (allowParentIntercept && !scaleDragDetector.scaleDetector.isInProgress() && !isDragging) {
                    // At an edge and dragging outward: let the parent intercept the gesture
                    if ((horizontalEdge == 2)
                            || (horizontalEdge == 0 && x >= 1f)
                            || (horizontalEdge == 1 && x <= -1f)
                            || (verticalEdge == 0 && y >= 1f)
                            || (verticalEdge == 1 && y <= -1f)) {

                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(false);
                        }
                    }
                    // Returning here skips the disallow request below, so the disallow set at
                    // ACTION_DOWN stays in place unless an edge condition above released it.
                    return;
                }

                // Reached when parent interception is off or isDragging is set; the parent is kept
                // from taking the gesture.
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
            }
        }

        /**
         * 抬起手指，惯性放(前进式)
         */
        @Override
        public void onEnd(float vx, float vy) {
            // Each release gets a fresh OverScroller; ACTION_DOWN stops it with forceFinished.
            flingRunnable = new FlingRunnable(imageView.getContext());

            final View view = imageView;
            int viewWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
            int viewHeight = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
            // Velocities are truncated to int for OverScroller.fling.
            int velocityX = (int) vx;
            int velocityY = (int) vy;

            RectF rect = getDisplayRect();
            if (null != rect) {
                // Scroll position is how far the image's left and top lie beyond the view's, hence
                // the negation of rect.left and rect.top.
                int startX = Math.round(-rect.left);
                final int minX, maxX, minY, maxY;

                // Image wider than the view: the range runs from 0 to the overhang. For example a
                // view of 1000 and an image of 1500 give maxX 500, with startX 200 when the
                // image's left is at -200. Otherwise min and max equal the start, so there is no
                // horizontal motion.
                if (viewWidth < rect.width()) {
                    minX = 0;
                    maxX = Math.round(rect.width() - viewWidth);
                } else {
                    minX = maxX = startX;
                }

                int startY = Math.round(-rect.top);
                if (viewHeight < rect.height()) {
                    minY = 0;
                    maxY = Math.round(rect.height() - viewHeight);
                } else {
                    minY = maxY = startY;
                }

                flingRunnable.lastX = startX;
                flingRunnable.lastY = startY;
                // When the start already equals the max corner no fling is started; the runnable
                // is still posted and stops when its scroller reports finished.
                if (startX != maxX || startY != maxY) {
                    flingRunnable.runnerOrScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
                }
            }
            view.post(flingRunnable);
        }
    };
    public int horizontalEdge;
    public int verticalEdge;
    public boolean isDragging;
    public GestureDetector gestureDetector;

    /**
     * Gets the Display Rectangle of the currently displayed Drawable. The Rectangle is relative to
     * this View and includes all scaling and translations.
     * <p>
     * Will return null if the Drawable is not valid.
     */
    public final RectF getDisplayRect() {
        // Bounds are corrected first, so the rect reflects the clamped position; the result is the
        // shared displayRect, or null without a drawable.
        checkMatrixBounds();
        return getRectForMatrix(getDrawMatrix());
    }

    /**
     * Registers this object as the view's touch listener and as a layout-change listener. Defaults
     * are 200 ms animations, scales 1, 1.75 and 3, FIT_CENTER, and both edge codes at 2.
     */
    public ImageZoomAttacher(ImageView view) {
        interpolator = new AccelerateDecelerateInterpolator();
        animationDuration = 200;
        minScale = 1f;
        midScale = 1.75f;
        maxScale = 3f;
        allowParentIntercept = true;
        matrixValues = new float[9];
        baseMatrix = new Matrix();
        drawMatrix = new Matrix();
        suppMatrix = new Matrix();
        displayRect = new RectF();
        horizontalEdge = 2;
        verticalEdge = 2;
        fitToScreen = true;
        scaleType = ImageView.ScaleType.FIT_CENTER;
        this.imageView = view;
        view.setOnTouchListener(this);
        view.addOnLayoutChangeListener(this);
        // The gesture detectors are not created in layout-editor preview.
        if (!view.isInEditMode()) {
            scaleDragDetector = new TouchTracker(view.getContext(), scaleListener);
            gestureDetector = new GestureDetector(view.getContext(), new ZoomGestureListener(this));
            gestureDetector.setOnDoubleTapListener(new ZoomDoubleTapListener(this));
        }
    }

    /**
     * Gets the current scale level.
     */
    public final float getScale() {
        // The scale is the length of suppMatrix's first column, sqrt(scaleX² + skewY²), so
        // rotation does not change it: a pure 2x scale gives sqrt(4 + 0) = 2. It measures only the
        // user zoom, not baseMatrix.
        suppMatrix.getValues(matrixValues);
        return (float) Math.sqrt((float) Math.pow(matrixValues[Matrix.MSCALE_X], 2) + (float) Math.pow(matrixValues[Matrix.MSKEW_Y], 2));
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The base is rebuilt only when the bounds actually change; the rebuild resets suppMatrix
        // and so drops the user's zoom and pan.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            updateBaseMatrix(imageView.getDrawable());
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouch(View v, MotionEvent ev) {
        // Returning false leaves the event to the view when fitting is off or nothing is drawn.
        if (!fitToScreen || ((ImageView) v).getDrawable() == null) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture from the parent at touch start; the drag callback may release
                // it again at an image edge.
                ViewParent parent = v.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                // If we're flinging, and the user presses down, cancel
                // fling animation
                if (null != flingRunnable) {
                    flingRunnable.runnerOrScroller.forceFinished(true);
                    flingRunnable = null;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release, an out-of-range scale is animated back around the image's current
                // centre; for example a pinch left at 0.8 animates to minScale 1.0.
                float scale = getScale();
                if (scale < minScale) {
                    RectF rect = getDisplayRect();
                    if (null != rect) {
                        v.post(new ScaleRunnable(getScale(), minScale, rect.centerX(), rect.centerY()));
                    }
                } else if (scale > maxScale) {
                    RectF rect = getDisplayRect();
                    if (null != rect) {
                        v.post(new ScaleRunnable(getScale(), maxScale, rect.centerX(), rect.centerY()));
                    }
                }
                break;
        }

        // Try the Scale/Drag detector
        boolean wasScaling = scaleDragDetector.scaleDetector.isInProgress();
        // State before the event is compared with state after, so isDragging is true only when
        // neither a scale nor a drag was active before or after this event.
        boolean wasDragging = scaleDragDetector.dragging;
        // An IllegalArgumentException from either detector is dropped, so the event still reaches
        // gestureDetector below.
        try {
            scaleDragDetector.scaleDetector.onTouchEvent(ev);
            scaleDragDetector.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Errors from the detectors are ignored
        }
        boolean didntScale = !wasScaling && !scaleDragDetector.scaleDetector.isInProgress();
        boolean didntDrag = !wasDragging && !scaleDragDetector.dragging;
        isDragging = didntScale && didntDrag;

        // Forward to the tap, long-press and double-tap detector
        gestureDetector.onTouchEvent(ev);
        // Every event that passes the check above is consumed.
        return true;
    }

    /**
     * Get the display matrix
     *
     * @return Current Matrix in use.
     */
    public final Matrix getDrawMatrix() {
        // Order matters: the base fit applies first and the user transform then acts in view
        // coordinates.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    /**
     * Maps the drawable's bounds through the given matrix.
     *
     * @param matrix - Matrix to apply to the drawable's bounds
     * @return the mapped rectangle, or null when there is no drawable
     */
    public final RectF getRectForMatrix(Matrix matrix) {
        // Maps the drawable's intrinsic size through the matrix into the shared displayRect.
        Drawable d = imageView.getDrawable();
        if (null != d) {
            RectF rect = displayRect;
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(rect);
            return rect;
        }
        return null;
    }

    /**
     * Updated the base matrix using the current drawable's bounds, and the current view's size.
     * After this the Matrix should be ready for display of the Drawable.
     */
    public final void updateBaseMatrix(Drawable d) {
        // Without a drawable the matrices are left as they are.
        if (null == d)
            return;
        ImageView imageView = this.imageView;
        float viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        float viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        int drawableWidth = d.getIntrinsicWidth();
        int drawableHeight = d.getIntrinsicHeight();

        Matrix matrix = baseMatrix;
        matrix.reset();

        float widthScale = viewWidth / drawableWidth;
        float heightScale = viewHeight / drawableHeight;

        ImageView.ScaleType scaleType = this.scaleType;
        // CENTER does not scale; for example a view of 1000x800 and a drawable of 500x400 give a
        // translation of (250, 200).
        if (scaleType == ImageView.ScaleType.CENTER) {
            matrix.postTranslate((viewWidth - drawableWidth) / 2F,
                    (viewHeight - drawableHeight) / 2F);
        } else if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            // CENTER_CROP takes the larger ratio so both sides are covered. A view of 1000x800 and
            // a drawable of 500x200 give ratios 2 and 4, so scale 4, a 2000x800 image and a
            // translation of (-500, 0).
            float scale = Math.max(widthScale, heightScale);
            matrix.postScale(scale, scale);
            matrix.postTranslate((viewWidth - (drawableWidth * scale)) / 2F,
                    (viewHeight - (drawableHeight * scale)) / 2F);
        } else if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
            // CENTER_INSIDE shrinks to fit but caps the scale at 1, so small drawables are never
            // enlarged.
            float scale = Math.min(1.0f, Math.min(widthScale, heightScale));
            matrix.postScale(scale, scale);
            matrix.postTranslate((viewWidth - (drawableWidth * scale)) / 2F,
                    (viewHeight - (drawableHeight * scale)) / 2F);
        } else {
            RectF mTempSrc = new RectF(0, 0, drawableWidth, drawableHeight);
            RectF mTempDst = new RectF(0, 0, viewWidth, viewHeight);
            int i = (int) (0 % 180);
            if (i != 0) {
                mTempSrc = new RectF(0, 0, drawableHeight, drawableWidth);
            }
            // Scale types not listed, such as MATRIX, leave baseMatrix at identity after the reset
            // above.
            switch (scaleType) {
                case FIT_CENTER:
                    matrix.setRectToRect(mTempSrc, mTempDst, Matrix.ScaleToFit.CENTER);
                    break;
                case FIT_START:
                    matrix.setRectToRect(mTempSrc, mTempDst, Matrix.ScaleToFit.START);
                    break;
                case FIT_END:
                    matrix.setRectToRect(mTempSrc, mTempDst, Matrix.ScaleToFit.END);
                    break;
                case FIT_XY:
                    matrix.setRectToRect(mTempSrc, mTempDst, Matrix.ScaleToFit.FILL);
                    break;
            }
        }

        // Finally update our display matrix to match
        suppMatrix.reset();
        suppMatrix.postRotate(0 % 360);
        // With suppMatrix reset, the user zoom and pan are discarded; the fresh fit is corrected
        // into bounds and pushed to the view.
        updateImageMatrix();

        imageView.setImageMatrix(getDrawMatrix());
        checkMatrixBounds();
    }

    /**
     * Recomputes the base matrix when fitToScreen is set; otherwise resets the supplementary
     * matrix and displays the result.
     */
    public final void resetMatrix() {
        if (fitToScreen) {
            updateBaseMatrix(imageView.getDrawable());
        } else {
            Matrix matrix = suppMatrix;
            matrix.reset();
            float rotation = 0 % 360;
            matrix.postRotate(rotation);
            updateImageMatrix();

            imageView.setImageMatrix(getDrawMatrix());
            checkMatrixBounds();
        }
    }

    public final void setScale(float scale, float focalX, float focalY, boolean animate) {
        float minScale = this.minScale;
        // The target is clamped first; for example 5 with maxScale 3 becomes 3.
        if (scale < minScale) scale = minScale;
        else {
            float maxScale = this.maxScale;
            if (scale > maxScale) scale = maxScale;
        }

        // The animated path scales relative to the current scale through onScale. The immediate
        // path replaces suppMatrix with a pure scale around the focal point, which also drops any
        // pan.
        if (animate) {
            imageView.post(new ScaleRunnable(getScale(), scale, focalX, focalY));
        } else {
            suppMatrix.setScale(scale, scale, focalX, focalY);
            updateImageMatrix();
        }
    }

    /**
     * -----修改图片完成时，一定要调用：修改matrix的位置，设置为matrix
     */
    public final void updateImageMatrix() {
        // Nothing is applied when there is no drawable, since checkMatrixBounds then returns
        // false.
        if (checkMatrixBounds()) {
            Matrix matrix = this.getDrawMatrix();
            this.imageView.setImageMatrix(matrix);
        }
    }

    /**
     * 计算合法尺寸
     */
    public final boolean checkMatrixBounds() {
        // 获取展示图片的矩形，
        RectF rect = getRectForMatrix(getDrawMatrix());
        if (null == rect) return false;

        final float height = rect.height(), width = rect.width();
        float deltaX = 0, deltaY = 0;

        ImageView imageView = this.imageView;
        float viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        // An image no taller than the view is placed at the top, at the bottom or centred, by
        // scale type. For example, centred in an 800 view, an image 600 tall at top 50 gets deltaY
        // = 100 - 50 = 50.
        if (height <= viewHeight) {
            ImageView.ScaleType scaleType = this.scaleType;
            if (scaleType == ImageView.ScaleType.FIT_START) {
                deltaY = -rect.top;
            } else if (scaleType == ImageView.ScaleType.FIT_END) {
                deltaY = viewHeight - height - rect.top;
            } else {
                deltaY = (viewHeight - height) / 2 - rect.top;
            }
            verticalEdge = 2;
        } else if (rect.top > 0) {
            verticalEdge = 0;
            deltaY = -rect.top;
        } else if (rect.bottom < viewHeight) {
            verticalEdge = 1;
            deltaY = viewHeight - rect.bottom;
        } else {
            // The image overhangs both sides: no correction, edge -1.
            verticalEdge = -1;
        }

        float viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        // Same rules horizontally, writing horizontalEdge.
        if (width <= viewWidth) {
            ImageView.ScaleType scaleType = this.scaleType;
            if (scaleType == ImageView.ScaleType.FIT_START) {
                deltaX = -rect.left;
            } else if (scaleType == ImageView.ScaleType.FIT_END) {
                deltaX = viewWidth - width - rect.left;
            } else {
                deltaX = (viewWidth - width) / 2 - rect.left;
            }
            horizontalEdge = 2;
        } else if (rect.left > 0) {
            horizontalEdge = 0;
            deltaX = -rect.left;
        } else if (rect.right < viewWidth) {
            deltaX = viewWidth - rect.right;
            horizontalEdge = 1;
        } else {
            horizontalEdge = -1;
        }

        // Finally actually translate the matrix
        suppMatrix.postTranslate(deltaX, deltaY);
        return true;
    }

    /**
     * Animates from startScale to endScale around a fixed focal point, one step per animation
     * frame.
     */
    public final class ScaleRunnable implements Runnable {

        public final long startTime;
        public final float startScale;
        public final float endScale;
        public final float focalX;
        public final float focalY;

        public ScaleRunnable(float start, float end, float x, float y) {
            this.startScale = start;
            this.endScale = end;
            this.focalX = x;
            this.focalY = y;
            this.startTime = System.currentTimeMillis();
        }

        @Override
        public final void run() {
            // Progress is elapsed time over the duration, capped at 1. For example 100 ms of 200
            // gives 0.5, which the accelerate-decelerate curve maps to 0.5.
            float t = 1f * (System.currentTimeMillis() - startTime) / animationDuration;
            t = Math.min(1f, t);
            float interpolation = interpolator.getInterpolation(t);
            float scale = startScale + (endScale - startScale) * interpolation;
            // onScale post-multiplies, so the absolute target becomes a factor of the current
            // scale; a current scale of 1.2 and a target of 1.5 give 1.25.
            float deltaScale = scale / getScale();
            // Going through onScale means scaling up is skipped once getScale reaches maxScale.
            scaleListener.onScale(deltaScale, focalX, focalY);

            // We haven't hit our target scale yet, so post ourselves again
            if (interpolation < 1F) {
                // Reposting stops after the frame whose interpolation reaches 1, which targets
                // endScale exactly.
                imageView.postOnAnimation(this);
            }
        }
    }

    /**
     * 惯性
     */
    public final class FlingRunnable implements Runnable {
        /**
         * Scroller position at the previous frame, seeded by onEnd with the start position.
         */
        public int lastY, lastX;
        public final OverScroller runnerOrScroller;

        public FlingRunnable(Context context) {
            runnerOrScroller = new OverScroller(context);
        }

        @Override
        public final void run() {
            OverScroller scroller = runnerOrScroller;
            // Stops without reposting once the scroller is done, including after forceFinished
            // from ACTION_DOWN.
            if (scroller.isFinished())
                return;

            if (scroller.computeScrollOffset()) {
                int newX = scroller.getCurrX();
                int newY = scroller.getCurrY();
                // Scroller positions grow as the content moves left or up, so the image moves by
                // last minus new; lastX 200 and newX 230 translate by -30.
                suppMatrix.postTranslate(lastX - newX, lastY - newY);
                updateImageMatrix();
                lastX = newX;
                lastY = newY;

                // Finally, post this
                imageView.postOnAnimation(this);
            }
        }
    }
}
