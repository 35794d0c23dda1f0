/*
 * Sizes the preview activity's square mask once, after its PhotoView first lays out. It
 * unregisters itself, maps the drawable's intrinsic bounds through a copy of the photo view's
 * display matrix to get the on-screen size, and passes the shorter side, truncated to int, to the
 * activity's mask view. Because it reads activity.photoView and activity.maskView, both must be
 * set before this listener is registered.
 */
package imagesegment;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.soltarex.album.preview.view.PhotoView;
import com.soltarex.album.uidepend.imagesegment.ImageSegmentPreviewActivity;
import com.soltarex.album.uidepend.imagesegment.RectMaskView;

import log.Logger2;

public final class PreviewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ImageSegmentPreviewActivity activity;

    public PreviewLayoutListener(ImageSegmentPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        RectMaskView maskView;
        ImageSegmentPreviewActivity activity = this.activity;
        PhotoView photoView = activity.photoView;
        // Removing the listener first makes this a one-shot call, even when the checks below
        // return early; otherwise every later layout pass would resize the mask again.
        photoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ImageView imageView = activity.photoView;
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            float imageWidth = drawable.getIntrinsicWidth();
            float imageHeight = drawable.getIntrinsicHeight();
            // Drawables without an intrinsic size report -1, and empty ones report 0; in either
            // case the mask keeps its current size.
            if (imageWidth > 0.0f && imageHeight > 0.0f) {
                Matrix imageMatrix = new Matrix();
                PhotoView photoView2 = activity.photoView;
                imageMatrix.set(photoView2.attacher.getDisplayMatrix());
                RectF imageRect = new RectF(0.0f, 0.0f, imageWidth, imageHeight);
                // Example: a 4000x3000 image shown at scale 0.27 maps to a 1080x810 rectangle, so
                // the mask becomes 810.
                imageMatrix.mapRect(imageRect);
                float visibleWidth = imageRect.width();
                float visibleHeight = imageRect.height();
                // The square mask fits the shorter side of the displayed image
                int maskSize = (int) Math.min(visibleWidth, visibleHeight);
                Logger2.debug("ImageSegmentPreviewActivity", "\u56fe\u7247\u663e\u793a\u533a\u57df: " + ((int) visibleWidth) + "x" + ((int) visibleHeight) + ", \u906e\u7f69\u5c3a\u5bf8: " + maskSize);
                RectMaskView maskView2 = activity.maskView;
                if (maskView2 == null) {
                    maskView = null;
                } else {
                    maskView = maskView2;
                }
                maskView.setRectSize(maskSize);
            }
        }
    }
}
