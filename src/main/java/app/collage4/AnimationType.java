/*
 * Lists the element animation kinds, with NONE first, and exposes them as a read-only entries
 * list.
 */
package app.collage4;

public enum AnimationType {
    NONE, ROTATE, TWINKLE, SHAKE, FLASH_SIZE;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<AnimationType> getEntries() {
        return $ENTRIES;
    }
}
