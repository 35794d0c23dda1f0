/*
 * Integer constants naming 29 layout resources, listed in ASCII name order with rising,
 * non-consecutive values.
 */
package com.soltarex.album;

public final class R$layout {
    /**
     * The three activity_* layouts come first only because 'a' sorts before 'c'; their values
     * still rise into the capa_* block that follows.
     */
    public static final int activity_avatar_image_preview = 2131558429;
    public static final int activity_image_segment_preview = 2131558434;
    public static final int activity_single_image_preview = 2131558440;
    public static final int capa_activity_material_preview = 2131558449;
    public static final int capa_activity_material_select = 2131558450;
    public static final int capa_common_layout_list_popup = 2131558451;
    public static final int capa_fragment_material_select = 2131558452;
    public static final int capa_global_loading_view = 2131558453;
    public static final int capa_item_all_album = 2131558455;
    public static final int capa_item_entrance_bottom_holder = 2131558456;
    public static final int capa_layout_album_guide_tip = 2131558457;
    public static final int capa_layout_livephoto_view = 2131558458;
    public static final int capa_layout_permission_denied = 2131558459;
    /**
     * R$id has a field with this same name but a different value, so the two classes cannot be
     * used in place of each other.
     */
    public static final int capa_local_video_player = 2131558460;
    public static final int capa_material_album_popup_layout = 2131558461;
    public static final int capa_material_form_tab_holder = 2131558462;
    /**
     * Values jump from 2131558462 to 2131558465 here; nothing in this class maps the skipped
     * numbers.
     */
    public static final int capa_material_preview_livephoto_item = 2131558465;
    public static final int capa_material_preview_photo_item = 2131558466;
    public static final int capa_material_preview_video_item_v2 = 2131558467;
    public static final int capa_material_select_capture_item = 2131558468;
    public static final int capa_material_select_item = 2131558469;
    public static final int capa_material_select_item_view = 2131558470;
    public static final int capa_material_select_slot_bottom_view = 2131558471;
    public static final int capa_material_select_slot_item = 2131558472;
    /**
     * capa_no_slot_bottom_go_next_view and its _item variant are two layouts with adjacent values,
     * not one layout in two forms.
     */
    public static final int capa_no_slot_bottom_go_next_view = 2131558474;
    public static final int capa_no_slot_bottom_go_next_view_item = 2131558475;
    public static final int capa_preview_item_entrance_bottom = 2131558476;
    public static final int capa_selectable_view = 2131558477;
    public static final int chat_image_preview_bottom_bar = 2131558479;

}
