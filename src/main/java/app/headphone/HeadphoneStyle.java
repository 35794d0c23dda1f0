package app.headphone;

public enum HeadphoneStyle {
    OVER_EAR,
    SPLIT;

    /**
     * getEntries hands back this one shared instance, built once from values().
     */
    private static final yh.a_2<HeadphoneStyle> entries = new yh.b_2<>(HeadphoneStyle.values());

    public static yh.a_2<HeadphoneStyle> getEntries() {
        return entries;
    }
}
