/*
 * Adapts a two-argument callback by op code: op 0 passes the held Parcel and two strings to a
 * static AIDL Stub helper. Any other op sets the held AtomicBoolean to true when the given
 * SignatureIdentifier is non-null and valid. The flag is only ever raised here, so after a pass
 * over many entries it tells whether any valid identifier was seen.
 */
package bravolin.ipc;

import android.os.Parcel;

import com.xiaomi.NetworkBoost.IAIDLMiuiNetworkBoost;

import format.signature.SignatureIdentifier;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BiConsumer;

public final class IdentifierPresenceFlag implements BiConsumer {
    public final int op;
    public final Object flag;

    public IdentifierPresenceFlag(Object obj, int i) {
        this.op = i;
        this.flag = obj;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        int i = this.op;
        Object obj3 = this.flag;
        switch (i) {
            case 0:
                IAIDLMiuiNetworkBoost.Stub.c((Parcel) obj3, (String) obj, (String) obj2);
                return;
            default:
                Class<?> type = (Class<?>) obj;
                SignatureIdentifier signatureIdentifier = (SignatureIdentifier) obj2;
                if (signatureIdentifier != null && signatureIdentifier.isValid()) {
                    ((AtomicBoolean) obj3).set(true);
                    return;
                }
                return;
        }
    }
}
