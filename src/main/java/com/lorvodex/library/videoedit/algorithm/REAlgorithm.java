/*
 * Java front end for one native algorithm instance, tracked by two flags: mCreated means a native
 * handle exists, and mIsInit means init or setExecuteParameters has succeeded. init, initModel and
 * setExecuteParameters create or configure the instance. excute, cancel, forceTerminate and both
 * result getters refuse with -1 or null until mIsInit is set, and release drops both flags and
 * frees the handle. Most methods synchronize on the instance, but cancel, forceTerminate and
 * getCoverResult do not, so they can run while excute holds the lock.
 */
package com.lorvodex.library.videoedit.algorithm;

import androidx.annotation.Keep;

import com.lorvodex.library.videoedit.algorithm.param.REAlgorithmParam;
import com.lorvodex.library.videoedit.algorithm.result.REAlgorithmResult;

import java.util.Map;

import log.Logger2;

@Keep
public class REAlgorithm {
    private static String TAG = "REAlgorithm";
    /**
     * Native algorithm handle; meaningful only while mCreated is true, and release does not reset
     * it to 0.
     */
    private long mHandle = 0;
    private boolean mIsInit = false;
    private boolean mCreated = false;
    private native long nativeCreateAlgorithm(int algo_type);
    private native int nativeInit(long alg_handle, REAlgorithmParam execute_params, String configs);
    private native int nativeInitModel(long alg_handle, int algo_type, int model_type, Map<String, String> execute_configs, String configs);
    private native int nativeExcute(long alg_handle);
    private native int nativeForceTerminate(long alg_handle);
    private native Object nativeGetResult(long alg_handle);
    private native int nativeRelease(long alg_handle);
    private native int nativeSetExecuteParams(long alg_handle, REAlgorithmParam execute_params);
    private native int nativeCancel(long alg_handle);

    /**
     * Creates the native instance on first use from the param's algorithm type, then initializes
     * it. A negative type returns -1, a failed creation returns -2, and any nonzero native init
     * code is returned unchanged with mIsInit untouched. Calling again after success
     * re-initializes the same handle, even with a different type.
     */
    public synchronized int init(REAlgorithmParam algorithm_param, String err_code_msg_file_path) {
        if (algorithm_param.getAlgorithmType() < 0) {
            Logger2.error(TAG, "invalid algorithm type!");
            return -1;
        }
        if (!mCreated) {
            long algorithm_handle = nativeCreateAlgorithm(algorithm_param.getAlgorithmType());
            if (algorithm_handle == 0) {
                Logger2.error(TAG, "create native algorithm failed!");
                return -2;
            }
            mHandle = algorithm_handle;
            mCreated = true;
        }

        int ret_init = nativeInit(mHandle, algorithm_param, err_code_msg_file_path);
        if (ret_init != 0) {
            Logger2.error(TAG, "native init algorithm failed! ret:" + ret_init);
            return ret_init;
        }
         
        mIsInit = true;

        return ret_init;
    }

    /**
     * Creates the instance the same way as init but never sets mIsInit, so excute and getResult
     * keep refusing until init or setExecuteParameters succeeds; the native code is returned
     * without logging.
     */
    public synchronized int initModel(int algorithm_type, int model_type, Map<String, String> execute_config, String configs) {
        if (algorithm_type < 0) {
            Logger2.error(TAG, "invalid algorithm type");
            return -1;
        }

        if (!mCreated) {
            //算法实例未创建。
            long algorithm_handle = nativeCreateAlgorithm(algorithm_type);
            if (algorithm_handle == 0) {
                Logger2.error(TAG, "create native algorithm failed!");
                return -2;
            }
            mHandle = algorithm_handle;
            mCreated = true;
        }

        return nativeInitModel(mHandle, algorithm_type, model_type, execute_config, configs);
    }

    /**
     * 算法执行接口
     */
    public synchronized int excute() {
        // Returns -1 before a successful init or setExecuteParameters, and again after release.
        if(!mIsInit) return -1;
        return nativeExcute(mHandle);
    }
    /**
     * cancel doing job.
     */
    public int cancel() {
        if(!mIsInit) return -1;
        return nativeCancel(mHandle);
    }
    /**
     * 算法强制终止接口
     * @return 返回错误码
     */
    public int forceTerminate() {
        if(!mIsInit) return -1;
        return nativeForceTerminate(mHandle);
    }

    /**
     * 获取结果接口
     */
    public synchronized REAlgorithmResult getResult() {
        if(!mIsInit) return null;
        // The native object is cast unchecked, so a result of any other type throws
        // ClassCastException here.
        return (REAlgorithmResult)nativeGetResult(mHandle);
    }

    /**
     * 封面结果接口
     */
    public REAlgorithmResult getCoverResult() {
        // Makes the same native call as getResult, but without taking the instance lock.
        if(!mIsInit) return null;
        return (REAlgorithmResult)nativeGetResult(mHandle);
    }

    /**
     * 结束接口，资源回收
     * @return 返回错误码，成功为0
     */
    public synchronized int release() {
        // Releasing twice, or before creation, returns 0. Flags are cleared before the native
        // release, so a failed release still leaves this instance unusable.
        if(!mCreated) return 0;
        mIsInit = false;
        mCreated = false;
        // mHandle keeps its old value, but because mCreated is now false the next init or
        // initModel replaces it with a new native instance.
        int ret_release = nativeRelease(mHandle);
        if (ret_release != 0) {
            Logger2.error(TAG, "native release algorithm failed! ret:" + ret_release);
            return ret_release;
        }
        return ret_release;
    }

    /**
     * 设置模型执行参数接口
     * @param algorithm_param 算法执行参数
     * @return 返回错误码，成功为0
     */
    public synchronized int setExecuteParameters(REAlgorithmParam algorithm_param) {
        if (algorithm_param.getAlgorithmType() < 0) {
            Logger2.error(TAG, "invalid algorithm type!");
            return -1;
        }
        // Requires a native instance created by init or initModel.
        if(!mCreated) {
            Logger2.error(TAG, "model is not inited");
            return -1;
        }
        int ret_set_model_execute_params = nativeSetExecuteParams(mHandle, algorithm_param);
        if(ret_set_model_execute_params != 0) {
            Logger2.error(TAG, "set model parameters failed, ret:" + ret_set_model_execute_params);
            return ret_set_model_execute_params;
        }
        // Success here is enough to enable excute and getResult, so initModel followed by this
        // call makes the instance usable without init.
        mIsInit = true;
        return ret_set_model_execute_params;
    }

}
