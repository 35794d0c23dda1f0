/*
 * Holds one immutable record of a placed material: its id and asset, center position, size and
 * rotation, colour style, brush colour, texture, ownership and whether it is attached to the
 * fabric photo. equals compares all eleven fields in declaration order, hashCode folds the same
 * fields in the same order into one int, and toString prints them under the label
 * KnitPlacedMaterialSnapshot.
 */
package app.knit2;

import app.hash.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PlacedMaterialSnapshot {
    /**
     * All fields are public and final and assigned only in the constructor, so a snapshot cannot
     * change after creation.
     */
    public final String id;
    public final String asset;
    public final float centerXRatio;
    public final float centerYRatio;
    public final float sizeRatio;
    public final float rotationDegrees;
    public final String colorStyleType;
    public final String brushColor;
    public final String texture;
    public final String ownership;
    public final boolean attachedToFabricPhoto;

    public PlacedMaterialSnapshot(String id, String asset, float centerXRatio, float centerYRatio, float sizeRatio,
            float rotationDegrees, String colorStyleType, String brushColor, String texture, String ownership,
            boolean attachedToFabricPhoto) {
        this.id = id;
        this.asset = asset;
        this.centerXRatio = centerXRatio;
        this.centerYRatio = centerYRatio;
        this.sizeRatio = sizeRatio;
        this.rotationDegrees = rotationDegrees;
        this.colorStyleType = colorStyleType;
        this.brushColor = brushColor;
        this.texture = texture;
        this.ownership = ownership;
        this.attachedToFabricPhoto = attachedToFabricPhoto;
    }

    @Override
    public final boolean equals(Object o) {
        // Identity check first; the instanceof test below also rejects null, since null is never
        // an instance.
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlacedMaterialSnapshot)) {
            return false;
        }
        PlacedMaterialSnapshot other = (PlacedMaterialSnapshot) o;
        String otherId = other.id;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so
        // nullable strings compare without a separate null check.
        if (!Intrinsics.areEqual(this.id, otherId)) {
            return false;
        }
        if (!Intrinsics.areEqual(asset, other.asset)) {
            return false;
        }
        // Float.compare is used rather than ==, so two NaN values count as equal while 0.0f and
        // -0.0f count as different.
        if (Float.compare(centerXRatio, other.centerXRatio) != 0) {
            return false;
        }
        if (Float.compare(centerYRatio, other.centerYRatio) != 0) {
            return false;
        }
        if (Float.compare(sizeRatio, other.sizeRatio) != 0) {
            return false;
        }
        if (Float.compare(rotationDegrees, other.rotationDegrees) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(colorStyleType, other.colorStyleType)) {
            return false;
        }
        if (!Intrinsics.areEqual(brushColor, other.brushColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(texture, other.texture)) {
            return false;
        }
        if (!Intrinsics.areEqual(ownership, other.ownership)) {
            return false;
        }
        return attachedToFabricPhoto == other.attachedToFabricPhoto;
    }

    @Override
    public final int hashCode() {
        // id is dereferenced directly here, so hashing requires a non-null id.
        int hash = id.hashCode() * 31;
        // Each step takes the running hash from the previous one with multiplier 31, in the same
        // field order that equals checks.
        int withAsset = HashUtils.combineStringHash(this.asset, hash, 31);
        int withCenterX = HashUtils.combineFloatHash(centerXRatio, withAsset, 31);
        int withCenterY = HashUtils.combineFloatHash(centerYRatio, withCenterX, 31);
        int withSize = HashUtils.combineFloatHash(sizeRatio, withCenterY, 31);
        int withRotation = HashUtils.combineFloatHash(rotationDegrees, withSize, 31);
        String colorStyle = this.colorStyleType;
        // A null string contributes 0 before the sum is multiplied by 31; with withRotation 5 and
        // a null colorStyleType, colorStyleHash is (5 + 0) * 31 = 155.
        int colorStyleHash = (withRotation + (colorStyle == null ? 0 : colorStyle.hashCode())) * 31;
        String brush = this.brushColor;
        int brushHash = (colorStyleHash + (brush == null ? 0 : brush.hashCode())) * 31;
        String textureValue = this.texture;
        int textureHash = (brushHash + (textureValue != null ? textureValue.hashCode() : 0)) * 31;
        int withOwnership = HashUtils.combineStringHash(ownership, textureHash, 31);
        // The flag is added last without a further multiply; Boolean.hashCode gives 1231 for true
        // and 1237 for false.
        return Boolean.hashCode(attachedToFabricPhoto) + withOwnership;
    }

    @Override
    public final String toString() {
        // Floats and the boolean go through StringBuilder's primitive overloads, and null strings
        // print as "null".
        return new StringBuilder("KnitPlacedMaterialSnapshot(id=").append(id)
                .append(", asset=").append(asset).append(", centerXRatio=").append(centerXRatio).append(", centerYRatio=").append(centerYRatio)
                .append(", sizeRatio=").append(sizeRatio).append(", rotationDegrees=").append(rotationDegrees).append(", colorStyleType=")
                .append(colorStyleType).append(", brushColor=").append(brushColor).append(", texture=").append(texture).append(", ownership=")
                .append(ownership).append(", attachedToFabricPhoto=").append(attachedToFabricPhoto).append(")").toString();
    }
}
