/*
 * Callbacks for compiling output to a file: start with an encoder type, progress, elapsed time,
 * file size and duration updates, a black-frame notice, finish with size, path and metrics,
 * failure with a code, and cancel with a reason. Started, file-update and black-frame default to
 * no-op, and the rest must be implemented. The constants are cancel-type codes 0 to 5 and
 * encoder-type codes 0 to 3.
 */
package com.lorvodex.library.videoedit.callback;

public interface IXavCompileListener {
    /**
     * Cancel-type codes run from 0 to 5, and 1 is the default kind.
     */
    int COMPILE_CANCEL_TYPE_USER = 0;//应用自己调用cancel接口
    int COMPILE_CANCEL_TYPE_DEFAULT = 1;//默认类型的cancel
    int COMPILE_CANCEL_TYPE_BACKGROUND = 2;//应用缩至后台导致cancel
    int COMPILE_CANCEL_TYPE_TERMINATION = 3;//应用进程被终止导致的cancel
    int COMPILE_CANCEL_TYPE_MEMORY = 4;//内存不足导致的cancel
    int COMPILE_CANCEL_TYPE_CRASH = 5;//crash导致的cancel

    /**
     * Encoder-type codes: 0 when unset, 1 software, 2 and 3 hardware in YUV or Surface mode.
     */
    int COMPILE_ENCODER_TYPE_Default = 0;//未设置
    int COMPILE_ENCODER_TYPE_SOFT = 1;//软编
    int COMPILE_ENCODER_TYPE_HARDYUV = 2;// 硬编 Yuv模式
    int COMPILE_ENCODER_TYPE_HARDSURFACE = 3;// 硬编 Surface模式

    default void notifyCompileStarted(int encoderType){

    }

    void notifyCompileProgress(float progress);

    void notifyCompileElapsedTime(float elapsed);

    void notifyCompileFinished(int width, int height, String outFile, String compileMetrics);

    default void notifyCompileFileUpdate(long size, long duration, String outFile){

    }

    default void notifyCompileBlackFrame(){

    }

    void notifyCompileFailed(int errorCode, String errorDesc);

    void notifyCompileCancel(int reason, String info);
}
