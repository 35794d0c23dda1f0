/*
 * Holds five view resource ID constants, each assigned once in the static initializer so code can
 * refer to views by name.
 */
package com.soltarex.base;

public final class R$id {
    public static final int btn_cancel;
    public static final int btn_update;
    public static final int ll_buttons;
    public static final int tv_content;
    public static final int tv_title;

    static {
        btn_cancel = 2131361987;
        btn_update = 2131362008;
        ll_buttons = 2131362395;
        tv_content = 2131362942;
        tv_title = 2131363031;
    }
}
