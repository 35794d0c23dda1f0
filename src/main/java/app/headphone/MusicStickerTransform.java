/*
 * Holds a sticker's placement as a position, a width, a rotation in degrees and an aspect ratio.
 * Both the mask constructor and copyWith use bit masks. In the constructor a set bit picks a
 * default. In copyWith a set bit keeps the source's value and a clear bit takes the argument. The
 * no-argument constructor gives a transform at (0,0) with width 0, angle 0 and aspect ratio 1.
 */
package app.headphone;

import android.graphics.PointF;

import java.util.Objects;

public final class MusicStickerTransform {
    // Getters, as the Kotlin form of this class had them (app/cover/CoverDrawer calls them).
    public PointF getPosition() { return position; }

    public final float angleDegrees;
    public final float aspectRatio;
    public final PointF position;
    public final float width;

    public MusicStickerTransform(PointF position, float width, float angleDegrees, float aspectRatio) {
        this.position = position;
        this.width = width;
        this.angleDegrees = angleDegrees;
        this.aspectRatio = aspectRatio;
    }

    /** Bits of {@code mask} select default values for the corresponding arguments. */
    public MusicStickerTransform(PointF position, float width, float angleDegrees, int mask) {
        // There is no aspect ratio argument: bit 8 gives 1f, and a clear bit gives 0f.
        this(
                (mask & 1) != 0 ? new PointF() : position,
                (mask & 2) != 0 ? 0f : width,
                (mask & 4) != 0 ? 0f : angleDegrees,
                (mask & 8) != 0 ? 1f : 0f
        );
    }

    public MusicStickerTransform() {
        // Mask 15 sets bits 1, 2, 4 and 8, so every value takes its default. The int literal
        // selects the mask overload rather than the float one.
        this(null, 0f, 0f, 15);
    }

    public static MusicStickerTransform copyWith(MusicStickerTransform source, PointF position, float width, float angleDegrees, int i) {
        // For example, StickerTransformUpdater passes 9 (bits 1 and 8), which keeps the position
        // and aspect ratio and takes the new width and angle. With bit 8 clear, the aspect ratio
        // becomes 0f rather than an argument value.
        return new MusicStickerTransform(
                (i & 1) != 0 ? source.position : position,
                (i & 2) != 0 ? source.width : width,
                (i & 4) != 0 ? source.angleDegrees : angleDegrees,
                (i & 8) != 0 ? source.aspectRatio : 0f
        );
    }

    public float getAngleDegrees() {
        return this.angleDegrees;
    }

    public float getWidth() {
        return this.width;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MusicStickerTransform)) return false;
        MusicStickerTransform musicStickerTransform = (MusicStickerTransform) obj;
        return Objects.equals(this.position, musicStickerTransform.position) &&
                Float.compare(this.width, musicStickerTransform.width) == 0 &&
                Float.compare(this.angleDegrees, musicStickerTransform.angleDegrees) == 0 &&
                Float.compare(this.aspectRatio, musicStickerTransform.aspectRatio) == 0;
    }

    @Override
    public int hashCode() {
        // position must be non-null, because its hashCode is called directly. The expression
        // equals ((position * 31 + width) * 31 + angle) * 31 + aspect, with each float hashed by
        // its bit pattern.
        int result = this.position.hashCode();
        return Float.hashCode(this.aspectRatio) + ((Float.hashCode(this.angleDegrees) + ((Float.hashCode(this.width) + (result * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MusicStickerTransform(");
        sb.append("position=").append(this.position).append(", ");
        sb.append("width=").append(this.width).append(", ");
        sb.append("angleDegrees=").append(this.angleDegrees).append(", ");
        sb.append("aspectRatio=").append(this.aspectRatio);
        sb.append(")");
        return sb.toString();
    }
}
