/*
 * Handles double and single taps for an ImageZoomAttacher. A double tap animates between minScale
 * and midScale around the tap point, and a confirmed single tap calls the attacher's click
 * listener and reports whether the tap landed on the displayed image.
 */
package app.album.decode;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class ZoomDoubleTapListener implements GestureDetector.OnDoubleTapListener {

    public final ImageZoomAttacher wrapper;

    public ZoomDoubleTapListener(ImageZoomAttacher wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public boolean onDoubleTap(MotionEvent ev) {
        try {
            ImageZoomAttacher wrapper = this.wrapper;
            float scale = wrapper.getScale();
            float x = ev.getX();
            float y = ev.getY();
            // 双击时需要缩放
            if (scale == wrapper.minScale) {
                wrapper.setScale(wrapper.midScale, x, y, true);
            } else {
                wrapper.setScale(wrapper.minScale, x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // Ignored
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent paramMotionEvent) {
        // 不处理
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent ev) {
        ImageZoomAttacher wrapper = this.wrapper;
        // The click listener fires for every confirmed single tap, whether or not it hits the
        // image.
        if (null != wrapper.clickListener) {
            wrapper.clickListener.onClick(wrapper.imageView);
        }

        RectF displayRect = wrapper.getDisplayRect();
        float x = ev.getX();
        float y = ev.getY();

        // Check to see if the user tapped on the photo
        if (null == displayRect) {
            return false;
        }

        // True only for taps inside the image's current rect in view coordinates.
        if (displayRect.contains(x, y)) {
            displayRect.width();
            displayRect.height();
            return true;
        }
        return false;
    }
}
