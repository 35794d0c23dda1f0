/*
 * Listener for a gesture's start and end points and its scale changes around a focus point.
 */
package app.album.decode;

public interface GestureListener {
    void onEnd(float x, float y);

    void onScale(float scale, float focusX, float focusY);

    void onStart(float x, float y);
}
