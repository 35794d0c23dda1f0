/*
 * Lists twelve layout IDs from 2131558428 to 2131558510: five activity_ layouts, a bottom sheet, a
 * dialog and five panel_..._control layouts. Like the other R$ classes, these are constant
 * variables folded into the code that reads them.
 */
package com.soltarex.dooo0t;

public final class R$layout {
    public static final int activity_ascii_editor = 2131558428;
    public static final int activity_dot_editor = 2131558431;
    public static final int activity_dot_home = 2131558432;
    public static final int activity_dot_more = 2131558433;
    public static final int activity_main_image_crop = 2131558437;
    public static final int bottom_sheet_color_picker = 2131558445;
    public static final int dialog_privacy_agreement = 2131558504;
    public static final int panel_background_control = 2131558586;
    public static final int panel_brush_control = 2131558587;
    public static final int panel_dot_control = 2131558595;
    public static final int panel_layout_control = 2131558596;
    public static final int panel_live_photo_control = 2131558597;
}
