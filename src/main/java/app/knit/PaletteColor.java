/*
 * Nine palette colours, each bound to a colour resource; ORANGE uses the knit primary colour
 * resource. getEntries returns the list built once. SolidColorStyle puts the constant name into
 * its cache key, so renaming a constant changes those keys.
 */
package app.knit;

import com.soltarex.dooo0t.R;

import kotlin.enums.EnumEntries;

public enum PaletteColor {
    PURPLE(R.color.knit_palette_purple),
    SKY(R.color.knit_palette_sky),
    LAVENDER(R.color.knit_palette_lavender),
    PINK(R.color.knit_palette_pink),
    CYAN(R.color.knit_palette_cyan),
    YELLOW(R.color.knit_palette_yellow),
    CORAL(R.color.knit_palette_coral),
    ORANGE(R.color.knit_primary),
    BLUE(R.color.knit_palette_blue);

    private static final EnumEntries<PaletteColor> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int colorRes;

    PaletteColor(int colorRes) {
        this.colorRes = colorRes;
    }

    public static EnumEntries<PaletteColor> getEntries() {
        return ENTRIES;
    }

    public final int getColorRes() {
        return colorRes;
    }
}
