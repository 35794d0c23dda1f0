/*
 * Holds int constants for color resources, one per field, with values rising in alphabetical order
 * of name: collage_black is 2131099761, below collage_context_scrim at 2131099765.
 */
package com.soltarex.collage;

public final class R$color {
    public static final int collage_immersion_mask = 2131099774;
    public static final int collage_black = 2131099761;
    public static final int collage_material_selected_stroke = 2131099775;
    public static final int collage_context_scrim = 2131099765;
    public static final int collage_surface = 2131099781;
    public static final int collage_drag_delete_hover = 2131099766;
    public static final int collage_guide_horizontal = 2131099770;
    public static final int collage_guide_rotation = 2131099771;
    public static final int collage_guide_vertical = 2131099772;
}
