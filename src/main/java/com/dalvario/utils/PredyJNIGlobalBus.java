/*
 * Holds static methods kept under their names by @Keep, which take plain values and pass them on:
 * one reads a screen ratio, one maps an integer key to a boolean config flag, several write JNI
 * errors to the Android log, and the track methods forward their arguments unchanged to
 * PredyTrackerUtil. The class is also a singleton ClassLoader that delegates to the loader of this
 * class and is handed out by getClassLoader.
 */
package com.dalvario.utils;

import android.util.Log;

import androidx.annotation.Keep;

import com.dalvario.GL2JNILib;
import com.dalvario.PredyTrackerUtil;

import app.json.tokens.PredyConfigs;

@Keep
public class PredyJNIGlobalBus extends ClassLoader {

    // 单例实例
    private static final PredyJNIGlobalBus instance = new PredyJNIGlobalBus();

    // 私有构造函数
    private PredyJNIGlobalBus() {
        // The parent is the loader that loaded this class, so standard parent-first delegation
        // resolves classes through it.
        super(PredyJNIGlobalBus.class.getClassLoader());
    }
    // 获取单例实例的静态方法
    @Keep
    public static ClassLoader getClassLoader() {
        return instance;
    }

    private static final String TAG = "PredyJNIGlobalBus";

    // 使用 @Keep 保留方法名称，避免混淆问题
    @Keep
    public static int getMaxScreenRatio() {
        return GL2JNILib.maxScreenRatio;
    }

    @Keep
    public static boolean getConfigWithKey(int key) {
        // Key 0 reads the MSAA flag, 1 the GLES3 flag and 2 the new-preload flag; any other key,
        // such as 3 or -1, returns false.
        switch (key){
            case 0:
                return (boolean) PredyConfigs.msaaEnable.getValue();
            case 1:
                return (boolean) PredyConfigs.gles3Enable.getValue();
            case 2:
                return (boolean) PredyConfigs.newPreload.getValue();
        }
        return false;
    }

    @Keep
    public static void handleJNIException(Throwable exception,  String exceptionMethodName) {
        // Only the method name goes to the Android log; the stack trace goes through
        // printStackTrace, and a null exception logs just the name.
        Log.e(TAG, "JNI Exception in context: " + exceptionMethodName);
        if (exception != null) {
            exception.printStackTrace();
        }
    }

    @Keep
    public static void logJNIError(String errorMsg, String context) {
        // The first argument is used as the log tag and context becomes the message.
        Log.e(errorMsg, "JNI Error: " + context);
    }
    @Keep
    public static void logJNIObject(Object context) {
        Log.e(TAG, "JNI Object: " + context);
    }
    @Keep
    public static void tackGenSDFImage(boolean succ, int width, int height , int sublevel , long cost){
        PredyTrackerUtil.trackGenSDFImage(succ,width,height,sublevel,cost);
    }
    @Keep
    public static void trackCompileShader(boolean succ , String shader,long cost){
        PredyTrackerUtil.trackCompileShader(succ,shader,cost);
    }
    @Keep
    public static void trackGlESRequest(float requestRatio,int ratios,int minSDFSize){
        PredyTrackerUtil.trackGlESRequest(requestRatio,ratios,minSDFSize);
    }

    @Keep
    public static void trackNative(String url , String shader , String key){
        PredyTrackerUtil.trackNative(url,shader,key);
    }
    @Keep
    public static void trackImageDecoder(boolean succ , long cost){
        PredyTrackerUtil.trackImageDecoder(succ,cost);
    }

    /**
     * Delegates to the default loading, but the override makes this otherwise protected method
     * public.
     */
    @Override
    public Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        return super.loadClass(name, resolve);
    }

    /**
     * Same delegation; findClass is protected in ClassLoader and is made public here.
     */
    @Override
    public Class<?> findClass(String name) throws ClassNotFoundException {
        return super.findClass(name);
    }
}
