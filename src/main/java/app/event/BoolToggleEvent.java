package app.event;

import base.BaseState;

/**
 * Immutable carrier of one boolean, set only at construction.
 */
public final class BoolToggleEvent extends BaseState {
    public final boolean enabled;

    public BoolToggleEvent(boolean z) {
        this.enabled = z;
    }
}
