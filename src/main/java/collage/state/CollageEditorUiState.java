/*
 * Immutable snapshot of the collage editor screen: the current document, which panel is active and
 * presented, undo and redo availability, export progress, draft and initialization flags, the
 * element being layer-edited and a second document snapshot. New states come from the full
 * constructor or from copy, which fills each field from either its argument or the original
 * according to a bit mask. equals, hashCode and toString cover all eleven fields in declaration
 * order.
 */
package collage.state;

import app.collage4.CollageDocument;
import app.hash.HashUtils;
import kotlin.jvm.internal.Intrinsics;

/** UI state of the collage editor screen. */
public final class CollageEditorUiState {
    public final CollageDocument document;
    public final EditorPanel activePanel;
    public final boolean isPanelPresented;
    public final boolean canUndo;
    public final boolean canRedo;
    public final boolean isExporting;
    public final float exportProgress;
    public final boolean hasRestoredDraft;
    public final boolean showInitializationScreen;
    /**
     * Nullable; null in the default state, and compared and hashed null-safely.
     */
    public final String layerEditingElementId;
    /**
     * Nullable document snapshot, null by default; unlike document it may be null without breaking
     * hashCode.
     */
    public final CollageDocument canvasEditEnterSnapshot;

    public CollageEditorUiState(CollageDocument document, EditorPanel activePanel,
            boolean isPanelPresented, boolean canUndo, boolean canRedo, boolean isExporting,
            float exportProgress, boolean hasRestoredDraft, boolean showInitializationScreen,
            String layerEditingElementId, CollageDocument canvasEditEnterSnapshot) {
        this.document = document;
        this.activePanel = activePanel;
        this.isPanelPresented = isPanelPresented;
        this.canUndo = canUndo;
        this.canRedo = canRedo;
        this.isExporting = isExporting;
        this.exportProgress = exportProgress;
        this.hasRestoredDraft = hasRestoredDraft;
        this.showInitializationScreen = showInitializationScreen;
        this.layerEditingElementId = layerEditingElementId;
        this.canvasEditEnterSnapshot = canvasEditEnterSnapshot;
    }

    /**
     * Delegates to the int constructor, whose argument is never read, so both constructors produce
     * the same default state.
     */
    public CollageEditorUiState() {
        this(0);
    }

    /**
     * Builds the initial state: a fresh CollageDocument from two nulls and 255, the CANVAS panel
     * not presented, undo, redo and export off with zero progress, no restored draft, the
     * initialization screen shown, and both nullable fields null.
     */
    public CollageEditorUiState(int unused) {
        this(
                new CollageDocument(null, null, 255),
                EditorPanel.CANVAS,
                false,
                false,
                false,
                false,
                0.0F,
                false,
                true,
                null,
                null);
    }

    /** Each set bit in {@code mask} takes the matching field from {@code original} instead of the argument. */
    public static CollageEditorUiState copy(CollageEditorUiState original, CollageDocument document, EditorPanel activePanel, boolean isPanelPresented, boolean canUndo, boolean canRedo, boolean isExporting, float exportProgress, boolean hasRestoredDraft, boolean showInitializationScreen, String layerEditingElementId, CollageDocument canvasEditEnterSnapshot, int mask) {
        // Each line below picks one field, so bits 1 through 1024 map to the eleven parameters in
        // order and higher bits are ignored. For example, mask 2045 (all eleven bits except 2)
        // keeps every field of original except activePanel, which comes from the argument; mask 0
        // builds purely from the arguments.
        document = (mask & 1) != 0 ? original.document : document;
        activePanel = (mask & 2) != 0 ? original.activePanel : activePanel;
        isPanelPresented = (mask & 4) != 0 ? original.isPanelPresented : isPanelPresented;
        canUndo = (mask & 8) != 0 ? original.canUndo : canUndo;
        canRedo = (mask & 16) != 0 ? original.canRedo : canRedo;
        isExporting = (mask & 32) != 0 ? original.isExporting : isExporting;
        exportProgress = (mask & 64) != 0 ? original.exportProgress : exportProgress;
        hasRestoredDraft = (mask & 128) != 0 ? original.hasRestoredDraft : hasRestoredDraft;
        showInitializationScreen = (mask & 256) != 0 ? original.showInitializationScreen : showInitializationScreen;
        layerEditingElementId = (mask & 512) != 0 ? original.layerEditingElementId : layerEditingElementId;
        canvasEditEnterSnapshot = (mask & 1024) != 0 ? original.canvasEditEnterSnapshot : canvasEditEnterSnapshot;
        // original is read only for fields whose bit is set, so with mask 0 it is never
        // dereferenced.
        return new CollageEditorUiState(document, activePanel, isPanelPresented, canUndo, canRedo, isExporting, exportProgress, hasRestoredDraft, showInitializationScreen, layerEditingElementId, canvasEditEnterSnapshot);
    }

