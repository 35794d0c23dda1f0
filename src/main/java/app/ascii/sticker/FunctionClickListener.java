/*
 * Adapts a no-argument function to a click listener. Every click runs the callback once, whatever
 * the kind, and the clicked view is not used.
 */
package app.ascii.sticker;

import android.view.View;

import com.soltarex.dooo0t.ascii.AsciiComposerActivity;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class FunctionClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Invoked on the main thread, since Android delivers click events there.
     */
    public final Function0 callback;

    public FunctionClickListener(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            default:
                List list = AsciiComposerActivity.STICKER_COLORS;
                callback.invoke();
                break;
            case 0:
                List colors = AsciiComposerActivity.STICKER_COLORS;
                callback.invoke();
                break;
        }
    }
}
