/*
 * Two callbacks: one receives a path with its depth and resolution list, the other a callback and
 * a value.
 */
package lottie.cache;

import callback.ValueCallback;

import java.util.ArrayList;

public interface ValueCallbackListener {

    void onPathChanged(ElementPath keyPath, int depth, ArrayList fullPathResolution, ElementPath resolvedPath);

    void onValueChanged(ValueCallback callback, Object value);
}
