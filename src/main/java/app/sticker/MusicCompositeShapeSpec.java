/*
 * Holds one composite shape: its id, the box aspect ratio, and its children in draw order from the
 * manifest. It is built by the combo loader, which ensures aspectRatio is at least 0.01 except for
 * NaN.
 */
package app.sticker;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 一個 shape 及其 children。
 */
public final class MusicCompositeShapeSpec {
    public final String id;

    /**
     * 內容框的 `width / height`。
     */
    public final float aspectRatio;
    /**
     * Stores the list passed in, without copying it.
     */
    public final List<MusicCompositeChildSpec> children;

    public MusicCompositeShapeSpec(String id, float aspectRatio, ArrayList<MusicCompositeChildSpec> children) {
        this.id = id;
        this.aspectRatio = aspectRatio;
        this.children = children;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MusicCompositeShapeSpec)) return false;
        MusicCompositeShapeSpec that = (MusicCompositeShapeSpec) (other);
        // Children are compared through List.equals, so order matters: the same children in a
        // different order make unequal shapes.
        return Intrinsics.areEqual(this.id, that.id) && Float.compare(this.aspectRatio, that.aspectRatio) == 0 && Intrinsics.areEqual(this.children, that.children);
    }

    public final int hashCode() {
        int result;
        result = id.hashCode();
        result = result * 31 + Float.hashCode(this.aspectRatio);
        result = result * 31 + children.hashCode();
        return result;
    }

    public final String toString() {
        return "MusicCompositeShapeSpec(id=" + this.id + ", aspectRatio=" + Float.valueOf(this.aspectRatio) + ", children=" + this.children + ")";
    }

}
