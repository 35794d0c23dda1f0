/*
 * Shows an error panel with an icon, a message and a refresh button, and forwards refresh taps to
 * onRetryListener. The layout is inflated unattached, then added as a child; each required view is
 * checked, and the binding keeps the icon, message and button for the setters. The listener is
 * read at tap time, so it can be set or replaced at any point after construction.
 */
package com.soltarex.widgets.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import com.soltarex.base.widgets.R
import com.soltarex.base.widgets.databinding.FeedLayoutErrorBinding
import com.lorvodex.ui.roudview.RoundTextView

/**
 * 异常(error)状态的View
 */
class StateErrorView : FrameLayout {

  /**
   * Both constructors reach the assignment, so the setters never see it unset.
   */
  private lateinit var binding: FeedLayoutErrorBinding

  @JvmField var onRetryListener: (() -> Unit)? = null

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    val view = LayoutInflater.from(context).inflate(R.layout.feed_layout_error, this, false)
    addView(view)

    val netErrorDesc = ViewBindings.findChildViewById<TextView>(view, R.id.netErrorDesc)
      ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.netErrorDesc))
    val netErrorIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.netErrorIcon)
      ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.netErrorIcon))
    // The title is only checked for presence and is not kept.
    ViewBindings.findChildViewById<TextView>(view, R.id.netErrorTitle)
      ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.netErrorTitle))
    val refreshButton = ViewBindings.findChildViewById<RoundTextView>(view, R.id.refreshButton)
      ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.refreshButton))
    // The cast only checks the root type and throws ClassCastException if it is not a
    // LinearLayout.
    view as LinearLayout

    binding = FeedLayoutErrorBinding(netErrorDesc, netErrorIcon, refreshButton)
    refreshButton.setOnClickListener { onRetryListener?.invoke() }
  }

  fun setIcon(resId: Int) {
    binding.netErrorIcon.setImageResource(resId)
  }

  fun setErrorTextColor(color: Int) {
    binding.netErrorDesc.setTextColor(color)
  }

  fun setErrorMessage(errorMessage: String) {
    binding.netErrorDesc.text = errorMessage
  }

  fun setOnRetryListener(onRetryListener: (() -> Unit)?) {
    this.onRetryListener = onRetryListener
  }
}
