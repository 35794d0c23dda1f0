/*
 * Wraps a zero-argument callback: invoke runs it exactly once and returns Unit. The int selector
 * chooses among cases 0 to 6 and a default, but every branch makes the same call, so the selector
 * never changes the outcome. Cases 1, 3 and 4 first copy a static field of another class into a
 * local before making that call.
 */
package headphones;

import androidx.compose.ui.text.font.FontFamily;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

import app.cover.StylePickerUi;
import app.music.ui.MusicSongPanel;

import kotlin.Unit;

public final class TaggedAction implements Function0 {
    public final int $$changed;
    public final Function0 p;

    /**
     * The callback is the first argument, and the int that follows becomes the switch selector.
     */
    public TaggedAction(Function0 function0, int i) {
        this.$$changed = i;
        this.p = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$$changed) {
            case 0:
                this.p.invoke();
                return Unit.INSTANCE;
            case 1: {
                FontFamily fontFamily = MusicHeadphonesStylePickerPanel.fontFamily;
                this.p.invoke();
                return Unit.INSTANCE;
            }
            case 2:
                this.p.invoke();
                return Unit.INSTANCE;
            case 3: {
                ConcurrentHashMap cache = StylePickerUi.cache;
                this.p.invoke();
                return Unit.INSTANCE;
            }
            case 4: {
                float spacing = MusicSongPanel.spacing;
                this.p.invoke();
                return Unit.INSTANCE;
            }
            case 5:
                this.p.invoke();
                return Unit.INSTANCE;
            case 6:
                this.p.invoke();
                return Unit.INSTANCE;
            default:
                this.p.invoke();
                return Unit.INSTANCE;
        }
    }
}
