/*
 * Handles two live photo buttons by mode. Mode 0 asks the host for a preview through
 * onPreviewRequest, and any other mode steps the live interval up by 100.
 */
package controls;

import android.view.View;

import kotlin.jvm.functions.Function1;

import com.soltarex.dooo0t.editor.panel.LivePhotoControlPanel;

import dot.editor.state.EditorAction;

import kotlin.jvm.functions.Function0;

public final class LivePhotoStepClick implements View.OnClickListener {
    public final int mode;
    public final LivePhotoControlPanel panel;

    public LivePhotoStepClick(LivePhotoControlPanel livePhotoControlPanel, int i) {
        this.mode = i;
        this.panel = livePhotoControlPanel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Function0 function0 = this.panel.onPreviewRequest;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            default:
                Function1 function1 = this.panel.onSelectionChanged;
                if (function1 != null) {
                    // The step is added to the panel's current interval, so 500 becomes 600; no
                    // upper bound is applied here.
                    function1.invoke(new EditorAction.UpdateLiveIntervalMs(this.panel.interval + 100));
                    return;
                }
                return;
        }
    }
}
