/*
 * Single-entry enum of section types. Its entries list is built once from values().
 */
package app.livephoto4;

import kotlin.enums.EnumEntries;

public enum SectionType {
    SECTION_LIVE_PHOTO_SWITCH("live_photo_switch");

    private static final EnumEntries<SectionType> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    SectionType(String str) {
    }

    public static EnumEntries<SectionType> getEntries() {
        return entries;
    }
}
