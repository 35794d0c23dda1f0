package app.collage.canvas;

/**
 * Position of the eyedropper marker on the collage canvas, in view pixels.
 */
public final class ColorPickerMarker {
    public float x;
    public float y;
}
