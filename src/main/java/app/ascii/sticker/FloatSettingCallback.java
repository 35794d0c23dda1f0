/*
 * Receives a float from a UI control and writes it into the composer's ASCII settings, then
 * re-applies the background so the change is shown.
 */
package app.ascii.sticker;

import function.Function1;

import com.soltarex.dooo0t.ascii.AsciiComposerActivity;

import kotlin.Unit;

public final class FloatSettingCallback implements Function1 {
    public final int action;
    public final AsciiComposerActivity composer;

    public FloatSettingCallback(AsciiComposerActivity asciiComposerActivity, int i) {
        this.action = i;
        this.composer = asciiComposerActivity;
    }

    @Override // function.Function1
    public final Object invoke(Object obj) {
        AsciiComposerActivity asciiComposerActivity;
        // Action 0 sets opacity and any other value sets font size. applyBackground always runs
        // after the write, so it sees the new value.
        switch (this.action) {
            case 0:
                // The argument must be a Float; any other type fails the cast with a
                // ClassCastException.
                float floatValue = ((Float) obj).floatValue();
                asciiComposerActivity = this.composer;
                asciiComposerActivity.asciiSettings.opacity = floatValue;
                asciiComposerActivity.applyBackground();
                break;
            default:
                float floatValue2 = ((Float) obj).floatValue();
                asciiComposerActivity = this.composer;
                asciiComposerActivity.asciiSettings.fontSize = floatValue2;
                asciiComposerActivity.applyBackground();
                break;
        }
        return Unit.INSTANCE;
    }
}
