/*
 * Connects Fresco's controller callbacks to a PhotoDraweeView. The drawee matrix is enabled
 * whenever an intermediate or final image is set and disabled when either kind of load fails. The
 * view is also given the arriving image's pixel width and height. The optional callback runs only
 * on the final image, after its size has been applied.
 */
package app.album.decode;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.soltarex.album.preview.view.PhotoDraweeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DraweeControllerListener extends BaseControllerListener<ImageInfo> {
    public final PhotoDraweeView view;
    public final Function0<Unit> callback;

    public DraweeControllerListener(PhotoDraweeView view, Function0<Unit> callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        super.onFailure(id, throwable);
        // A failed final load turns the matrix off for whatever image the view now shows.
        view.setEnableDraweeMatrix(false);
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);
        view.setEnableDraweeMatrix(true);
        // With no ImageInfo, the size already set on the view is left unchanged.
        if (imageInfo != null) {
            view.setImageSize(imageInfo.getWidth(), imageInfo.getHeight());
        }
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onIntermediateImageFailed(String id, Throwable throwable) {
        super.onIntermediateImageFailed(id, throwable);
        view.setEnableDraweeMatrix(false);
    }

    @Override
    public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
        super.onIntermediateImageSet(id, imageInfo);
        // Intermediate images get the same matrix and size handling as the final one, minus the
        // callback.
        view.setEnableDraweeMatrix(true);
        if (imageInfo != null) {
            view.setImageSize(imageInfo.getWidth(), imageInfo.getHeight());
        }
    }
}
