/*
 * Applies material transform and texture actions, and fabric background, border, crop and
 * template-effect choices, to a KnitEditorState. Material changes go through the view model's
 * KnitEditorUpdater. Crop and effect changes each make two copies in a row. The first copy stores
 * the new value, and the second replaces the materials with what the TemplateGenerator held as
 * bitmapKey merges from that updated state.
 */
package knit;

import android.graphics.PointF;
import android.graphics.RectF;

import function.Function1;

import com.soltarex.dooo0t.knit.screen.KnitEditorViewModel;

import app.knit2.EditorAction2;
import app.knit2.KnitEditorState;
import app.knit2.KnitEditorUpdater;
import app.knit2.KnitTemplateEffect;
import app.knit2.TemplateGenerator;

import app.knit.ColorStyle;

public final class ViewportEditAction implements Function1 {

    public final KnitEditorViewModel $this;

    /**
     * Picks the branch of invoke; payload must be the EditorAction2 subtype that branch casts to.
     */
    public final int kind;
    public final EditorAction2 payload;

    public ViewportEditAction(KnitEditorViewModel knitEditorViewModel, EditorAction2 editorAction2, int i) {
        this.kind = i;
        this.$this = knitEditorViewModel;
        this.payload = editorAction2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        EditorAction2 editorAction2 = this.payload;
        KnitEditorViewModel knitEditorViewModel = this.$this;
        switch (i) {
            case 0:
                KnitEditorState knitEditorState = (KnitEditorState) obj;
                EditorAction2.UpdateMaterialTransform updateMaterialTransform = (EditorAction2.UpdateMaterialTransform) editorAction2;
                // Sends the payload's size ratio and rotation for the named material through the
                // shared updater.
                return KnitEditorUpdater.applyUpdate(knitEditorState, new TransformSelectedMaterial(updateMaterialTransform.materialId, updateMaterialTransform.sizeRatio, updateMaterialTransform.rotationDegrees));
            case 1:
                KnitEditorState knitEditorState2 = (KnitEditorState) obj;
                KnitEditorUpdater revision = knitEditorViewModel.revision;
                // Follows the same updater path as the solid-color action, but with a texture
                // style.
                return revision.updateMaterialBrush(knitEditorState2, new ColorStyle.TextureStyle(((EditorAction2.UpdateSelectedMaterialTexture) editorAction2).texture));
            case 2:
                KnitEditorState knitEditorState3 = (KnitEditorState) obj;
                knitEditorViewModel.bitmapKey.getClass();
                // -33554433 is ~(1 << 25), the background slot.
                return KnitEditorState.copy(knitEditorState3, null, null, null, null, null, null, null, null, 0L, 0, 0, null, null, null, false, null, null, false, false, null, 0, 0, 0, false, false, ((EditorAction2.SelectFabricBackground) editorAction2).background, null, null, null, 0, null, null, -33554433);
            case 3:
                KnitEditorState knitEditorState4 = (KnitEditorState) obj;
                knitEditorViewModel.bitmapKey.getClass();
                // -268435457 is ~(1 << 28), the knit border texture slot.
                return KnitEditorState.copy(knitEditorState4, null, null, null, null, null, null, null, null, 0L, 0, 0, null, null, null, false, null, null, false, false, null, 0, 0, 0, false, false, null, null, null, ((EditorAction2.SelectKnitBorderTexture) editorAction2).texture, 0, null, null, -268435457);
            case 4:
                KnitEditorState knitEditorState5 = (KnitEditorState) obj;
                TemplateGenerator bitmapKey = knitEditorViewModel.bitmapKey;
                RectF rect = ((EditorAction2.ApplyFabricPhotoCrop) editorAction2).rect;
                bitmapKey.getClass();
                // 1073741823 clears bits 30 and 31, so the crop rect is stored and the photo
                // offset resets to (0, 0).
                KnitEditorState copy$default = KnitEditorState.copy(knitEditorState5, null, null, null, null, null, null, null, null, 0L, 0, 0, null, null, null, false, null, null, false, false, null, 0, 0, 0, false, false, null, null, null, null, 0, rect, new PointF(0.0f, 0.0f), 1073741823);
                // mergeManualElements must see the copy that already holds the new crop, so the
                // two copies must stay in this order; -6145 replaces the materials slot and also
                // passes null into bit 12, which clears the selected material id.
                return KnitEditorState.copy(copy$default, null, null, null, null, null, null, null, null, 0L, 0, 0, bitmapKey.mergeManualElements(copy$default), null, null, false, null, null, false, false, null, 0, 0, 0, false, false, null, null, null, null, 0, null, null, -6145);
            default:
                KnitEditorState knitEditorState6 = (KnitEditorState) obj;
                TemplateGenerator bitmapKey2 = knitEditorViewModel.bitmapKey;
                KnitTemplateEffect effect = ((EditorAction2.SelectTemplateEffect) editorAction2).effect;
                bitmapKey2.getClass();
                // The effect is set first so the merge below works from it; bit 12 is also cleared
                // with null, which resets the selected material id.
                KnitEditorState copy$default2 = KnitEditorState.copy(knitEditorState6, null, null, null, null, null, null, null, effect, 0L, 0, 0, null, null, null, false, null, null, false, false, null, 0, 0, 0, false, false, null, null, null, null, 0, null, null, -4225);
                // -2049 is ~(1 << 11), the materials slot.
                return KnitEditorState.copy(copy$default2, null, null, null, null, null, null, null, null, 0L, 0, 0, bitmapKey2.mergeManualElements(copy$default2), null, null, false, null, null, false, false, null, 0, 0, 0, false, false, null, null, null, null, 0, null, null, -2049);
        }
    }
}
