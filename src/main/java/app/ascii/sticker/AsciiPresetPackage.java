package app.ascii.sticker;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ascii.AsciiRenderConfig;
import app.ascii.RenderPreset;
import kotlin.Result;
import kotlin.Unit;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Process-wide table of preset render configs read from a bundled JSON asset. Keys are sticker ids
 * upper-cased with Locale.ROOT.
 */
public final class AsciiPresetPackage {
    /**
     * Volatile so that the unlocked check in ensureLoaded sees the write made inside the lock.
     */
    public static volatile boolean loaded;
    public static final AsciiPresetPackage INSTANCE = new AsciiPresetPackage();
    /**
     * Filled only by loadDefaultPackage. A duplicate id replaces the earlier value but keeps its
     * original position.
     */
    public static final LinkedHashMap presets = new LinkedHashMap();

    /**
     * The level goes through e0 with bounds 1 and 30. The divisor is two linear segments meeting
     * at level 7: 128 at level 1, 44 at level 7 and 8 at level 30, before g is applied. Example:
     * 76 columns at level 7 gives sqrt(76/44), about 1.31, then e0 is applied with bounds 0.55 and
     * 3.5.
     */
    public static float computeCharacterSize(double d, int i) {
        int clampInt;
        double clampDouble = kotlin.ranges.RangesKt.coerceIn(d, 1.0, 30.0);
        if (clampDouble <= 7.0d) {
            clampInt = kotlin.math.MathKt.roundToInt(128.0d - (((clampDouble - 1.0d) / 6.0d) * 84.0d));
        } else {
            clampInt = kotlin.math.MathKt.roundToInt(44.0d - (((clampDouble - 7.0d) / 23.0d) * 36.0d));
        }
        // A divisor below 1 is raised to 1 so the square root never divides by zero.
        return (float) kotlin.ranges.RangesKt.coerceIn(Math.sqrt((double) i / (clampInt >= 1 ? clampInt : 1)), 0.55d, 3.5d);
    }

