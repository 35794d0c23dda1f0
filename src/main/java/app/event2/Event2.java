/*
 * Immutable event carrying a required payload and priority, with a code that is always null.
 * Equality accepts any EventBase and compares code, payload and priority through its getters, so
 * an Event2 can equal another EventBase subtype that holds the same three values.
 */
package app.event2;

/*
 * A lightweight encapsulation of an event.
 */
public final class Event2<T> extends EventBase<T> {
  public final Integer code = null;
  public final T payload;
  public final Priority priority;

  public Event2(Object payload, Priority priority) {
    if (payload == null) {
      throw new NullPointerException("Null payload");
    }
    // The payload is cast unchecked to T, so a wrong type only shows up later, where getPayload's
    // result is used.
    this.payload = (T)payload;
    if (priority == null) {
      throw new NullPointerException("Null priority");
    }
    this.priority = priority;
  }

  @Override
  public final Integer getCode() {
    return code;
  }

  @Override
  public final T getPayload() {
    return payload;
  }

  @Override
  public final Priority getPriority() {
    return priority;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EventBase) {
      EventBase<?> that = (EventBase<?>) o;
      return ((this.code == null) ? (that.getCode() == null) : this.code.equals(that.getCode()))
          && (this.payload.equals(that.getPayload()))
          && (this.priority.equals(that.getPriority()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null code contributes 0; each field is folded in by multiplying by 1000003 and XOR-ing its
    // hash, matching the null handling in equals.
    h$ ^= (code == null) ? 0 : code.hashCode();
    h$ *= 1000003;
    h$ ^= payload.hashCode();
    h$ *= 1000003;
    h$ ^= priority.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return "Event{"
        + "code=" + code + ", "
        + "payload=" + payload + ", "
        + "priority=" + priority
        + "}";
  }
}
