/* Stand-in for internal ML Kit vision options (see zzae). */
package com.google.android.gms.internal.mlkit_vision_common;

public final class zzai {
    public final int value;

    zzai(int value) {
        this.value = value;
    }
}
