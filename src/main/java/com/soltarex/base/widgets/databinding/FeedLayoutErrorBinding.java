package com.soltarex.base.widgets.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import com.lorvodex.ui.roudview.RoundTextView;

public final class FeedLayoutErrorBinding {
    public final ImageView netErrorIcon;
    public final TextView netErrorDesc;

    /**
     * The description argument comes before the icon, the reverse of the field order.
     */
    public FeedLayoutErrorBinding(TextView textView, ImageView imageView, RoundTextView roundTextView) {
        this.netErrorDesc = textView;
        this.netErrorIcon = imageView;
    }
}
