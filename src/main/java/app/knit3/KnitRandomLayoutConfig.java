/*
 * Holds the tuning values for a random element layout: an element-count range, a size-scale range,
 * a per-element attempt limit, an edge padding ratio and two nullable ratios. It is immutable once
 * built. Callers either pass every value, take all defaults from the no-argument constructor, or
 * pick defaults per field through a bit mask. equals, hashCode and toString cover all eight
 * fields, so two configs with the same values are interchangeable as map keys.
 */
package app.knit3;

import app.hash.HashUtils;

import kotlin.jvm.internal.Intrinsics;

public final class KnitRandomLayoutConfig {
    public final int minElementCount;
    public final int maxElementCount;
    public final float minSizeScale;
    public final float maxSizeScale;
    public final int maxAttemptsPerElement;
    public final float edgePaddingRatio;
    /**
     * Nullable; null counts as its own value in equals and adds 0 to hashCode.
     */
    public final Float collisionInsetRatio;
    /**
     * Nullable like collisionInsetRatio, with the same null handling in equals and hashCode.
     */
    public final Float baseSizeRatioOverride;

    public KnitRandomLayoutConfig(int minElementCount,
                                  int maxElementCount,
                                  float minSizeScale,
                                  float maxSizeScale,
                                  int maxAttemptsPerElement,
                                  float edgePaddingRatio,
                                  Float collisionInsetRatio,
                                  Float baseSizeRatioOverride) {
        this.minElementCount = minElementCount;
        this.maxElementCount = maxElementCount;
        this.minSizeScale = minSizeScale;
        this.maxSizeScale = maxSizeScale;
        this.maxAttemptsPerElement = maxAttemptsPerElement;
        this.edgePaddingRatio = edgePaddingRatio;
        this.collisionInsetRatio = collisionInsetRatio;
        this.baseSizeRatioOverride = baseSizeRatioOverride;
    }

    // Each set bit of defaultsMask replaces the matching parameter with its default value.
    public KnitRandomLayoutConfig(int minElementCount,
                                  int maxElementCount,
                                  int maxAttemptsPerElement,
                                  float edgePaddingRatio,
                                  Float collisionInsetRatio,
                                  Float baseSizeRatioOverride,
                                  int defaultsMask) {
        // The size scales have no parameters here, so they are 0.5f and 1.5f only when bits 4 and
        // 8 are set and 0.0f otherwise. Mask 0xFF yields exactly the no-argument defaults. Mask
        // 0x03 with maxAttemptsPerElement 50 gives counts 0 to 99, 50 attempts, the passed padding
        // and ratios, and both scales 0.0f.
        this((defaultsMask & 1) != 0 ? 0 : minElementCount,
                (defaultsMask & 2) != 0 ? 99 : maxElementCount,
                (defaultsMask & 4) != 0 ? 0.5f : 0.0f,
                (defaultsMask & 8) != 0 ? 1.5f : 0.0f,
                (defaultsMask & 0x10) != 0 ? 120 : maxAttemptsPerElement,
                (defaultsMask & 0x20) != 0 ? 0.02f : edgePaddingRatio,
                (defaultsMask & 0x40) != 0 ? null : collisionInsetRatio,
                (defaultsMask & 0x80) != 0 ? null : baseSizeRatioOverride);
    }

    public KnitRandomLayoutConfig() {
        this(0,
                99,
                0.5f,
                1.5f,
                120,
                0.02f,
                null,
                null);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof KnitRandomLayoutConfig)) {
            return false;
        }
        KnitRandomLayoutConfig other = (KnitRandomLayoutConfig) o;
        // Fields are checked in declaration order, and the first mismatch returns false.
        if (minElementCount != other.minElementCount) {
            return false;
        }
        if (maxElementCount != other.maxElementCount) {
            return false;
        }
        // Float.compare is used instead of == so that NaN equals NaN and 0.0f differs from -0.0f,
        // matching Float.hashCode.
        if (Float.compare(minSizeScale, other.minSizeScale) != 0) {
            return false;
        }
        if (Float.compare(maxSizeScale, other.maxSizeScale) != 0) {
            return false;
        }
        if (maxAttemptsPerElement != other.maxAttemptsPerElement) {
            return false;
        }
        if (Float.compare(edgePaddingRatio, other.edgePaddingRatio) != 0) {
            return false;
        }
        // Null-aware comparison: two nulls are equal, and null never equals a set value.
        if (!Intrinsics.areEqual(collisionInsetRatio, other.collisionInsetRatio)) {
            return false;
        }
        if (!Intrinsics.areEqual(baseSizeRatioOverride, other.baseSizeRatioOverride)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Builds the hash one field at a time with multiplier 31, in the same order that equals
        // checks the fields. The running value is passed into each HashUtils call.
        int result = Integer.hashCode(minElementCount) * 31;
        int withMaxCount = HashUtils.combine(maxElementCount, result, 31);
        int withMinScale = HashUtils.hashFloat(minSizeScale, withMaxCount, 31);
        int withMaxScale = HashUtils.hashFloat(maxSizeScale, withMinScale, 31);
        int withAttempts = HashUtils.combine(maxAttemptsPerElement, withMaxScale, 31);
        int withPadding = HashUtils.hashFloat(edgePaddingRatio, withAttempts, 31);
        Float inset = collisionInsetRatio;
        // A null ratio adds 0 before the running value is multiplied by 31 again.
        int withInset = (withPadding + (inset == null ? 0 : inset.hashCode())) * 31;
        Float baseSize = baseSizeRatioOverride;
        // The last field is added without a further multiplication.
        return withInset + (baseSize != null ? baseSize.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "KnitRandomLayoutConfig(minElementCount=" + minElementCount + ", maxElementCount=" + maxElementCount
                + ", minSizeScale=" + minSizeScale + ", maxSizeScale=" + maxSizeScale
                + ", maxAttemptsPerElement=" + maxAttemptsPerElement + ", edgePaddingRatio=" + edgePaddingRatio
                + ", collisionInsetRatio=" + collisionInsetRatio + ", baseSizeRatioOverride=" + baseSizeRatioOverride + ")";
    }
}
