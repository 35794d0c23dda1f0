package com.soltarex.base.widgets.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import com.lorvodex.ui.roudview.RoundTextView;

public final class FeedLayoutErrorBinding {
    public final ImageView errorIcon;
    public final TextView errorTitle;

    /**
     * The title argument comes before the icon, the reverse of the field order.
     */
    public FeedLayoutErrorBinding(TextView textView, ImageView imageView, RoundTextView roundTextView) {
        this.errorTitle = textView;
        this.errorIcon = imageView;
    }
}
