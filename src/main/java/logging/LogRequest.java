/*
 * Log request record with two millisecond timestamps, client info, an optional numeric or named
 * log source, a list of log events and a QoS tier, all in final fields. It implements
 * LogRequestBase's getters and compares by value against any LogRequestBase. It also hashes every
 * field and builds a readable toString.
 */
package logging;

import java.util.List;

public final class LogRequest extends LogRequestBase {
  public final long requestTimeMs;
  public final long requestUptimeMs;
  public final ClientInfo clientInfo;

  /**
   * Boxed, so it may be null. Equality and hashing treat null as a value of its own.
   */
  public final Integer logSource;

  public final String logSourceName;

  public final List<LogEvent> logEvents;

  public final QosTier qosTier;

  public LogRequest(
      long requestTimeMs,
      long requestUptimeMs,
      ClientInfo clientInfo,
      Integer logSource,
      String logSourceName,
      List<LogEvent> logEvents,
      QosTier qosTier
  ) {
    this.requestTimeMs = requestTimeMs;
    this.requestUptimeMs = requestUptimeMs;
    this.clientInfo = clientInfo;
    this.logSource = logSource;
    this.logSourceName = logSourceName;
    // The list is stored as passed, so later changes made by the caller show through getLogEvents.
    this.logEvents = logEvents;
    this.qosTier = qosTier;
  }

  // Always throws; not meant to be called.
  public LogRequest() {
    throw null;
  }

  @Override
  public final long getRequestTimeMs() {
    return requestTimeMs;
  }

  @Override
  public final long getRequestUptimeMs() {
    return requestUptimeMs;
  }

  @Override
  public final ClientInfo getClientInfo() {
    return clientInfo;
  }

  @Override
  public final Integer getLogSource() {
    return logSource;
  }

  @Override
  public final String getLogSourceName() {
    return logSourceName;
  }

  @Override
  public final List<LogEvent> getLogEvents() {
    return logEvents;
  }

  @Override
  public final QosTier getQosTier() {
    return qosTier;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the getters of any LogRequestBase, so another implementation with equal
    // values counts as equal.
    if (o instanceof LogRequestBase) {
      LogRequestBase that = (LogRequestBase) o;
      // Null-safe check of each field, where a null field matches only a null counterpart.
      return requestTimeMs == that.getRequestTimeMs()
          && requestUptimeMs == that.getRequestUptimeMs()
          && (clientInfo == null ? that.getClientInfo() == null : clientInfo.equals(that.getClientInfo()))
          && (logSource == null ? that.getLogSource() == null : logSource.equals(that.getLogSource()))
          && (logSourceName == null ? that.getLogSourceName() == null : logSourceName.equals(that.getLogSourceName()))
          && (logEvents == null ? that.getLogEvents() == null : logEvents.equals(that.getLogEvents()))
          && (qosTier == null ? that.getQosTier() == null : qosTier.equals(that.getQosTier()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    // Each step multiplies by 1000003, then XORs in the next field's hash, with 0 for null.
    // Example of the first step with requestTimeMs 5: 1000003 ^ 5 = 1000006.
    h$ *= 1000003;
    // Folds the 64-bit value into 32 bits by XOR of its high and low halves.
    h$ ^= (int) (requestTimeMs ^ (requestTimeMs >>> 32));
    h$ *= 1000003;
    h$ ^= (int) (requestUptimeMs ^ (requestUptimeMs >>> 32));
    h$ *= 1000003;
    h$ ^= (clientInfo == null) ? 0 : clientInfo.hashCode();
    h$ *= 1000003;
    h$ ^= (logSource == null) ? 0 : logSource.hashCode();
    h$ *= 1000003;
    h$ ^= (logSourceName == null) ? 0 : logSourceName.hashCode();
    h$ *= 1000003;
    h$ ^= (logEvents == null) ? 0 : logEvents.hashCode();
    h$ *= 1000003;
    h$ ^= (qosTier == null) ? 0 : qosTier.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    // Lists every field in declaration order and prints null fields as null.
    return "LogRequest{"
        + "requestTimeMs=" + requestTimeMs + ", "
        + "requestUptimeMs=" + requestUptimeMs + ", "
        + "clientInfo=" + clientInfo + ", "
        + "logSource=" + logSource + ", "
        + "logSourceName=" + logSourceName + ", "
        + "logEvents=" + logEvents + ", "
        + "qosTier=" + qosTier
        + "}";
  }
}
