package app.headphone;

public enum HeadphoneFamily {
    OVER_EAR,
    SPLIT;

    /**
     * getEntries hands back this one shared instance, built once from values().
     */
    private static final kotlin.enums.EnumEntries<HeadphoneFamily> entries = kotlin.enums.EnumEntriesKt.enumEntries(HeadphoneFamily.values());

    public static kotlin.enums.EnumEntries<HeadphoneFamily> getEntries() {
        return entries;
    }
}
