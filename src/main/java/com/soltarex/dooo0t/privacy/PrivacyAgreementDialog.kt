/*
 * Shows a full-screen privacy agreement dialog that cannot be cancelled, with a content sheet that
 * slides up over a fading overlay. onCreate inflates the layout, checks each required child view
 * and builds the binding. It then wires the agree button to onAgree and the cancel button and
 * overlay to onDisagree, each followed by dismiss. show waits for the first layout pass before
 * animating the sheet in, and dismiss plays the reverse animation before the window really closes.
 */
package com.soltarex.dooo0t.privacy

import app.album.media.IndexedAction
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.soltarex.dooo0t.R
import com.soltarex.dooo0t.databinding.DialogPrivacyAgreementBinding
import com.lorvodex.utils.core.SpanUtils
import privacy.span.PrivacyAgreementSpan
import privacy.span.PrivacyDialogClickListener
import privacy.span.PrivacyPolicySpan
import app.media.IntentHelper
import app.album.decode.ValueSupplier

class PrivacyAgreementDialog(
    context: Context,
    val onAgree: () -> Any?,
    val onDisagree: () -> Any?,
    @JvmField val onUserAgreementClick: IndexedAction,
    @JvmField val onPrivacyPolicyClick: () -> Any?,
    val onRefuse: ValueSupplier
) : Dialog(context, R.style.DialogPermission) {
    /**
     * Stays null until onCreate runs; show and dismiss dereference it with !!, so both need
     * onCreate to have run first.
     */
    var binding: DialogPrivacyAgreementBinding? = null
    /**
     * Closes the window at once, skipping the slide-out animation in dismiss.
     */
    fun callSuperDismiss() = super.dismiss()

    override fun dismiss() { // 获取内容视图的高度
        // The sheet moves down by exactly its own height, so a 600 px sheet slides 600 px and ends
        // just below its resting place. Both animations last 300 ms, and only the sheet's end
        // action closes the window.
        val contentHeight: Int =
            this.binding!!.contentContainer.height

        // 先让遮罩透明，然后执行关闭动画
        this.binding!!.rootView.animate().alpha(0f).setDuration(300)
            .setInterpolator(AccelerateDecelerateInterpolator()).start()


        // 内容视图向下滑动
        this.binding!!.contentContainer.animate().translationY(contentHeight.toFloat()).setDuration(300)
            .setInterpolator(AccelerateDecelerateInterpolator()).withEndAction({
                // 动画结束后真正dismiss
                super.dismiss()
            }).start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(this.context)
            .inflate(R.layout.dialog_privacy_agreement, null, false)

        // 依次查找必需的子视图，缺失时按其ID报错
        var viewId = R.id.btn_agree
        // Each lookup first stores its ID in viewId, so when a check fails viewId still names the
        // first missing view. For example, a missing btn_cancel leaves R.id.btn_cancel in the
        // error message.
        var created: DialogPrivacyAgreementBinding? = null
        val btnAgree = ViewBindings.findChildViewById<TextView>(view, viewId)
        if (btnAgree != null) {
            viewId = R.id.btn_cancel
            val btnCancel = ViewBindings.findChildViewById<TextView>(view, viewId)
            if (btnCancel != null) {
                viewId = R.id.content_container
                val contentContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, viewId)
                if (contentContainer != null) {
                    viewId = R.id.ll_agreements
                    val llAgreements = ViewBindings.findChildViewById<AppCompatTextView>(view, viewId)
                    if (llAgreements != null) {
                        viewId = R.id.tv_title
                        // The title is only checked for presence; it is not passed into the
                        // binding.
                        if (ViewBindings.findChildViewById<TextView>(view, viewId) != null) {
                            created = DialogPrivacyAgreementBinding(
                                view as LinearLayout,
                                btnAgree,
                                btnCancel,
                                contentContainer,
                                llAgreements
                            )
                        }
                    }
                }
            }
        }
        this.binding = created
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(viewId)
            )
        this.setContentView(view)
        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)


        // 设置点击事件
        this.binding!!.rootView.setOnClickListener({ v: View? ->
            onDisagree()
            dismiss()
        })
        // Setting a listener makes the sheet clickable, so taps inside it stop there instead of
        // reaching the overlay listener above and calling onDisagree.
        this.binding!!.contentContainer.setOnClickListener(PrivacyDialogClickListener())


        // 设置隐私政策文本
        this.binding!!.llAgreements.setHighlightColor(0x00000000)
        // A transparent highlight stops a tapped link from showing a coloured background, and
        // LinkMovementMethod lets touches reach the clickable spans in the text.
        binding!!.llAgreements.setClickable(true);
        binding!!.llAgreements.setMovementMethod(LinkMovementMethod.getInstance());

        // The text is built from two segments, the user agreement and then the privacy policy,
        // each with a click span that receives this dialog; a last appendPending follows the
        // second segment's fields.
        val sb = SpanUtils()
        // 第一段：用户协议，添加可点击的Span
        sb.appendPending()
        sb.pendingType = SpanUtils.TYPE_TEXT
        sb.pendingText = "《用户协议》"
        sb.pendingClickSpan = PrivacyAgreementSpan(this)

        // 第二段：隐私政策，添加可点击的Span
        sb.appendPending()
        sb.pendingType = SpanUtils.TYPE_TEXT
        sb.pendingText = "《隐私政策》"
        sb.pendingClickSpan = PrivacyPolicySpan(this)
        sb.appendPending()

        // 设置文本到TextView

        this.binding!!.llAgreements.setText(sb.builder)

        // 设置按钮点击事件
        this.binding!!.btnAgree.setOnClickListener({ v: View? ->
            onAgree()
            // The callback runs while the window is still visible, and dismiss then animates for
            // 300 ms before the window actually closes.
            dismiss()
        })
        this.binding!!.btnCancel.setOnClickListener({ v: View? ->
            onDisagree()
            dismiss()
        })

        // 设置全屏
        val window = this.getWindow()
        // Matching the parent in both directions makes the root view cover the whole screen as the
        // tappable overlay.
        if (window != null) {
            val layoutParams = window.getAttributes()
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.setGravity(Gravity.BOTTOM)
            window.setAttributes(layoutParams)
        }
    }

    override fun show() {
        // super.show runs onCreate on the first show, so binding is already set when the listener
        // below uses it.
        super.show()

        // 等待布局完成后启动动画
        binding!!.contentContainer.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // For a 600 px sheet, the sheet starts 600 px below its resting place with the overlay
            // at alpha 0, and both reach their resting state over 400 ms.
            override fun onGlobalLayout() {
                // The listener removes itself on its first call, so the entrance runs once per
                // show, after layout has given the sheet a real height rather than zero.
                binding!!.contentContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // 遮罩层淡入动画
                binding!!.rootView.setAlpha(0f)

                // 获取内容视图的高度
                val contentHeight =
                    binding!!.contentContainer.height

                // 内容视图从底部滑入
                binding!!.contentContainer.translationY = contentHeight.toFloat()

                // 遮罩层淡入
                binding!!.rootView.animate().alpha(1f).setDuration(400)
                    .setInterpolator(AccelerateDecelerateInterpolator()).start()

                // 内容视图向上滑动到正常位置
                binding!!.contentContainer.animate().translationY(0f).setDuration(400)
                    .setInterpolator(AccelerateDecelerateInterpolator()).start()
            }
        })
    }

    /**
     * Holds default callbacks for the constructor parameters; onUserAgreementClick and onRefuse
     * are read-only, while the other three can be replaced.
     */
    class Builder(val context: Context) {
        var onAgree: () -> Any? = IntentHelper(9)
        var onDisagree: () -> Any? = ValueSupplier(10)
        val onUserAgreementClick: IndexedAction =
            IndexedAction(12)
        var onPrivacyPolicyClick: () -> Any? = IntentHelper(10)
        val onRefuse: ValueSupplier =
            ValueSupplier(11)
    }
}
