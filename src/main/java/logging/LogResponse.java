/*
 * Immutable response value giving how many milliseconds to wait before the next request. It
 * compares by value against any LogResponseBase.
 */
package logging;

public final class LogResponse extends LogResponseBase {

  public final long nextRequestWaitMillis;

  public LogResponse(long nextRequestWaitMillis) {
    this.nextRequestWaitMillis = nextRequestWaitMillis;
  }

  @Override
  public final long getNextRequestWaitMillis() {
    return nextRequestWaitMillis;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LogResponseBase) {
      LogResponseBase that = (LogResponseBase) o;
      return this.nextRequestWaitMillis == that.getNextRequestWaitMillis();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds the 64-bit wait into 32 bits, then XORs the result into 1000003. Example: a wait of
    // 1000 gives 1000003 ^ 1000 = 999851.
    h$ ^= (int) ((nextRequestWaitMillis >>> 32) ^ nextRequestWaitMillis);
    return h$;
  }

  @Override
  public final String toString() {
    return "LogResponse{"
        + "nextRequestWaitMillis=" + nextRequestWaitMillis
        + "}";
  }

}
