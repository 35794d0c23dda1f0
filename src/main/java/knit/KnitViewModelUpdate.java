/*
 * A one-argument state transform whose payload type and state type depend on kind. Kind 0 takes a
 * view model and a KnitEditorState, kind 1 takes a material id and a KnitEditorState, and other
 * kinds take a Selection.Sticker and a MusicState. Each branch builds a new list by copying every
 * element, swapping in modified copies of matching elements, and returns a copy of the state that
 * holds the new list. payload and param are fixed at construction, so one instance always applies
 * the same change.
 */
package knit;

import com.soltarex.dooo0t.knit.screen.KnitEditorViewModel;
import com.soltarex.music.state.Selection;
import com.soltarex.music.state.MusicState;

import java.util.ArrayList;

import app.knit.KnitPlacedMaterial;
import app.knit2.KnitEditorState;
import app.knit2.TemplateGenerator;
import app.headphone.PlacedSticker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import util.StateUtils;

public final class KnitViewModelUpdate implements Function1 {
    public final int kind;
    public final Object payload;
    public final int param;

    public KnitViewModelUpdate(Object payload, int param, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.param = param;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object state) {
        int kind = this.kind;
        int param = this.param;
        Object payload = this.payload;

        // Kind 0 sets a clamped value and re-merges manual elements, 1 scales one material, and
        // any other kind sets one composite sticker's children colour.
        if (kind != 0) {

            if (kind != 1) {

                Selection.Sticker adjustSticker = (Selection.Sticker) payload;

                MusicState musicState = (MusicState) state;

                Iterable<PlacedSticker> iterable = musicState.stickers;

                // The size is only a capacity hint; the new list ends up with the same number of
                // stickers as the old one.
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));

                for (PlacedSticker sticker : iterable) {

                    // Only the selected sticker, and only a composite one, gets param as its children
                    // colour; all others are copied over unchanged.
                    if (Intrinsics.areEqual(sticker.stickerId, adjustSticker.id) && sticker.compositeShapeId != null) {

                        sticker = PlacedSticker.copyWith(sticker, 0, null, param, 63);

                    }

                    arrayList.add(sticker);

                }

                return MusicState.copy(musicState, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, arrayList, 0, 0.0f, 0, false, null, false, false, null, false, false, false, -1, 32759);

            }

            String materialId = (String) payload;

            KnitEditorState state3 = (KnitEditorState) state;

            // The material list is taken from a clone of the state, and that clone is the one
            // copied at the end.
            KnitEditorState state4 = StateUtils.cloneState(state3);

            Iterable<KnitPlacedMaterial> iterable2 = state4.materials;

            ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable2, 10));

            for (KnitPlacedMaterial material : iterable2) {

                if (Intrinsics.areEqual(material.id, materialId)) {

                    // param is clamped to 10..99 and mapped linearly onto 0.06..0.50. For example,
                    // 10 gives 0.06, 50 gives 40/89*0.44+0.06 ≈ 0.258, 99 gives 0.50, and 150 is
                    // clamped to 99.
                    material = KnitPlacedMaterial.copy(material, null, 0.0f, 0.0f, (RangesKt.coerceIn(param, 10, 99) - 10) / 89.0f * 0.44f + 0.06f, 0.0f, null, null, false, 495);
                }

                arrayList2.add(material);

            }

            return KnitEditorState.copy(state4, null, null, null, null, null, null, null, null, 0L, 0, 0, arrayList2, null, null, false, null, null, false, false, null, 0, 0, 0, false, false, null, null, null, null, 0, null, null, -2049);

        }

        KnitEditorViewModel knitEditorViewModel = (KnitEditorViewModel) payload;

        KnitEditorState knitEditorState = (KnitEditorState) state;

        TemplateGenerator generator = knitEditorViewModel.bitmapKey;

        // param is clamped to 0..20 before it is stored, so 25 becomes 20 and -3 becomes 0.
        KnitEditorState clampedState = KnitEditorState.copy(knitEditorState, null, null, null, null, null, null, null, null, 0L, RangesKt.coerceIn(param, 0, 20), 0, null, null, null, false, null, null, false, false, null, 0, 0, 0, false, false, null, null, null, null, 0, null, null, -513);

        // The merge reads the already-clamped state, so the rebuilt materials reflect the new
        // value.
        ArrayList arrayList3 = generator.mergeManualElements(clampedState);

        return KnitEditorState.copy(clampedState, null, null, null, null, null, null, null, null, 0L, 0, 0, arrayList3, null, null, false, null, null, false, false, null, 0, 0, 0, false, false, null, null, null, null, 0, null, null, -2049);
    }
}
