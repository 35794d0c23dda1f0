/*
 * Recolours a source bitmap in one of two styles: a solid palette colour, whose hue and saturation
 * are kept while each pixel's luminance sets brightness, or a tiled texture sampled per pixel. The
 * colour and texture lookups are injected, so callers decide how palette entries and textures
 * resolve.
 */
package knit.texture;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.knit.ColorStyle;
import app.knit.BrushTexture;
import app.knit.PaletteColor;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

public final class ThreadColorizer {
    public final Function1<PaletteColor, Integer> colorFunction;
    public final Function1<BrushTexture, Bitmap> textureFunction;

    public ThreadColorizer(Function1<? super PaletteColor, Integer> colorFunction, Function1<? super BrushTexture, Bitmap> textureFunction) {
        this.colorFunction = (Function1<PaletteColor, Integer>) colorFunction;
        this.textureFunction = (Function1<BrushTexture, Bitmap>) textureFunction;
    }

    public final Bitmap colorize(Bitmap src, ColorStyle style) {
        if (style instanceof ColorStyle.SolidColorStyle) {
            ColorStyle.SolidColorStyle solid = (ColorStyle.SolidColorStyle) style;
            int color = ((Number) this.colorFunction.invoke(solid.brushColor)).intValue();
            float[] hsv = new float[3];
            Color.colorToHSV(color, hsv);
            // Saturation is kept at 0.35 or above.
            float saturation = hsv[1];
            // A colour with saturation below 0.35 is raised to 0.35, so grey (saturation 0)
            // renders with saturation 0.35.
            if (saturation < 0.35f) {
                saturation = 0.35f;
            }

            // The brightness slot starts at 0 and is overwritten per pixel by ThreadEditCallback
            // kind 0, which holds and mutates this array.
            float[] hsv2 = new float[]{hsv[0], saturation, 0.0f};
            return PixelUtils.mapPixels(src, new ThreadEditCallback(hsv2, 0));
        } else if (style instanceof ColorStyle.TextureStyle) {
            ColorStyle.TextureStyle texture = (ColorStyle.TextureStyle) style;
            Bitmap textureMap = this.textureFunction.invoke(texture.texture);
            // A missing texture yields null; ThreadRenderer then falls back to the uncoloured
            // bitmap.
            if (textureMap == null) {
                return null;
            }
            return PixelUtils.mapPixels(src, new TexturePixelShader(PixelUtils.readPixels(textureMap), new BitmapHolder(textureMap)));
        } else {
            // Any other ColorStyle subtype, or a null style, ends here.
            throw new NoWhenBranchMatchedException();
        }
    }
}
