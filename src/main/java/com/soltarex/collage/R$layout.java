/*
 * Names layout resources: the editor activity, five panels named canvas, photo, text, shape and
 * sticker, two edit panels, a color picker bottom sheet and five item layouts. Values follow name
 * order, from activity_collage_editor at 2131558430, the lowest, to panel_collage_text at
 * 2131558594, the highest.
 */
package com.soltarex.collage;

public final class R$layout {
    public static final int activity_collage_editor = 2131558430;
    public static final int item_collage_bottom_navigation = 2131558511;
    public static final int panel_collage_canvas = 2131558588;
    public static final int panel_collage_photo = 2131558589;
    public static final int panel_collage_text = 2131558594;
    public static final int panel_collage_shape = 2131558590;
    public static final int panel_collage_sticker = 2131558592;
    public static final int item_collage_border_option = 2131558510;
    public static final int item_collage_sticker = 2131558513;
    public static final int item_collage_sticker_category = 2131558514;
    
    public static final int panel_collage_shape_edit = 2131558591;
    public static final int panel_collage_sticker_edit = 2131558593;
    public static final int bottom_sheet_collage_color_picker = 2131558444;
    public static final int item_collage_shape = 2131558512;
}
