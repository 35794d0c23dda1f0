package com.lorvodex.utils.core;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;

/**
 * Builds styled text piece by piece: set the pending piece (pendingType = its kind, 0 for text;
 * pendingText = the text; pendingClickSpan = a click span), then appendPending() appends it to
 * builder and clears the pending piece.
 */
public final class SpanUtils {

    public static final int TYPE_TEXT = 0;

    /** The text built so far. */
    public final SpannableStringBuilder builder = new SpannableStringBuilder();
    /** Kind of the pending piece; -1 when none. */
    public int pendingType = -1;
    /** Pending text. */
    public CharSequence pendingText;
    /** Click span of the pending text. */
    public ClickableSpan pendingClickSpan;

    public void appendPending() {
        if (pendingType == TYPE_TEXT && pendingText != null) {
            int start = builder.length();
            builder.append(pendingText);
            if (pendingClickSpan != null) {
                builder.setSpan(pendingClickSpan, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        pendingType = -1;
        pendingText = null;
        pendingClickSpan = null;
    }
}
