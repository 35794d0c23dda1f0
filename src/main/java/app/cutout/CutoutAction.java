package app.cutout;

public enum CutoutAction {
    None,
    StartProcessing,
    ToggleVisibility;

    /**
     * Built once from values(), so every getEntries call returns the same shared list.
     */
    private static final enums.EntryList<CutoutAction> ENTRIES = new enums.EntryArrayList<>(values());

    public static enums.EntryList<CutoutAction> getEntries() { return ENTRIES; }
}
