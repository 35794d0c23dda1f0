/*
 * Handles material-style, paint-stroke, fabric-photo and template-entry actions, each as a
 * function from the current KnitEditorState. Painting a stroke takes two calls that must come in
 * order. Beginning a stroke records the brush name and color key on the view model and pushes the
 * prior layer onto the paint undo history. Finishing it commits the active stroke and appends the
 * recorded values to layerNames and layerIds. Both stroke branches pass the new state through
 * PaintHistorySync.withPaintHistory and return null when no stroke change is made. The
 * fabric-photo offset branch recomputes the photo frame and shifts the attached materials by the
 * same delta.
 */
package knit;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;

import function.Function1;

import com.soltarex.dooo0t.knit.screen.KnitEditorViewModel;

import app.knit2.EditorAction2;
import app.knit2.KnitEditorState;
import app.knit2.KnitEditorStateUpdate;
import app.knit2.KnitEditorUpdater;
import app.knit2.LayoutMode;
import app.knit2.PaintHistorySync;
import app.knit2.TemplateGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.knit.BrushCategory;
import app.knit.PaletteColor;
import app.knit.BrushStyle;
import app.knit.ColorStyle;
import app.knit.KnitPlacedMaterial;

import knit.outline.OutlineGeometry;

import app.paint.state.PaintStateHolder;

import app.collage.stroke.HistoryStack;
import app.collage.stroke.StrokeLayer;

import util.StateUtils;

public final class ItemEditAction implements Function1 {

    public final KnitEditorViewModel $this;

    /**
     * Picks the branch of invoke; payload must be the EditorAction2 subtype that branch casts to.
     */
    public final int kind;
    public final EditorAction2 payload;

