/*
 * A function object that, applied to an editor state, gives every material with a given id a
 * clamped saturation and lightness, selects that id, and detaches the material from the fabric
 * photo when its centre lies outside the photo crop rect. It sanitizes the state with
 * EditPanelRecomposer first and reads both the crop rect and the material list from that sanitized
 * state. The final copy replaces only materials and selectedMaterialId, using mask -6145.
 */
package app.knit2;

import android.graphics.RectF;

import app.editor.EditPanelRecomposer;
import app.knit.KnitPlacedMaterial;
import function.Function1;

import java.util.ArrayList;

public final class MaterialTintFunction implements Function1 {
    public final String materialId;
    /**
     * Not clamped when stored; invoke clamps saturation and lightness to 0 to 1, so 1.3 becomes
     * 1.0 and -0.2 becomes 0.
     */
    public final float saturation;
    public final float lightness;

    public MaterialTintFunction(String materialId, float saturation, float lightness) {
        this.materialId = materialId;
        this.saturation = saturation;
        this.lightness = lightness;
    }

    @Override
    public Object invoke(Object obj) {
        KnitEditorState state = (KnitEditorState) obj;
        String materialId = this.materialId;

        KnitEditorState sanitizedState = EditPanelRecomposer.sanitize(state);
        // When this returns null, the detach check is skipped and the tinted copy is kept.
        // RectF.contains counts the left and top edges as inside but the right and bottom edges as
        // outside, and an empty rect contains nothing. For example, with a rect of 0.1, 0.1, 0.9,
        // 0.9, a centre at 0.9, 0.5 is outside, so the material is detached.
        RectF rect = EditPanelRecomposer.getFabricPhotoCropRect(sanitizedState);
        Iterable<KnitPlacedMaterial> materials = sanitizedState.materials;

        ArrayList<KnitPlacedMaterial> newMaterials = new ArrayList<>(
                kotlin.collections.CollectionsKt.collectionSizeOrDefault(materials, 10)
        );

        for (KnitPlacedMaterial material : materials) {
            KnitPlacedMaterial newMaterial;
            if (kotlin.jvm.internal.Intrinsics.areEqual(material.id, materialId)) {
                // The detach check below looks at this copy's centre and attachment flag, not at
                // the original material's.
                KnitPlacedMaterial copy = KnitPlacedMaterial.copy(
                        material,
                        null,
                        kotlin.ranges.RangesKt.coerceIn(this.saturation, 0f, 1f),
                        kotlin.ranges.RangesKt.coerceIn(this.lightness, 0f, 1f),
                        0f,
                        0f,
                        null,
                        null,
                        false,
                        499
                );
                // A material attached to the fabric photo is detached once it leaves the crop rect.
                newMaterial = copy.attachedToFabricPhoto && rect != null &&
                        !rect.contains(copy.centerXRatio, copy.centerYRatio)
                        ?
                        KnitPlacedMaterial.copy(copy, null, 0f, 0f, 0f, 0f, null, null, false, 255)
                        :
                        copy;
            } else {
                // Non-matching materials stay as the same objects, and their order is kept.
                newMaterial = material;
            }
            newMaterials.add(newMaterial);
        }

        // The selection is set to this.materialId even when no material matched it.
        return KnitEditorState.copy(
                sanitizedState,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                0L,
                0,
                0,
                newMaterials,
                this.materialId,
                null,
                false,
                null, null, false, false, null, 0, 0, 0,
                false,
                false,
                null,
                null,
                null,
                null,
                0,
                null,
                null,
                -6145
        );
    }
}
