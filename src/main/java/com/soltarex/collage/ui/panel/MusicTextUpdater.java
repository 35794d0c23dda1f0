/*
 * Transforms a state object by returning a copy with the stored text placed into one field, the
 * mode choosing the state type and the slot. Mode 0 copies a CollageCanvasState and also sets its
 * pattern style to MATERIAL. Mode 1 and every other mode copy a MusicState but put the text in
 * different argument positions.
 */
package com.soltarex.collage.ui.panel;

import kotlin.jvm.functions.Function1;

import com.soltarex.music.state.MusicState;

import app.collage4.CollageCanvasState;
import app.collage4.PatternStyle;

public final class MusicTextUpdater implements Function1 {
    public final int mode;
    public final String text;

    public MusicTextUpdater(String text, int mode) {
        this.mode = mode;
        this.text = text;
    }

    @Override
    public Object invoke(Object o) {
        switch (mode) {
            // The input is cast without a check, so the mode must match the type of state passed
            // in, or the cast throws ClassCastException.
            case 0: return CollageCanvasState.copy((CollageCanvasState) o, null, null, PatternStyle.MATERIAL, null, null, null, 0f, 0f, null, null, null, 0f, 0f, null, null, null, text, null, null, null, 0f, 0f, null, 0f, 0f, null, 268304379);
            case 1: return MusicState.copy((MusicState) o, null, null, null, null, null, false, null, null, 0f, 0f, false, null, null, text, null, null, null, 0f, 0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, null, 0, 0f, 0, false, null, false, false, null, false, false, false, -8193, 32767);
            default: return MusicState.copy((MusicState) o, null, null, null, null, null, false, null, null, 0f, 0f, false, null, null, null, null, null, text, 0f, 0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, null, 0, 0f, 0, false, null, false, false, null, false, false, false, -65537, 32767);
        }
    }
}
