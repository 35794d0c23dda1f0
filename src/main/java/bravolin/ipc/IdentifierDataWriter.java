/*
 * Adapts a two-argument callback to one of several writers picked by the op code fixed at
 * construction. Ops 0 to 2 hand the held Parcel and two String arguments to static helpers on the
 * AIDL Stub classes. Every other op treats the target as an OrderedOutputStream and appends one
 * record for a SignatureIdentifier.
 */
package bravolin.ipc;

import android.os.Parcel;
import android.util.Log;

import app.media4.OrderedOutputStream;
import format.signature.SignatureIdentifier;

import com.xiaomi.NetworkBoost.IAIDLMiuiNetworkBoost;
import com.xiaomi.NetworkBoost.IAIDLMiuiWlanQoECallback;

import java.io.IOException;
import java.io.OutputStream;
import java.util.function.BiConsumer;

public final class IdentifierDataWriter implements BiConsumer {
    public final int op;
    public final Object target;

    /**
     * The target's type must match op: a Parcel for ops 0 to 2, an OrderedOutputStream otherwise,
     * or the casts in accept throw ClassCastException.
     */
    public IdentifierDataWriter(Object obj, int i) {
        this.op = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        int i = this.op;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                IAIDLMiuiNetworkBoost.Stub.d((Parcel) obj3, (String) obj, (String) obj2);
                return;
            case 1:
                IAIDLMiuiNetworkBoost.Stub.a((Parcel) obj3, (String) obj, (String) obj2);
                return;
            case 2:
                IAIDLMiuiWlanQoECallback.Stub.a_2.b((Parcel) obj3, (String) obj, (String) obj2);
                return;
            default:
                OrderedOutputStream writer = (OrderedOutputStream) obj3;
                Class<?> type = (Class<?>) obj;
                SignatureIdentifier signatureIdentifier = (SignatureIdentifier) obj2;
                // Nothing at all is written for an invalid identifier.
                if (signatureIdentifier.isValid()) {
                    try {
                        // Layout: type, total length, signature bytes, data bytes
                        byte[] signature = signatureIdentifier.getSignature();
                        byte[] data = signatureIdentifier.getData();
                        // For example, a 4-byte signature and 10 data bytes give 4 + 2 + 10 = 16;
                        // the cast keeps only the low 16 bits.
                        short length = (short) (signature.length + 2 + data.length);
                        writer.writeShort((short) signatureIdentifier.getType());
                        // After the two shorts go through the wrapper, the signature and data
                        // bytes are written straight to its underlying stream.
                        OutputStream out = writer.out;
                        writer.writeShort(length);
                        out.write(signature);
                        out.write(data);
                        return;
                    } catch (IOException e) {
                        // The error is logged and swallowed, and bytes written before the failure
                        // are not undone.
                        Log.e("IdentifierInfo", "writeIdentifierData error", e);
                        return;
                    }
                }
                return;
        }
    }
}
