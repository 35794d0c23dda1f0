package app.headphone;

public enum HeadphoneStyle {
    OVER_EAR,
    SPLIT;

    /**
     * getEntries hands back this one shared instance, built once from values().
     */
    private static final kotlin.enums.EnumEntries<HeadphoneStyle> entries = kotlin.enums.EnumEntriesKt.enumEntries(HeadphoneStyle.values());

    public static kotlin.enums.EnumEntries<HeadphoneStyle> getEntries() {
        return entries;
    }
}