    /**
     * If there is no "stickers" array, the map is left as it is. Entries lacking an object, a
     * non-blank id or a "configuration" object are skipped silently.
     */
    public static void loadDefaultPackage(Context context) throws IOException {
        try {
            InputStream stream = context.getAssets().open("jar_default_sticker_package.json");
            String json;
            try {
                InputStreamReader reader = new InputStreamReader(stream, Charsets.UTF_8);
                json = kotlin.io.TextStreamsKt.readText(new BufferedReader(reader, 8192));
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(stream, th);
                }
            }
            kotlin.io.CloseableKt.closeFinally(stream, null);
            JSONArray stickers = new JSONObject(json).optJSONArray("stickers");
            if (stickers == null) {
                return;
            }
            int length = stickers.length();
            for (int i = 0; i < length; i++) {
                JSONObject sticker = stickers.optJSONObject(i);
                if (sticker != null) {
                    String id = sticker.optString("id");
                    if (StringsKt.isBlank(id)) {
                        id = null;
                    }
                    if (id != null) {
                        JSONObject config = sticker.optJSONObject("configuration");
                        if (config != null) {
                            Map map = presets;
                            // Locale.ROOT keeps keys independent of the device locale, for example
                            // Turkish dotted and dotless i. Lookups must upper-case the same way.
                            String key = id.toUpperCase(Locale.ROOT);
                            AsciiRenderConfig defaults = new AsciiRenderConfig(0);
                            // Matching is trimmed but case-sensitive. An unknown or missing name
                            // takes the default config's preset.
                            String characterSet = StringsKt.trim((CharSequence) config.optString("characterSet")).toString();
                            RenderPreset renderPreset;
                            switch (characterSet) {
                                case "custom":
                                    renderPreset = RenderPreset.CUSTOM;
                                    break;
                                case "detail":
                                    renderPreset = RenderPreset.DETAIL;
                                    break;
                                case "doubleDot":
                                    renderPreset = RenderPreset.DOUBLE_DOT;
                                    break;
                                case "dot":
                                    renderPreset = RenderPreset.DOT;
                                    break;
                                case "star":
                                    renderPreset = RenderPreset.STAR;
                                    break;
                                case "block":
                                    renderPreset = RenderPreset.BLOCK;
                                    break;
                                case "cross":
                                    renderPreset = RenderPreset.CROSS;
                                    break;
                                case "heart":
                                    renderPreset = RenderPreset.HEART;
                                    break;
                                case "braille":
                                    renderPreset = RenderPreset.BRAILLE;
                                    break;
                                case "classic":
                                    renderPreset = RenderPreset.CLASSIC;
                                    break;
                                case "minimal":
                                    renderPreset = RenderPreset.MINIMAL;
                                    break;
                                case "geometric":
                                    renderPreset = RenderPreset.GEOMETRIC;
                                    break;
                                default:
                                    renderPreset = defaults.preset;
                                    break;
                            }
                            String customCharacters = config.optString("customCharacters", "");
                            boolean inverted = config.optBoolean("isInverted", false);
                            double brightnessRaw = config.optDouble("brightness", 0.0);
                            // The JSON range -100..100 becomes a fraction, so 50 gives 0.5. NaN
                            // gives 0.
                            float brightness = Double.isNaN(brightnessRaw) ? 0.0f
                                    : (float) (kotlin.ranges.RangesKt.coerceIn(brightnessRaw, -100.0, 100.0) / 100.0);
                            double contrastRaw = config.optDouble("contrast", 1.0);
                            float contrast = Double.isNaN(contrastRaw) ? 1.0f : (float) kotlin.ranges.RangesKt.coerceIn(contrastRaw, 0.5, 22.25);
                            int columnsRaw = config.optInt("columns", 76);
                            int columns = kotlin.ranges.RangesKt.coerceIn(columnsRaw, 24, 140);
                            double sizeLevel;
                            float characterSize;
                            // Without an override, or with a NaN override, the character size
                            // stays 1.0.
                            if (config.has("characterSizeLevelOverride")
                                    && !Double.isNaN(sizeLevel = config.optDouble("characterSizeLevelOverride",
                                    Double.NaN))) {
                                characterSize = computeCharacterSize(sizeLevel, columnsRaw);
                            } else {
                                characterSize = 1.0f;
                            }
                            // -16777216 is opaque black and -1 is opaque white. Each is used when
                            // its hex string is blank or cannot be parsed.
                            int asciiColor = parseColorHex(-16777216, config.optString("asciiColorHex"));
                            // A blank backgroundColorHex still yields white in backgroundColor.
                            // The blank case is passed on separately as !hasBackground.
                            boolean hasBackground = !StringsKt.isBlank(config.optString("backgroundColorHex"));
                            int backgroundColor = parseColorHex(-1, config.optString("backgroundColorHex"));
                            float sourceOpacity = kotlin.ranges.RangesKt.coerceIn((float) config.optDouble("sourceImageOpacity", 0.18F), 0.0F, 1.0F);
                            boolean usesSourceColors = config.optBoolean("usesSourceColors", false);
                            double lineSpacingRaw = config.optDouble("lineSpacingLevel", 1.0);
                            // Levels 1..30 map to (level - 1) / 29, so level 15 gives about 0.48.
                            // NaN gives 0.35.
                            float lineSpacing = Double.isNaN(lineSpacingRaw) ? 0.35F
                                    : kotlin.ranges.RangesKt.coerceIn((float) ((kotlin.ranges.RangesKt.coerceIn(lineSpacingRaw, 1.0, 30.0) - 1.0) / 29.0), 0.0F, 1.0F);
                            boolean bold = config.optBoolean("isBold", false);
                            boolean glowEnabled = config.optBoolean("glowEffectEnabled", false);
                            int glowColor = parseColorHex(-1769514, config.optString("glowColorHex"));
                            double glowRaw = config.optDouble("glowBrightnessLevel", 1.0);
                            float glowBrightness;
                            if (Double.isNaN(glowRaw)) {
                                glowBrightness = 0.5F;
                            } else {
                                // Levels 1..7 map to (level - 1) / 6, so level 4 gives 0.5. NaN
                                // gives 0.5.
                                glowBrightness = kotlin.ranges.RangesKt.coerceIn((float) ((kotlin.ranges.RangesKt.coerceIn(glowRaw, 1.0, 7.0) - 1.0) / 6.0), 0.0F, 1.0F);
                            }
                            boolean starlightEnabled = config.optBoolean("starlightEffectEnabled", false);
                            double starlightRaw = config.optDouble("starlightSizeLevel", 1.0);
                            float starlightSize = Double.isNaN(starlightRaw) ? 0.5F
                                    : kotlin.ranges.RangesKt.coerceIn((float) ((kotlin.ranges.RangesKt.coerceIn(starlightRaw, 1.0, 7.0) - 1.0) / 6.0), 0.0F, 1.0F);
                            long seed = config.optLong("starlightRandomSeed", 0L);
                            map.put(key,
                                    AsciiRenderConfig.copy$default(defaults, renderPreset, customCharacters, inverted, brightness,
                                    contrast, columns, characterSize, asciiColor, backgroundColor, false, sourceOpacity,
                                    usesSourceColors, lineSpacing, bold, glowEnabled, glowColor, glowBrightness,
                                    starlightEnabled, starlightSize, seed == 0L ? 0L : seed, !hasBackground, 512));
                        }
                    }
                }
            }
        } catch (Throwable th) {
            // Any failure, including IOException and JSONException, escapes unchecked. Entries put
            // before the failure stay in the map.
            throw sneakyThrow(th);
        }
    }

    /**
     * A null or blank input returns the fallback. A '#' is prepended when missing, so "ff0000"
     * becomes "#ff0000", which is 0xFFFF0000. Any string Color.parseColor rejects also returns the
     * fallback.
     */
    public static int parseColorHex(int i, String str) {
        Object runCatching;
        if (str != null && !StringsKt.isBlank(str)) {
            if (!str.startsWith("#")) {
                str = "#".concat(str);
            }
            try {
                runCatching = Integer.valueOf(Color.parseColor(str));
            } catch (Throwable th) {
                runCatching = new Result.Failure(th);
            }
            Integer valueOf = Integer.valueOf(i);
            if (runCatching instanceof Result.Failure) {
                runCatching = valueOf;
            }
            return ((Number) runCatching).intValue();
        }
        return i;
    }

    /**
     * Double-checked locking loads the asset at most once per process. A failure is only logged,
     * and loaded still becomes true, so a failed load is never retried.
     */
    public final void ensureLoaded(Context context) {
        Object unit;
        if (loaded) {
            return;
        }
        synchronized (this) {
            if (!loaded) {
                try {
                    loadDefaultPackage(context.getApplicationContext());
                    unit = Unit.INSTANCE;
                } catch (Throwable th) {
                    unit = new Result.Failure(th);
                }
                Throwable failure = unit instanceof Result.Failure ? ((Result.Failure) unit).exception : null;
                if (failure != null) {
                    Log.w("AsciiPresetPackage", "load preset package failed", failure);
                }
                loaded = true;
                unit = Unit.INSTANCE;
            }
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
