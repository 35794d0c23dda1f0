/*
 * Turns one editor action into a function from a KnitEditorState to its next result. The
 * constructor pairs kind, which picks the branch, with a payload of the matching EditorAction2
 * subtype. Adding a material goes through the view model's KnitEditorUpdater, and it also edits
 * the shared recent-materials list and the updater's version counter. The paint branch goes
 * through the view model's PaintHistorySync. The lace-border and template branches use the
 * TemplateGenerator held as bitmapKey. Results differ by branch: a KnitEditorStateUpdate, the
 * value returned by applyUpdate or regenerate, a copied state, or null.
 */
package knit;

import android.graphics.RectF;

import function.Function1;


import com.soltarex.dooo0t.R;
import com.soltarex.dooo0t.knit.screen.KnitEditorViewModel;

import app.knit2.EditorAction2;
import app.knit2.KnitEditorState;
import app.knit2.KnitEditorStateUpdate;
import app.knit2.KnitEditorUpdater;
import app.knit2.OffsetCalculator;
import app.knit2.PaintHistorySync;

import java.util.ArrayList;

import app.knit.IconSpec;
import app.knit.KnitMaterialRepository;
import app.knit.KnitPlacedMaterial;
import app.knit.Ownership;

import app.collage.stroke.StrokeLayer;

import util.StateUtils;

public final class CanvasEditAction implements Function1 {

    public final KnitEditorViewModel $this;

    /**
     * Picks the branch of invoke; payload must be the EditorAction2 subtype that branch casts to,
     * or the cast throws ClassCastException.
     */
    public final int kind;
    public final EditorAction2 payload;

