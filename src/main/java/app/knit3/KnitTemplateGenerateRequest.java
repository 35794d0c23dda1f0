/*
 * Bundles every input needed for one template generation into a single value object. These inputs
 * are an id prefix, the icon assets, two progress values, a seed and salt pair, a layout config
 * and an optional rectangle to keep clear. Two requests with equal fields compare and hash equal,
 * so a request can serve as a cache or deduplication key.
 */
package app.knit3;

import android.graphics.RectF;

import app.knit.IconSpec;

import app.hash.HashUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class KnitTemplateGenerateRequest {
    public final String idPrefix;
    public final List<IconSpec> assets;
    public final int countProgress;
    public final int sizeProgress;
    public final long seed;
    public final long seedSalt;
    public final KnitRandomLayoutConfig randomLayoutConfig;
    public final RectF centerAvoidanceRect;

    /**
     * No argument is validated here. hashCode still needs a non-null idPrefix, while equals
     * accepts null for every field.
     */
    public KnitTemplateGenerateRequest(String idPrefix,
                                       List<? extends IconSpec> assets,
                                       int countProgress,
                                       int sizeProgress,
                                       long seed,
                                       long seedSalt,
                                       KnitRandomLayoutConfig randomLayoutConfig,
                                       RectF centerAvoidanceRect) {
        this.idPrefix = idPrefix;
        // The wildcard list is stored through an unchecked cast as the same reference. Later
        // changes to the caller's list show up here and change equals and hashCode.
        this.assets = (List<IconSpec>) assets;
        this.countProgress = countProgress;
        this.sizeProgress = sizeProgress;
        this.seed = seed;
        this.seedSalt = seedSalt;
        this.randomLayoutConfig = randomLayoutConfig;
        this.centerAvoidanceRect = centerAvoidanceRect;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof KnitTemplateGenerateRequest)) {
            return false;
        }
        KnitTemplateGenerateRequest other = (KnitTemplateGenerateRequest) o;
        if (!Intrinsics.areEqual(idPrefix, other.idPrefix)) {
            return false;
        }
        // List equality is element-wise, so the assets must implement equals for two requests to
        // match.
        if (!Intrinsics.areEqual(assets, other.assets)) {
            return false;
        }
        if (countProgress != other.countProgress) {
            return false;
        }
        if (sizeProgress != other.sizeProgress) {
            return false;
        }
        // Seed and salt are compared separately, so swapping their values gives a different
        // request.
        if (seed != other.seed) {
            return false;
        }
        if (seedSalt != other.seedSalt) {
            return false;
        }
        if (!Intrinsics.areEqual(randomLayoutConfig, other.randomLayoutConfig)) {
            return false;
        }
        // Null-aware; a null rect equals only another null rect.
        if (!Intrinsics.areEqual(centerAvoidanceRect, other.centerAvoidanceRect)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // idPrefix.hashCode() throws on a null prefix. The following fields are folded in with
        // multiplier 31 in equals order.
        int result = idPrefix.hashCode() * 31;
        int withAssets = HashUtils.combine(assets, result, 31);
        int withCount = HashUtils.combine(countProgress, withAssets, 31);
        int withSize = HashUtils.combine(sizeProgress, withCount, 31);
        int withSeed = HashUtils.hashLong(seed, withSize, 31);
        int withSalt = HashUtils.hashLong(seedSalt, withSeed, 31);
        KnitRandomLayoutConfig config = randomLayoutConfig;
        // A missing config or rect adds 0, so a null config hashes like a config whose own hash is
        // 0.
        int withConfig = (withSalt + (config == null ? 0 : config.hashCode())) * 31;
        RectF rect = centerAvoidanceRect;
        return withConfig + (rect != null ? rect.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "KnitTemplateGenerateRequest(idPrefix=" + idPrefix + ", assets=" + assets + ", countProgress=" + countProgress
                + ", sizeProgress=" + sizeProgress + ", seed=" + seed + ", seedSalt=" + seedSalt
                + ", randomLayoutConfig=" + randomLayoutConfig + ", centerAvoidanceRect=" + centerAvoidanceRect + ")";
    }
}
