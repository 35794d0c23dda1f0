/*
 * Process-level observer that writes wall-clock millisecond timestamps into CounterStore when the
 * app enters the foreground and background, each call overwriting the previous value under its
 * key.
 */
package com.soltarex.dooo0t

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import storage.CounterStore

class AppLifecycleObserver : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        // 记录进入前台的毫秒时间戳
        CounterStore.getInstance().putLong(System.currentTimeMillis(), "app_foreground_time")
    }

    override fun onStop(owner: LifecycleOwner) {
        // 记录进入后台的毫秒时间戳
        CounterStore.getInstance().putLong(System.currentTimeMillis(), "app_background_time")
    }
}
