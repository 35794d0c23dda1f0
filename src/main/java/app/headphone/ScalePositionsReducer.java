/*
 * Applies a new sticker size to every placed sticker. The requested size is clamped to 28..100 and
 * turned into a scale relative to the photo width. Each sticker gets that scale, and its position
 * is pulled in so it fits at the new size. The returned state carries both the updated stickers
 * and the clamped size. The scale formula is the same one ListReconcileReducer uses when adding
 * stickers.
 */
package app.headphone;

import android.graphics.PointF;
import android.graphics.RectF;

import kotlin.jvm.functions.Function1;

import com.soltarex.music.state.MusicState;
import com.soltarex.music.state.MusicViewModel;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class ScalePositionsReducer implements Function1 {
    public final float scale;
    public final MusicViewModel viewModel;

    public ScalePositionsReducer(float scale, MusicViewModel viewModel) {
        this.scale = scale;
        this.viewModel = viewModel;
    }

    @Override // function.Function1
    public final Object invoke(Object obj) {
        MusicState s = (MusicState) obj;
        float f = this.viewModel.initialScale;
        // For example, a request of 20 becomes 28 and 150 becomes 100.
        float stickerSize = kotlin.ranges.RangesKt.coerceIn(this.scale, 28.0f, 100.0f);
        RectF photoRect = s.photoRect;
        float width = photoRect.right - photoRect.left;
        // With initialScale 2 and a photo width of 400, size 50 gives 100 / 400 = 0.25. A zero or
        // negative width falls back to 0.25.
        float scaleFactor = width > 0.0f ? kotlin.ranges.RangesKt.coerceIn((f * stickerSize) / width, 0.01f, 1.0f) : 0.25f;
        Iterable<PlacedSticker> iterable = s.stickers;
        ArrayList updated = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (PlacedSticker placedSticker : iterable) {
            MusicStickerTransform musicStickerTransform = placedSticker.transform;
            PointF pointF = musicStickerTransform.position;
            float f2 = scaleFactor / 2.0f;
            // The margin depends only on scaleFactor, so every sticker is clamped to the same box.
            // A margin of 0.125 limits x and y to 0.125..0.875, so a sticker at x 0.05 moves to
            // 0.125.
            float margin = kotlin.ranges.RangesKt.coerceIn(f2, 0.0f, 0.5f);
            // Keep the sticker fully inside the photo at its new size
            PointF clamped = new PointF();
            clamped.x = kotlin.ranges.RangesKt.coerceIn(pointF.x, margin, 1.0f - margin);
            clamped.y = kotlin.ranges.RangesKt.coerceIn(pointF.y, margin, 1.0f - margin);
            // Each sticker is rebuilt through copyWith with the clamped position and the new
            // scale, and added in its original order.
            updated.add(PlacedSticker.copyWith(placedSticker, 0, MusicStickerTransform.copyWith(musicStickerTransform, clamped, scaleFactor, 0.0f, 12), null, 111));
        }
        // stickerSize is stored already clamped, so this path never records a size outside
        // 28..100.
        return MusicState.copy(s, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, updated, 0, stickerSize, 0, false, null, false, false, null, false, false, false, -1, 32727);
    }
}
