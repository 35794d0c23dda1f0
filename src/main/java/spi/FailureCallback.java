/*
 * Reports a failure for an interface name and alias pair.
 */
package spi;

@Deprecated
public interface FailureCallback {
    void onFail(String interfaceName, String aliasName);
}
