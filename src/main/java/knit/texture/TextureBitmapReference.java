/*
 * Adapter from BrushTexture to bitmap that asks the bound TextureLoader for the texture's drawable
 * resource, reusing any bitmap it already decoded.
 */
package knit.texture;

import app.knit.BrushTexture;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TextureBitmapReference extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        BrushTexture texture = (BrushTexture) obj;
        return ((TextureLoader) this.receiver).loadTexture(texture.getDrawableRes());
    }

    public TextureBitmapReference(TextureLoader textureLoader) {
        // One argument, receiver fixed to the given loader; the remaining strings only label the
        // reference.
        super(1, textureLoader, TextureLoader.class, "textureBitmap", "textureBitmap(Lcom/soltarex/dooo0t/knit/model/KnitThreadTexture;)Landroid/graphics/Bitmap;", 0);
    }
}
