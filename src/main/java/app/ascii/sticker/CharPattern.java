/*
 * Four named character patterns, each holding a four-character string that getChars returns;
 * getEntries lists them in declaration order from a list built once.
 */
package app.ascii.sticker;

import kotlin.enums.EnumEntries;

public enum CharPattern {
    DUST(".·°◦"),
    LATTICE("·◇◈▣"),
    WEAVE("╱╲│─"),
    BITS("0101");

    private final String chars;

    private static final EnumEntries<CharPattern> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    CharPattern(String str) {
        this.chars = str;
    }

    public final String getChars() {
        return this.chars;
    }

    public static EnumEntries<CharPattern> getEntries() {
        return ENTRIES;
    }
}
