package app.cover;

/**
 * The album-artwork slot of a player SVG template, in SVG units: its top-left corner, size and
 * corner radius. SvgParser reads it from the artwork group's first rect (or the first circle's
 * bounds); CoverDrawer scales it onto the card.
 */
public final class CoverSlot {
    public final float x;
    public final float y;
    public final float width;
    public final float height;
    public final float cornerRadiusPx;

    public CoverSlot(float x, float y, float width, float height, float cornerRadiusPx) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.cornerRadiusPx = cornerRadiusPx;
    }
}
