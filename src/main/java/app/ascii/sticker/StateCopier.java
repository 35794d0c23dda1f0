/*
 * Supplies an update function that copies a state object with one int replaced, with kind picking
 * the target. Kind 0 copies an AsciiRenderConfig. Any other kind copies a MusicState in which
 * every placed sticker also takes the value.
 */
package app.ascii.sticker;

import app.ascii.AsciiRenderConfig;
import app.headphone.PlacedSticker;
import com.soltarex.music.state.MusicState;
import com.soltarex.music.state.MusicViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class StateCopier implements Function1 {
    public final int kind;
    public final int value;

    /**
     * Takes value before kind, the reverse of the field order.
     */
    public StateCopier(int value, int kind) {
        this.kind = kind;
        this.value = value;
        }

    @Override
    public final Object invoke(Object obj) {
        MusicState musicState;
        switch (this.kind) {
            case 0:
                // The trailing bitmask tells copy$default which parameters to take from the source
                // object rather than from the arguments.
                return AsciiRenderConfig.copy$default((AsciiRenderConfig) obj, null, null, false, 0.0f, 0.0f, 0, 0.0f, this.value, 0, false, 0.0f, false, 0.0f, false, false, 0, 0.0f, false, 0.0f, 0L, false, 2097023);
            default:
                int value = this.value;
                MusicState state = (MusicState) obj;
                int marker = MusicViewModel.$stable;
                Iterable<PlacedSticker> stickers = state.stickers;
                // Presizes the list to the sticker count, or to 10 when stickers is not a
                // Collection.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(stickers, 10));
                for (PlacedSticker placedSticker : stickers) {
                    arrayList.add(PlacedSticker.copyWith(placedSticker, value, null, null, 123));
                    }
                // The copy receives the rebuilt sticker list, the value and an empty map; for
                // example, three stickers yield a new list of three in the same order.
                musicState = MusicState.copy(state, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, arrayList, value, 0.0f, 0, false, kotlin.collections.MapsKt.emptyMap(), false, false, null, false, false, false, -1, 32359);
                return musicState;
            }
        }
    }
