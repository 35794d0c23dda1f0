/*
 * Declares the JNI bridge to a native compiler that writes a timeline out to a file.
 * nativeCreateCompiler returns a handle built with a stream buffer size, and every other instance
 * method takes that handle first. compileExecutor is one static single-thread executor shared by
 * all instances, so tasks submitted to it run one at a time in submission order.
 */
package com.lorvodex.library.videoedit;

import com.lorvodex.library.videoedit.callback.IXavCompileListener;
import com.lorvodex.library.videoedit.callback.IXavExtraSourceListener;
import com.lorvodex.library.videoedit.callback.IXavREEditNotifyListener;
import com.lorvodex.library.videoedit.define.XavCompileConfig;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RECompiler {

    public static final ExecutorService compileExecutor = Executors.newSingleThreadExecutor();

    private native long nativeCreateCompiler(int streamBufferSize);

    private native void nativeDestroyInstance(long nativeHandle);

    /**
     * Returns a long size estimate for a timeline given as a handle plus an int type, the same
     * pair nativeIsSupportStreaming takes.
     */
    private native long nativeEvaluateFileSize(long nativeHandle, long timelineHandle, int timelineType, XavCompileConfig compileConfig);

    private native boolean nativeCompileEditTimeline(long nativeHandle, long timelineHandle, String compileVideoUrl, long startTime, long endTime, int compileScenarioType, XavCompileConfig compileConfig);

    /**
     * Takes the same parameters as nativeCompileEditTimeline; the two differ only in which native
     * entry point receives the timeline handle.
     */
    private native boolean nativeCompileREEditTimeline(long nativeHandle, long timelineHandle, String compileVideoUrl, long startTime, long endTime, int compileScenarioType, XavCompileConfig compileConfig);

    private native void nativeSetSceneInfo(long nativeHandle, String sceneInfo);

    private native void nativePauseCompile(long nativeHandle);

    private native void nativeResumeCompile(long nativeHandle);

    private native void nativeCancelCompile(long nativeHandle);

    private native int nativeGetState(long nativeHandle);


    private native void nativeSetCompileListener(long nativeHandle, IXavCompileListener listener);

    private native void nativeSetExtraSourceListener(long nativeHandle, IXavExtraSourceListener listener);

    private native void nativeSetEditNotifyListener(long nativeHandle, IXavREEditNotifyListener listener);

    private native boolean nativeIsSupportStreaming(long nativeHandle,long timelineHandle,int timelineType,XavCompileConfig config);

    private native void nativeReclaimResources(long nativeHandle);

    private native boolean nativeExportImage(long nativeHandle,long timelineHandle, long timePosition,String compileVideoUrl, int imageType) ;
}
