/*
 * Holds the touch state for selecting and moving knit materials on a photo. This covers the
 * current TouchMode, the down position, the moved flag, the initial transform values, and
 * callbacks for drag, transform, lock and dismiss. hitMaterialAt maps a view point into photo
 * space through KnitPhotoMatrix and tests each material's outline, which contentProvider builds
 * from the material and bitmap. updateMoved decides when a touch has left the slop circle around
 * its down point.
 */
package knit.photo;

import android.graphics.Bitmap;

import app.knit.KnitPlacedMaterial;
import app.knit2.KnitEditorState;
import function.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import gesture.zoom.ZoomPanController;
import knit.outline.KnitMaterialOutline;
import knit.outline.OutlineGeometry;

import com.soltarex.dooo0t.knit.canvas.KnitCanvasSelectionOverlay;
import com.soltarex.dooo0t.knit.canvas.KnitCanvasView.FabricPhotoDragAdapter;
import com.soltarex.dooo0t.knit.canvas.KnitCanvasView.MaterialOutlineAdapter;

import kotlin.jvm.functions.Function0;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.enums.EnumEntries;

public final class FabricSelectionController {
    public final Function2<KnitPlacedMaterial, Bitmap, KnitMaterialOutline> contentProvider;
    public final KnitCanvasSelectionOverlay selectionOverlay;
    public String selectedId;
    public Function0<Unit> onLockSelection;
    public Function0<Unit> onDragEnd;
    public Function0<Unit> onSelectedAction;
    public final Function0<Unit> onDismiss;
    public Function3<? super String, ? super Float, ? super Float, Unit> onMaterialDrag;
    public Function2<? super Float, ? super Float, Unit> onPhotoDrag;
    public Function3<? super String, ? super Float, ? super Float, Unit> onMaterialTransform;
    public Function1<? super String, Unit> onNameChange;
    public String pendingId;
    public final Function2<Bitmap, KnitEditorState, KnitFabricPhotoDragTarget> pickContent;
    public final ZoomPanController photoStore;
    public float scale;
    public boolean moved;
    public float downX;
    public float downY;
    public float initialX;
    public float initialY;
    public float initialScale;
    public float initialRotation;
    /**
     * Distance a touch must exceed from (downX, downY) to count as moved; updateMoved compares it
     * squared.
     */
    public final float touchSlop;
    public boolean dragged;
    public TouchMode mode;
    public final KnitPhotoMatrix transformState;

    public FabricSelectionController(ZoomPanController photoStore, KnitPhotoMatrix transformState, KnitCanvasSelectionOverlay selectionOverlay, MaterialOutlineAdapter contentProvider, FabricPhotoDragAdapter pickContent, float touchSlop, Function0<Unit> onDismiss) {
        this.photoStore = photoStore;
        this.transformState = transformState;
        this.selectionOverlay = selectionOverlay;
        this.contentProvider = contentProvider;
        this.pickContent = pickContent;
        this.touchSlop = touchSlop;
        this.onDismiss = onDismiss;
        // The controller starts idle with unit scale, and the gesture fields stay at zero until a
        // touch sets them.
        this.mode = TouchMode.NONE;
        this.scale = 1.0F;
    }

    /**
     * Returns the id of the first material whose outline contains the given point, or null.
     */
    public final String hitMaterialAt(float localX, float localY, Bitmap bitmap, KnitEditorState state) {
        Pair<Float, Float> point = this.transformState.transformedPoint(localX, localY);
        // While the matrix is not initialized, the point cannot be mapped, so nothing is reported
        // as hit.
        if (point == null) {
            return null;
        }
        float photoX = point.getFirst().floatValue();
        float photoY = point.getSecond().floatValue();
        KnitPlacedMaterial hit = null;
        // asReversed walks the list from back to front as a view, so where outlines overlap the
        // later material in state.materials wins.
        for (KnitPlacedMaterial it : CollectionsKt.asReversed(state.materials)) {
            // contentProvider builds an outline for each material on every call, so the cost grows
            // with the number of materials.
            if (OutlineGeometry.containsPoint(photoX, photoY, this.contentProvider.invoke(it, bitmap))) {
                hit = it;
                break;
            }
        }
        return hit != null ? hit.id : null;
    }

    /**
     * Marks the touch as moved once it leaves the touch slop around the down position.
     */
    public final void updateMoved(float x, float y) {
        // moved latches: once true, later points back inside the slop do not clear it.
        if (moved) return;
        float dx = x - downX;
        float dy = y - downY;
        // Squared distances avoid a square root. Example: with slop 8 and down at (100,100), the
        // point (105,106) gives 25+36=61, which is ≤ 64, so the touch has not moved; (106,106)
        // gives 72 > 64, so it has.
        moved = ((dx * dx) + (dy * dy)) > (touchSlop * touchSlop);
    }

    /**
     * Gesture phases the controller can be in; the constructor starts in NONE.
     */
    public enum TouchMode {
        NONE,
        NAVIGATE_IMAGE,
        LOCK_SELECTED_MATERIAL,
        SELECTED_ACTION,
        DRAG_MATERIAL,
        TRANSFORM_MATERIAL,
        DRAG_PHOTO;
        private static final EnumEntries<TouchMode> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

        public static EnumEntries<TouchMode> getEntries() {
            return entries;
        }
    }
}
