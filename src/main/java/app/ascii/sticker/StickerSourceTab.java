/*
 * Two source tabs, PRESET then MINE, each carrying a title string resource read through
 * getTitleResId; getEntries lists them in declaration order.
 */
package app.ascii.sticker;

import com.soltarex.dooo0t.R;

import kotlin.enums.EnumEntries;

public enum StickerSourceTab {
    PRESET(R.string.i18_jar_compose_asciipreset),
    MINE(R.string.i18_jar_compose_mine);

    private final int titleResId;

    private static final EnumEntries<StickerSourceTab> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    StickerSourceTab(int i) {
        this.titleResId = i;
    }

    public final int getTitleResId() {
        return this.titleResId;
    }

    public static EnumEntries<StickerSourceTab> getEntries() {
        return ENTRIES;
    }
}
