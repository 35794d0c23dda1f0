package geometry;

import android.graphics.RectF;

/**
 * Rectangle fitting.
 */
public final class RectUtils {
    private RectUtils() {
    }

    /** The largest rect of the image's aspect that fits inside bounds, centred in it. */
    public static RectF fitInto(RectF bounds, int imageWidth, int imageHeight) {
        if (imageWidth <= 0 || imageHeight <= 0) return new RectF(bounds);
        float scale = Math.min(bounds.width() / imageWidth, bounds.height() / imageHeight);
        float w = imageWidth * scale, h = imageHeight * scale;
        float left = bounds.centerX() - w / 2f, top = bounds.centerY() - h / 2f;
        return new RectF(left, top, left + w, top + h);
    }
}
