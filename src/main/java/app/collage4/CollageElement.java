/*
 * Describes one collage layer: an id, a payload for what it shows, a transform, an overlay style
 * and a visibility flag, named for Gson by SerializedName. Three transient fields keep an original
 * transform and canvas size beside that data; Gson leaves transient fields out by default. New
 * versions come from the mask-driven copy, and equals and hashCode also cover the transient
 * fields.
 */
package app.collage4;

import app.hash.HashUtils;

import com.google.gson.annotations.SerializedName;

public final class CollageElement {
    @SerializedName("id")
    private final String id;
    @SerializedName("payload")
    private final ElementPayload payload;
    @SerializedName("transform")
    private final Transform transform;
    @SerializedName("style")
    private final OverlayElement style;
    @SerializedName("is_visible")
    private final boolean isVisible;
    /**
     * These are null whenever no original transform or canvas size was recorded.
     */
    public final transient Transform originalTransform;
    public final transient Float originalCanvasWidth;
    public final transient Float originalCanvasHeight;

    /**
     * Builds a visible element with no originals recorded.
     */
    public CollageElement(String str, ElementPayload elementPayload, Transform transform2, OverlayElement overlay) {
        this(str, elementPayload, transform2, overlay, true, null, null, null);
    }

    public CollageElement(String id2, ElementPayload payload2, Transform transform2, OverlayElement style2, boolean isVisible2, Transform originalTransform2, Float originalCanvasWidth2, Float originalCanvasHeight2) {
        this.id = id2;
        this.payload = payload2;
        this.transform = transform2;
        this.style = style2;
        this.isVisible = isVisible2;
        this.originalTransform = originalTransform2;
        this.originalCanvasWidth = originalCanvasWidth2;
        this.originalCanvasHeight = originalCanvasHeight2;
    }

    // Each set bit in mask keeps the matching value of the source element instead of the given one.
    public static CollageElement copy(CollageElement element, String id, ElementPayload payload, Transform transform, OverlayElement style, int mask) {
        String newId = (mask & 1) != 0 ? element.id : id;
        ElementPayload newPayload = (mask & 2) != 0 ? element.payload : payload;
        Transform newTransform = (mask & 4) != 0 ? element.transform : transform;
        OverlayElement newStyle = (mask & 8) != 0 ? element.style : style;
        // Visibility has no parameter, so without bit 0x10 the copy is hidden. The three originals
        // also become null unless bits 0x20, 0x40 and 0x80 are set. For example, mask 0xF0 takes
        // id, payload, transform and style from the arguments but keeps visibility and originals.
        boolean isVisible = (mask & 0x10) != 0 ? element.isVisible : false;
        Transform originalTransform = (mask & 0x20) != 0 ? element.originalTransform : null;
        Float originalCanvasWidth = (mask & 0x40) != 0 ? element.originalCanvasWidth : null;
        Float originalCanvasHeight = (mask & 0x80) != 0 ? element.originalCanvasHeight : null;
        return new CollageElement(newId, newPayload, newTransform, newStyle, isVisible, originalTransform, originalCanvasWidth, originalCanvasHeight);
    }

    public final String getId() {
        return this.id;
    }

    public final ElementPayload getPayload() {
        return this.payload;
    }

    public final OverlayElement getStyle() {
        return this.style;
    }

    public final boolean isVisible() {
        return this.isVisible;
    }

    public final Transform getTransform() {
        return this.transform;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CollageElement)) {
            return false;
        }
        CollageElement collageElement = (CollageElement) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, collageElement.id)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.payload, collageElement.payload)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.transform, collageElement.transform)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.style, collageElement.style)) {
            return false;
        }
        if (this.isVisible != collageElement.isVisible) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.originalTransform, collageElement.originalTransform)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.originalCanvasWidth, collageElement.originalCanvasWidth)) {
            return false;
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.originalCanvasHeight, collageElement.originalCanvasHeight)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Id, payload, transform and style are dereferenced directly, so all four must be
        // non-null. The nullable originals add 0 when absent.
        int result = this.id.hashCode() * 31;
        result = (this.payload.hashCode() + result) * 31;
        result = (this.transform.hashCode() + result) * 31;
        result = (this.style.hashCode() + result) * 31;
        result = HashUtils.combine(this.isVisible, result, 31);
        result = (result + (this.originalTransform == null ? 0 : this.originalTransform.hashCode())) * 31;
        result = (result + (this.originalCanvasWidth == null ? 0 : this.originalCanvasWidth.hashCode())) * 31;
        return result + (this.originalCanvasHeight != null ? this.originalCanvasHeight.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CollageElement(id=" + this.id + ", payload=" + this.payload + ", transform=" + this.transform + ", style=" + this.style + ", isVisible=" + this.isVisible + ", originalTransform=" + this.originalTransform + ", originalCanvasWidth=" + this.originalCanvasWidth + ", originalCanvasHeight=" + this.originalCanvasHeight + ")";
    }
}
