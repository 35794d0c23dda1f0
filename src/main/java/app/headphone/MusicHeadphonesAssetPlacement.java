/*
 * Pairs a headphone asset path and the asset's original width and height with the frame it is
 * drawn into and the HeadphonePiece it represents. Every field is final, but the RectF's
 * coordinates can still change through the shared reference.
 */
package app.headphone;

import android.graphics.RectF;

import java.util.Objects;

public final class MusicHeadphonesAssetPlacement {
    public final String assetPath;
    public final float originalW;
    public final float originalH;
    public final RectF frame;
    public final HeadphonePiece piece;

    public MusicHeadphonesAssetPlacement(
            String assetPath,
            float originalW,
            float originalH,
            RectF frame,
            HeadphonePiece piece) {
        this.assetPath = assetPath;
        this.originalW = originalW;
        this.originalH = originalH;
        this.frame = frame;
        this.piece = piece;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MusicHeadphonesAssetPlacement)) return false;
        MusicHeadphonesAssetPlacement that = (MusicHeadphonesAssetPlacement) o;
        // RectF equality compares its four coordinates, so two placements with equal frames at the
        // same place are equal.
        return Objects.equals(this.assetPath, that.assetPath) &&
                Float.compare(this.originalW, that.originalW) == 0 &&
                Float.compare(this.originalH, that.originalH) == 0 &&
                Objects.equals(this.frame, that.frame) &&
                this.piece == that.piece;
    }

    @Override
    public int hashCode() {
        // Calls assetPath.hashCode and frame.hashCode directly, so both must be non-null before
        // the object is hashed, even though equals accepts nulls.
        int result = assetPath.hashCode();
        result = 31 * result + Objects.hashCode(originalW);
        result = 31 * result + Objects.hashCode(originalH);
        // Moving the RectF after the object is stored in a hash set changes this hash, and the set
        // can then no longer find the object.
        result = 31 * result + frame.hashCode();
        result = 31 * result + Objects.hashCode(piece);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MusicHeadphonesAssetPlacement(");
        sb.append("assetPath=").append(assetPath).append(", ");
        sb.append("originalW=").append(originalW).append(", ");
        sb.append("originalH=").append(originalH).append(", ");
        sb.append("frame=").append(frame).append(", ");
        sb.append("piece=").append(piece);
        sb.append(")");
        return sb.toString();
    }
}
