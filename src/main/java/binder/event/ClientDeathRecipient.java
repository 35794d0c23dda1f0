/*
 * Removes a client from the dispatcher's client map, using its pid as the key, when the process
 * that hosts the client's binder dies.
 */
package binder.event;

import android.os.IBinder;

public final class ClientDeathRecipient implements IBinder.DeathRecipient {
    public final int pid;
    public final EventDispatcher dispatcher;

    public ClientDeathRecipient(EventDispatcher eventDispatcher, int id) {
        this.dispatcher = eventDispatcher;
        this.pid = id;
    }

    @Override
    public final void binderDied() {
        this.dispatcher.clients.remove(Integer.valueOf(this.pid));
    }
}
