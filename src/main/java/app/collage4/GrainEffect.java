package app.collage4;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesList;

/**
 * getEntries lists the effects in declaration order, with NONE first.
 */
public enum GrainEffect {
    NONE,
    RISO,
    DUOTONE,
    BLUR,
    NOISE;

    private static final EnumEntries<GrainEffect> entries = new EnumEntriesList(values());

    public static EnumEntries<GrainEffect> getEntries() {
        return entries;
    }
}
