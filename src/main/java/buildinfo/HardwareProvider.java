/*
 * Supplies Build.HARDWARE as a lazy initializer. It returns an empty string when the field is null
 * or reading it throws, and it logs the throwable in the latter case.
 */
package buildinfo;

import android.os.Build;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import log.Logger2;

public final class HardwareProvider extends Lambda implements Function0 {
    /**
     * Shared instance passed to kotlin.LazyKt.lazy by DynamicBuildConfig.
     */
    public static final HardwareProvider INSTANCE = new HardwareProvider();

    public HardwareProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        try {
            String hardware = Build.HARDWARE;
            if (hardware != null) {
                return hardware;
            }
        } catch (Throwable t) {
            Logger2.errorThrowable("DynamicBuildConfig", "Failed to get hardware!", t);
        }
        return "";
    }
}
