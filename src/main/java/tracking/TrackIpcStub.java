/*
 * Receives binder calls for a tracking interface and hands each one off to run asynchronously.
 * Each call's arguments are read from the incoming Parcel in a fixed order. Event calls become
 * tasks on UbtTracker.executor, and meta updates become runnables posted to the Handler returned
 * by TrackerStub.handler. Every matched call writes an empty no-exception reply and returns true
 * without waiting for its task, and unmatched codes fall back to Binder's default handling.
 */
package tracking;

import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.tracking.UbtTracker;
import app.tracking.TrackEventTask;
import app.tracking.AutoTestEventTask;
import app.tracking.AutoTrackEventTask;
import app.tracking.HybridEventTask;

import app.tracker2.TaggedPayloadRunnable;
import app.tracker2.TrackerStub;
import app.tracker2.PayloadRunnable;

public abstract class TrackIpcStub extends Binder implements IInterface {

    public TrackIpcStub() {
        // Registering this object under DESCRIPTOR lets queryLocalInterface return it to callers
        // in the same process, so those calls skip parceling.
        this.attachInterface(this, DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        // The stub is itself the binder, so it returns itself.
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // The codes are consecutive from FIRST_CALL_TRANSACTION, so the calling proxy must number
        // its methods in this same order.
        switch (code) {
            // A descriptor query gets only the descriptor string, with no interface check.
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            case TRANSACTION_onTrackEvent: {
                // enforceInterface throws SecurityException when the parcel's interface token
                // differs from DESCRIPTOR.
                data.enforceInterface(DESCRIPTOR);
                // The reads must match the writer's order exactly (byte array, int, string, long,
                // int), or every later field shifts.
                byte[] _arg0 = data.createByteArray();
                int _arg1 = data.readInt();
                String _arg2 = data.readString();
                long _arg3 = data.readLong();
                int _arg4 = data.readInt();
                // The reply is sent as soon as the task is queued, so the caller never sees
                // whether processing succeeds.
                UbtTracker.executor.execute(new TrackEventTask(_arg0, _arg1, _arg2, _arg3, _arg4));
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_onAutoTestEvent: {
                data.enforceInterface(DESCRIPTOR);
                byte[] _arg0 = data.createByteArray();
                int _arg1 = data.readInt();
                String _arg2 = data.readString();
                long _arg3 = data.readLong();
                int _arg4 = data.readInt();
                UbtTracker.executor.execute(new AutoTestEventTask(_arg0, _arg1, _arg2, _arg3, _arg4));
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_onAutoTrackEvent: {
                data.enforceInterface(DESCRIPTOR);
                byte[] _arg0 = data.createByteArray();
                int _arg1 = data.readInt();
                String _arg2 = data.readString();
                long _arg3 = data.readLong();
                int _arg4 = data.readInt();
                UbtTracker.executor.execute(new AutoTrackEventTask(_arg0, _arg1, _arg2, _arg3, _arg4));
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_onHybridEvent: {
                data.enforceInterface(DESCRIPTOR);
                byte[] _arg0 = data.createByteArray();
                // Here the string follows the array in the parcel, but it is passed first to the
                // task.
                String _arg1 = data.readString();
                UbtTracker.executor.execute(new HybridEventTask(_arg1, _arg0));
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_onUpdateMeta: {
                data.enforceInterface(DESCRIPTOR);
                byte[] _arg0 = data.createByteArray();
                // Meta updates go to a Handler rather than the executor, so they run on that
                // Handler's thread in the order they are posted.
                PayloadRunnable task = new PayloadRunnable(_arg0);
                ((Handler) TrackerStub.handler.getValue()).post(task);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_onUpdateBizMeta: {
                data.enforceInterface(DESCRIPTOR);
                byte[] _arg0 = data.createByteArray();
                String _arg1 = data.readString();
                TaggedPayloadRunnable task = new TaggedPayloadRunnable(_arg1, _arg0);
                ((Handler) TrackerStub.handler.getValue()).post(task);
                reply.writeNoException();
                return true;
            }
        }
        return super.onTransact(code, data, reply, flags);
    }

    private static final String DESCRIPTOR = "com.lorvodex.smarttracking.ITrackIpc";

    /**
     * The six codes run from FIRST_CALL_TRANSACTION + 0 to + 5, one for each case above.
     */
    private static final int TRANSACTION_onTrackEvent = IBinder.FIRST_CALL_TRANSACTION;
    private static final int TRANSACTION_onAutoTestEvent = IBinder.FIRST_CALL_TRANSACTION + 1;
    private static final int TRANSACTION_onAutoTrackEvent = IBinder.FIRST_CALL_TRANSACTION + 2;
    private static final int TRANSACTION_onHybridEvent = IBinder.FIRST_CALL_TRANSACTION + 3;
    private static final int TRANSACTION_onUpdateMeta = IBinder.FIRST_CALL_TRANSACTION + 4;
    private static final int TRANSACTION_onUpdateBizMeta = IBinder.FIRST_CALL_TRANSACTION + 5;

}
