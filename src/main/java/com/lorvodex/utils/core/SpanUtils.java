package com.lorvodex.utils.core;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;

/**
 * Builds styled text piece by piece: set the pending piece (s = its kind, 0 for text; a = the
 * text; m = a click span), then a() appends it to r and clears the pending piece.
 */
public final class SpanUtils {

    public static final int TYPE_TEXT = 0;

    /** The text built so far. */
    public final SpannableStringBuilder r = new SpannableStringBuilder();
    /** Kind of the pending piece; -1 when none. */
    public int s = -1;
    /** Pending text. */
    public CharSequence a;
    /** Click span of the pending text. */
    public ClickableSpan m;

    public void a() {
        if (s == TYPE_TEXT && a != null) {
            int start = r.length();
            r.append(a);
            if (m != null) {
                r.setSpan(m, start, r.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        s = -1;
        a = null;
        m = null;
    }
}
