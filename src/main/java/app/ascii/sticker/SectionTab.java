/*
 * The four editor section tabs in declaration order, each carrying the string resource for its
 * title, which getTitleResId reads.
 */
package app.ascii.sticker;

import com.soltarex.dooo0t.R;

import kotlin.enums.EnumEntries;

public enum SectionTab {
    STYLE(R.string.i18_jar_group_characterstyle),
    ATTRIBUTES(R.string.i18_jar_group_characterattributes),
    EFFECTS(R.string.i18_jar_group_effects),
    BACKGROUND(R.string.i18_jar_group_background);

    private final int titleResId;

    private static final EnumEntries<SectionTab> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    SectionTab(int i) {
        this.titleResId = i;
    }

    public final int getTitleResId() {
        return this.titleResId;
    }

    public static EnumEntries<SectionTab> getEntries() {
        return ENTRIES;
    }
}
