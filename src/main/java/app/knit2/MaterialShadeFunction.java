/*
 * A function object that, applied to an editor state, gives every material with a given id a new
 * thickness and alpha and makes that id the selection. It first passes the state through
 * EditPanelRecomposer.sanitize, and both the material scan and the final copy start from that
 * sanitized state rather than the input. Matching materials are replaced by copies, and the others
 * are kept by reference in their original order. The final copy uses mask -6145, which clears bits
 * 2048 and 4096, so only materials and selectedMaterialId come from the arguments; the selection
 * moves to the id even when no material matched it.
 */
package app.knit2;

import app.editor.EditPanelRecomposer;
import app.knit.KnitPlacedMaterial;
import function.Function1;

import java.util.ArrayList;
import java.util.List;

public final class MaterialShadeFunction implements Function1 {

    /**
     * Compared with each material's id through areEqual, so a null id would match only materials
     * whose id is also null.
     */
    public final String materialId;
    /**
     * Not clamped when stored; invoke clamps it to the range 0.06 to 0.5 when building the copy.
     */
    public final float thickness;
    /**
     * Passed to the copy as given, with no clamping.
     */
    public final float alpha;

    public MaterialShadeFunction(String materialId,
                                 float thickness,
                                 float alpha) {
        this.materialId = materialId;
        this.thickness = thickness;
        this.alpha = alpha;
    }

    @Override
    public Object invoke(Object obj) {
        final String targetMaterialId = this.materialId;
        final float targetAlpha = this.alpha;
        // The input must be a KnitEditorState, or the cast throws ClassCastException.
        KnitEditorState state = (KnitEditorState) obj;

        // 确保输入状态是经过净化的
        final KnitEditorState sanitizedState = EditPanelRecomposer.sanitize(state);

        // Iterating the sanitized list rather than the input's keeps the new list consistent with
        // the state that copy starts from.
        Iterable<KnitPlacedMaterial> materials = sanitizedState.materials;
        // collectionSizeOrDefault uses the size when the Iterable is a Collection and 10
        // otherwise; it only sets the initial capacity.
        List<KnitPlacedMaterial> mappedMaterials = new ArrayList<>(
                kotlin.collections.CollectionsKt.collectionSizeOrDefault(materials, 10)
        );

        for (KnitPlacedMaterial material : materials) {
            KnitPlacedMaterial result;

            if (kotlin.jvm.internal.Intrinsics.areEqual(material.id, targetMaterialId)) {
                // Example: a thickness of 0.8 becomes 0.5 and 0.02 becomes 0.06, while 0.3 passes
                // through unchanged; alpha goes in as given.
                result = KnitPlacedMaterial.copy(
                        material,
                        null,
                        0f,
                        0f,
                        kotlin.ranges.RangesKt.coerceIn(thickness, 0.06f, 0.5f),
                        targetAlpha,
                        null,
                        null,
                        false,
                        463
                );
            } else {
                // Non-matching materials stay as the same objects, so equals on them is
                // unaffected.
                result = material;
            }
            mappedMaterials.add(result);
        }

        // 更新状态：将选中的材质 ID 设为 targetMaterialId，并更新材质列表
        return KnitEditorState.copy(
                sanitizedState,
                null, // previewBitmap
                null, // fileName
                null, // activePanel
                null, // selectedCategory
                null, // layoutMode
                null, // selectedTemplateEntry
                null, // selectedTemplateId
                null, // selectedTemplateEffect
                0, // templateSeedOffset
                0, // stitchCount
                0, // stitchSize
                mappedMaterials, // materials
                targetMaterialId, // selectedMaterialId
                null, // paintLayer
                false, // isDrawMode
                null, // selectedBrushType
                null, // selectedBrushCategory
                false, // isBrushStylePickerOpen
                false, // isRandomLayoutConfirmDialogVisible
                null, // selectedBrushColor
                0, // drawUniformity
                0, // drawSize
                0, // drawGap
                false, // canUndoPaint
                false, // canRedoPaint
                null, // selectedFabricBackground
                null, // selectedFabricBorderStyle
                null, // selectedLaceBorderAsset
                null, // fabricKnitBorderTextureId
                0, // fabricPhotoBorderWidth
                null, // fabricPhotoCropRect
                null, // fabricPhotoOffset
                -6145 // mask
        );
    }
}
