/*
 * Immutable value of a backend reply, holding a non-null status and the wait in milliseconds
 * before the next request. Two responses are equal when both the status and the wait match.
 */
package transport.backend;

public final class AutoValue_BackendResponse
  extends BackendResponse
{
  public final BackendResponse.Status status;
  public final long nextRequestWaitMillis;
  
  public AutoValue_BackendResponse(BackendResponse.Status status, long nextRequestWaitMillis) {
    // Rejecting a null status lets equals and hashCode dereference it without checks.
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    this.nextRequestWaitMillis = nextRequestWaitMillis;
  }
  
  @Override
  public BackendResponse.Status getStatus() {
    return status;
  }
  
  @Override
  public long getNextRequestWaitMillis() {
    return nextRequestWaitMillis;
  }
  
  @Override
  public String toString() {
    return "BackendResponse{"
        + "status=" + status
        + ", "
        + "nextRequestWaitMillis=" + nextRequestWaitMillis
        + "}";
  }
  
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BackendResponse) {
      BackendResponse that = (BackendResponse) o;
      return (this.status.equals(that.getStatus()))
          && (this.nextRequestWaitMillis == that.getNextRequestWaitMillis());
    }
    return false;
  }
  
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= status.hashCode();
    h$ *= 1000003;
    // The 64-bit wait is folded by XOR-ing its high and low halves, and the compound assignment
    // narrows the result to int. For example, a wait of 1000 has zero high bits and contributes
    // 1000 unchanged.
    h$ ^= (nextRequestWaitMillis >>> 32) ^ nextRequestWaitMillis;
    return h$;
  }
  
}
