package buildinfo;

import core.Lazy2;

public final class DynamicBuildConfig {
    public final Lazy2 dynamicHardware;

    public DynamicBuildConfig() {
        // The hardware name comes from HardwareProvider, whose invoke never returns null.
        this.dynamicHardware = new Lazy2(HardwareProvider.INSTANCE);
    }
}
