package app.stylize;

import java.util.Arrays;
import java.util.Locale;

import app.collage4.CollageCanvasState;
import collage.StylizeEffect;
import kotlin.NoWhenBranchMatchedException;
import app.hash.HashUtils;

public final class StylizeKeys {
    public static final BitmapLruCache bitmapCache = new BitmapLruCache();

    // Cache key: the base key followed by the effect name and its formatted parameters.
    public static final String buildEffectKey(String baseKey, StylizeEffect effect, CollageCanvasState state) {
        String effectKey;
        if (effect == null || effect == StylizeEffect.NONE) {
            effectKey = "none";
        } else if (effect == StylizeEffect.RISO) {
            // Lowercased under Locale.US so the hex's letter case never splits the cache and no
            // device locale changes the key.
            String lowerCase = state.getStylizeRisoInkColorHex().toLowerCase(Locale.US);
            // Spacing rounds to two places: 3.14159 gives "riso|<ink>|3.14", so values closer than
            // that reuse one entry.
            effectKey = String.format(Locale.US, "riso|%s|%.2f", Arrays.copyOf(new Object[]{lowerCase, Float.valueOf(state.getStylizeRisoDotSpacing())}, 2));
        } else if (effect == StylizeEffect.DUOTONE) {
            // Hue rounds to a whole number; 119.6 and 120.4 both give "duotone|120".
            effectKey = String.format(Locale.US, "duotone|%.0f", Arrays.copyOf(new Object[]{Float.valueOf(state.getStylizeDuotoneHue())}, 1));
        } else if (effect == StylizeEffect.BLUR) {
            effectKey = String.format(Locale.US, "blur|%.2f", Arrays.copyOf(new Object[]{Float.valueOf(state.getStylizeBlurIntensity())}, 1));
        } else if (effect == StylizeEffect.NOISE) {
            effectKey = String.format(Locale.US, "noise|%.2f", Arrays.copyOf(new Object[]{Float.valueOf(state.getStylizeNoiseIntensity())}, 1));
        } else {
            // Any effect without a branch here throws instead of getting a key.
            throw new NoWhenBranchMatchedException();
        }
        return HashUtils.concat(baseKey, "|", effectKey);
    }
}
