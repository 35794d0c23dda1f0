/*
 * Five sticker categories, each holding the Android string resource id for its title, read through
 * getTitleRes; StickerCatalog.stickersForCategory maps each constant to its visible list.
 */
package app.collage4;

import com.soltarex.collage.R;

import kotlin.enums.EnumEntries;

public enum StickerCategory {
    TAPE(R.string.collage_sticker_category_tape),
    COLORFUL(R.string.collage_sticker_category_colorful),
    DOODOO(R.string.collage_sticker_category_doodoo),
    WIREFRAME(R.string.collage_sticker_category_wireframe),
    BUBBLE(R.string.collage_sticker_category_bubble);

    private static final EnumEntries<StickerCategory> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<StickerCategory> getEntries() {
        return entries;
    }

    private final int titleRes;

    StickerCategory(int titleRes) {
        this.titleRes = titleRes;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }
}
