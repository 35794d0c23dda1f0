/*
 * AutoValue value type that exposes client details and a ClientType. Each constant of the nested
 * enum carries an int code.
 */
package logging;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ClientInfo {

  public enum ClientType {
    UNKNOWN(0),
    ANDROID_FIREBASE(23);
    private final int value;

    ClientType(int value) {
      this.value = value;
    }

  }

  public abstract ClientDetails getClientType();

  public abstract ClientType getLogSourceType();
}
