/*
 * Keeps two binder tables for cross-process clients: named binders stored with their process name
 * in a BinderRegistry, and client callbacks keyed by index in an EventDispatcher. Registering a
 * binder links a death recipient to it as it is stored. Removing a named binder notifies each
 * indexed callback that converts to a BinderClient. The three mutating methods are synchronized on
 * the manager, so registrations and removals never interleave.
 */
package binder;

import android.os.IBinder;
import android.os.RemoteException;

import com.lorvodex.android.xhscomm.bean.BinderBean;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.binder.BinderDeathWatcher;

import app.binder.BinderRegistry;

import binder.event.ClientDeathRecipient;

import binder.event.EventDispatcher;

import ipc.BinderClient;

import ipc.BinderManagerStub;

/**
 * binder 注册表
 */
public final class BinderManager extends BinderManagerStub {
    public static BinderManager instance;

    public BinderManager() {
        this.namedBinders = new BinderRegistry();
        this.indexedBinders = new EventDispatcher();
    }

    /**
     * Lazily creates the shared manager; the second check inside the class lock keeps concurrent
     * first callers from constructing two managers.
     */
    public static BinderManager getInstance() {
        if (instance == null) {
            synchronized (BinderManager.class) {
                if (instance == null) {
                    instance = new BinderManager();
                }
            }
        }
        return instance;
    }

    public synchronized void registerBinder(String key, String processName, IBinder binder) throws RemoteException {
        BinderRegistry registry = namedBinders;
        android.os.Process.myPid();
        Thread.currentThread().getName();
        if (binder != null) {
            // linkToDeath runs before the put, so if it throws RemoteException the exception
            // leaves the method and nothing is stored; a null binder is ignored entirely.
            binder.linkToDeath(new BinderDeathWatcher(registry, key), 0);
            registry.binders.put(key, new BinderBean(binder, processName));
        }
    }

    public synchronized void removeBinder(String key) throws RemoteException {
        namedBinders.binders.remove(key);
        RemoteException error = null;
        // notify every registered client, then rethrow the last failure
        for (Map.Entry entry : (Set<Map.Entry>) indexedBinders.callbacks.entrySet()) {
            BinderClient client = BinderClient.Stub.asInterface((IBinder) entry.getValue());
            if (client != null) {
                try {
                    client.onBinderRemoved(key);
                } catch (RemoteException e) {
                    error = e;
                    error.printStackTrace();
                }
            }
        }
        if (error != null) {
            throw error;
        }
    }

    public synchronized void registerIndexedBinder(int index, IBinder binder) {
        if (index < 0) {
            return;
        }
        EventDispatcher dispatcher = indexedBinders;
        ConcurrentHashMap callbacks = dispatcher.callbacks;
        if (binder != null) {
            try {
                // A failed link is only printed: the finally block still stores the binder under
                // its index, replacing any earlier binder with the same index.
                binder.linkToDeath(new ClientDeathRecipient(dispatcher, index), 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            } finally {
                callbacks.put(index, binder);
            }
        }
    }

    public final BinderRegistry namedBinders;
    public final EventDispatcher indexedBinders;
}
