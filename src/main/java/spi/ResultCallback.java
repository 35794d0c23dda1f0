/*
 * Callback notified when an operation starts and when it succeeds.
 */
package spi;

public interface ResultCallback<T> {

    void onStart();

    void onSuccess();
}
