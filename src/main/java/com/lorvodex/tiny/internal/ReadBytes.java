package com.lorvodex.tiny.internal;

import android.content.pm.Signature;

/**
 * A holder of the tiny SDK whose source is absent: only the members its callers use, each
 * standing for the SDK's native part, which this project does not hold.
 */
public final class ReadBytes {

    public static byte[] readBytes(Signature signature) {
        return signature.toByteArray();
    }
}
