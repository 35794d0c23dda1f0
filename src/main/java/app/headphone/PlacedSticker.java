/*
 * Represents one sticker placed on the cover: its id, asset index, colour, motion seed and
 * transform, plus an optional composite shape with a colour for its children. The mask constructor
 * fills chosen fields with defaults: a random UUID id, colour -1, a seed taken from the id's hash,
 * a default transform and no shape. copyWith rebuilds a sticker from another one. equals compares
 * all seven fields, and hashCode requires a non-null id and transform.
 */
package app.headphone;

import java.util.Objects;
import java.util.UUID;

public final class PlacedSticker {
    public final int assetIndex;
    public final String compositeShapeId;
    public final Integer compositeChildrenColor;
    public final int color;
    public final long motionSeed;
    public final String stickerId;
    public final MusicStickerTransform transform;

    public PlacedSticker(String stickerId, int assetIndex, int color, long motionSeed, MusicStickerTransform transform, String compositeShapeId, Integer compositeChildrenColor) {
        this.stickerId = stickerId;
        this.assetIndex = assetIndex;
        this.color = color;
        this.motionSeed = motionSeed;
        this.transform = transform;
        this.compositeShapeId = compositeShapeId;
        this.compositeChildrenColor = compositeChildrenColor;
    }

    /** Bits of {@code mask} select default values for the corresponding arguments. */
    public PlacedSticker(int assetIndex, int color, long motionSeed, MusicStickerTransform transform, String compositeShapeId, int mask) {
        UUID randomUUID;
        String stickerId;
        // Without bit 1 the id stays null. Bit 8 therefore needs bit 1, because deriving the seed
        // calls stickerId.hashCode, which would throw NullPointerException.
        if ((mask & 1) != 0) {
            randomUUID = UUID.randomUUID();
            stickerId = randomUUID.toString();
        } else stickerId = null;
        this.stickerId = stickerId;
        // Bit 2 is never tested, so the asset index argument is always used.
        this.assetIndex = assetIndex;
        this.color = (mask & 4) != 0 ? -1 : color;
        // The id's int hash is widened to long, so a sticker built with bits 1 and 8 gets a seed
        // within the int range that is fixed for that id.
        this.motionSeed = (mask & 8) != 0 ? this.stickerId.hashCode() : motionSeed;
        // Bit 16 gives a new default transform at (0,0) with width 0, angle 0 and aspect ratio 1.
        this.transform = (mask & 16) != 0 ? new MusicStickerTransform() : transform;
        this.compositeShapeId = (mask & 32) != 0 ? null : compositeShapeId;
        // Always null here; only the seven-argument constructor and copyWith can set a children
        // colour.
        this.compositeChildrenColor = null;
    }

    public static PlacedSticker copyWith(PlacedSticker source, int color, MusicStickerTransform transform, Integer compositeChildrenColor, int i) {
        // A set bit keeps the source's field, and a clear bit takes the argument. The id, asset
        // index, seed and composite shape have no argument, so a clear bit resets them to null or
        // 0. For example, 123 sets every bit except 4, which copies the sticker with only its
        // colour replaced.
        return new PlacedSticker(
                (i & 1) != 0 ? source.stickerId : null,
                (i & 2) != 0 ? source.assetIndex : 0,
                (i & 4) != 0 ? source.color : color,
                (i & 8) != 0 ? source.motionSeed : 0,
                (i & 16) != 0 ? source.transform : transform,
                (i & 32) != 0 ? source.compositeShapeId : null,
                (i & 64) != 0 ? source.compositeChildrenColor : compositeChildrenColor);
    }

    public int getColor() {
        return this.color;
    }

    public Integer getCompositeChildrenColor() {
        return this.compositeChildrenColor;
    }

    public String getStickerId() {
        return this.stickerId;
    }

    public MusicStickerTransform getTransform() {
        return this.transform;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PlacedSticker)) return false;
        PlacedSticker placedSticker = (PlacedSticker) obj;
        return Objects.equals(this.stickerId, placedSticker.stickerId) &&
                this.assetIndex == placedSticker.assetIndex &&
                this.color == placedSticker.color &&
                this.motionSeed == placedSticker.motionSeed &&
                Objects.equals(this.transform, placedSticker.transform) &&
                Objects.equals(this.compositeShapeId, placedSticker.compositeShapeId) &&
                Objects.equals(this.compositeChildrenColor, placedSticker.compositeChildrenColor);
    }

    /**
     * A sticker counts as composite exactly when compositeShapeId is non-null;
     * compositeChildrenColor is not consulted.
     */
    public boolean hasCompositeShape() {
        return this.compositeShapeId != null;
    }

    @Override
    public int hashCode() {
        // Calls stickerId.hashCode and transform.hashCode directly, so both must be non-null. The
        // shape id and children colour hash to 0 when they are null.
        int result = this.stickerId.hashCode();
        result = 31 * result + this.assetIndex;
        result = 31 * result + this.color;
        // Folds the long seed by XOR-ing its upper and lower halves, which gives the same value as
        // Long.hashCode.
        result = 31 * result + (int) (this.motionSeed ^ (this.motionSeed >>> 32));
        result = 31 * result + this.transform.hashCode();
        String s = this.compositeShapeId;
        result = 31 * result + (s == null ? 0 : s.hashCode());
        Integer i = this.compositeChildrenColor;
        result = 31 * result + (i != null ? i.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PlacedSticker(");
        sb.append("id=").append(this.stickerId).append(", ");
        sb.append("assetIndex=").append(this.assetIndex).append(", ");
        sb.append("color=").append(this.color).append(", ");
        sb.append("motionSeed=").append(this.motionSeed).append(", ");
        sb.append("transform=").append(this.transform).append(", ");
        sb.append("compositeShapeId=").append(this.compositeShapeId).append(", ");
        sb.append("compositeChildrenColor=").append(this.compositeChildrenColor);
        sb.append(")");
        return sb.toString();
    }
}
