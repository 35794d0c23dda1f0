/*
 * Implements several one-argument state updates behind a single Function1, where mode picks which
 * state type the argument is and text supplies the value. Mode 0 writes a proto builder in place
 * and returns Unit. Every other mode returns a state object built through copy$default, except
 * that mode 1 may return the element it was given unchanged.
 */
package app.ui2;

import com.soltarex.music.state.MusicState;
import com.soltarex.music.state.Selection;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.collage4.CollageElement;
import app.collage4.ElementPayload;

import proto.TrackProto;

import app.dots.DotState;
import app.dots.EditLayer;

import app.ascii.AsciiRenderConfig;

import app.headphone.MusicPanelKind;
import app.headphone.PlacedSticker;

public final class MusicStateReducer implements Function1 {
    public final int mode;
    public final String text;

    /**
     * The text comes first in the arguments and the mode second.
     */
    public MusicStateReducer(String str, int i) {
        this.mode = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object builder) {
        switch (this.mode) {
            case 0:
                TrackProto.Event3.Builder builder2 = (TrackProto.Event3.Builder) builder;
                String str = this.text;
                // A null text is stored as the empty string, so the builder's name is never set to
                // null.
                if (str == null) {
                    str = "";
                }
                builder2.name = str;
                builder2.markDirty();
                return Unit.INSTANCE;
            case 1:
                CollageElement collageElement = (CollageElement) builder;
                String str2 = this.text;
                ElementPayload payload = collageElement.getPayload();
                // Only an element that already holds a TextPayload gets the new text; an element
                // with any other payload kind is returned unchanged.
                ElementPayload.TextPayload textPayload = payload instanceof ElementPayload.TextPayload ? (ElementPayload.TextPayload) payload : null;
                return textPayload != null ? CollageElement.copy$default(collageElement, null, new ElementPayload.TextPayload(str2), null, null, 253) : collageElement;
            case 2:
                AsciiRenderConfig asciiRenderConfig = (AsciiRenderConfig) builder;
                String str3 = this.text;
                // Only text is passed explicitly, and copy$default fills the remaining fields.
                return AsciiRenderConfig.copy$default(asciiRenderConfig, null, str3, false, 0.0F, 0.0F, 0, 0.0F, 0, 0, false, 0.0F, false, 0.0F, false, false, 0, 0.0F, false, 0.0F, 0L, false, 2097149);
            case 3:
                DotState dotState = (DotState) builder;
                String str4 = this.text;
                Iterable<EditLayer> list = (Iterable) dotState.editLayers;
                ArrayList arrayList = new ArrayList();
                for (Object obj : list) {
                    // Every layer whose id equals text is dropped, not just the first; if none
                    // match, the copy holds an equal list.
                    if (!Intrinsics.areEqual(((EditLayer) obj).getId(), str4)) {
                        arrayList.add(obj);
                    }
                }
                return DotState.copy$default(dotState, null, null, 0, 0, 0, null, null, null, null, 0L, 0L, 0, null, 0.0F, null, null, 0, 0, 0, 0, null, false, null, 0, false, false, null, arrayList, 134217727);
            case 4:
                MusicState musicState = (MusicState) builder;
                String str5 = this.text;
                // Selects the sticker whose id is text and opens the STICKER panel in the returned
                // copy.
                Selection.Sticker sticker = new Selection.Sticker(str5);
                return MusicState.copy$default(musicState, null, null, null, MusicPanelKind.STICKER, sticker, false, null, null,
                        0.0F, 0.0F, false, null, null, null, null, null, null, 0.0F, 0.0F, 0, null, false, false,
                        null, false, null, null, false, null, null, null, null, null, 0, false, null, 0, 0.0F, 0,
                        false, null, false, true, null, false, false, false, -25, 31743);
            case 5:
                MusicState musicState2 = (MusicState) builder;
                String str6 = this.text;
                Iterable<PlacedSticker> list2 = (Iterable) musicState2.stickers;
                ArrayList arrayList2 = new ArrayList();
                for (Object obj2 : list2) {
                    // Removes all placed stickers whose id matches.
                    if (!Intrinsics.areEqual(((PlacedSticker) obj2).stickerId, str6)) {
                        arrayList2.add(obj2);
                    }
                }
                Selection selection = musicState2.selection;
                // If the removed sticker was the current selection, the selection falls back to
                // NoSelection so that it cannot point at a sticker that is gone.
                if ((selection instanceof Selection.Sticker) && Intrinsics.areEqual(((Selection.Sticker) selection).id, str6)) {
                    selection = Selection.NoSelection.instance;
                }
                return MusicState.copy$default(musicState2, null, null, null, null, selection, false, null, null, 0.0F,
                        0.0F, false, null, null, null, null, null, null, 0.0F, 0.0F, 0, null, false, false, null,
                        false, null, null, false, null, null, null, null, null, 0, false, arrayList2, 0, 0.0F, 0,
                        false, null, false, false, null, false, false, false, -17, 32759);
            default:
                // Puts text into a single field of the returned MusicState copy.
                MusicState musicState3 = (MusicState) builder;
                String str7 = this.text;
                return MusicState.copy$default(musicState3, null, null, null, null, null, false, null, null, 0.0F,
                        0.0F, false, null, null, null, str7, null, null, 0.0F, 0.0F, 0, null, false, false, null,
                        false, null, null, false, null, null, null, null, null, 0, false, null, 0, 0.0F, 0, false,
                        null, false, false, null, false, false, false, -16385, 32767);
        }
    }
}
