package app.knit2;

import app.paint.state.PaintStateHolder;

/**
 * Each instance owns its own PaintStateHolder, whose undo and redo flags are pushed into editor
 * states on demand.
 */
public final class PaintHistorySync {

    public final PaintStateHolder paintHistory = new PaintStateHolder();

    // Copies the paint history's undo/redo availability into the state.
    public KnitEditorState withPaintHistory(KnitEditorState state) {
        // -25165825 is ~(8388608 | 16777216), so only canUndoPaint and canRedoPaint take the
        // arguments. Every other field, including the materials passed as null, keeps the state's
        // value.
        return KnitEditorState.copy(
                state,
                null, // previewBitmap
                null, // fileName
                null, // activePanel
                null, // selectedCategory
                null, // layoutMode
                null, // selectedTemplateEntry
                null, // selectedTemplateId
                null, // selectedTemplateEffect
                0L,   // templateSeedOffset
                0,    // stitchCount
                0,    // stitchSize
                null, // materials
                null, // selectedMaterialId
                null, // paintLayer
                false,// isDrawMode
                null, // selectedBrushType
                null, // selectedBrushCategory
                false,// isBrushStylePickerOpen
                false,// isRandomLayoutConfirmDialogVisible
                null, // selectedBrushColor
                0,    // drawUniformity
                0,    // drawSize
                0,    // drawGap
                paintHistory.canUndo,      // canUndoPaint
                paintHistory.canRedo,      // canRedoPaint
                null, // selectedFabricBackground
                null, // selectedFabricBorderStyle
                null, // selectedLaceBorderAsset
                null, // fabricKnitBorderTextureId
                0,    // fabricPhotoBorderWidth
                null, // fabricPhotoCropRect
                null, // fabricPhotoOffset
                -25165825
        );
    }
}
