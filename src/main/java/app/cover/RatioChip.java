package app.cover;

/**
 * One crop-ratio chip of the player crop screen: ratio is width / height (0 free, negative the
 * image's own ratio), with the chip's label string and icon drawable.
 */
public final class RatioChip {
    public final float ratio;
    public final int labelRes;
    public final int iconRes;

    public RatioChip(float ratio, int labelRes, int iconRes) {
        this.ratio = ratio;
        this.labelRes = labelRes;
        this.iconRes = iconRes;
    }

    public float getRatio() {
        return ratio;
    }

    public int getLabelRes() {
        return labelRes;
    }

    public int getIconRes() {
        return iconRes;
    }
}
