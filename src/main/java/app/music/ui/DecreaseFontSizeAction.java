/*
 * A no-argument click handler that computes a new, clamped font size from MusicState and hands it
 * to onValueChange; MusicState itself is not written here.
 */
package app.music.ui;

import com.soltarex.music.state.MusicState;

import function.Function1;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Steps a font size down (kind 0, not below 10) or up (any other kind, not above 40).
 */
public final class DecreaseFontSizeAction implements Function0 {
    public final Function1 onValueChange;
    public final MusicState state;
    /**
     * Chooses the branch: 0 reads lyricsFontSize, any other value reads titleFontSize.
     */
    public final int kind;

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Function1 onValueChange = this.onValueChange;
        MusicState state = this.state;
        switch (kind) {
            case 0:
                {
                    float size = state.lyricsFontSize - 1;
                    // Example: a lyrics size of 10.5 gives 9.5, which is raised to 10.
                    onValueChange.invoke(size < 10.0F ? 10.0F : size);
                    return Unit.INSTANCE;
                }
            default:
                {
                    float size = state.titleFontSize + 1;
                    // Example: a title size of 39.5 gives 40.5, which is lowered to 40.
                    onValueChange.invoke(size > 40.0F ? 40.0F : size);
                    return Unit.INSTANCE;
                }
        }
    }

    public DecreaseFontSizeAction(Function1 function, MusicState musicState, int k) {
        this.kind = k;
        this.onValueChange = function;
        this.state = musicState;
    }
}
