/*
 * Defines the fixed catalogue of text fonts and resolves a font id to an Android Typeface. The
 * ordered list is built first, then the static block indexes it by id into a LinkedHashMap that
 * keeps list order. getTypeface reads only that map, which class initialization fills before any
 * call can reach it.
 */
package app.collage4;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.soltarex.collage.R;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Result;
public final class CollageFonts {
    public static final CollageFonts instance = new CollageFonts();
    /**
     * The last argument is a mask of defaults: 56 resets size scale to 1, offset to 0 and fallback
     * to null; 48 keeps the size scale, giving chenyu-luoyan 1.12; 24 keeps the CJK fallback id;
     * 32 keeps both scales, as in sans-tai-na's 1.18 and 0.32. handwriting uses the six-argument
     * form and sets all three values itself. Only classic has no font resource.
     */
    public static final List<TextFontDefinition> fonts = kotlin.collections.CollectionsKt.listOf(new TextFontDefinition[]{
            new TextFontDefinition("classic", "经典", null, 0.0f, 0.0f, null, 56),
            new TextFontDefinition("black", "黑体", Integer.valueOf(R.font.smileysans_oblique), 0.0f, 0.0f, null, 56),
            new TextFontDefinition("pixel", "像素", Integer.valueOf(com.soltarex.common.R.font.fusion_pixel), 0.0f, 0.0f, null, 56),
            new TextFontDefinition("handwriting", "手写", Integer.valueOf(R.font.hcszt_regular), 1.5714285f, -0.12f, "source-han-sans"),
            new TextFontDefinition("xiaolai", "小赖", Integer.valueOf(R.font.xiaolaipsc), 0.0f, 0.0f, null, 56),
            new TextFontDefinition("chenyu-luoyan", "新蒂下午茶体", Integer.valueOf(R.font.sentytea), 1.12f, 0.0f, null, 48),
            new TextFontDefinition("source-han-sans", "思源黑体", Integer.valueOf(R.font.source_han_sans_cn_regular), 0.0f, 0.0f, null, 56),
            new TextFontDefinition("source-han-serif", "思源宋体", Integer.valueOf(R.font.source_han_serif_cn_medium), 0.0f, 0.0f, null, 56),
            new TextFontDefinition("crimson-pro", "Crimson Pro", Integer.valueOf(R.font.crimson_pro_regular), 0.0f, 0.0f, "source-han-serif", 24),
            new TextFontDefinition("picnic", "PicNic", Integer.valueOf(R.font.picnic_regular), 0.0f, 0.0f, "source-han-sans", 24),
            new TextFontDefinition("zcool-addict-italic-02", "ZCOOL Addict Italic 02", Integer.valueOf(R.font.zcool_addict_italic_02), 0.0f, 0.0f, "source-han-sans", 24),
            new TextFontDefinition("sans-tai-na", "SansTaiNa", Integer.valueOf(R.font.sanstaina), 1.18f, 0.32f, null, 32),
            new TextFontDefinition("trap", "Trap", Integer.valueOf(R.font.trap_regular), 0.0f, 0.0f, "source-han-sans", 24),
            new TextFontDefinition("playfair-display", "Playfair Display", Integer.valueOf(R.font.playfair_display_regular), 0.0f, 0.0f, "source-han-serif", 24),
            new TextFontDefinition("messapia", "Messapia", Integer.valueOf(R.font.messapia_regular), 0.0f, 0.0f, "source-han-serif", 24),
            new TextFontDefinition("dela-gothic-one", "Dela Gothic One", Integer.valueOf(R.font.dela_gothic_one_regular), 0.0f, 0.0f, "source-han-sans", 24)
    });
    public static final LinkedHashMap<String, TextFontDefinition> fontsByName;
    static {
        // Index the font definitions by their id
        Iterable<TextFontDefinition> definitions = fonts;
        int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(definitions, 10));
        // Sized from the list length, never below 16.
        int initialCapacity = capacity >= 16 ? capacity : 16;
        LinkedHashMap<String, TextFontDefinition> map = new LinkedHashMap<>(initialCapacity);
        for (TextFontDefinition definition : definitions) {
            // A repeated id would overwrite the earlier entry while keeping its first insertion
            // position.
            map.put(definition.id, definition);
        }
        fontsByName = map;
    }

    public static Typeface getTypeface(Context context, String name) {
        LinkedHashMap fontsByName = CollageFonts.fontsByName;
        TextFontDefinition definition = (TextFontDefinition) fontsByName.get(name);
        // An id not in the map, null included, falls back to the classic entry, whose fontRes is
        // null, so the result is Typeface.DEFAULT.
        Integer fontRes = (definition == null ? (TextFontDefinition) kotlin.collections.MapsKt.getValue(fontsByName, "classic") : definition).fontRes;

        if (fontRes != null) {
            Object result;
            try {
                // Any Throwable from loading the resource becomes a Result.Failure, which maps to
                // null and so to Typeface.DEFAULT; a null font from getFont ends the same way.
                result = ResourcesCompat.getFont(context, fontRes.intValue());
            } catch (Throwable e) {
                result = new Result.Failure(e);
            }
            Typeface typeface = (Typeface) (result instanceof Result.Failure ? null : result);
            return typeface == null ? Typeface.DEFAULT : typeface;
        }

        return Typeface.DEFAULT;
    }
}
