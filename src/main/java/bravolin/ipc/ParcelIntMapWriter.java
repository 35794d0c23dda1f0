/*
 * Routes an int by op code: ops 0, 1 and 2 pass the held Parcel, the held Map and the int to three
 * different static AIDL Stub helpers. Any other op feeds the int through an IntFunction and passes
 * the result to a Consumer.
 */
package bravolin.ipc;

import android.os.Parcel;

import com.xiaomi.NetworkBoost.IAIDLMiuiNetworkBoost;
import com.xiaomi.NetworkBoost.IAIDLMiuiWlanQoECallback;

import java.util.Map;
import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntFunction;

public final class ParcelIntMapWriter implements IntConsumer {
    public final int op;
    public final Object target;
    public final Object arg;

    /**
     * For ops 0 to 2, target and arg must be a Parcel and a Map; for any other op, a Consumer and
     * an IntFunction. A mismatch fails with ClassCastException in accept.
     */
    public ParcelIntMapWriter(int i, Object target, Object arg) {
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
                IAIDLMiuiNetworkBoost.Stub.a_2.b((Parcel) obj2, (Map) obj, value);
                return;
            case 1:
                IAIDLMiuiNetworkBoost.Stub.a_2.d((Parcel) obj2, (Map) obj, value);
                return;
            case 2:
                IAIDLMiuiWlanQoECallback.Stub.a((Parcel) obj2, (Map) obj, value);
                return;
            default:
                ((Consumer) obj2).accept(((IntFunction) obj).apply(value));
                return;
        }
    }
}
