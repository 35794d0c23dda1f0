/*
 * Lists fourteen view resource ID constants, each assigned in the static initializer so other code
 * can refer to views by name instead of by raw number.
 */
package com.soltarex.base.widgets;

public final class R$id {
    public static final int dashedLine;
    public static final int divider;
    public static final int headerRow;
    public static final int netErrorDesc;
    public static final int netErrorIcon;
    public static final int netErrorTitle;
    public static final int refreshButton;
    public static final int signIcon;
    public static final int tvDailyDate;
    public static final int tvDailyLabel;
    public static final int tvDayLabel;
    public static final int tvMonthLabel;
    public static final int tvYearLabel;
    public static final int vBlankSpace;

    static {
        // The fields are final but set here rather than at declaration, so each is assigned
        // exactly once when the class is initialized, before any code can read it.
        dashedLine = 2131362093;
        divider = 2131362123;
        headerRow = 2131362247;
        netErrorDesc = 2131362548;
        netErrorIcon = 2131362549;
        netErrorTitle = 2131362550;
        refreshButton = 2131362667;
        signIcon = 2131362778;
        tvDailyDate = 2131362907;
        tvDailyLabel = 2131362908;
        tvDayLabel = 2131362909;
        tvMonthLabel = 2131362910;
        tvYearLabel = 2131362911;
        vBlankSpace = 2131363046;
    }
}
