package app.livephoto4;

import yh.a_2;
import yh.b_2;

public enum SectionType {
    SECTION_LIVE_PHOTO_SWITCH("live_photo_switch");

    /**
     * Built once from values() when the enum is initialised; every getEntries() call returns this
     * same instance.
     */
    private static final a_2<SectionType> entries = new b_2<>(values());

    SectionType(String str) {
    }

    public static a_2<SectionType> getEntries() {
        return entries;
    }
}
