/*
 * Runnable whose kind field picks one of three actions on target, using position and payload. Kind
 * 0 passes both to DeviceProfileWriter.a. Kind 1 scrolls a MaterialPreviewActivity's list to
 * position when the list exists, then binds and colours the bottom view for the Item. Any other
 * kind records a sensor event on a SensorCollector.
 */
package app.startup;

import androidx.profileinstaller.DeviceProfileWriter;
import androidx.recyclerview.widget.RecyclerView;

import com.soltarex.album.api.data.Item;
import com.soltarex.album.preview.view.MaterialPreviewActivity;
import com.lorvodex.tiny.internal.SensorCollector;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int position;
    public final Object payload;

    /**
     * The argument order differs from the field order: position comes first, then target, kind and
     * payload.
     */
    public TaskRunnable(int position, Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.position = position;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        int position = this.position;
        Object target = this.target;
        switch (kind) {
            case 0:
                DeviceProfileWriter.a((DeviceProfileWriter) target, position, payload);
                return;
            case 1:
                MaterialPreviewActivity activity = (MaterialPreviewActivity) target;
                Item item = (Item) payload;
                RecyclerView recyclerView = activity.recyclerView;
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(position);
                }
                activity.bindBottomViewItem(item);
                MaterialPreviewActivity.applyHdrColorMode(activity, item);
                return;
            default:
                SensorCollector.recordEventFor((SensorCollector) target, position, (SensorCollector.SensorEventData) payload);
                return;
        }
    }
}
