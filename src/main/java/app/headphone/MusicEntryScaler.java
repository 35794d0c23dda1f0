/*
 * Reducer that sets the scale of one placed sticker, found by id, after clamping the requested
 * scale. The range depends on the sticker's shape: composite shapes use a fixed 0.15 to 1. Other
 * stickers get bounds derived from the view model's initialScale divided by the photo width. The
 * whole sticker list is rebuilt and placed into a copied MusicState.
 */
package app.headphone;

import android.graphics.RectF;

import kotlin.jvm.functions.Function1;

import com.soltarex.music.state.MusicState;
import com.soltarex.music.state.MusicViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class MusicEntryScaler implements Function1<MusicState, MusicState> {
    public final float targetScale;
    public final String targetStickerId;
    public final MusicViewModel viewModel;

    public MusicEntryScaler(MusicViewModel viewModel, String targetStickerId, float targetScale) {
        this.viewModel = viewModel;
        this.targetStickerId = targetStickerId;
        this.targetScale = targetScale;
    }

    @Override
    public final MusicState invoke(MusicState musicState) {
        RectF photoRect = musicState.photoRect;
        float f = photoRect.right - photoRect.left;
        // A photo rect with zero or negative width returns the state unchanged, which also keeps
        // the divisions below away from zero.
        if (!(f <= 0.0f)) {
            Iterable<PlacedSticker> stickers = (Iterable) musicState.stickers;
            ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stickers, 10));
            for (PlacedSticker placedSticker : stickers) {
                if (Intrinsics.areEqual(placedSticker.stickerId, this.targetStickerId)) {
                    float minScale;
                    float maxScale;
                    if (placedSticker.hasCompositeShape()) {
                        minScale = 0.15f;
                        maxScale = 1.0f;
                    } else {
                        float initialScale = this.viewModel.initialScale;
                        // Example: initialScale 1 and photo width 520 give a max of 260/520 = 0.5
                        // and a min of 42/520 ≈ 0.081, so a target of 0.7 is stored as 0.5.
                        maxScale = initialScale * 260.0f / f;
                        minScale = 42.0f * initialScale / f;
                    }
                    float displayedScale = RangesKt.coerceIn(this.targetScale, minScale, maxScale);
                    // A matching sticker gets a new transform copied from its old one with
                    // displayedScale. Every sticker, matching or not, is added in its original
                    // position.
                    placedSticker = PlacedSticker.copyWith(placedSticker, 0, MusicStickerTransform.copyWith(placedSticker.transform, null, displayedScale, 0.0f, 13), null, 111);
                }
                arrayList.add(placedSticker);
            }
            musicState = MusicState.copy(musicState, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, arrayList, 0, 0.0f, 0, false, null, false, false, null, false, false, false, -1, 32759);
        }
        return musicState;
    }
}
