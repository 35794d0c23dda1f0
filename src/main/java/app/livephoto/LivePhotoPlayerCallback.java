/*
 * Receives error, prepared and completion events from a live photo player.
 */
package app.livephoto;

public interface LivePhotoPlayerCallback {
    void onError();

    void onPrepared();

    void onComplete();
}
