/*
 * Forwards long presses from the attacher's GestureDetector to its long-click listener, passing
 * the image view; onFling returns false in every case.
 */
package app.album.decode;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final ImageZoomAttacher mWrapper;

    public ZoomGestureListener(ImageZoomAttacher wrapper) {
        this.mWrapper = wrapper;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // 防空
        if (null == e1) {
            return false;
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (null != mWrapper.longClickListener) {
            mWrapper.longClickListener.onLongClick(mWrapper.imageView);
        }
    }
}
