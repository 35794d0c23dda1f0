/*
 * Shows an alert dialog whose text, custom view, buttons and style come from an
 * AlertDialogController built with this dialog and its window. onCreate sets the fixed layout,
 * sends a CREATE event to the controller, rounds and clips the content panel, and adds the
 * optional title handling, custom view and buttons. It then sends button clicks from the
 * controller to a click handler for as long as the controller's lifetime allows, and hands
 * dismissal to the controller.
 */
package com.lorvodex.widgets.dialog

import app.dialog.AlertDialogController
import app.dialog.ButtonClickHandler
import app.dialog.ClipOutlineTask
import app.dialog.DismissListener
import app.dialog.ErrorLogger
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialog
import com.uber.autodispose.AutoDispose.autoDisposable
import com.lorvodex.widgets.R
import consumer.ConsumerAdapter
import util.DimensionUtils
import outline.RoundedOutlineProvider
import views.setRtlProperties

class XYAlertDialog(context: Context, themeResId: Int) : AppCompatDialog(context, themeResId) {

    /**
     * Built in the constructor with the dialog's window, so callers can configure it through
     * controller before show() triggers onCreate.
     */
    private val dialogDelegate: AlertDialogController = AlertDialogController(context, this, window)

    /** The controller whose texts, listeners and style the dialog shows. */
    val controller: AlertDialogController
        get() = dialogDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val alertDialog = dialogDelegate.dialog

        val xyAlertDialogLayout = R.layout.widgets_xy_alert_dialog

        // The layout must be set before the window lookups below, or findViewById would find no
        // content views.
        alertDialog.setContentView(xyAlertDialogLayout)

        // The CREATE event is sent before the views are wired, so subscribers see it before the
        // buttons exist.
        dialogDelegate.events.onNext(AlertDialogController.DialogEvent.CREATE)

        val dialogWindow = dialogDelegate.window

        dialogWindow?.run {
            //content radius + clip
            val contentChild = findViewById<LinearLayout>(R.id.dialog_content)
            contentChild?.run {
                // Content corners get a 12dp radius, converted to pixels, and clipping keeps child
                // views inside the rounded outline.
                outlineProvider = RoundedOutlineProvider(DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12))
                clipToOutline = true
            }
            contentChild?.clipToOutline = true

            contentChild?.run {
                //content customize View
                val prepareAndExe = ClipOutlineTask(dialogDelegate, this@run)
                // Title-related setup runs only when the controller has a non-empty title.
                if (dialogDelegate.title.isNotEmpty()) prepareAndExe.invoke()

                val customizeParent = findViewById<FrameLayout>(R.id.contentPanel)
                // A customLayoutStyle of -1 means there is no custom view. Otherwise the view is
                // inflated against the panel for its layout params without being attached, then
                // added below.
                val customizeView = if (dialogDelegate.customLayoutStyle == -1) null else LayoutInflater.from(dialogDelegate.context).inflate(dialogDelegate.customLayoutStyle, customizeParent, false)
                customizeView?.let {
                    // The custom view fills the content panel.
                    customizeParent?.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                    customizeParent?.setRtlProperties()
                }

                //content button
                dialogDelegate.setupButtons(contentChild)
            }
        }

        val clickHandler = ButtonClickHandler(dialogDelegate)
        // Clicks are handled until the controller's AutoDispose scope ends. Errors in the stream
        // go to ErrorLogger instead of reaching the default error handler.
        dialogDelegate.clickEvents.`as`(autoDisposable(dialogDelegate)).subscribe(ConsumerAdapter(clickHandler), ConsumerAdapter(ErrorLogger.INSTANCE))
        alertDialog.setOnDismissListener(DismissListener(dialogDelegate))
    }
}
