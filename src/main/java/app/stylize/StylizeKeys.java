package app.stylize;

import java.util.Arrays;
import java.util.Locale;

import app.collage4.CollageCanvasState;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.collage.render.BitmapStylizer;
import app.collage4.GrainEffect;
import kotlin.NoWhenBranchMatchedException;
import app.hash.HashUtils;

public final class StylizeKeys {
    public static final BitmapLruCache bitmapCache = new BitmapLruCache();
    private static final int PREVIEW_SIZE = 160;

    // Cache key: the base key followed by the effect name and its formatted parameters.
    public static final String buildEffectKey(String baseKey, GrainEffect effect, CollageCanvasState state) {
        String effectKey;
        if (effect == null || effect == GrainEffect.NONE) {
            effectKey = "none";
        } else if (effect == GrainEffect.RISO) {
            // Lowercased under Locale.US so the hex's letter case never splits the cache and no
            // device locale changes the key.
            String lowerCase = state.getStylizeRisoInkColorHex().toLowerCase(Locale.US);
            // Spacing rounds to two places: 3.14159 gives "riso|<ink>|3.14", so values closer than
            // that reuse one entry.
            effectKey = String.format(Locale.US, "riso|%s|%.2f", Arrays.copyOf(new Object[]{lowerCase, Float.valueOf(state.getStylizeRisoDotSpacing())}, 2));
        } else if (effect == GrainEffect.DUOTONE) {
            // Hue rounds to a whole number; 119.6 and 120.4 both give "duotone|120".
            effectKey = String.format(Locale.US, "duotone|%.0f", Arrays.copyOf(new Object[]{Float.valueOf(state.getStylizeDuotoneHue())}, 1));
        } else if (effect == GrainEffect.BLUR) {
            effectKey = String.format(Locale.US, "blur|%.2f", Arrays.copyOf(new Object[]{Float.valueOf(state.getStylizeBlurIntensity())}, 1));
        } else if (effect == GrainEffect.NOISE) {
            effectKey = String.format(Locale.US, "noise|%.2f", Arrays.copyOf(new Object[]{Float.valueOf(state.getStylizeNoiseIntensity())}, 1));
        } else {
            // Any effect without a branch here throws instead of getting a key.
            throw new NoWhenBranchMatchedException();
        }
        return HashUtils.concat(baseKey, "|", effectKey);
    }

    /**
     * Decodes the photo at path to about PREVIEW_SIZE px on its longest side, applies effect with
     * the state's parameters and caches the result under key. Null when the photo can't be read.
     * Runs off the main thread.
     */
    public static Bitmap renderPreview(String key, String path, GrainEffect effect, CollageCanvasState state) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        if (longest <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (longest / (options.inSampleSize * 2) >= PREVIEW_SIZE) {
            options.inSampleSize *= 2;
        }
        Bitmap source = BitmapFactory.decodeFile(path, options);
        if (source == null) {
            return null;
        }
        // Only the effect is replaced (mask bit 0x100000 clear); its parameters come from state.
        CollageCanvasState effectState = CollageCanvasState.copy(state, null, null, null, null, null, null, 0f, 0f,
                null, null, null, 0f, 0f, null, null, null, null, null, null, effect == null ? GrainEffect.NONE : effect,
                0f, 0f, null, 0f, 0f, null, 267386879);
        Bitmap preview = BitmapStylizer.stylize(source, effectState);
        bitmapCache.put(key, preview);
        return preview;
    }
}
