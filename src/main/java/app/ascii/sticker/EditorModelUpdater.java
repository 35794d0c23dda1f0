/*
 * Slider callback that turns an int into an updated editor value, with mode choosing the editor.
 * Mode 0 maps the value to a contrast on an AsciiRenderConfig. Any other mode sets the knit stitch
 * size on a KnitEditorState and rebuilds its placed materials. Template materials are rescaled by
 * the change in the stitch-dependent scale and placed after the unchanged manual ones; when there
 * is no template material, the view model's TemplateGenerator builds the list instead.
 */
package app.ascii.sticker;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import com.soltarex.dooo0t.ascii.AsciiEditorViewModel;
import com.soltarex.dooo0t.knit.screen.KnitEditorViewModel;

import app.ascii.AsciiRenderConfig;

import app.knit.KnitPlacedMaterial;
import app.knit.Ownership;

import app.knit2.KnitEditorState;
import app.knit2.TemplateGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class EditorModelUpdater implements Function1 {
    /**
     * 0 selects the ASCII branch and any other value the knit branch; model and the invoke
     * argument must match that branch's types, or the casts throw ClassCastException.
     */
    public final int mode;
    public final androidx.lifecycle.ViewModel model;
    public final int value;

    public EditorModelUpdater(androidx.lifecycle.ViewModel model, int value, int mode) {
        this.mode = mode;
        this.model = model;
        this.value = value;
    }

    @Override
    public final Object invoke(Object object) {
        int mode = this.mode;
        int value = this.value;
        ViewModel receiver = this.model;
        switch (mode) {
            case 0: {
                AsciiEditorViewModel self = (AsciiEditorViewModel) receiver;
                AsciiRenderConfig config = (AsciiRenderConfig) object;
                self.getClass();
                // The value is clamped to 0..100, centred on 50 and scaled to ±0.45: 75 gives (75
                // − 50) / 50 × 0.45 = 0.225, 0 gives −0.45, and 150 is clamped to 100 and gives
                // 0.45.
                float contrast = ((float) (RangesKt.coerceIn(value, 0, 100) - 50) / 50.0F) * 0.45F;
                // Mask 2097143 has all 21 low bits set except 8, the bit of the fourth argument.
                // Under the same set-bit-keeps rule as AsciiEditorState.copy$default, only the
                // contrast is replaced.
                return AsciiRenderConfig.copy$default(config, null, null, false, contrast,
                        0.0F, 0, 0.0F, 0, 0, false, 0.0F, false, 0.0f,
                        false, false, 0, 0.0f, false, 0.0f, 0L, false, 2097143);
            }
            default: {
                KnitEditorViewModel self2 = (KnitEditorViewModel) receiver;
                KnitEditorState state = (KnitEditorState) object;
                // Mask −1025 clears only bit 1024, the eleventh argument, so the stitch size is
                // stored clamped to 0..99 and everything else comes from state.
                KnitEditorState updated = app.knit2.KnitEditorState.copy(state, null, null, null, null, null, null, null, null, 0L, 0, RangesKt.coerceIn(value, 0, 99), null, null, null, false, null, null, false, false, null, 0, 0, 0, false, false, null, null, null, null, 0, null, null, -1025);
                TemplateGenerator regenerator = self2.bitmapKey;
                regenerator.getClass();
                Iterable<KnitPlacedMaterial> materials = updated.materials;
                Collection<KnitPlacedMaterial> filtered = new ArrayList<>();
                Iterator<KnitPlacedMaterial> iterator = materials.iterator();
                while (iterator.hasNext()) {
                    KnitPlacedMaterial elem = iterator.next();
                    if (elem.ownership == Ownership.TEMPLATE) {
                        filtered.add(elem);
                    }
                }
                List<KnitPlacedMaterial> oldTemplateList = (List<KnitPlacedMaterial>) filtered;
                List<KnitPlacedMaterial> newStates;

                // With no template materials there is nothing to rescale, so the generator's
                // mergeManualElements builds the list from the updated state.
                if (oldTemplateList.isEmpty()) {
                    newStates = regenerator.mergeManualElements(updated);
                } else {
                    // Rescale template materials by the change in stitch size; manual ones stay as they are.
                    float oldScale = 0.85F + (float) RangesKt.coerceIn(state.stitchSize, 0, 99) / 99.0F * 0.3F;
                    float newScale = 0.85F + (float) RangesKt.coerceIn(updated.stitchSize, 0, 99) / 99.0F * 0.3F;
                    // state holds the old stitch size and updated the new one, each mapped onto
                    // 0.85..1.15. Going from 0 to 99 gives 1.15 / 0.85 ≈ 1.353, and going from 99
                    // back to 0 gives about 0.739.
                    float ratio = newScale / oldScale;
                    Iterable<KnitPlacedMaterial> iterable = oldTemplateList;
                    Collection<KnitPlacedMaterial> scaledCollection = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator<KnitPlacedMaterial> iterator2 = iterable.iterator();
                    while (iterator2.hasNext()) {
                        KnitPlacedMaterial elem = iterator2.next();
                        // Each template sizeRatio is scaled and then clamped to 0.06..0.5, so 0.4
                        // × 1.353 ≈ 0.541 becomes 0.5.
                        float scaledRatio = RangesKt.coerceIn(elem.sizeRatio * ratio, 0.06F, 0.5F);
                        scaledCollection.add(KnitPlacedMaterial.copy(elem, null, 0.0F, 0.0F, scaledRatio, 0.0F, null, null, false, 495));
                    }
                    Collection<KnitPlacedMaterial> manualFiltered = new ArrayList<>();
                    iterator = materials.iterator();
                    while (iterator.hasNext()) {
                        KnitPlacedMaterial elem = iterator.next();
                        if (elem.ownership == Ownership.MANUAL) {
                            manualFiltered.add(elem);
                        }
                    }
                    // Only TEMPLATE and MANUAL materials survive. Manual ones come first and
                    // rescaled templates after them, each group keeping its own order.
                    newStates = kotlin.collections.CollectionsKt.plus((List<KnitPlacedMaterial>) manualFiltered, (List<KnitPlacedMaterial>) scaledCollection);
                }
                // Mask −2049 clears only bit 2048, the twelfth argument, so this second copy swaps
                // in just the new materials list and keeps the new stitch size.
                return app.knit2.KnitEditorState.copy(updated, null, null, null, null, null, null, null, null, 0L, 0, 0, newStates, null, null, false, null, null, false, false, null, 0, 0, 0, false, false, null, null, null, null, 0, null, null, -2049);
            }
        }
    }
}
