/*
 * Value type that pairs a NetworkType with a MobileSubtype, either of which may be null. It
 * implements NetworkInfoBase's getters and compares by value against any NetworkInfoBase, so other
 * implementations with equal fields count as equal.
 */
package logging;

public final class NetworkConnectionInfo extends NetworkInfoBase {

  public final NetworkType networkType;

  public final MobileSubtype mobileSubtype;

  public NetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype) {
    this.networkType = networkType;
    this.mobileSubtype = mobileSubtype;
  }

  @Override
  public final MobileSubtype getMobileSubtype() {
    return mobileSubtype;
  }

  @Override
  public final NetworkType getNetworkType() {
    return networkType;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NetworkInfoBase) {
      NetworkInfoBase that = (NetworkInfoBase) o;
      // Both fields must match, and a null field matches only a null counterpart.
      return (networkType == null ? that.getNetworkType() == null : networkType.equals(that.getNetworkType()))
          && (mobileSubtype == null ? that.getMobileSubtype() == null : mobileSubtype.equals(that.getMobileSubtype()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // For each field the hash is multiplied by 1000003, then the field's hash is XORed in, with 0
    // for null. With both fields null the result is 1000003 squared wrapped to int, which is
    // -721379959.
    h$ ^= (networkType == null) ? 0 : networkType.hashCode();
    h$ *= 1000003;
    h$ ^= (mobileSubtype == null) ? 0 : mobileSubtype.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return "NetworkConnectionInfo{"
        + "networkType=" + networkType + ", "
        + "mobileSubtype=" + mobileSubtype
        + "}";
  }

}
