/*
 * Drives preview playback on the controller's main handler. Each run turns the time since
 * startTime into a frame index at 100 ms per frame. When that index changes, the run sends one
 * bitmap per cache key to onFramesReady, then reposts itself 100 ms later. Reaching index 30
 * releases the controller and calls onFinished.
 */
package app.collage.render;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function1;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.functions.Function0;

/**
 * 启动后每 100 毫秒调度一次：判断是否播完、
 * 是否换帧、是否触发 onFramesReady，然后再 postDelayed 自己。
 */
public final class PreviewFrameTicker implements Runnable {
    public final CollageLivePreviewController controller;

    public PreviewFrameTicker(CollageLivePreviewController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        CollageLivePreviewController c = controller;
        // Returning without reposting is what stops the loop once the state is not PLAYING.
        if (c.state != CollageLivePreviewController.PlaybackState.PLAYING) return;

        long elapsed = System.currentTimeMillis() - c.startTime;
        // At 2550 ms elapsed the index is 25; from 3000 ms on, playback finishes.
        int targetIndex = (int) (elapsed / 100L);
        if (targetIndex > 30) {
            targetIndex = 30;
        }

        if (targetIndex >= 30) {
            // onFinished is read before release() and invoked after it, with no repost.
            Function0<kotlin.Unit> callback = c.onFinished;
            c.release();
            if (callback != null) callback.invoke();
            return;
        }

        // An unchanged index sends nothing but still reposts.
        if (targetIndex != c.currentIndex) {
            c.currentIndex = targetIndex;
            Map<String, Bitmap> frameMap = new HashMap<>(c.frameCache.size());
            for (Map.Entry<String, List<Bitmap>> entry : c.frameCache.entrySet()) {
                List<Bitmap> frames = entry.getValue();
                if (frames.isEmpty()) continue;
                // Shorter lists hold on their last frame: with 12 frames and index 20, frame 11 is
                // used.
                int safeIndex = targetIndex < frames.size() ? targetIndex : frames.size() - 1;
                Bitmap frame = frames.get(safeIndex);
                // Empty lists and recycled bitmaps are left out, so a key can be missing from the
                // map.
                if (!frame.isRecycled()) {
                    frameMap.put(entry.getKey(), frame);
                }
            }
            if (targetIndex == 0 || targetIndex == 29
                    || c.currentIndex % 10 == 0) {
                // 调试用：汇总就绪的帧和各缓存的帧数，结果未被使用
                frameMap.size();
                Set<String> readyShapes = frameMap.keySet();
                Map<String, Integer> cacheSizes = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(c.frameCache.size()));
                for (Map.Entry<String, List<Bitmap>> entry : c.frameCache.entrySet()) {
                    cacheSizes.put(entry.getKey(), entry.getValue().size());
                }
                Objects.toString(readyShapes);
                cacheSizes.toString();
            }

            Function1 callback = c.onFramesReady;
            if (callback != null) callback.invoke(frameMap);
        }

        c.mainHandler.postDelayed(this, 100L);
    }
}
