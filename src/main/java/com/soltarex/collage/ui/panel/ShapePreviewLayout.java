/*
 * Immutable value type for a preview's width, height and x/y offsets, with equals, hashCode and
 * toString all based on the four float fields.
 */
package com.soltarex.collage.ui.panel;

public final class ShapePreviewLayout {
    public final float heightDp;
    public final float offsetXDp;
    public final float offsetYDp;
    public final float widthDp;

    /**
     * In this overload offsetX is always 0. Bit 8 of defaultMask zeroes offsetY; otherwise
     * offsetYDp is used. For example, (40, 30, 5, 0) gives offsetY 5, and (40, 30, 5, 8) gives
     * offsetY 0.
     */
    public ShapePreviewLayout(float widthDp, float heightDp, float offsetYDp, int defaultMask) {
        this(widthDp, heightDp, 0.0f, (defaultMask & 8) != 0 ? 0.0f : offsetYDp);
    }

    public ShapePreviewLayout(float widthDp, float heightDp, float offsetXDp, float offsetYDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        this.offsetXDp = offsetXDp;
        this.offsetYDp = offsetYDp;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShapePreviewLayout)) {
            return false;
        }
        ShapePreviewLayout shapePreviewLayout = (ShapePreviewLayout) obj;
        // Float.compare is used instead of == so that NaN equals NaN and 0.0f differs from -0.0f,
        // which matches Float.hashCode and keeps equal layouts hashing alike.
        return Float.compare(this.widthDp, shapePreviewLayout.widthDp) == 0 && Float.compare(this.heightDp, shapePreviewLayout.heightDp) == 0 && Float.compare(this.offsetXDp, shapePreviewLayout.offsetXDp) == 0 && Float.compare(this.offsetYDp, shapePreviewLayout.offsetYDp) == 0;
    }

    public final int hashCode() {
        // The fields are folded in the order width, height, offsetX, offsetY, passing 31 to
        // HashUtils.b at each step, so reordering them changes the resulting hashes.
        return Float.hashCode(this.offsetYDp) + app.hash.HashUtils.b(this.offsetXDp, app.hash.HashUtils.b(this.heightDp, Float.hashCode(this.widthDp) * 31, 31), 31);
    }

    public final String toString() {
        // Output reads ShapePreviewLayout(widthDp=..., heightDp=..., offsetXDp=...,
        // offsetYDp=...), with appendFloatAndBuild adding the last value and the closing
        // parenthesis.
        StringBuilder sb = new StringBuilder("ShapePreviewLayout(widthDp=");
        sb.append(this.widthDp);
        sb.append(", heightDp=");
        sb.append(this.heightDp);
        sb.append(", offsetXDp=");
        sb.append(this.offsetXDp);
        sb.append(", offsetYDp=");
        return app.hash.HashUtils.appendFloatAndBuild(sb, this.offsetYDp, ")");
    }
}
