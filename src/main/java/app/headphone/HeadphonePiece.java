/*
 * Names which part of a headphone an instance stands for, the full set or one side, and caches the
 * entries list.
 */
package app.headphone;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HeadphonePiece {
    FULL,
    LEFT,
    RIGHT;

    private static final EnumEntries<HeadphonePiece> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<HeadphonePiece> getEntries() {
        return entries;
    }
}
