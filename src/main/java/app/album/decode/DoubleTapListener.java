/*
 * Toggles zoom on double tap between the ZoomController's minimum and maximum scale, centred on
 * the tap point. Confirmed single taps are forwarded to the controller's click listener. When the
 * controller is null, both gestures are declined.
 */
package app.album.decode;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;

public final class DoubleTapListener implements GestureDetector.OnDoubleTapListener {

    public ZoomController zoomer;

    public DoubleTapListener(ZoomController zoomer) {
        this.zoomer = zoomer;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        if (zoomer == null) {
            return false;
        }

        try {
            float scale = zoomer.getScale();
            float x = event.getX();
            float y = event.getY();
            // Uses exact float equality, so any scale other than exactly minScale zooms out; for
            // example, with min 1 and max 3, a double tap at scale 1.5 goes to 1.
            if (scale == zoomer.minScale) {
                zoomer.zoomTo(zoomer.maxScale, x, y, true);
            } else {
                zoomer.zoomTo(zoomer.minScale, x, y, true);
            }
        } catch (Exception e) {
            // Exceptions from the zoom are swallowed and the double tap is still reported as
            // consumed.
            return true;
        }

        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        if (zoomer == null) {
            return false;
        }

        DraweeView<GenericDraweeHierarchy> view = zoomer.getView();
        if (view == null) {
            return false;
        }

        if (zoomer.onClickListener != null) {
            zoomer.onClickListener.onClick(view);
        }
        // Returns false even after the click has been dispatched.
        return false;
    }
}
