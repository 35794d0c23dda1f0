/* Stand-in for internal ML Kit common options (see zzbj). */
package com.google.android.gms.internal.mlkit_common;

public final class zzbn {
    public final int value;

    zzbn(int value) {
        this.value = value;
    }
}
