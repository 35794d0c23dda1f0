/*
 * Callback with a single method, onDone, taking no arguments and returning nothing.
 */
package skin.view;

public interface SkinCallback {
    void onDone();
}
