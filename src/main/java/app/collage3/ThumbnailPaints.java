/*
 * Holds anti-aliased paints for drawing thumbnails together with mutable index, rotation and
 * offset fields. It also reads a pixel's color from a bitmap fetched from the supplier on each
 * call.
 */
package app.collage3;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;

import app.crop.provider.CanvasValueSupplier;

import kotlin.jvm.functions.Function0;

public final class ThumbnailPaints {
    public final Function0<Bitmap> bitmapSource;
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final Paint shadowPaint;
    public final Paint highlightPaint;
    public int selectedIndex;
    public float lastRotation;
    public float wheelOffsetX;
    public float wheelOffsetY;

    public ThumbnailPaints(CanvasValueSupplier bitmapSource) {
        this.bitmapSource = bitmapSource;
        // Starts as NaN, which compares unequal to every float, itself included.
        lastRotation = Float.NaN;

        // Flag 1 is Paint.ANTI_ALIAS_FLAG; the color -1 below is opaque white.
        Paint fillPaint = new Paint(1);
        fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint = fillPaint;
        Paint strokePaint = new Paint(1);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(-1);
        this.strokePaint = strokePaint;
        Paint shadowPaint = new Paint(1);
        shadowPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setColor(Color.argb(120, 0, 0, 0));
        this.shadowPaint = shadowPaint;
        Paint highlightPaint = new Paint(1);
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setColor(Color.argb(160, 255, 255, 255));
        this.highlightPaint = highlightPaint;
        // -1 lies outside every valid index.
        this.selectedIndex = -1;
    }

    /**
     * Coordinates are truncated toward zero, so -0.5 reads column 0. A missing bitmap or a point
     * outside the bitmap returns white instead of throwing.
     */
    public final int pixelColorAt(float x, float y) {
        Bitmap bitmap = this.bitmapSource.invoke();
        if (bitmap == null) {
            return Color.WHITE;
        } else {
            int intX = (int) x;
            int intY = (int) y;
            if (intX < 0 || intY < 0 || intX >= bitmap.getWidth() || intY >= bitmap.getHeight()) {
                return Color.WHITE;
            }
            return bitmap.getPixel(intX, intY);
        }
    }
}
