/*
 * Holds one collage as a value with final fields, named for Gson by SerializedName: a canvas
 * state, an ordered element list, the selected element id, live photo sources keyed by string,
 * locked photo layer ids and a reference canvas size. New states are built through the mask-driven
 * copy. withValidReferences uses it to normalize the canvas and to drop any selection or locked id
 * that matches no element id. hasLivePhotos combines the live photo map with a scan of element
 * styles.
 */
package app.collage4;

import app.hash.HashUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CollageDocument {
    @SerializedName("version")
    private final int version;
    @SerializedName("canvas")
    private final CollageCanvasState canvas;
    @SerializedName("elements")
    private final List<CollageElement> elements;
    @SerializedName("selected_element_id")
    private final String selectedElementId;
    @SerializedName("live_photo_sources")
    private final Map<String, LivePhotoSource> livePhotoSources;
    @SerializedName("locked_photo_layer_ids")
    private final Set<String> lockedPhotoLayerIds;
    @SerializedName("reference_canvas_width")
    private final float referenceCanvasWidth;
    @SerializedName("reference_canvas_height")
    private final float referenceCanvasHeight;

    /**
     * Stores every argument exactly as given, with no null checks and no copies, so the document
     * shares the caller's list, map and set.
     */
    public CollageDocument(int version2, CollageCanvasState canvas2, List<CollageElement> elements2, String selectedElementId2, Map<String, LivePhotoSource> livePhotoSources2, Set<String> lockedPhotoLayerIds2, float referenceCanvasWidth2, float referenceCanvasHeight2) {
        this.version = version2;
        this.canvas = canvas2;
        this.elements = elements2;
        this.selectedElementId = selectedElementId2;
        this.livePhotoSources = livePhotoSources2;
        this.lockedPhotoLayerIds = lockedPhotoLayerIds2;
        this.referenceCanvasWidth = referenceCanvasWidth2;
        this.referenceCanvasHeight = referenceCanvasHeight2;
    }

    // Each set bit in mask replaces the matching value with its default.
    public CollageDocument(CollageCanvasState collageCanvasState, Map map, int mask) {
        // Bit 1 gives version 1 rather than 0, bit 2 a fresh CollageCanvasState(0), bit 4 an empty
        // list, bit 0x10 an empty map and bit 0x20 an empty set. A clear bit leaves 0, the given
        // canvas, null, the given map or null. The selection and both reference sizes come out
        // null or 0 whatever the mask is.
        this((mask & 1) != 0 ? 1 : 0, (mask & 2) != 0 ? new CollageCanvasState(0) : collageCanvasState, (mask & 4) != 0 ? kotlin.collections.CollectionsKt.emptyList() : null, null, (mask & 0x10) != 0 ? kotlin.collections.MapsKt.emptyMap() : map, (mask & 0x20) != 0 ? kotlin.collections.SetsKt.emptySet() : null, 0.0f, 0.0f);
    }

    public CollageDocument() {
        // Mask 255 sets all eight bits, giving version 1, canvas state 0, an empty list, map and
        // set, no selection and a 0 by 0 reference size. The null arguments are never read.
        this(null, null, 255);
    }

    // Each set bit in mask keeps the matching value of the source document instead of the given one.
    public static CollageDocument copy(CollageDocument document, CollageCanvasState canvas, List elements, String selectedElementId, Map livePhotoSources, Set lockedPhotoLayerIds, int mask) {
        // Version and the two reference sizes have no parameter, so clearing bit 1, 0x40 or 0x80
        // resets them to 0. Every other clear bit takes the argument, even when that argument is
        // null.
        int version = (mask & 1) != 0 ? document.version : 0;
        CollageCanvasState newCanvas = (mask & 2) != 0 ? document.canvas : canvas;
        List newElements = (mask & 4) != 0 ? document.elements : elements;
        String newSelectedElementId = (mask & 8) != 0 ? document.selectedElementId : selectedElementId;
        Map newLivePhotoSources = (mask & 0x10) != 0 ? document.livePhotoSources : livePhotoSources;
        Set newLockedPhotoLayerIds = (mask & 0x20) != 0 ? document.lockedPhotoLayerIds : lockedPhotoLayerIds;
        float referenceCanvasWidth = (mask & 0x40) != 0 ? document.referenceCanvasWidth : 0.0f;
        float referenceCanvasHeight = (mask & 0x80) != 0 ? document.referenceCanvasHeight : 0.0f;
        return new CollageDocument(version, newCanvas, newElements, newSelectedElementId, newLivePhotoSources, newLockedPhotoLayerIds, referenceCanvasWidth, referenceCanvasHeight);
    }

    public final CollageCanvasState getCanvas() {
        return this.canvas;
    }

    public final List<CollageElement> getElements() {
        return this.elements;
    }

    /**
     * Returns true only when some element's style is an OverlayElement.Shape whose isAnimated()
     * is true. An empty collection returns false before iterating.
     */
    public final boolean hasBorderedElements() {
        Iterable<CollageElement> elements = this.elements;
        if ((elements instanceof Collection) && ((Collection) elements).isEmpty()) {
            return false;
        }
        for (CollageElement it : elements) {
            OverlayElement style = it.getStyle();
            // A style that is not a Shape, null included, becomes null here so the cast below
            // cannot throw.
            if (!(style instanceof OverlayElement.Shape)) {
                style = null;
            }
            OverlayElement.Shape overlay = (OverlayElement.Shape) style;
            if (overlay != null && overlay.isAnimated()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The map is checked first, so elements are only scanned when no live photo source is stored.
     * An animated Shape style on its own is enough to return true.
     */
    public final boolean hasLivePhotos() {
        return !this.livePhotoSources.isEmpty() || hasBorderedElements();
    }

    public final Map<String, LivePhotoSource> getLivePhotoSources() {
        return this.livePhotoSources;
    }

    public final Set<String> getLockedPhotoLayerIds() {
        return this.lockedPhotoLayerIds;
    }

    public final String getSelectedElementId() {
        return this.selectedElementId;
    }

    public final int getVersion() {
        return this.version;
    }

    /**
     * A document with no elements still counts as non-empty while its canvas has a background
     * image.
     */
    public final boolean isEmpty() {
        return this.elements.isEmpty() && this.canvas.getBackgroundImage() == null;
    }

    /**
     * For elements a and b, selection c and locks {a, c}, the result has no selection and locks
     * {a}. Duplicate element ids collapse in the id set.
     */
    public final CollageDocument withValidReferences() {
        Set<String> existingIds = new LinkedHashSet<>();
        for (CollageElement element : this.elements) {
            existingIds.add(element.getId());
        }
        CollageCanvasState normalizedCanvas = this.canvas.normalize();
        String str = this.selectedElementId;
        if (str == null || !existingIds.contains(str)) {
            str = null;
        }
        // Works on a new mutable copy so that retainAll leaves this document's own set untouched.
        Set lockedIds = kotlin.collections.CollectionsKt.toMutableSet(this.lockedPhotoLayerIds);
        lockedIds.retainAll(existingIds);
        // Mask 213 is 0x80 + 0x40 + 0x10 + 4 + 1. So version, elements, live photo sources and
        // both reference sizes are kept from this document, while canvas, selection and locked ids
        // come from the values computed above.
        return copy(this, normalizedCanvas, null, str, null, lockedIds, 213);
    }

    @Override
    public final boolean equals(Object other) {
        // Float.compare, used below, treats NaN as equal to itself and 0.0f as different from
        // -0.0f, which matches Float.hashCode in hashCode.
        if (this == other) {
            return true;
        }
        if (!(other instanceof CollageDocument)) {
            return false;
        }
        CollageDocument collageDocument = (CollageDocument) other;
        if (this.version != collageDocument.version) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.canvas, collageDocument.canvas)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.elements, collageDocument.elements)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.selectedElementId, collageDocument.selectedElementId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.livePhotoSources, collageDocument.livePhotoSources)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.lockedPhotoLayerIds, collageDocument.lockedPhotoLayerIds)) {
            return false;
        }
        if (Float.compare(this.referenceCanvasWidth, collageDocument.referenceCanvasWidth) != 0) {
            return false;
        }
        if (Float.compare(this.referenceCanvasHeight, collageDocument.referenceCanvasHeight) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order as equals, with multiplier 31. Canvas, live photo
        // map and locked id set are dereferenced directly and must be non-null; a null selection
        // adds 0.
        int result = Integer.hashCode(this.version) * 31;
        result = (this.canvas.hashCode() + result) * 31;
        result = HashUtils.combine(this.elements, result, 31);
        String selectedElementId = this.selectedElementId;
        result = (result + (selectedElementId == null ? 0 : selectedElementId.hashCode())) * 31;
        result = (this.livePhotoSources.hashCode() + result) * 31;
        result = (this.lockedPhotoLayerIds.hashCode() + result) * 31;
        result = HashUtils.hashFloat(this.referenceCanvasWidth, result, 31);
        return Float.hashCode(this.referenceCanvasHeight) + result;
    }

    @Override
    public final String toString() {
        return "CollageDocument(version=" + this.version + ", canvas=" + this.canvas + ", elements=" + this.elements + ", selectedElementId=" + this.selectedElementId + ", livePhotoSources=" + this.livePhotoSources + ", lockedPhotoLayerIds=" + this.lockedPhotoLayerIds + ", referenceCanvasWidth=" + this.referenceCanvasWidth + ", referenceCanvasHeight=" + this.referenceCanvasHeight + ")";
    }
}
