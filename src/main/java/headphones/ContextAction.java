/*
 * A zero-argument callback that opens ColorPickerDialog with the stored Context, int and
 * one-argument callback, then returns Unit. The selector field picks a switch branch, but every
 * branch, default included, makes the same dialog call, so no selector value changes the outcome.
 */
package headphones;

import android.content.Context;

import function.Function1;

import kotlin.jvm.functions.Function0;

import app.music.ui.MusicSongPanel;

import com.soltarex.music.foundation.ColorPickerDialog;

import kotlin.Unit;

public final class ContextAction implements Function0 {
    public final Context p1;
    public final Function1 p2;
    public final int p3;
    public final int this$0;

    /**
     * The last int becomes the selector, and the first int is the value handed to
     * ColorPickerDialog.show, so these two must not be swapped.
     */
    public ContextAction(Context context, int i, Function1 function1, int i2) {
        this.this$0 = i2;
        this.p1 = context;
        this.p3 = i;
        this.p2 = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.this$0) {
            case 0:
                ColorPickerDialog.show(this.p1, this.p3, this.p2);
                return Unit.INSTANCE;
            case 1: {
                float spacing = MusicSongPanel.spacing;
                ColorPickerDialog.show(this.p1, this.p3, this.p2);
                return Unit.INSTANCE;
            }
            default:
                ColorPickerDialog.show(this.p1, this.p3, this.p2);
                return Unit.INSTANCE;
        }
    }
}