    /**
     * Compares all eleven fields in declaration order and returns false at the first mismatch;
     * reference fields go through Intrinsics.areEqual, which treats two nulls as equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CollageEditorUiState)) {
            return false;
        }
        CollageEditorUiState that = (CollageEditorUiState) other;
        if (!Intrinsics.areEqual(document, that.document)) {
            return false;
        }
        if (activePanel != that.activePanel) {
            return false;
        }
        if (isPanelPresented != that.isPanelPresented) {
            return false;
        }
        if (canUndo != that.canUndo) {
            return false;
        }
        if (canRedo != that.canRedo) {
            return false;
        }
        if (isExporting != that.isExporting) {
            return false;
        }
        // Float.compare rather than == makes NaN equal to NaN and tells 0.0 apart from -0.0,
        // matching how a boxed Float compares.
        if (Float.compare(exportProgress, that.exportProgress) != 0) {
            return false;
        }
        if (hasRestoredDraft != that.hasRestoredDraft) {
            return false;
        }
        if (showInitializationScreen != that.showInitializationScreen) {
            return false;
        }
        if (!Intrinsics.areEqual(layerEditingElementId, that.layerEditingElementId)) {
            return false;
        }
        if (!Intrinsics.areEqual(canvasEditEnterSnapshot, that.canvasEditEnterSnapshot)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // document and activePanel are dereferenced without a null check, so hashing a state with
        // either one null throws NullPointerException.
        int hash = document.hashCode() * 31;
        hash = (hash + activePanel.hashCode()) * 31;
        // Boolean and float fields are folded in through HashUtils with the same multiplier 31
        // used for the other fields.
        hash = HashUtils.combine(isPanelPresented, hash, 31);
        hash = HashUtils.combine(canUndo, hash, 31);
        hash = HashUtils.combine(canRedo, hash, 31);
        hash = HashUtils.combine(isExporting, hash, 31);
        hash = HashUtils.combineFloat(exportProgress, hash, 31);
        hash = HashUtils.combine(hasRestoredDraft, hash, 31);
        hash = HashUtils.combine(showInitializationScreen, hash, 31);
        hash = (hash + (layerEditingElementId == null ? 0 : layerEditingElementId.hashCode())) * 31;
        // The last field is added without a trailing multiply; a null snapshot adds 0.
        hash += canvasEditEnterSnapshot == null ? 0 : canvasEditEnterSnapshot.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        // Produces CollageEditorUiState(document=..., activePanel=..., ...) with every field in
        // declaration order; null fields print as the text null.
        StringBuilder sb = new StringBuilder("CollageEditorUiState(document=");
        sb.append(document);
        sb.append(", activePanel=");
        sb.append(activePanel);
        sb.append(", isPanelPresented=");
        sb.append(isPanelPresented);
        sb.append(", canUndo=");
        sb.append(canUndo);
        sb.append(", canRedo=");
        sb.append(canRedo);
        sb.append(", isExporting=");
        sb.append(isExporting);
        sb.append(", exportProgress=");
        sb.append(exportProgress);
        sb.append(", hasRestoredDraft=");
        sb.append(hasRestoredDraft);
        sb.append(", showInitializationScreen=");
        sb.append(showInitializationScreen);
        sb.append(", layerEditingElementId=");
        sb.append(layerEditingElementId);
        sb.append(", canvasEditEnterSnapshot=");
        sb.append(canvasEditEnterSnapshot);
        sb.append(')');
        return sb.toString();
    }
}
