/*
 * Immutable placement of an IconSpec asset: centre, size and rotation given as ratios and degrees,
 * an optional colour style, an ownership flag and a fabric-photo binding. A mask constructor fills
 * chosen fields with defaults, and copy builds a new instance that keeps chosen fields from an
 * existing one. Mask bits mean opposite things in the two: in the constructor a set bit picks a
 * default, while in copy a set bit keeps the original. equals and hashCode cover all nine fields
 * in the same order.
 */
package app.knit;

import kotlin.jvm.internal.Intrinsics;

public final class KnitPlacedMaterial {
    public final String id;

    /** Asset rendered for this material. */
    public final IconSpec asset;

    /** Center X as a ratio. */
    public final float centerXRatio;

    /** Center Y as a ratio. */
    public final float centerYRatio;

    /** Size as a ratio. */
    public final float sizeRatio;

    /** Rotation in degrees. */
    public final float rotationDegrees;

    /**
     * Per-instance visual style (solid color or texture); may be null.
     */
    public final ColorStyle colorStyle;

    /** Whether this material is template-owned or manually added by user. */
    public final Ownership ownership;

    /** Whether this material is bound to the selected fabric photo. */
    public final boolean attachedToFabricPhoto;

	/**
	 * Stores every argument as given, with no checks on ranges or nulls.
	 */
	public KnitPlacedMaterial(String id, IconSpec asset, float centerXRatio, float centerYRatio, float sizeRatio, float rotationDegrees, ColorStyle colorStyle, Ownership ownership, boolean attachedToFabricPhoto) {
		this.id = id;
		this.asset = asset;
		this.centerXRatio = centerXRatio;
		this.centerYRatio = centerYRatio;
		this.sizeRatio = sizeRatio;
		this.rotationDegrees = rotationDegrees;
		this.colorStyle = colorStyle;
		this.ownership = ownership;
		this.attachedToFabricPhoto = attachedToFabricPhoto;
	}

	/**
	 * A set bit picks a default: 16 uses the asset's default size ratio, 32 sets rotation to 0,
	 * 128 sets MANUAL ownership and 256 clears the photo binding. colorStyle is always null.
	 * Example: a mask of 48 (16 + 32) gives the default size and zero rotation, and keeps the
	 * given ownership and binding.
	 */
	public KnitPlacedMaterial(String id, IconSpec asset, float centerXRatio, float centerYRatio, float sizeRatio, float rotationDegrees, Ownership ownership, boolean attachedToFabricPhoto, int defaultsMask) {
		this(id, asset, centerXRatio, centerYRatio,
			(defaultsMask & 16) != 0 ? asset.getDefaultSizeRatio() : sizeRatio,
			(defaultsMask & 32) != 0 ? 0.0f : rotationDegrees,
			null,
			(defaultsMask & 128) != 0 ? Ownership.MANUAL : ownership,
			(defaultsMask & 256) != 0 ? false : attachedToFabricPhoto);
	}

    /** Copies the material; each set bit in the mask keeps the original value. */
    public static KnitPlacedMaterial copy(KnitPlacedMaterial material, String id, float centerXRatio, float centerYRatio, float sizeRatio, float rotationDegrees, ColorStyle colorStyle, Ownership ownership, boolean attachedToFabricPhoto, int defaultsMask) {
        // Example: a mask of 65 (1 + 64) keeps the original id and colour style and takes every
        // other field from the arguments.
        String newId = (defaultsMask & 1) != 0 ? material.id : id;
        // The asset always comes from the original, whatever the mask says.
        IconSpec newAsset = material.asset;
        float newCenterX = (defaultsMask & 4) != 0 ? material.centerXRatio : centerXRatio;
        float newCenterY = (defaultsMask & 8) != 0 ? material.centerYRatio : centerYRatio;
        float newSize = (defaultsMask & 16) != 0 ? material.sizeRatio : sizeRatio;
        float newRotation = (defaultsMask & 32) != 0 ? material.rotationDegrees : rotationDegrees;
        ColorStyle newColorStyle = (defaultsMask & 64) != 0 ? material.colorStyle : colorStyle;
        Ownership newOwnership = (defaultsMask & 128) != 0 ? material.ownership : ownership;
        boolean newAttached = (defaultsMask & 256) != 0 ? material.attachedToFabricPhoto : attachedToFabricPhoto;
        return new KnitPlacedMaterial(newId, newAsset, newCenterX, newCenterY, newSize, newRotation, newColorStyle, newOwnership, newAttached);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof KnitPlacedMaterial)) return false;
        KnitPlacedMaterial rhs = (KnitPlacedMaterial) other;
        if (!Intrinsics.areEqual(id, rhs.id)) return false;
        // The asset is compared by identity; IconSpec provides values(), so it is an enum and
        // identity is enough.
        if (asset != rhs.asset) return false;
        if (Float.compare(centerXRatio, rhs.centerXRatio) != 0) return false;
        if (Float.compare(centerYRatio, rhs.centerYRatio) != 0) return false;
        if (Float.compare(sizeRatio, rhs.sizeRatio) != 0) return false;
        if (Float.compare(rotationDegrees, rhs.rotationDegrees) != 0) return false;
        if (!Intrinsics.areEqual(colorStyle, rhs.colorStyle)) return false;
        if (ownership != rhs.ownership) return false;
        return attachedToFabricPhoto == rhs.attachedToFabricPhoto;
    }

    @Override
    public final int hashCode() {
        // id, asset and ownership must be non-null here, because their hashCode is called
        // directly.
        int result = id.hashCode() * 31;
        result = (asset.hashCode() + result) * 31;
        result = (Float.hashCode(centerXRatio) + result) * 31;
        result = (Float.hashCode(centerYRatio) + result) * 31;
        result = (Float.hashCode(sizeRatio) + result) * 31;
        result = (Float.hashCode(rotationDegrees) + result) * 31;
        // colorStyle may be null and then adds 0, matching equals, which accepts null styles.
        result = (result + (colorStyle == null ? 0 : colorStyle.hashCode())) * 31;
        result = (ownership.hashCode() + result) * 31;
        return Boolean.hashCode(attachedToFabricPhoto) + result;
    }

    @Override
    public final String toString() {
        return "KnitPlacedMaterial(id=" + id + ", asset=" + asset + ", centerXRatio=" + centerXRatio
                + ", centerYRatio=" + centerYRatio + ", sizeRatio=" + sizeRatio + ", rotationDegrees=" + rotationDegrees
                + ", colorStyle=" + colorStyle + ", ownership=" + ownership + ", attachedToFabricPhoto="
                + attachedToFabricPhoto + ")";
    }
}
