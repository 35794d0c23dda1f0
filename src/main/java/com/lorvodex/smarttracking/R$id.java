/*
 * Declares view identifiers as static final ints. They are assigned once in the static
 * initializer, so they are not compile-time constants and callers read them at run time.
 */
package com.lorvodex.smarttracking;

public final class R$id {
    public static final int apm_detailed;
    public static final int apm_normal;
    public static final int apm_radioGroup;
    public static final int apm_reduced;
    public static final int mDynamicView;
    public static final int root_view;
    public static final int ubt_detailed;
    public static final int ubt_normal;
    public static final int ubt_radioGroup;
    public static final int ubt_reduced;

    static {
        apm_detailed = 2131361928;
        apm_normal = 2131361929;
        apm_radioGroup = 2131361930;
        apm_reduced = 2131361931;
        mDynamicView = 2131362445;
        root_view = 2131362686;
        ubt_detailed = 2131363037;
        ubt_normal = 2131363038;
        ubt_radioGroup = 2131363039;
        ubt_reduced = 2131363040;
    }
}
