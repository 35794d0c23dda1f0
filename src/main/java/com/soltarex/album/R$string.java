/*
 * Integer constants naming 41 string resources, listed in ASCII name order with strictly rising
 * values. The names fall into album_name_*, capa_*, live_photo_logo and ru_* groups, and the
 * numbering leaves gaps between the groups.
 */
package com.soltarex.album;

public final class R$string {
    /**
     * The three album_name_* entries are consecutive; the capa_* block starts after a gap in the
     * numbering.
     */
    public static final int album_name_all = 2131951650;
    public static final int album_name_favorite = 2131951651;
    public static final int album_name_video = 2131951652;
    public static final int capa_album_all = 2131951733;
    /**
     * capa_album_max_select_video_tip_two and capa_slides_max_select_video_tip are separate
     * strings with different values, so using one for the other changes which resource is read.
     */
    public static final int capa_album_max_select_video_tip_two = 2131951734;
    public static final int capa_album_storage_permission_denied_tip = 2131951737;
    public static final int capa_album_type_livephoto = 2131951741;
    public static final int capa_album_type_photo = 2131951742;
    public static final int capa_album_type_video = 2131951743;
    public static final int capa_camera_album_selection_text = 2131951744;
    public static final int capa_close = 2131951748;
    /**
     * capa_edit_go_next and its _chat and _upload variants are three consecutive, distinct IDs.
     */
    public static final int capa_edit_go_next = 2131951750;
    public static final int capa_edit_go_next_chat = 2131951751;
    public static final int capa_edit_go_next_upload = 2131951752;
    public static final int capa_image_format_not_supported = 2131951753;
    public static final int capa_image_size_invalid = 2131951754;
    public static final int capa_image_template_replace_same_source_tip = 2131951755;
    public static final int capa_import_too_large_image = 2131951756;
    public static final int capa_import_too_large_video = 2131951757;
    public static final int capa_item_already_selected = 2131951758;
    /**
     * References use the exact name as spelled here, so changing its spelling breaks every lookup
     * by that name.
     */
    public static final int capa_media_slection_error_tip = 2131951763;
    public static final int capa_need_update_photos = 2131951764;
    public static final int capa_not_replace = 2131951768;
    public static final int capa_only_support_preview_photo = 2131951770;
    public static final int capa_only_support_preview_video = 2131951771;
    public static final int capa_replace = 2131951777;
    public static final int capa_select_full = 2131951778;
    /**
     * capa_select_one_photo and capa_select_one_photo_at_least are adjacent but separate entries.
     */
    public static final int capa_select_one_photo = 2131951779;
    public static final int capa_select_one_photo_at_least = 2131951780;
    public static final int capa_slides_max_select_video_tip = 2131951781;
    public static final int capa_template_choose_same_source_tip = 2131951787;
    public static final int capa_template_sync_replace_source_tip = 2131951790;
    public static final int capa_video_crop_time_txt = 2131951791;
    public static final int capa_video_duration_less_tip = 2131951792;
    public static final int capa_video_format_not_supported = 2131951793;
    public static final int live_photo_logo = 2131952829;
    public static final int ru_camera_permission_str = 2131953092;
    /**
     * The ru_* entries are consecutive; ru_permissions_end sorts after ru_permission_title because
     * of its plural 's'.
     */
    public static final int ru_permission_start = 2131953093;
    public static final int ru_permission_title = 2131953094;
    public static final int ru_permissions_end = 2131953095;
    public static final int ru_write_read_permission_str = 2131953096;
}
