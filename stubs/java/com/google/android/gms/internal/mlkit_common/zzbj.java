/* Stand-in for an internal ML Kit common options builder (ML Kit is not served here): holds the one int it is given. */
package com.google.android.gms.internal.mlkit_common;

public final class zzbj {
    private int value;

    public zzbj zza(int value) {
        this.value = value;
        return this;
    }

    public zzbn zzb() {
        return new zzbn(value);
    }
}
