/*
 * Immutable value describing one collage sticker: its id, image asset path, category, whether it
 * can be tinted or edited, an optional default tint colour and its canvas size. The shorter
 * constructor passes null for the tint colour. equals, hashCode and toString each use all eight
 * fields, so two stickers built from the same arguments are equal and hash alike.
 */
package app.collage4;

import app.hash.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CollageSticker {
    public final String stickerId;
    public final String assetPath;
    public final StickerCategory category;
    public final boolean isTintable;
    public final boolean isEditable;
    /**
     * Null when the sticker has no default tint, which is always the case with the seven-argument
     * constructor.
     */
    public final String defaultTintColorHex;
    public final float canvasWidth;
    public final float canvasHeight;

    public CollageSticker(String stickerId, String assetPath, StickerCategory category, boolean isTintable, boolean isEditable, float canvasWidth, float canvasHeight) {
        this(stickerId, assetPath, category, isTintable, isEditable, null, canvasWidth, canvasHeight);
    }

    public CollageSticker(String stickerId, String assetPath, StickerCategory category, boolean isTintable, boolean isEditable, String defaultTintColorHex, float canvasWidth, float canvasHeight) {
        this.stickerId = stickerId;
        this.assetPath = assetPath;
        this.category = category;
        this.isTintable = isTintable;
        this.isEditable = isEditable;
        this.defaultTintColorHex = defaultTintColorHex;
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CollageSticker)) {
            return false;
        }
        CollageSticker collageSticker = (CollageSticker) obj;
        // Strings go through null-safe areEqual and the enum by identity; the floats use
        // Float.compare, so NaN matches NaN and 0.0f differs from -0.0f, in line with the
        // Float.hashCode used for canvasHeight.
        return Intrinsics.areEqual(this.stickerId, collageSticker.stickerId) && Intrinsics.areEqual(this.assetPath, collageSticker.assetPath) && this.category == collageSticker.category && this.isTintable == collageSticker.isTintable && this.isEditable == collageSticker.isEditable && Intrinsics.areEqual(this.defaultTintColorHex, collageSticker.defaultTintColorHex) && Float.compare(this.canvasWidth, collageSticker.canvasWidth) == 0 && Float.compare(this.canvasHeight, collageSticker.canvasHeight) == 0;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on stickerId and category directly, so both must be non-null here, while
        // a null defaultTintColorHex adds 0. Each field is folded into the running value with
        // factor 31.
        int hashCode = HashUtils.mixStringHash(this.assetPath, this.stickerId.hashCode() * 31, 31);
        hashCode = (this.category.hashCode() + hashCode) * 31;
        hashCode = HashUtils.combine(this.isTintable, hashCode, 31);
        hashCode = HashUtils.combine(this.isEditable, hashCode, 31);
        hashCode = (hashCode + (this.defaultTintColorHex == null ? 0 : this.defaultTintColorHex.hashCode())) * 31;
        hashCode = HashUtils.mixFloatHash(this.canvasWidth, hashCode, 31);
        return Float.hashCode(this.canvasHeight) + hashCode;
    }

    @Override
    public String toString() {
        // The printed text calls the type CollageStickerDefinition and the stickerId field id;
        // canvasHeight and the closing parenthesis are passed to HashUtils.appendFloatAndBuild to
        // finish the string.
        return HashUtils.appendFloatAndBuild(new StringBuilder("CollageStickerDefinition(id=").append(this.stickerId).append(", assetPath=").append(this.assetPath).append(", category=").append(this.category).append(", isTintable=").append(this.isTintable).append(", isEditable=").append(this.isEditable).append(", defaultTintColorHex=").append(this.defaultTintColorHex).append(", canvasWidth=").append(this.canvasWidth).append(", canvasHeight="), this.canvasHeight, ")");
    }
}
