/*
 * Holds the arguments of a deferred FilteredBitmapCache.getFilteredBitmap request and replays that
 * same call when invoked. The bitmap that call returns is discarded, so any result reaches the
 * caller only through the cache, onLoaded and onRenderDone.
 */
package app.collage.render;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.collage4.CollageCanvasState;

import kotlinx.coroutines.CoroutineScope;

public final class FilterRenderAction implements Function0<Unit> {
    public final FilteredBitmapCache this$0;
    public final CoroutineScope $scope;
    public final String $collageId;
    public final CollageCanvasState $effect;
    public final int $width;
    public final int $height;
    public final Function0<Bitmap> $onLoaded;
    public final Function0<Unit> $onRenderDone;

    /**
     * FilteredBitmapCache builds this with the already capped width and height, which are at most
     * 512. Replaying the call therefore leaves the size unchanged and recomputes the key from the
     * same values.
     */
    public FilterRenderAction(FilteredBitmapCache filteredBitmapCache, CoroutineScope coroutineScope, String str, CollageCanvasState collageCanvasState, int i, int i2, Function0<Bitmap> function0, Function0<Unit> function02) {
        this.this$0 = filteredBitmapCache;
        this.$scope = coroutineScope;
        this.$collageId = str;
        this.$effect = collageCanvasState;
        this.$width = i;
        this.$height = i2;
        this.$onLoaded = function0;
        this.$onRenderDone = function02;
    }

    @Override
    public final Unit invoke() {
        this.this$0.getFilteredBitmap(this.$scope, this.$collageId, this.$effect, this.$width, this.$height, this.$onLoaded, this.$onRenderDone);
        return Unit.INSTANCE;
    }
}
