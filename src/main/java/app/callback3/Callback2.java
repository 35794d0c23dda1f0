/*
 * Single-method listener receiving an event code, an integer value and a text payload.
 */
package app.callback3;

public interface Callback2 {
    void onEvent(int code, int value, String payload);
}
