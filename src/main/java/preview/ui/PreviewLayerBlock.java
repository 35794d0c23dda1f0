/*
 * Keeps six untyped fields that one of two constructors fills, and each public method casts them
 * back to that constructor's types, so an instance must be used only through the matching method.
 * subscribe reads the image size from the media item's file path and URI, writes a display width
 * and height into two IntRef holders, and reports through the completion whether the image is
 * accepted. b passes the transition objects to EnterExitTransitionKt.a and returns the Function1
 * it produces.
 */
package preview.ui;

import android.net.Uri;
import android.widget.FrameLayout;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.GraphicsLayerBlockForEnterExit;
import androidx.compose.animation.core.Transition;

import app.album.decode.BitmapDecodeUtils;
import app.media3.MediaMetadata;

import function.Function1;

import com.soltarex.album.preview.view.MaterialPreviewAdapterV2;
import com.meltezo.bitmap_utils.XhsBitmapUtils;
import com.meltezo.bitmap_utils.model.ImageSize;
import com.lorvodex.utils.core.ScreenUtils;

import kotlin.jvm.internal.Ref.IntRef;

import hh.Callbacks;

import input.InputDeviceInfo;

import log.Logger2;

/**
 * Serves two uses: measuring an image for a preview holder, or supplying the
 * graphics layer block of an enter/exit transition.
 */
public final class PreviewLayerBlock implements GraphicsLayerBlockForEnterExit, InputDeviceInfo {
    /**
     * Each field takes a different type per constructor; this one holds the MediaMetadata or a
     * DeferredAnimation.
     */
    public final Object source;
    public final Object uri;
    /**
     * Receives the clamped width in subscribe and is null in the transition form.
     */
    public final Object sizeHolder;
    public final Object container;
    /**
     * Receives the height scaled to the clamped width in subscribe, and holds the EnterTransition
     * in the transition form.
     */
    public final Object widthHolder;
    public final Object holder;

    public PreviewLayerBlock(MediaMetadata mediaMetadata, Uri uri2, IntRef intHolder, FrameLayout frameLayout, IntRef intHolder2, MaterialPreviewAdapterV2.ImagePreviewHolder imagePreviewHolder) {
        this.source = mediaMetadata;
        this.uri = uri2;
        this.sizeHolder = intHolder;
        this.container = frameLayout;
        this.widthHolder = intHolder2;
        this.holder = imagePreviewHolder;
    }

    /**
     * Leaves uri and sizeHolder null, and b passes them as two of its DeferredAnimation arguments.
     */
    public PreviewLayerBlock(Transition.DeferredAnimation deferredAnimation, Transition transition, EnterTransition enterTransition, ExitTransition exitTransition) {
        this.source = deferredAnimation;
        this.uri = null;
        this.container = transition;
        this.widthHolder = enterTransition;
        this.holder = exitTransition;
        this.sizeHolder = null;
    }

    @Override
    public final void subscribe(Callbacks.Completion completion) {
        MediaMetadata mediaMetadata = (MediaMetadata) this.source;
        Uri uri = (Uri) this.uri;
        IntRef intHolder = (IntRef) this.sizeHolder;
        FrameLayout frameLayout = (FrameLayout) this.container;
        IntRef intHolder2 = (IntRef) this.widthHolder;
        MaterialPreviewAdapterV2.ImagePreviewHolder imagePreviewHolder = (MaterialPreviewAdapterV2.ImagePreviewHolder) this.holder;
        int defaultFlag = MaterialPreviewAdapterV2.DEFAULT_FLAG;
        XhsBitmapUtils xhsBitmapUtils = XhsBitmapUtils.INSTANCE;
        String filePath = mediaMetadata.getFilePath();
        // A null URI is replaced by Uri.EMPTY, so the size lookup always receives a non-null Uri.
        ImageSize imageSize = BitmapDecodeUtils.getImageSize(filePath, uri == null ? Uri.EMPTY : uri);
        int imageRotatedHeight = imageSize.getImageRotatedHeight();
        int imageRotatedWidth = imageSize.getImageRotatedWidth();
        Logger2.info("MaterialPreviewAdapterV2", "ori imageSize w:" + imageRotatedWidth + " h:" + imageRotatedHeight);
        // Width is clamped to the screen width, and height keeps the aspect ratio through
        // truncating integer division. A 1080 screen and a 4000×3000 image give 1080 and
        // 1080*3000/4000 = 810, while a 600×900 image stays 600×900. A width of 0 throws
        // ArithmeticException.
        intHolder.element = Math.min(ScreenUtils.getScreenWidth(frameLayout.getContext()), imageRotatedWidth);
        intHolder2.element = (intHolder.element * imageRotatedHeight) / imageRotatedWidth;
        imagePreviewHolder.getClass();
        // Success is the negation of isOversized on the rotated height and width, and complete is
        // called only after the result is set.
        completion.setSuccess(!MaterialPreviewAdapterV2.ImagePreviewHolder.isOversized(imageRotatedHeight, imageRotatedWidth));
        completion.complete();
    }

    /**
     * Valid only on an instance built by the transition constructor; on any other instance the
     * casts throw ClassCastException.
     */
    public final Function1 b() {
        return EnterExitTransitionKt.a((Transition.DeferredAnimation) this.source, (Transition.DeferredAnimation) this.uri, (Transition) this.container, (EnterTransition) this.widthHolder, (ExitTransition) this.holder, (Transition.DeferredAnimation) this.sizeHolder);
    }
}
