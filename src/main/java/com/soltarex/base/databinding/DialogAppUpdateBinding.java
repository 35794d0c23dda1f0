/*
 * Keeps direct references to a dialog's title and content text views and its two buttons, so
 * callers can set text and click handling without looking each view up by ID.
 */
package com.soltarex.base.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvodex.ui.roudview.RoundTextView;

public final class DialogAppUpdateBinding {
    public final RoundTextView cancelButton;
    public final TextView contentView;
    public final TextView titleView;
    public final RoundTextView updateButton;

    /**
     * Arguments arrive as cancel, update, content, title, which differs from the field order.
     */
    public DialogAppUpdateBinding(ConstraintLayout rootView, RoundTextView cancelButton, RoundTextView updateButton, TextView contentView, TextView titleView) {
        this.cancelButton = cancelButton;
        this.updateButton = updateButton;
        this.contentView = contentView;
        this.titleView = titleView;
    }
}
