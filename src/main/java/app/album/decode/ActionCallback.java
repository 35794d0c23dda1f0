/*
 * Declares one no-argument callback, onNestedTouch, for implementers.
 */
package app.album.decode;

/**
 * 接收回调
 */
public interface ActionCallback {
    void onNestedTouch();
}
