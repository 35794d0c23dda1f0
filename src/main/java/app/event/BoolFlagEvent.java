/*
 * Immutable BaseState carrying one boolean enabled flag, set once in the constructor.
 */
package app.event;

import app.state.BaseState;

public final class BoolFlagEvent extends BaseState {
    public final boolean enabled;

    public BoolFlagEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
