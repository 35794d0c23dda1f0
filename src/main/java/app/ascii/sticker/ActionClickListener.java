/*
 * Click listener that runs a stored no-argument callback when its view is tapped.
 */
package app.ascii.sticker;

import android.view.View;

import com.soltarex.dooo0t.ascii.AsciiComposerActivity;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final Function0 callback;
    public final int label;

    public ActionClickListener(Function0 function0, int i) {
        this.label = i;
        this.callback = function0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.label;
        Function0 function0 = this.callback;
        // Both branches call the callback the same way. Any label value, including ones not
        // listed, therefore ends in exactly one call to the callback.
        switch (i) {
            case 0:
                List list = AsciiComposerActivity.STICKER_COLORS;
                function0.invoke();
                return;
            default:
                List list2 = AsciiComposerActivity.STICKER_COLORS;
                function0.invoke();
                return;
        }
    }
}
