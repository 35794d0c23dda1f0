package com.google.android.gms.internal.mlkit_common;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the ML Kit common library's component bookkeeping (the real class is obfuscated
 * inside play-services-mlkit): it records the names of the ML Kit libraries that were initialised.
 */
public final class zztd {
    private static final Set<String> initialized = Collections.synchronizedSet(new LinkedHashSet<>());

    private zztd() {
    }

    /** Records that the named ML Kit library ("common", ...) was set up. */
    public static void zzb(String name) {
        initialized.add(name);
    }
}
