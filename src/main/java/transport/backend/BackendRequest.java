/*
 * Abstract request value listing the events to send plus extra bytes, implemented by
 * AutoValue_BackendRequest.
 */
package transport.backend;

import com.google.auto.value.AutoValue;

import event.EventInternal;

@AutoValue
public abstract class BackendRequest {
    public abstract Iterable<EventInternal> getEvents();
    public abstract byte[] getExtras();
}
