/*
 * Shows a centered dialog 85% of the screen wide that neither the back key nor an outside tap can
 * dismiss. It inflates its view binding in onCreate and hands each button's click stream to a
 * PermissionDialogClick built with this dialog and 0 for cancel or 1 for confirm-exit.
 */
package com.soltarex.webview.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import com.soltarex.webview.databinding.DialogNotificationPermissionBinding
import com.jakewharton.rxbinding3.view.clicks

class NotificationPermissionDialog(context: Context) : Dialog(context) {

    /**
     * Null until onCreate inflates it; the later !! uses rely on that order.
     */
    private var binding: DialogNotificationPermissionBinding? = null

    companion object {
        const val defaultState = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogNotificationPermissionBinding.inflate(LayoutInflater.from(context))
        setContentView(binding!!.root)
        
        // 设置弹窗宽度为屏幕的 85%
        window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(0))
            window.attributes = window.attributes?.apply {
                gravity = Gravity.CENTER
                // For example, a 1080 px wide display gives (1080 * 0.85).toInt() = 918 px.
                width = (window.context.resources.displayMetrics.widthPixels * 0.85).toInt()
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog window reach the windows behind
            // it instead of being consumed.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )
        }
        
        // With both calls, only the buttons' click handlers remain as a way out of the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        
        binding!!.btnCancel.clicks().subscribe(PermissionDialogClick(this, 0))
        
        binding!!.btnConfirmExit.clicks().subscribe(PermissionDialogClick(this, 1))
    }
}