    public ItemEditAction(KnitEditorViewModel knitEditorViewModel, EditorAction2 editorAction2, int i) {
        this.kind = i;
        this.$this = knitEditorViewModel;
        this.payload = editorAction2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i2 = this.kind;
        EditorAction2 editorAction2 = this.payload;
        KnitEditorViewModel knitEditorViewModel = this.$this;
        KnitEditorState knitEditorState = null;
        switch (i2) {
            case 0:
                KnitEditorState knitEditorState2 = (KnitEditorState) obj;
                KnitEditorUpdater revision = knitEditorViewModel.revision;
                // Replaces the selected material's brush with a solid color style through the view
                // model's updater.
                return revision.updateMaterialBrush(knitEditorState2, new ColorStyle.SolidColorStyle(((EditorAction2.UpdateSelectedMaterialColor) editorAction2).brushColor));
            case 1:
                KnitEditorState knitEditorState3 = (KnitEditorState) obj;
                KnitEditorUpdater revision2 = knitEditorViewModel.revision;
                revision2.getClass();
                String selectedMaterialId = knitEditorState3.selectedMaterialId;
                // With no selected material the state comes back unchanged in an update with no
                // message; otherwise the payload progress drives the resize.
                return selectedMaterialId == null ? new KnitEditorStateUpdate(knitEditorState3, null) : KnitEditorUpdater.applyUpdate(knitEditorState3, new ResizeSelectedMaterial(selectedMaterialId, ((EditorAction2.UpdateSelectedMaterialSize) editorAction2).progress, 1));
            case 2:
                KnitEditorState origin = (KnitEditorState) obj;
                BrushStyle selectedBrushType = origin.selectedBrushType;
                // These are set even when no stroke starts below, and the finish branch later
                // appends them, so it records the brush that was active at begin time.
                knitEditorViewModel.typeName = selectedBrushType.name();
                PaletteColor selectedBrushColor;
                // The color key is kept only for BASIC brushes that have a selected color; every
                // other case records null.
                knitEditorViewModel.selectedKey = selectedBrushType.getCategory() == BrushCategory.BASIC && (selectedBrushColor = origin.selectedBrushColor) != null ? selectedBrushColor.name() : null;
                EditorAction2.BeginPaintStroke beginPaintStroke = (EditorAction2.BeginPaintStroke) editorAction2;
                float x = beginPaintStroke.x;
                PaintHistorySync sessionHolder = knitEditorViewModel.sessionHolder;
                sessionHolder.getClass();
                // A stroke starts only in draw mode with a preview bitmap; otherwise
                // knitEditorState stays null and null is returned.
                if (origin.isDrawMode && origin.previewBitmap != null) {
                    PaintStateHolder paintHistory = sessionHolder.paintHistory;
                    paintHistory.getClass();
                    StrokeLayer paintLayer = origin.paintLayer;
                    List previousLayers = kotlin.collections.CollectionsKt.listOf(paintLayer);
                    HistoryStack history = paintHistory.undoStack;
                    // The layer as it was before this stroke is pushed as a one-element list and
                    // the redo history is emptied, so undo returns to the layer without this
                    // stroke.
                    history.push(history.undoStack, previousLayers);
                    history.redoStack.clear();
                    // When there is no paint layer yet, an empty layer with id paint is used as
                    // the base.
                    StrokeLayer strokeLayer = paintLayer == null ? new StrokeLayer("paint", kotlin.collections.EmptyList.INSTANCE, null, false) : paintLayer;
                    StrokeLayer.Stroke stroke = new StrokeLayer.Stroke(Collections.singletonList(new PointF(x, beginPaintStroke.y)), beginPaintStroke.stamp);
                    String id = strokeLayer.id;
                    List strokes = strokeLayer.strokes;
                    boolean visible = strokeLayer.visible;
                    // The new layer keeps the existing id and strokes and holds the one-point
                    // stroke as its active stroke until the finish branch commits it.
                    StrokeLayer strokeLayer2 = new StrokeLayer(id, strokes, stroke, visible);
                    paintHistory.refreshState(strokeLayer2);
                    // The state is cloned before copying, and -8193 (~(1 << 13)) replaces the
                    // paint layer slot.
                    knitEditorState = sessionHolder.withPaintHistory(KnitEditorState.copy(StateUtils.cloneState(origin), null, null, null, null, null, null, null, null, 0L, 0, 0, null, null, strokeLayer2, false, null, null, false, false, null, 0, 0, 0, false, false, null, null, null, null, 0, null, null, -8193));
                }
                // Starting a stroke also empties the view model's own undo and redo stacks.
                if (knitEditorState != null) {
                    knitEditorViewModel.undoStack.clear();
                    knitEditorViewModel.redoStack.clear();
                }
                return knitEditorState;
            case 3:
                KnitEditorState origin2 = (KnitEditorState) obj;
                PaintHistorySync sessionHolder2 = knitEditorViewModel.sessionHolder;
                EditorAction2.FinishPaintStroke finishPaintStroke = (EditorAction2.FinishPaintStroke) editorAction2;
                float x2 = finishPaintStroke.x;
                float y = finishPaintStroke.y;
                sessionHolder2.paintHistory.getClass();
                StrokeLayer paintLayer2 = origin2.paintLayer;
                // The end point is added before the commit, so the finished stroke includes it.
                StrokeLayer addPoint = paintLayer2 != null ? paintLayer2.addPoint(x2, y) : null;
                if (addPoint != null) {
                    // the active stroke is committed to the layer's strokes
                    StrokeLayer.Stroke activeStroke = addPoint.activeStroke;
                    // The commit appends the active stroke to the strokes list and leaves no
                    // active stroke, so two committed strokes plus the active one become three.
                    if (activeStroke != null) {
                        String id2 = addPoint.id;
                        List strokes2 = addPoint.strokes;
                        addPoint = new StrokeLayer(id2, kotlin.collections.CollectionsKt.plus((Collection) strokes2, activeStroke), null, false);
                    }
                    knitEditorState = sessionHolder2.withPaintHistory(KnitEditorState.copy(origin2, null, null, null, null, null, null, null, null, 0L, 0, 0, null, null, addPoint, false, null, null, false, false, null, 0, 0, 0, false, false, null, null, null, null, 0, null, null, -8193));
                }
                // Each finished stroke adds one entry to both layerNames and layerIds, so the two
                // lists grow together; a null result adds nothing.
                if (knitEditorState != null) {
                    knitEditorViewModel.layerNames.add(knitEditorViewModel.typeName);
                    knitEditorViewModel.layerIds.add(knitEditorViewModel.selectedKey);
                }
                return knitEditorState;
            case 4:
                KnitEditorState knitEditorState4 = (KnitEditorState) obj;
                knitEditorViewModel.bitmapKey.getClass();
                // -67108865 is ~(1 << 26), the border style slot.
                return KnitEditorState.copy(knitEditorState4, null, null, null, null, null, null, null, null, 0L, 0, 0, null, null, null, false, null, null, false, false, null, 0, 0, 0, false, false, null, ((EditorAction2.SelectFabricBorderStyle) editorAction2).style, null, null, 0, null, null, -67108865);
            case 5:
                KnitEditorState knitEditorState5 = (KnitEditorState) obj;
                knitEditorViewModel.bitmapKey.getClass();
                // Border width is clamped to 3..20, so 25 becomes 20; -536870913 is ~(1 << 29),
                // the width slot.
                return KnitEditorState.copy(knitEditorState5, null, null, null, null, null, null, null, null, 0L, 0, 0, null, null, null, false, null, null, false, false, null, 0, 0, 0, false, false, null, null, null, null, kotlin.ranges.RangesKt.coerceIn(((EditorAction2.UpdateFabricPhotoBorderWidth) editorAction2).value, 3, 20), null, null, -536870913);
            case 6:
                KnitEditorState knitEditorState6 = (KnitEditorState) obj;
                TemplateGenerator bitmapKey = knitEditorViewModel.bitmapKey;
                EditorAction2.UpdateFabricPhotoOffset updateFabricPhotoOffset = (EditorAction2.UpdateFabricPhotoOffset) editorAction2;
                float offsetX = updateFabricPhotoOffset.offsetX;
                float offsetY = updateFabricPhotoOffset.offsetY;
                bitmapKey.getClass();
                // Outside FABRIC_BACKGROUND mode, or without a preview bitmap, the state is
                // returned as it is.
                if (knitEditorState6.layoutMode == LayoutMode.FABRIC_BACKGROUND) {
                    Bitmap previewBitmap = knitEditorState6.previewBitmap;
                    if (previewBitmap != null) {
                        int width = previewBitmap.getWidth();
                        int height = previewBitmap.getHeight();
                        RectF fabricPhotoCropRect = knitEditorState6.fabricPhotoCropRect;
                        // square canvas sized by the larger bitmap side, at least 1
                        float canvasSize = Math.max(width < 1 ? 1 : width, height < 1 ? 1 : height);
                        if (canvasSize < 1.0f) {
                            canvasSize = 1.0f;
                        }
                        int canvasSizePx = (int) canvasSize;
                        // The frame is computed for a square canvas of that side, so 800x600 gives
                        // 800x800, together with the crop rect and the requested offsets.
                        RectF computeFrameRect = OutlineGeometry.computeFrameRect(canvasSizePx < 1 ? 1 : canvasSizePx, canvasSizePx < 1 ? 1 : canvasSizePx, width, height, fabricPhotoCropRect, offsetX, offsetY);
                        // The frame center becomes an offset ratio from the canvas point (0.5,
                        // 0.46): a center at (480, 400) on an 800 canvas gives x = (480 - 400) /
                        // 800 = 0.1 and y = (400 - 368) / 800 = 0.04.
                        float width2 = (computeFrameRect.centerX() - (canvasSize / 2.0f)) / canvasSize;
                        float centerY = (computeFrameRect.centerY() - (0.46f * canvasSize)) / canvasSize;
                        PointF fabricPhotoOffset = knitEditorState6.fabricPhotoOffset;
                        float dx = width2 - fabricPhotoOffset.x;
                        float dy = centerY - fabricPhotoOffset.y;
                        // A zero change returns the state untouched. Otherwise each material
                        // attached to the fabric photo is shifted by the same delta so it moves
                        // with the photo, and the other materials are kept as they are.
                        if (dx != 0.0f || dy != 0.0f) {
                            Iterable materials = knitEditorState6.materials;
                            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(materials, 10));
                            Iterator it = materials.iterator();
                            while (it.hasNext()) {
                                KnitPlacedMaterial knitPlacedMaterial = (KnitPlacedMaterial) it.next();
                                arrayList.add(knitPlacedMaterial.attachedToFabricPhoto ? KnitPlacedMaterial.copy(knitPlacedMaterial, null, knitPlacedMaterial.centerXRatio + dx, knitPlacedMaterial.centerYRatio + dy, 0.0f, 0.0f, null, null, false, 499) : knitPlacedMaterial);
                            }
                            // 2147481599 clears bits 11 and 31, which replaces the materials list
                            // and the stored photo offset.
                            knitEditorState6 = KnitEditorState.copy(knitEditorState6, null, null, null, null, null, null, null, null, 0L, 0, 0, arrayList, null, null, false, null, null, false, false, null, 0, 0, 0, false, false, null, null, null, null, 0, null, new PointF(width2, centerY), 2147481599);
                        }
                    }
                }
                return knitEditorState6;
            default:
                KnitEditorState knitEditorState7 = (KnitEditorState) obj;
                // Regenerates with the chosen entry while keeping the current seed offset.
                return knitEditorViewModel.bitmapKey.regenerate(knitEditorState7, ((EditorAction2.SelectTemplateEntry) editorAction2).entry, knitEditorState7.templateSeedOffset, true);
        }
    }
}
