/*
 * Callbacks for a gesture's start point, move deltas, scale and end.
 */
package app.album.decode;

public interface GestureCallback{
    void onStart(float x,float y);
    void onMove(float dx,float dy);
    void onScale(float startX,float startY,float s);
    void onEnd();
}
