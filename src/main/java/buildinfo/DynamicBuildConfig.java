/*
 * Holds the device hardware name as a lazily computed value supplied by HardwareProvider.
 */
package buildinfo;

import kotlin.Lazy;

public final class DynamicBuildConfig {
    public final Lazy dynamicHardware;

    public DynamicBuildConfig() {
        this.dynamicHardware = kotlin.LazyKt.lazy(HardwareProvider.INSTANCE);
    }
}
