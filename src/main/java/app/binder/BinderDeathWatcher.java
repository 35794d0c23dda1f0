/*
 * Reacts to a remote binder's death by removing its entry, under the stored key, from the
 * registry's shared map.
 */
package app.binder;

import android.os.IBinder;

import com.lorvodex.android.xhscomm.bean.BinderBean;

import app.comm.CommConfig;
import app.event.EventConfig;

public final class BinderDeathWatcher implements IBinder.DeathRecipient {
    public final String key;
    public final BinderRegistry registry;

    public BinderDeathWatcher(BinderRegistry binderRegistry, String str) {
        this.registry = binderRegistry;
        this.key = str;
    }

    @Override // android.os.IBinder.DeathRecipient
    public final void binderDied() {
        BinderRegistry binderRegistry = this.registry;
        // remove returns the value it took out, so the branch runs only for the first death report
        // of a key; a key already gone yields null and nothing follows.
        if (((BinderBean) binderRegistry.binders.remove(this.key)) != null) {
            int mode = CommConfig.mode;
            binderRegistry.sessionHelper.getClass();
            int code = EventConfig.code;
        }
    }
}
