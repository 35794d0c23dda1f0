/*
 * Immutable BaseState wrapping one boolean enabled value, assigned once in the constructor.
 */
package app.event;

import app.state.BaseState;

public final class BoolToggleEvent extends BaseState {
    public final boolean enabled;

    public BoolToggleEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
