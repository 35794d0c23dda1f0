/*
 * Delivers an event to each registered client binder for which a callback can be obtained. Clients
 * sit in a concurrent map keyed by pid, and ClientDeathRecipient removes them when their process
 * dies. Iterating the concurrent map stays valid while entries are removed during the loop.
 */
package binder.event;

import android.os.IBinder;
import android.os.RemoteException;

import com.lorvodex.android.xhscomm.event.Event;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EventDispatcher {
    public final ConcurrentHashMap clients = new ConcurrentHashMap();

    public final void dispatch(Event event) throws RemoteException {
        String eventName = event.a;
        RemoteException remoteException = null;
        Iterator<Map.Entry> iterator = this.clients.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = iterator.next();
            IBinder client = (IBinder)entry.getValue();
            kb.b_2 callback = kb.b_2.a_2.c(client);
            if (callback != null) {
                try {
                    callback.G(event);
                } catch (RemoteException exception) {
                    remoteException = exception;
                    exception.printStackTrace();
                }
            }
        }

        // A failing client does not stop delivery to the others; after every client has been
        // tried, only the last RemoteException caught is rethrown.
        if (remoteException != null) {
            throw remoteException;
        }
    }
}
