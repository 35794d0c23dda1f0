package app.paint.state;

import android.graphics.Canvas;

import app.overlay.BitmapOverlay;
import app.overlay.Overlay;

/**
 * An Overlay that forwards size and drawing to a bitmap overlay but reports its own stroke width
 * as the size value.
 */
public final class StrokeWrapper implements Overlay {
    public final Overlay delegate;
    public final float strokeSize;

    public StrokeWrapper(BitmapOverlay bitmapOverlay, float strokeWidth) {
        delegate = bitmapOverlay;
        strokeSize = strokeWidth;
    }

    @Override
    public float getSize() {
        return delegate.getSize();
    }

    @Override
    public float getSizeValue() {
        // Returns the width given at construction, not a value from the delegate.
        return strokeSize;
    }

    @Override
    public void draw(Canvas canvas, float x, float y, float size) {
        // The stroke width is not used here; drawing uses the size passed in.
        delegate.draw(canvas, x, y, size);
    }
}
