package com.lorvodex.tiny.internal;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public abstract class ServiceConnectionBase implements ServiceConnection {

    @Override
    public final void onBindingDied(ComponentName name) {
        NativeConnection connection = (NativeConnection) this;
        long callback = connection.bindingDiedCallback;
        if (callback != 0L) {
            Dispatcher.a(1885322253, LongBoxer.box(callback), connection, name, LongBoxer.box(connection.token));
        }
    }

    @Override
    public final void onNullBinding(ComponentName name) {
        NativeConnection connection = (NativeConnection) this;
        long callback = connection.nullBindingCallback;
        if (callback != 0L) {
            Dispatcher.a(1885322253, LongBoxer.box(callback), connection, name, LongBoxer.box(connection.token));
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        NativeConnection connection = (NativeConnection) this;
        long callback = connection.connectedCallback;
        if (callback != 0L) {
            Dispatcher.a(1885322253, LongBoxer.box(callback), connection, name, service, LongBoxer.box(connection.token));
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        NativeConnection connection = (NativeConnection) this;
        long callback = connection.disconnectedCallback;
        if (callback != 0L) {
            Dispatcher.a(1885322253, LongBoxer.box(callback), connection, name, LongBoxer.box(connection.token));
        }
    }

    public static class NativeConnection extends ServiceConnectionBase {
        public long connectedCallback;
        public long disconnectedCallback;
        public long bindingDiedCallback;
        public long nullBindingCallback;
        public long token;

        public NativeConnection(long connectedCallback, long disconnectedCallback, long bindingDiedCallback, long nullBindingCallback, long token) {
            this.connectedCallback = connectedCallback;
            this.disconnectedCallback = disconnectedCallback;
            this.bindingDiedCallback = bindingDiedCallback;
            this.nullBindingCallback = nullBindingCallback;
            this.token = token;
        }
    }

}
