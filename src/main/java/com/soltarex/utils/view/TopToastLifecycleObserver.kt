/*
 * Cleans up one toast when its lifecycle owner is destroyed, then unregisters itself from that
 * owner's lifecycle.
 */
package com.soltarex.utils.view

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class TopToastLifecycleObserver(private val toastHolder: ToastHelper.ToastStyle) :
    DefaultLifecycleObserver {

    /**
     * 销毁时取消动画并隐藏提示，若它仍是当前提示则清除引用
     */
    override fun onDestroy(owner: LifecycleOwner) {
        with(toastHolder) {
            this.view.animate().cancel()
            this.hide()
            // Only cleared on a match, so a newer toast shown since stays current.
            if (ToastHelper.current == this) {
                ToastHelper.current = null
            }
        }
        //这里 owner.lifecycle 就是原始的生命周期，移除这个观察者
        owner.lifecycle.removeObserver(this)
    }
}
