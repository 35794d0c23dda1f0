package app.cover;

import android.graphics.RectF;
import android.view.ViewTreeObserver;

import com.soltarex.music.player.MusicPlayerCropActivity;

/**
 * Runs once the photo is laid out: the crop may only cover the image as shown, the "original"
 * chip takes the image's own ratio, and the first chip is selected.
 */
public final class CropOverlayLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MusicPlayerCropActivity activity;

    public CropOverlayLayoutListener(MusicPlayerCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        RectF shown = activity.photoView.getDisplayRect();
        // Until the image is decoded and placed there is nothing to fit the crop to.
        if (shown == null || shown.isEmpty()) return;
        activity.photoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.setCurrentAspect(shown.width() / shown.height());
        activity.cropOverlay.setOuterBounds(shown);
        activity.selectRatio(0);
    }
}
