/*
 * A backend sends a request for a response and turns an EventInternal into a PersistedEvent.
 */
package transport.backend;

import event.EventInternal;
import event.PersistedEvent;

public interface Backend {

    AutoValue_BackendResponse send(AutoValue_BackendRequest request);

    PersistedEvent decorate(EventInternal event);

}
