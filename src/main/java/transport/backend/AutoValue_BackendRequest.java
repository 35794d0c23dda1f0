/*
 * Immutable value implementation of BackendRequest, holding an event iterable and an extras byte
 * array. toString, equals and hashCode treat the array by its contents rather than by reference.
 */
package transport.backend;

import java.util.Arrays;

import event.EventInternal;

public final class AutoValue_BackendRequest
  extends BackendRequest
{
  public final Iterable<EventInternal> events;
  public final byte[] extras;
  
  /**
   * Neither argument is checked. equals and hashCode dereference events, so it must be non-null,
   * while Arrays handles a null extras.
   */
  public AutoValue_BackendRequest(Iterable events, byte[] extras) {
    
    this.events = events;
    this.extras = extras;
  }
  
  // Not meant to be called; always fails.
  public AutoValue_BackendRequest() {
    throw null;
  }
  
  @Override
  public Iterable<EventInternal> getEvents() {
    return events;
  }
  
  @Override
  public byte[] getExtras() {
    return extras;
  }
  
  @Override
  public String toString() {
    return "BackendRequest{"
        + "events=" + events
        + ", "
        + "extras=" + Arrays.toString(extras)
        + "}";
  }
  
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BackendRequest) {
      BackendRequest that = (BackendRequest) o;
      // If the other object is this class, its extras field is read directly, otherwise through
      // getExtras; either way Arrays.equals compares contents.
      return (this.events.equals(that.getEvents()))
          && (Arrays.equals(this.extras, (that instanceof AutoValue_BackendRequest) ? ((AutoValue_BackendRequest) that).extras : that.getExtras()));
    }
    return false;
  }
  
  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing in its hash, so field
    // order affects the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= events.hashCode();
    h$ *= 1000003;
    h$ ^= Arrays.hashCode(extras);
    return h$;
  }
  
}
