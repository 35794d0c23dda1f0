/*
 * Edits a MusicState in one of two ways, chosen by which constructor built the updater. The String
 * form rebuilds the sticker list, rotating every sticker whose id matches to the angle clamped to
 * [-180, 180]. The Bitmap form copies the state with Selection.Player(0), the bitmap and a new
 * player transform centred at (0.5, 0.5) with the given angle. It then copies that intermediate
 * state again, passing it the result of MusicViewModel.addGrabPoint computed from the intermediate
 * state.
 */
package app.headphone;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.soltarex.music.state.MusicState;
import com.soltarex.music.state.MusicViewModel;
import com.soltarex.music.state.Selection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ItemUpdater implements Function1 {
    public final float angle;
    /**
     * Holds a String sticker id when kind is 0 and a Bitmap when kind is 1. invoke casts it
     * according to kind, so the two must stay paired.
     */
    public final Object payload;
    public final MusicViewModel viewModel;
    /**
     * Set only by the constructors. 0 selects the sticker branch, and any other value selects the
     * bitmap branch.
     */
    public final int kind;

    public ItemUpdater(MusicViewModel viewModel, String stickerId, float angle) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.payload = stickerId;
        this.angle = angle;
    }

    public ItemUpdater(float angle, Bitmap coverBitmap, MusicViewModel viewModel) {
        this.kind = 1;
        this.angle = angle;
        this.payload = coverBitmap;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object state) {
        switch (this.kind) {
            case 0: {
                MusicState musicState = (MusicState) state;
                int defaultMode = MusicViewModel.DEFAULT_MODE;
                List<PlacedSticker> list = musicState.stickers;
                String stickerId = (String) this.payload;
                float angle = this.angle;
                // The list is presized to the old list's size, because each sticker yields exactly
                // one entry.
                List<PlacedSticker> updated = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                for (PlacedSticker sticker : list) {
                    // Intrinsics.areEqual is null-safe equality. When more than one sticker shares
                    // the id, every one of them is rotated.
                    if (Intrinsics.areEqual(sticker.stickerId, stickerId)) {
                        // Example: 200 becomes 180, -270 becomes -180, and 45 passes unchanged.
                        float constrainedAngle = kotlin.ranges.RangesKt.coerceIn(angle, -180.0f, 180.0f);
                        sticker = PlacedSticker.copyWith(sticker, 0,
                            MusicStickerTransform.copyWith(sticker.transform, null, 0.0f, constrainedAngle, 11),
                            null, 111);
                    }
                    // Stickers that do not match are added as the same objects, so the list keeps
                    // its order and size.
                    updated.add(sticker);
                }
                return MusicState.copy(musicState, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, updated, 0, 0.0f, 0, false, null, false, false, null, false, false, false, -1, 32759);
            }

            default: {
                Bitmap coverBitmap = (Bitmap) this.payload;
                MusicState musicState = (MusicState) state;
                int defaultMode = MusicViewModel.DEFAULT_MODE;
                // The centre is always (0.5, 0.5), whatever the previous player transform was;
                // only the angle comes from the caller.
                MusicStickerTransform playerTransform = new MusicStickerTransform(new PointF(0.5f, 0.5f), this.angle, 0.0f, 8);
                MusicState withPhoto = MusicState.copy(musicState, null, null, null, null,
                    new Selection.Player(0), true, null, playerTransform, 0.0f, 0.0f, false, coverBitmap,
                    null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null,
                    false, null, null, false, null, null, null, null, null, 0, false,
                    null, 0, 0.0f, 0, false, null, false, false, null, false, false, false,
                    -3249, 32767);
                // addGrabPoint receives withPhoto, not the original state, so it works from the
                // new player transform. Swapping the two copies would feed it the old transform.
                return MusicState.copy(withPhoto, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, MusicViewModel.addGrabPoint(withPhoto), null, 0, true, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, Integer.MAX_VALUE, 32763);
            }
        }
    }
}
