package com.lorvodex.library.videoedit.thumbnail;

import com.lorvodex.library.videoedit.callback.IXavThumbnailListener;

import java.util.ArrayList;

/**
 * Java front for a native thumbnail service. Most native calls take a long handle identifying the
 * native instance, and tasks are passed singly or as lists.
 */
public class XavThumbnailService {
    static {
        // Each library loads in its own try block, so one failure is swallowed and the rest are
        // still tried. The shared C++ runtime comes first because the libraries after it use it.
        try {
            System.loadLibrary("c++_shared");
        }
        catch (Throwable e) {

        }
        try {
            System.loadLibrary("InsightWrapper");
        }
        catch (Throwable e) {

        }

        try {
            System.loadLibrary("zeusEngine");
        }
        catch (Throwable e) {

        }

        try {
            System.loadLibrary("ares");
        }
        catch (Throwable e) {

        }
    }

    /**
     * Native set-up runs at construction. If a library above failed to load, the error surfaces
     * here as UnsatisfiedLinkError, not in the static block.
     */
    public XavThumbnailService() {
        mHandle = nativeInit();
    }

    // Handle identifying the native instance created by nativeInit
    private long mHandle;

    // The function is used to init thumbailService
    private native long nativeInit();
    // The function is used to release all resource related to thumbnailService and internal thumbnail producers
    private native int nativeReclaimResource(long handle);
    // The function is used to release all resource related to thumbnail producers, service can still run normally
    private native int nativeReclaimThumbnailGetter(long handle);
    // The function is used to set cache config for this service
    private native void nativeSetCacheDirAndSize(String dir, long cacheSize, long flags);
    // The function is used to destroy thumbnailService instance
    private native void nativeDestroyInstance(long handle);
    // The function is used to start thumbnailService
    private native void nativeStart(long handle);
    // The function is used to stop all internal operation in thumbnailService
    private native void nativeStop(long handle);
    // The function is used to pre decode thumbnail with ThumbnailTask
    private native int nativePreloadThumbnailTask(ThumbnailTask task, long flags);
    // The function is used to predecode thumbnail with ThumbnailTask list
    private native int nativePreloadThumbnailTaskList(ArrayList<ThumbnailTask> tasks, long flags);
    // The function is used to remove thumbnail with ThumbnailTask
    private native int nativeRemoveThumbnailTask(ThumbnailTask task, long flags);
    // The function is used to remove thumbnail with ThumbnailTask list
    private native int nativeRemoveThumbnailTaskList(ArrayList<ThumbnailTask> tasks, long flags);
    // The function is used to remove all pending task
    private native int nativeRemoveAllPendingTask(long flags);
    // The function is used to get Thumbnail List
    private native int nativeGetThumbnailFromTaskList(ArrayList<ThumbnailTask> tasks, ArrayList<IXavThumbnailListener> notifier, long flags);
    // The function is used to get Thumbnail
    private native int nativeGetThumbnailFromTask(ThumbnailTask task, IXavThumbnailListener notifier, long flags);

}
