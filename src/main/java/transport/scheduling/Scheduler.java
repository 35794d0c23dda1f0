/*
 * Contract for scheduling a transport event together with its persisted form.
 */
package transport.scheduling;

import y2.PersistedEvent;
import y2.TransportEvent;

public interface Scheduler {
    void schedule(TransportEvent transportEvent, PersistedEvent persistedEvent);
}
