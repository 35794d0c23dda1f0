package app.config2;

import app.state.BaseState;

public final class ToggleOptions extends BaseState {

    public final boolean enabled;
    public final boolean strict;

    public ToggleOptions(boolean enabled, boolean strict) {
        this.enabled = enabled;
        this.strict = strict;
    }

    // Bit 0 of the mask replaces enabled with its default value.
    public ToggleOptions(boolean enabled, int i) {
        this((i & 1) != 0 ? false : enabled, false);
    }

    public ToggleOptions() {
        // Mask 3 sets bit 0, so enabled becomes false, and strict is always false.
        this(false, 3);
    }
}
