/*
 * Forwards two String arguments, together with the held Parcel, to one of three static AIDL Stub
 * helpers chosen by op: 0, 1, or any other value. Both arguments are cast to String, so other
 * types throw ClassCastException, while null passes through the cast unchanged.
 */
package bravolin.ipc;

import android.os.Parcel;

import com.xiaomi.NetworkBoost.IAIDLMiuiNetworkBoost;
import com.xiaomi.NetworkBoost.IAIDLMiuiWlanQoECallback;

import java.util.function.BiConsumer;

public final class ParcelStringWriter implements BiConsumer {
    public final int op;
    public final Parcel parcel;

    public ParcelStringWriter(Parcel parcel, int i) {
        this.op = i;
        this.parcel = parcel;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        int i = this.op;
        Parcel parcel = this.parcel;
        switch (i) {
            case 0:
                IAIDLMiuiNetworkBoost.Stub.b(parcel, (String) obj, (String) obj2);
                return;
            case 1:
                IAIDLMiuiNetworkBoost.Stub.a_2.a(parcel, (String) obj, (String) obj2);
                return;
            default:
                IAIDLMiuiWlanQoECallback.Stub.a_2.a(parcel, (String) obj, (String) obj2);
                return;
        }
    }
}
