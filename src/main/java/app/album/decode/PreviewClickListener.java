/*
 * Click handler that calls the adapter's play-state listener, if one is set, with false for both
 * of its arguments.
 */
package app.album.decode;

import android.view.View;

import com.soltarex.album.preview.view.MaterialPreviewAdapterV2;

import kotlin.jvm.functions.Function2;

public final class PreviewClickListener implements View.OnClickListener {
    /**
     * Mode 0 and every other value run the same steps in onClick.
     */
    public final int mode;
    public final MaterialPreviewAdapterV2 adapter;

    public PreviewClickListener(MaterialPreviewAdapterV2 adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                int flag = MaterialPreviewAdapterV2.DEFAULT_FLAG;
                // The listener is read on each click, so one set or cleared after construction is
                // honored; with none set, the click does nothing.
                Function2 listener = this.adapter.getPlayStateListener();
                if (listener != null) {
                    // The listener's result is cast to Boolean and discarded; a non-Boolean result
                    // would throw ClassCastException.
                    Boolean valueOf = Boolean.FALSE;
                    ((Boolean) listener.invoke(valueOf, valueOf)).booleanValue();
                    return;
                }
                return;
            default:
                int flag2 = MaterialPreviewAdapterV2.DEFAULT_FLAG;
                Function2 listener2 = this.adapter.getPlayStateListener();
                if (listener2 != null) {
                    Boolean valueOf2 = Boolean.FALSE;
                    ((Boolean) listener2.invoke(valueOf2, valueOf2)).booleanValue();
                    return;
                }
                return;
        }
    }
}
