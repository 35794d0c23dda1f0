/*
 * Records a double tap's position on a LivePhotoZoomHelper and sets its anchoredScaleMode to 1.
 * The tap position becomes the helper's anchored-scale start point.
 */
package livephoto;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.soltarex.album.live.view.LivePhotoZoomHelper;

public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final LivePhotoZoomHelper zoomHelper;

    public GestureListener(LivePhotoZoomHelper zoomHelper) {
        this.zoomHelper = zoomHelper;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        float x = e.getX();
        LivePhotoZoomHelper helper = this.zoomHelper;
        helper.anchoredScaleStartX = x;
        helper.anchoredScaleStartY = e.getY();
        helper.anchoredScaleMode = 1;
        // Returning true marks the double tap as consumed.
        return true;
    }
}
