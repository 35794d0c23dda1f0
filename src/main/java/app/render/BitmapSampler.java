/*
 * Samples the colour under a view point from a bitmap that is supplied lazily. The point is mapped
 * through the inverse of the view matrix and then scaled into pixel coordinates. It also builds
 * the semi-transparent white stroke paint. Both the bitmap and the scale come from providers that
 * are called on each sample, so the result always reflects their current values.
 */
package app.render;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

public final class BitmapSampler {
    public final Function0<Bitmap> bitmapProvider;
    public final Function0<Float> scaleProvider;

    public final Paint fillPaint;
    public int lastSample = Color.WHITE;
    public float lastX;
    public float lastY;

    public BitmapSampler(Function0<Bitmap> bitmapProvider, Function0<Float> scaleProvider) {
        this.bitmapProvider = bitmapProvider;
        this.scaleProvider = scaleProvider;
        // Anti-aliased fill paint created once per sampler.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        fillPaint = paint;
    }

    /**
     * The drawn width is 1.5 times the argument, so 4f gives a 6f stroke, in white at alpha 160 of
     * 255.
     */
    public static Paint createStrokePaint(float strokeWidth) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth * 1.5f);
        paint.setColor(Color.argb(160, 255, 255, 255));
        return paint;
    }

    // Maps a view point back into bitmap space and reads the pixel there; white when outside or unavailable.
    public final int sampleColor(float x, float y, Matrix matrix) {
        Bitmap bitmap = bitmapProvider.invoke();
        // A provider returning null means nothing is available to sample, which gives the white
        // fallback.
        if (bitmap == null) {
            return Color.WHITE;
        }
        Matrix inverse = new Matrix();
        // A singular matrix cannot be inverted, so no bitmap point exists and white is returned.
        boolean inverted = matrix.invert(inverse);
        if (!inverted) {
            return Color.WHITE;
        }
        float[] points = new float[]{x, y};
        inverse.mapPoints(points);
        float scale = scaleProvider.invoke();
        // Clamps the scale to at least 0.0001, so a zero or negative scale still maps to pixel
        // coordinates near zero.
        float clampedScale = Math.max(scale, 0.0001f);
        // The casts truncate toward zero. A mapped point of (100, 50) at scale 0.5 samples pixel
        // (50, 25), and -0.5 truncates to 0, which is still in bounds.
        int pixelX = (int) (points[0] * clampedScale);
        int pixelY = (int) (points[1] * clampedScale);
        // Points outside the bitmap also fall back to white.
        if (pixelX >= 0 && pixelY >= 0 && pixelX < bitmap.getWidth() && pixelY < bitmap.getHeight()) {
            return bitmap.getPixel(pixelX, pixelY);
        }
        return Color.WHITE;
    }
}
