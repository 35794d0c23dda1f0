package com.lorvodex.tiny.internal;

import android.content.pm.Signature;
import android.content.pm.SigningInfo;

/**
 * A holder of the tiny SDK whose source is absent: only the members its callers use, each
 * standing for the SDK's native part, which this project does not hold.
 */
public final class SignaturesAccessor {

    public static Signature[] getSignatures(SigningInfo info) {
        return info.hasMultipleSigners() ? info.getApkContentsSigners() : info.getSigningCertificateHistory();
    }
}
