package analytics;

import android.content.Context;

import log.Logger2;

/**
 * Analytics events. Nothing is recorded before the full analytics start (after the privacy consent,
 * see UmengAnalytics); there is no analytics service here, so an event goes to the log.
 */
public final class EventTracker {

    private EventTracker() {
    }

    public static void onEvent(Context context, String eventId, String label) {
        if (!UmengAnalytics.initialized) {
            return;
        }
        Logger2.debug("EventTracker", label == null ? eventId : eventId + " (" + label + ")");
    }
}
