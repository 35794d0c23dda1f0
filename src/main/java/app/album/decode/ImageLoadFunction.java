/*
 * Callback that, once a Boolean result arrives for one media item, either starts a Fresco load of
 * that item into the preview view or hands the item to the holder's own loadImage. The view, width
 * and height sit in Ref boxes, so invoke uses whatever those boxes hold when it runs, not what
 * they held at construction. Nothing happens unless the view's tag still equals the item's file
 * path, so a late call for a view now tagged with another path does nothing.
 */
package app.album.decode;

import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.ImageView;

import kotlin.jvm.functions.Function1;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.soltarex.album.api.data.FileCompat;
import com.soltarex.album.preview.view.MaterialPreviewAdapterV2;
import com.soltarex.album.preview.view.PhotoDraweeView;
import com.soltarex.album.preview.view.PreviewImageListener;
import com.meltezo.bitmap_utils.model.ImageExtensionInfo;

import app.editor.dispatch.Defaults;
import app.media3.ColorSpaceMapper;
import app.media3.MediaMetadata;
import app.media3.RenderColorSpace;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import log.Logger2;

public final class ImageLoadFunction implements Function1 {

    /**
     * Target decode width, read when invoke runs; it is applied together with heightRef only when
     * both are above zero.
     */
    public final Ref.IntRef widthRef;

    public final Ref.IntRef heightRef;

    public final FrameLayout container;

    public final MediaMetadata mediaMetadata;

    public final Uri uri;

    /**
     * Box whose element is cast to ImageView for the tag check, and is used as a PhotoDraweeView
     * only if it is one.
     */
    public final Ref.ObjectRef viewRef;

    public final MaterialPreviewAdapterV2.ImagePreviewHolder holder;

    public ImageLoadFunction(Ref.ObjectRef viewRef, MediaMetadata mediaMetadata, Uri uri, MaterialPreviewAdapterV2.ImagePreviewHolder holder, FrameLayout container, Ref.IntRef widthRef, Ref.IntRef heightRef) {
        this.viewRef = viewRef;
        this.mediaMetadata = mediaMetadata;
        this.uri = uri;
        this.holder = holder;
        this.container = container;
        this.widthRef = widthRef;
        this.heightRef = heightRef;
    }

    /**
     * Expects p1 to be a Boolean, and throws ClassCastException otherwise; true takes the Fresco
     * path and false goes to holder.loadImage. The result is Unit in every case.
     */
    @Override
    public final Object invoke(Object p1) {
        int i = MaterialPreviewAdapterV2.DEFAULT_FLAG;
        Ref.ObjectRef fileHolder = this.viewRef;
        Object tag = ((ImageView) fileHolder.element).getTag();
        MediaMetadata mediaMetadata = this.mediaMetadata;
        // Guard against stale calls: the view must still carry this item's file path as its tag.
        // areEqual handles nulls, so a null tag matches a null path.
        if (Intrinsics.areEqual(tag, mediaMetadata.getFilePath())) {
            if (((Boolean) p1).booleanValue()) {
                ImageExtensionInfo imageExtensionInfo = new ImageExtensionInfo(null, 0, 0, 0, 0.0f, true, null, null, false, false, false, false, false, 8159, null);
                imageExtensionInfo.setGifCanAnimate(true);
                Uri uri = this.uri;
                // A null uri becomes Uri.EMPTY before FileCompat is built, so FileCompat never
                // gets null for this argument.
                if (uri == null) {
                    uri = Uri.EMPTY;
                }
                FileCompat fileCompat = new FileCompat(mediaMetadata.getFilePath(), uri);
                Object photoDraweeView = fileHolder.element;
                // If the view is any other type, the load is skipped and nothing is reported.
                PhotoDraweeView photoDraweeView2 = photoDraweeView instanceof PhotoDraweeView ? (PhotoDraweeView) photoDraweeView : null;
                if (photoDraweeView2 != null) {
                    Uri usefulUri = fileCompat.getUsefulUri();
                    int resizeWidth = this.widthRef.element;
                    int resizeHeight = this.heightRef.element;
                    MaterialPreviewAdapterV2.ImagePreviewHolder imagePreviewHolder = this.holder;
                    Logger2.debug("MaterialPreviewAdapterV2", "setImageWithColorSpace() called with: preview = " + photoDraweeView2 + ", uri = " + usefulUri + ", width = " + resizeWidth + ", height = " + resizeHeight);
                    if (usefulUri != null) {
                        ImageRequestBuilder newBuilderWithSource = ImageRequestBuilder.newBuilderWithSource(usefulUri);
                        // A resize is requested only when both sides are positive; with a zero or
                        // negative side, no ResizeOptions are set.
                        if (resizeWidth > 0 && resizeHeight > 0) {
                            // Oversized dimensions are replaced by the pair from computeBitmapSize
                            // before ResizeOptions is built; smaller ones pass through unchanged.
                            if (MaterialPreviewAdapterV2.ImagePreviewHolder.isOversized(resizeWidth, resizeHeight)) {
                                Logger2.info("MaterialPreviewAdapterV2", "resetBitmapSize called");
                                Pair computeBitmapSize = MaterialPreviewAdapterV2.ImagePreviewHolder.computeBitmapSize(resizeWidth, resizeHeight);
                                int intValue = ((Number) computeBitmapSize.getFirst()).intValue();
                                int intValue2 = ((Number) computeBitmapSize.getSecond()).intValue();
                                resizeWidth = intValue;
                                resizeHeight = intValue2;
                            }
                            newBuilderWithSource.setResizeOptions(new ResizeOptions(resizeWidth, resizeHeight));
                        }
                        int defaultFlag = Defaults.DEFAULT_FLAG;
                        // Decoding asks for sRGB through ColorSpaceMapper.
                        newBuilderWithSource.setImageDecodeOptions(ImageDecodeOptions.newBuilder().setColorSpace(ColorSpaceMapper.toColorSpace(RenderColorSpace.SRGB)).build());
                        ImageRequest build = newBuilderWithSource.build();
                        // Passing the current controller as the old one lets Fresco reuse it
                        // instead of building a new one for each load; PreviewImageListener gets
                        // the holder's this$0.
                        AbstractDraweeController build2 = ((PipelineDraweeControllerBuilder) ((PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder().setOldController(photoDraweeView2.getController())).setControllerListener(new PreviewImageListener(imagePreviewHolder.this$0))).setImageRequest(build).build();
                        photoDraweeView2.setController(build2);
                    }
                }
            } else {
                this.holder.loadImage(this.container, mediaMetadata);
            }
        }
        return Unit.INSTANCE;
    }
}
