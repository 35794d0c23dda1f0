/*
 * Five grain effect options, NONE through NOISE, with entries built once from values() in
 * declaration order.
 */
package app.collage4;

import kotlin.enums.EnumEntries;

public enum GrainEffect {
    NONE,
    RISO,
    DUOTONE,
    BLUR,
    NOISE;

    private static final EnumEntries<GrainEffect> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<GrainEffect> getEntries() {
        return entries;
    }
}
