/*
 * Immutable BaseState holding one boolean enabled value, fixed when it is constructed.
 */
package app.event;

import app.state.BaseState;

public final class BoolStateEvent extends BaseState {
    public final boolean enabled;

    public BoolStateEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
