/*
 * Defines the fixed list of built-in ASCII stickers. Each preset is built from a title string
 * resource and a hyphenated id. Two names are derived from the id by lower-casing it with
 * Locale.ROOT, turning hyphens into underscores and adding the ascii_sticker_ or ascii_source_
 * prefix.
 */
package app.ascii.sticker;

import com.soltarex.dooo0t.R;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Locale;

public final class StickerPresets {
    public static AsciiStickerItem createPreset(int titleRes, String id) {
        // Locale.ROOT keeps the lower-casing the same under every device language. Example: an id
        // "AB-12" becomes "ab_12", giving ascii_sticker_ab_12 and ascii_source_ab_12.
        String strLower = id.toLowerCase(Locale.ROOT).replace('-', '_');
        // Every preset gets the PRESET origin, the same final value 36 and null for the third and
        // sixth arguments; only the id, title and derived names differ.
        return new AsciiStickerItem(id, titleRes, null, "ascii_sticker_".concat(strLower), "ascii_source_".concat(strLower), null, StickerOrigin.PRESET, 36);
    }

    /**
     * The list is built once when the class initialises. listOf gives a list that cannot be
     * modified through this reference, and it keeps the order written here.
     */
    public static final List<AsciiStickerItem> PRESETS = CollectionsKt.listOf(new AsciiStickerItem[]{createPreset(R.string.ascii_sticker_title_emergency_exit, "8E2CF245-17DF-4E26-B812-693368DA9253"), createPreset(R.string.ascii_sticker_title_hearts, "5C5FC622-F020-4925-9310-49A8C2A1FAFE"), createPreset(R.string.ascii_sticker_title_sparkles, "AA58C6C9-67EF-42A1-BD6A-B9F3AF7DDBF6"), createPreset(R.string.ascii_sticker_title_star, "BF117AAB-DD56-4C1C-8BB2-76CB1C3D2E01"), createPreset(R.string.ascii_sticker_title_star_alt, "34F2B014-C8A9-4A47-8BB9-810A98300AB1"), createPreset(R.string.ascii_sticker_title_hibiscus, "230B0033-8988-4084-9DBD-4B3A5DA378F2"), createPreset(R.string.ascii_sticker_title_small_wings, "ACD7AD98-ED50-4591-86C3-04FBE1D2F349"), createPreset(R.string.ascii_sticker_title_ironwork, "7C12E7DA-F599-493A-8B07-150F4223449B"), createPreset(R.string.ascii_sticker_title_rose, "A0850B2F-6251-4F6C-BB75-21712AD2C4BA"), createPreset(R.string.ascii_sticker_title_rose_alt, "92CC5C1B-12AD-4444-810E-0C492ECFBBD7"), createPreset(R.string.ascii_sticker_title_frame, "F2149598-7317-426C-A7F9-70634E01EED7"), createPreset(R.string.ascii_sticker_title_feather_wings, "1C14796D-3B4C-4A99-A467-727ECE0AD1B0"), createPreset(R.string.ascii_sticker_title_clover, "7E55F4C7-7FA3-443C-A00B-4BE11E3FF22A"), createPreset(R.string.ascii_sticker_title_floral_frame, "6E2A9934-B657-4FDA-92F4-9B2916AE17B8"), createPreset(R.string.ascii_sticker_title_star_swirl, "81F08299-6C19-4638-9801-7A91CD030C5B"), createPreset(R.string.ascii_sticker_title_love, "17EF5D00-07BD-4447-8AA6-5744A5B5024E"), createPreset(R.string.ascii_sticker_title_flower_window, "C643D78F-4E49-4ACE-AA04-319A50CFF9F9"), createPreset(R.string.ascii_sticker_title_bow, "121D7579-D0AD-495E-8A51-3B4A6784A88A"), createPreset(R.string.ascii_sticker_title_music_notes, "DAB52DFD-4CBC-4553-8374-14D20C3998A7"), createPreset(R.string.ascii_sticker_title_butterfly_wings, "87A1175D-EECD-46D2-AF3A-B108CD0F57C2")});
}
