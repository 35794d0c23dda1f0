/*
 * Routes an int to one of three actions chosen by the op code fixed at construction. Ops 0 and 1
 * pass the held Parcel, the held Map and the int to static AIDL Stub helpers. Any other op maps
 * the int through the IntFunction held in arg and hands the result to the Consumer held in target.
 */
package bravolin.ipc;

import android.os.Parcel;

import com.xiaomi.NetworkBoost.IAIDLMiuiNetworkBoost;

import java.util.Map;
import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntFunction;

public final class IntDispatcher implements IntConsumer {
    public final int op;
    public final Object target;
    public final Object arg;

    public IntDispatcher(int i, Object target, Object arg) {
        this.op = i;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void accept(int value) {
        int i = this.op;
        Object obj = this.arg;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                IAIDLMiuiNetworkBoost.Stub.a((Parcel) obj2, (Map) obj, value);
                return;
            case 1:
                IAIDLMiuiNetworkBoost.Stub.a_2.c((Parcel) obj2, (Map) obj, value);
                return;
            default:
                ((Consumer) obj2).accept(((IntFunction) obj).apply(value));
                return;
        }
    }
}
