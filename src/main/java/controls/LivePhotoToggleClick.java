/*
 * Handles two live photo buttons by mode. Mode 0 toggles use of the original live media. Any other
 * mode steps the live interval down by 100, the counterpart of LivePhotoStepClick mode 1.
 */
package controls;

import android.view.View;

import kotlin.jvm.functions.Function1;

import com.soltarex.dooo0t.editor.panel.LivePhotoControlPanel;

import dot.editor.state.EditorAction;

public final class LivePhotoToggleClick implements View.OnClickListener {
    public final int mode;
    public final LivePhotoControlPanel panel;

    public LivePhotoToggleClick(LivePhotoControlPanel livePhotoControlPanel, int i) {
        this.mode = i;
        this.panel = livePhotoControlPanel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Without live media the tap is ignored; otherwise the inverse of liveAvailable is
                // sent.
                if (this.panel.hasLiveMedia) {
                    Function1 function1 = this.panel.onSelectionChanged;
                    if (function1 != null) {
                        function1.invoke(new EditorAction.SetOriginalLiveEnabled(true ^ this.panel.liveAvailable));
                    }
                }
                return;
            default:
                Function1 stepCallback = this.panel.onSelectionChanged;
                if (stepCallback != null) {
                    // An interval of 300 becomes 200; nothing here stops the value from reaching
                    // zero or going below it.
                    stepCallback.invoke(new EditorAction.UpdateLiveIntervalMs(this.panel.interval - 100));
                }
                return;
        }
    }
}
