/*
 * Rewrites the transform of every headphone whose id matches, then copies the MusicState with the
 * new list. It also passes in the result of MusicViewModel.buildHeadphoneState, computed from that
 * new list, the unchanged old state and the asset manager. Both branches share the same loop and
 * the same final copy masks. They differ only in the transform mask, the argument that carries
 * $value, and the clamping.
 */
package app.headphone;

import android.content.res.AssetManager;

import com.soltarex.music.state.MusicState;
import com.soltarex.music.state.MusicViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * When $id$ is 0, $value is written to the transform's third field as given. Any other $id$ writes
 * it to the second field after coerceIn with the bounds 0.01 and 0.95. Every headphone whose id
 * matches is changed, and the rest pass through in order.
 */
public final class TrackAdjuster implements Function1 {
    /**
     * The branch selector, set from the constructor's kind argument. It is distinct from $id, the
     * headphone id matched in invoke.
     */
    public final int $id$;
    public final MusicViewModel $this_adjustTrack;
    public final String $id;
    public final AssetManager $assetManager;
    public final float $value;

    /**
     * kind is the last argument and is stored in $id$; id is the headphone id to match.
     */
    public TrackAdjuster(MusicViewModel musicViewModel, String id, AssetManager assetManager, float value, int kind) {
        this.$id$ = kind;
        this.$this_adjustTrack = musicViewModel;
        this.$id = id;
        this.$assetManager = assetManager;
        this.$value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        MusicState musicState = (MusicState) obj;
        switch (this.$id$) {
            case 0:
                int defaultMode = MusicViewModel.DEFAULT_MODE;
                List<HeadphoneInstance> list = musicState.headphones;
                float f = this.$value;
                String id = this.$id;
                // The list is presized to the old list's size, because each headphone yields
                // exactly one entry.
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                for (HeadphoneInstance headphoneInstance : list) {
                    // Transform mask 11 is the same one ItemUpdater uses when it writes a sticker
                    // angle. Headphones that do not match are added as the same objects.
                    arrayList.add(Intrinsics.areEqual(headphoneInstance.id, id) ? HeadphoneInstance.copyWith(headphoneInstance, null, MusicStickerTransform.copyWith(headphoneInstance.transform, null, 0.0f, f, 11), 0, 0.0f, null, null, 123) : headphoneInstance);
                }
                // buildHeadphoneState receives the new list together with the original musicState,
                // whose headphones field still holds the old list.
                return MusicState.copy(musicState, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, arrayList, false, null, null, false, null, null, null, MusicViewModel.buildHeadphoneState(arrayList, musicState, this.$assetManager), null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, 2139095039, 32767);
            default:
                int defaultMode2 = MusicViewModel.DEFAULT_MODE;
                List<HeadphoneInstance> list2 = musicState.headphones;
                float f2 = this.$value;
                String id2 = this.$id;
                ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list2, 10));
                for (HeadphoneInstance headphoneInstance2 : list2) {
                    if (Intrinsics.areEqual(headphoneInstance2.id, id2)) {
                        // Example: 1.2 becomes 0.95, 0.0 becomes 0.01, and 0.5 passes unchanged.
                        float f0 = kotlin.ranges.RangesKt.coerceIn(f2, 0.01f, 0.95f);
                        // Transform mask 13 is the same one BendUpdater uses when it writes the
                        // player's size ratio.
                        headphoneInstance2 = HeadphoneInstance.copyWith(headphoneInstance2, null, MusicStickerTransform.copyWith(headphoneInstance2.transform, null, f0, 0.0f, 13), 0, 0.0f, null, null, 123);
                    }
                    arrayList2.add(headphoneInstance2);
                }
                // This is the same final copy as the kind 0 branch, with the clamped list in place
                // of the unclamped one.
                return MusicState.copy(musicState, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, arrayList2, false, null, null, false, null, null, null, MusicViewModel.buildHeadphoneState(arrayList2, musicState, this.$assetManager), null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, 2139095039, 32767);
        }
    }
}