    public CanvasEditAction(KnitEditorViewModel knitEditorViewModel, EditorAction2 editorAction2, int i) {
        this.kind = i;
        this.$this = knitEditorViewModel;
        this.payload = editorAction2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        KnitEditorState knitEditorState = null;
        EditorAction2 editorAction2 = this.payload;
        KnitEditorViewModel knitEditorViewModel = this.$this;
        switch (i) {
            case 0:
                KnitEditorState knitEditorState2 = (KnitEditorState) obj;
                KnitEditorUpdater revision = knitEditorViewModel.revision;
                IconSpec asset = ((EditorAction2.AddMaterial) editorAction2).asset;
                revision.getClass();
                // Without a preview bitmap the state comes back unchanged with a hint string id,
                // and neither the recent list nor the version counter is touched.
                if (knitEditorState2.previewBitmap == null) {
                    return new KnitEditorStateUpdate(knitEditorState2, Integer.valueOf(R.string.dot_no_image_hint));
                }
                // move the asset to the front of the recent list, keeping at most 12 entries
                ArrayList recentMaterials = KnitMaterialRepository.recentMaterials;
                // remove drops an existing equal entry first, so re-adding an asset moves it to
                // the front rather than duplicating it.
                recentMaterials.remove(asset);
                recentMaterials.add(0, asset);
                // The list can reach at most 13 entries after the insert, and then index 12, the
                // oldest entry, is removed to get back to 12.
                if (recentMaterials.size() > 12) {
                    recentMaterials.remove(kotlin.collections.CollectionsKt.getLastIndex(recentMaterials));
                }
                OffsetCalculator offsetCalculator = OffsetCalculator.INSTANCE;
                int size = knitEditorState2.materials.size();
                offsetCalculator.getClass();
                // The start position cycles with the material count modulo 5: slot 0 is the center
                // (0.5, 0.5) and slots 1 to 4 are fixed ratios, so with 7 materials 7 % 5 = 2
                // gives (0.43, 0.57).
                int startSlot = size % 5;
                kotlin.Pair pair2 = startSlot != 1 ? startSlot != 2 ? startSlot != 3 ? startSlot != 4 ? new kotlin.Pair(Float.valueOf(0.5f), Float.valueOf(0.5f)) : new kotlin.Pair(Float.valueOf(0.36f), Float.valueOf(0.42f)) : new kotlin.Pair(Float.valueOf(0.62f), Float.valueOf(0.6f)) : new kotlin.Pair(Float.valueOf(0.43f), Float.valueOf(0.57f)) : new kotlin.Pair(Float.valueOf(0.58f), Float.valueOf(0.42f));
                float floatValue = ((Number) pair2.getFirst()).floatValue();
                float floatValue2 = ((Number) pair2.getSecond()).floatValue();
                RectF cropRect = StateUtils.getCropRect(knitEditorState2);
                // The new material is marked as attached to the fabric photo only when a crop rect
                // exists and contains the start point; with no crop rect the flag is false.
                boolean z = cropRect != null ? cropRect.contains(((Number) pair2.getFirst()).floatValue(), ((Number) pair2.getSecond()).floatValue()) : false;
                StringBuilder sb = new StringBuilder("material_");
                // Post-increment: the id uses the current version and the counter then advances,
                // so with version 4 the id is material_4 and the version becomes 5.
                sb.append(revision.version++);
                return KnitEditorUpdater.applyUpdate(knitEditorState2, new AddMaterialToCollage(new KnitPlacedMaterial(sb.toString(), asset, floatValue, floatValue2, 0.0f, 0.0f, Ownership.MANUAL, z, 112), 26));
            case 1:
                KnitEditorState knitEditorState3 = (KnitEditorState) obj;
                EditorAction2.MoveMaterial moveMaterial = (EditorAction2.MoveMaterial) editorAction2;
                // Moves the material named in the payload to its new center ratios through the
                // shared updater.
                return KnitEditorUpdater.applyUpdate(knitEditorState3, new MoveSelectedMaterial(moveMaterial.materialId, moveMaterial.centerXRatio, moveMaterial.centerYRatio));
            case 2:
                KnitEditorState knitEditorState4 = (KnitEditorState) obj;
                PaintHistorySync sessionHolder = knitEditorViewModel.sessionHolder;
                EditorAction2.AppendPaintPoint appendPaintPoint = (EditorAction2.AppendPaintPoint) editorAction2;
                float x = appendPaintPoint.x;
                float y = appendPaintPoint.y;
                sessionHolder.paintHistory.getClass();
                StrokeLayer paintLayer = knitEditorState4.paintLayer;
                // When there is no paint layer, or addPoint returns null, knitEditorState stays
                // null and this branch returns null instead of a state.
                StrokeLayer addPoint = paintLayer != null ? paintLayer.addPoint(x, y) : null;
                if (addPoint != null) {
                    // -8193 is ~(1 << 13), the paintLayer slot that receives addPoint; the copy
                    // then passes through withPaintHistory.
                    knitEditorState = sessionHolder.withPaintHistory(KnitEditorState.copy(knitEditorState4, null, null, null, null, null, null, null, null, 0L, 0, 0, null, null, addPoint, false, null, null, false, false, null, 0, 0, 0, false, false, null, null, null, null, 0, null, null, -8193));
                }
                return knitEditorState;
            case 3:
                KnitEditorState knitEditorState5 = (KnitEditorState) obj;
                knitEditorViewModel.bitmapKey.getClass();
                // -134217729 is ~(1 << 27), the slot that receives the lace border asset; nothing
                // is regenerated here.
                return KnitEditorState.copy(knitEditorState5, null, null, null, null, null, null, null, null, 0L, 0, 0, null, null, null, false, null, null, false, false, null, 0, 0, 0, false, false, null, null, ((EditorAction2.SelectLaceBorderAsset) editorAction2).asset, null, 0, null, null, -134217729);
            default:
                KnitEditorState knitEditorState6 = (KnitEditorState) obj;
                // -65 is ~(1 << 6): only the template id slot is replaced before regenerating.
                KnitEditorState withTemplate = KnitEditorState.copy(knitEditorState6, null, null, null, null, null, null, ((EditorAction2.SelectTemplate) editorAction2).templateId, null, 0L, 0, 0, null, null, null, false, null, null, false, false, null, 0, 0, 0, false, false, null, null, null, null, 0, null, null, -65);
                // Regeneration reads the selected entry and the seed offset from the copy that
                // already holds the new template id.
                return knitEditorViewModel.bitmapKey.regenerate(withTemplate, withTemplate.selectedTemplateEntry, withTemplate.templateSeedOffset, true);
        }
    }
}
