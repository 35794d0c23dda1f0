/*
 * Constructing an instance passes the label "common" to a library call.
 */
package app.mlkit;

import com.google.android.gms.internal.mlkit_common.zztd;

public final class MlKitCommonInit {
    public MlKitCommonInit() {
        zztd.zzb("common");
    }
}
