/*
 * Bundles the Android context with a wall clock and a monotonic clock, so that all three can be
 * passed together in one holder with final fields.
 */
package transport.backend;

import android.content.Context;

import clock.Clock;

public final class TransportDependencies {
    public final Context context;
    public final Clock wallClock;
    public final Clock monotonicClock;

    public TransportDependencies(Context context, Clock wallClock, Clock monotonicClock) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
