/*
 * AutoValue value type that holds a list of LogRequestBase entries.
 */
package logging;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class LogRequestBatch {
  public abstract List<LogRequestBase> getLogRequests();
}
