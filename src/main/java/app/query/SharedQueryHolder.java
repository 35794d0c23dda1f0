package app.query;

import state.SharedState;

/**
 * Holds one process-wide SharedState, created once when this class first loads.
 */
public final class SharedQueryHolder {
    public static final SharedState INSTANCE = new SharedState();
}
