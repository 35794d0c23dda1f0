/*
 * Immutable value made of five float fields and a flip flag, compared and hashed field by field.
 */
package app.ascii.sticker;

public final class SelectedStickerGeometry {
    public final float relCX, relCY, relW, relH, rotationRad;
    public final boolean flipHorizontal;

    public SelectedStickerGeometry(float relCX, float relCY, float relW,
                                   float relH, float rotationRad, boolean flipHorizontal) {
        this.relCX = relCX;
        this.relCY = relCY;
        this.relW = relW;
        this.relH = relH;
        this.rotationRad = rotationRad;
        this.flipHorizontal = flipHorizontal;
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0 as different from −0.0, unlike ==, which
     * keeps equals consistent with Float.hashCode.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SelectedStickerGeometry)) return false;
        SelectedStickerGeometry other = (SelectedStickerGeometry) o;
        return Float.compare(relCX, other.relCX) == 0
                && Float.compare(relCY, other.relCY) == 0
                && Float.compare(relW, other.relW) == 0
                && Float.compare(relH, other.relH) == 0
                && Float.compare(rotationRad, other.rotationRad) == 0
                && flipHorizontal == other.flipHorizontal;
    }

    @Override public String toString() {
        return "SelectedStickerRelativeGeometry(relCX=" + relCX
                + ", relCY=" + relCY + ", relW=" + relW + ", relH=" + relH
                + ", rotationRad=" + rotationRad
                + ", flipHorizontal=" + flipHorizontal + ")";
    }

    /**
     * Folds the fields in declaration order with multiplier 31, starting from relCX. Objects equal
     * under equals hash alike, because Float.hashCode uses the same bit form that Float.compare
     * relies on.
     */
    @Override public int hashCode() {
        int result = Float.hashCode(relCX);
        result = result * 31 + Float.hashCode(relCY);
        result = result * 31 + Float.hashCode(relW);
        result = result * 31 + Float.hashCode(relH);
        result = result * 31 + Float.hashCode(rotationRad);
        result = result * 31 + Boolean.hashCode(flipHorizontal);
        return result;
    }
}
