/*
 * Forwards an int, together with the held Parcel and Map, to a static AIDL Stub helper: op 0 picks
 * one helper and every other op picks the second. Unlike its sibling dispatchers, it has no
 * Consumer fallback.
 */
package bravolin.ipc;

import android.os.Parcel;

import com.xiaomi.NetworkBoost.IAIDLMiuiNetworkBoost;
import com.xiaomi.NetworkBoost.IAIDLMiuiWlanQoECallback;

import java.util.HashMap;
import java.util.Map;
import java.util.function.IntConsumer;

public final class ParcelMapWriter implements IntConsumer {
    public final int op;
    public final Map map;
    public final Parcel parcel;

    public ParcelMapWriter(Parcel parcel, HashMap hashMap, int i) {
        this.op = i;
        this.parcel = parcel;
        this.map = hashMap;
    }

    @Override
    public final void accept(int i) {
        int i2 = this.op;
        Map map = this.map;
        Parcel parcel = this.parcel;
        switch (i2) {
            case 0:
                IAIDLMiuiNetworkBoost.Stub.a_2.a(parcel, map, i);
                return;
            default:
                IAIDLMiuiWlanQoECallback.Stub.b(parcel, map, i);
                return;
        }
    }
}
