/* Stand-in for an internal ML Kit vision options builder (ML Kit is not served here): holds the one int it is given. */
package com.google.android.gms.internal.mlkit_vision_common;

public final class zzae {
    private int value;

    public zzae zza(int value) {
        this.value = value;
        return this;
    }

    public zzai zzb() {
        return new zzai(value);
    }
}
