/*
 * Runs a TaskRunnable built from the raw params and 21 on the main thread, directly or by posting.
 */
package com.soltarex.webview.jsbridge.handlers

import android.content.Context
import android.os.Looper
import com.lorvodex.utils.XYUtilsCenter
import jsbridge.JsBridge.Callback
import jsbridge.JsHandler
import org.json.JSONObject
import app.ui.task2.TaskRunnable

class UpgradeAlertHandler(context: Context) : JsHandler {
    /**
     * The callback is never invoked or passed on, so the page gets no reply from this handler.
     */
    override fun handle(params: JSONObject?, callback: Callback) {
        val taskRunnable = TaskRunnable(params, 21)
        // 在主线程执行
        if (Looper.myLooper() == Looper.getMainLooper()) {
            taskRunnable.run()
        } else {
            // The post runs through XYUtilsCenter's main-thread handler.
            XYUtilsCenter.mainHandler.post(taskRunnable)
        }
    }

}
