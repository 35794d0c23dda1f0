/*
 * Lists the style categories shown to the user, each with a fixed display name, and maps each
 * category to the ActionItem styles that belong to it. For the four concrete categories, getStyles
 * filters ActionItem.getEntries by each item's category. For ALL it concatenates those four lists.
 */
package app.headphone;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public enum MusicCategory {
    ALL("全部"),
    APPLE_MUSIC("卡片"),
    PATTERN_CARD("图案卡片"),
    FILM("实物"),
    SKEUOMORPHIC("拟物播放器");

    private static final kotlin.enums.EnumEntries<MusicCategory> entries = kotlin.enums.EnumEntriesKt.enumEntries(MusicCategory.values());
    private final String displayName;

    MusicCategory(String displayName) {
        this.displayName = displayName;
    }

    public static kotlin.enums.EnumEntries<MusicCategory> getEntries() {
        return entries;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final List<ActionItem> getStyles() {
        int i = ordinal();
        // Dispatches on ordinal, so reordering or inserting constants changes which branch each
        // category takes.
        switch (i) {
            case 0:
                List<ActionItem> withPattern = kotlin.collections.CollectionsKt.plus(PATTERN_CARD.getStyles(), APPLE_MUSIC.getStyles());
                List<ActionItem> withFilm = kotlin.collections.CollectionsKt.plus(FILM.getStyles(), withPattern);
                // The result order is SKEUOMORPHIC, FILM, PATTERN_CARD, APPLE_MUSIC, because each
                // plus puts its first list's items first. An item whose category is ALL appears in
                // none of the four lists, so it is left out.
                return kotlin.collections.CollectionsKt.plus(SKEUOMORPHIC.getStyles(), withFilm);
            case 1: {
                // Builds a new list on each call, keeping ActionItem declaration order. The list
                // is empty if no item has this category.
                List<ActionItem> list = new ArrayList<>();
                for (ActionItem item : ActionItem.getEntries()) {
                    if (item.getCategory() == APPLE_MUSIC) list.add(item);
                }
                return list;
            }
            case 2: {
                List<ActionItem> list = new ArrayList<>();
                for (ActionItem item : ActionItem.getEntries()) {
                    if (item.getCategory() == PATTERN_CARD) list.add(item);
                }
                return list;
            }
            case 3: {
                List<ActionItem> list = new ArrayList<>();
                for (ActionItem item : ActionItem.getEntries()) {
                    if (item.getCategory() == FILM) list.add(item);
                }
                return list;
            }
            case 4: {
                List<ActionItem> list = new ArrayList<>();
                for (ActionItem item : ActionItem.getEntries()) {
                    if (item.getCategory() == SKEUOMORPHIC) list.add(item);
                }
                return list;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
