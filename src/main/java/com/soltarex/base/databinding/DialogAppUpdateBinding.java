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
     * Both button arguments are RoundTextView and both text arguments are TextView. Swapping
     * either pair still compiles and silently binds the wrong view.
     */
    public DialogAppUpdateBinding(ConstraintLayout constraintLayout, RoundTextView roundTextView, RoundTextView roundTextView2, TextView textView, TextView textView2) {
        this.cancelButton = roundTextView;
        this.updateButton = roundTextView2;
        this.contentView = textView;
        this.titleView = textView2;
    }
}
