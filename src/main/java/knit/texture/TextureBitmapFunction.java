/*
 * Function adapter that turns a BrushTexture into a bitmap by handing its drawable resource id to
 * the bound TextureLoader, so decodes are shared through that loader's map.
 */
package knit.texture;

import app.knit.BrushTexture;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TextureBitmapFunction extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        BrushTexture texture = (BrushTexture) obj;
        return ((TextureLoader) this.receiver).loadTexture(texture.getDrawableRes());
    }

    public TextureBitmapFunction(TextureLoader textureLoader) {
        // Arity 1 with the loader as bound receiver; the name and signature only describe the
        // reference.
        super(1, textureLoader, TextureLoader.class, "textureBitmap", "textureBitmap(Lcom/soltarex/dooo0t/knit/model/KnitThreadTexture;)Landroid/graphics/Bitmap;", 0);
    }
}
