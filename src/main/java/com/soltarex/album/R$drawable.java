/*
 * Integer constants naming nine drawable resources, listed in ASCII name order with rising values.
 */
package com.soltarex.album;

public final class R$drawable {
    /**
     * Each field is a static final int, so Java copies its value into any class that reads it when
     * that class is compiled; editing a value here reaches those readers only after they are
     * compiled again.
     */
    public static final int capa_album_camera = 2131231054;
    public static final int capa_album_item_add = 2131231055;
    public static final int capa_album_item_live_photo = 2131231057;
    public static final int capa_album_item_selector = 2131231059;
    public static final int capa_album_live_photo_48 = 2131231061;
    public static final int capa_album_livephoto_background_new = 2131231065;
    public static final int capa_album_thumbnail = 2131231071;
    public static final int capa_divider_album_pop_list_black = 2131231078;
    public static final int capa_live_photo_tag_close = 2131231096;
}
