/*
 * Describes one layout template: a scatter type, a title resource, the icon assets to place and a
 * salt for the layout seed. Every spec carries fixed minimum and maximum size ratios. Instances
 * compare and hash by all six fields.
 */
package app.knit3;

import app.knit.IconSpec;
import app.knit.ScatterType;

import app.hash.HashUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class KnitTemplateSpec {
    public final ScatterType id;
    public final int titleRes;
    public final List<IconSpec> assets;
    public final long layoutSeedSalt;
    public final float minSizeRatio;
    public final float maxSizeRatio;

    /**
     * Takes a raw List, so the element type is not checked when the spec is built.
     */
    public KnitTemplateSpec(ScatterType id,
                            int titleRes,
                            List assets,
                            long layoutSeedSalt) {
        this.id = id;
        this.titleRes = titleRes;
        this.assets = assets;
        this.layoutSeedSalt = layoutSeedSalt;
        // Every spec gets the same ratios, 0.06 to 0.24, and the constructor has no way to change
        // them.
        this.minSizeRatio = 0.06f;
        this.maxSizeRatio = 0.24f;
    }

    public KnitTemplateSpec() {
        // The no-argument constructor always throws a NullPointerException, so specs can only come
        // from the four-argument constructor.
        throw null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof KnitTemplateSpec)) {
            return false;
        }
        KnitTemplateSpec other = (KnitTemplateSpec) o;
        // ScatterType is compared by identity, as enum constants are singletons.
        if (id != other.id) {
            return false;
        }
        if (titleRes != other.titleRes) {
            return false;
        }
        if (!Intrinsics.areEqual(assets, other.assets)) {
            return false;
        }
        if (layoutSeedSalt != other.layoutSeedSalt) {
            return false;
        }
        if (Float.compare(minSizeRatio, other.minSizeRatio) != 0) {
            return false;
        }
        return Float.compare(maxSizeRatio, other.maxSizeRatio) == 0;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null id. Each later field is folded in with multiplier 31.
        int result = id.hashCode() * 31;
        int withTitle = HashUtils.combine(titleRes, result, 31);
        int withAssets = HashUtils.combine(assets, withTitle, 31);
        int withSalt = HashUtils.hashLong(layoutSeedSalt, withAssets, 31);
        int withMinSize = HashUtils.hashFloat(minSizeRatio, withSalt, 31);
        // maxSizeRatio is added last without a further multiplication.
        return Float.hashCode(maxSizeRatio) + withMinSize;
    }

    @Override
    public final String toString() {
        return "KnitTemplateSpec(id=" + id + ", titleRes=" + titleRes + ", assets=" + assets + ", layoutSeedSalt=" + layoutSeedSalt
                + ", minSizeRatio=" + minSizeRatio + ", maxSizeRatio=" + maxSizeRatio + ")";
    }
}
