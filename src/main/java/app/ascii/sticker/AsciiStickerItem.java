/*
 * Immutable value type for one sticker entry. It holds an id, an optional title as a resource id
 * or as text, two asset names, an image path and an origin. The constructor uses a bit mask to
 * apply defaults, and equals, hashCode and toString cover all seven fields.
 */
package app.ascii.sticker;

import kotlin.jvm.internal.Intrinsics;

public final class AsciiStickerItem {
    public final String assetName;
    public final String id;
    public final String imagePath;
    public final String sourceAssetName;
    public final StickerOrigin source;
    public final String title;
    public final int titleResId;

    // Each set bit in defaultsMask replaces the matching argument with its default.
    public AsciiStickerItem(String id, int titleResId, String title, String assetName, String sourceAssetName, String imagePath, StickerOrigin source, int defaultsMask) {
        this.id = id;
        // Bit 2 resets titleResId to 0, and bits 4, 8, 0x10 and 0x20 null the four string fields
        // after id. id and source are always taken as given. StickerStore passes 26 (2 + 8 + 16),
        // which zeroes titleResId and nulls assetName and sourceAssetName while keeping title and
        // imagePath.
        this.titleResId = (defaultsMask & 2) != 0 ? 0 : titleResId;
        this.title = (defaultsMask & 4) != 0 ? null : title;
        this.assetName = (defaultsMask & 8) != 0 ? null : assetName;
        this.sourceAssetName = (defaultsMask & 0x10) != 0 ? null : sourceAssetName;
        this.imagePath = (defaultsMask & 0x20) != 0 ? null : imagePath;
        this.source = source;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AsciiStickerItem)) {
            return false;
        }
        AsciiStickerItem that = (AsciiStickerItem) obj;
        // Strings are compared with null-safe equality, titleResId as an int, and source by
        // reference.
        if (!Intrinsics.areEqual(this.id, that.id) || this.titleResId != that.titleResId || !Intrinsics.areEqual(this.title, that.title) || !Intrinsics.areEqual(this.assetName, that.assetName) || !Intrinsics.areEqual(this.sourceAssetName, that.sourceAssetName) || !Intrinsics.areEqual(this.imagePath, that.imagePath) || this.source != that.source) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in with repeated multiplication by 31. A null string adds 0, but id
        // and source are dereferenced directly, so both must be non-null before hashing.
        int hashCode = (app.hash.HashUtils.combine(this.titleResId, this.id.hashCode() * 31, 31) + (this.title == null ? 0 : this.title.hashCode())) * 31;
        int hashCode2 = (hashCode + (this.assetName == null ? 0 : this.assetName.hashCode())) * 31;
        int hashCode3 = (hashCode2 + (this.sourceAssetName == null ? 0 : this.sourceAssetName.hashCode())) * 31;
        int hashCode4 = (hashCode3 + (this.imagePath != null ? this.imagePath.hashCode() : 0)) * 31;
        return hashCode4 + this.source.hashCode();
    }

    @Override
    public final String toString() {
        String id = this.id;
        int titleResId = this.titleResId;
        String title = this.title;
        String assetName = this.assetName;
        String sourceAssetName = this.sourceAssetName;
        String imagePath = this.imagePath;
        StickerOrigin source = this.source;
        return "AsciiStickerItem(id=" + id + ", titleResId=" + titleResId + ", title=" + title + ", assetName=" + assetName + ", sourceAssetName=" + sourceAssetName + ", imagePath=" + imagePath + ", source=" + source + ")";
    }
}
