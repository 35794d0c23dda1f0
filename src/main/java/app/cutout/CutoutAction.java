/*
 * Lists three actions for the cutout feature and caches an ordered list of all constants.
 */
package app.cutout;

public enum CutoutAction {
    None,
    StartProcessing,
    ToggleVisibility;

    private static final kotlin.enums.EnumEntries<CutoutAction> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<CutoutAction> getEntries() { return ENTRIES; }
}
