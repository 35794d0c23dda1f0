/*
 * Loads an image by URI through Fresco's image pipeline and hands a copy of it to a blur request,
 * and can size itself to an aspect ratio. setImageUri closes the previous fetch and starts a new
 * one whose result goes to the view's ImageSubscriber. That subscriber copies the decoded bitmap
 * into blurredBitmap and fills a fresh options object from radius, sampling, maskColor and the
 * bitmap's size. It then queues a BlurRequest whose BlurCallback carries this view. Detaching
 * drops the bitmap and drawable references.
 */
package com.lorvodex.widgets.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.AspectRatioMeasure;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;

import blur.BlurRequest;
import blur.BlurRunnable;

import executor.TaskExecutor;

import priority.Priority;

import android.support.v4.media.session.a_2;

public class BlurImageView extends AppCompatImageView {
    /**
     * Holds the unblurred copy of the latest fetched bitmap, which is the blur source; it is
     * cleared on detach.
     */
    public Bitmap blurredBitmap;
    public final ImagePipeline imagePipeline;
    public Uri imageUri;
    public final ImageSubscriber imageSubscriber;
    /**
     * The fetch started by the latest setImageUri; it is closed when another starts, so at most
     * one fetch per view stays open.
     */
    private DataSource<CloseableReference<CloseableImage>> pendingDataSource;
    public final AspectRatioMeasure.Spec measureSpec;
    /**
     * Defaults come from the constructors: radius 25, sampling 8, maskColor 0 and aspectRatio 0;
     * an aspect ratio of 0 or below leaves the measure specs as given.
     */
    public int radius;
    public float aspectRatio;
    public int sampling;
    public int maskColor;

    class ImageSubscriber extends BaseBitmapDataSubscriber {
        ImageSubscriber() {
        }

        @Override
        public final void onNewResultImpl(Bitmap bitmap) {
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }
            // Fresco only guarantees the delivered bitmap for the duration of this callback, so it
            // is copied, keeping its mutability and falling back to ARGB_8888 when its config is
            // null.
            Bitmap created = bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, bitmap.isMutable());
            BlurImageView blurImageView = BlurImageView.this;
            blurImageView.blurredBitmap = created;
            // Bitmap.copy returns null when the conversion is not supported, so the blur runs only
            // on a live copy.
            if (blurImageView.blurredBitmap != null && !blurImageView.blurredBitmap.isRecycled()) {
                Context context = blurImageView.getContext();
                Blurry.Composer composer = new Blurry.Composer(context);
                a_2 options = composer.options;
                // Settings are read when the result arrives, so a radius, sampling or mask color
                // changed after setImageUri but before the bitmap lands still applies.
                options.d = blurImageView.sampling;
                options.e = blurImageView.maskColor;
                options.c = blurImageView.radius;
                Bitmap source = blurImageView.blurredBitmap;
                // Every fetch subscribes this same subscriber; setImageUri closes the earlier
                // fetch, so an older result does not overwrite blurredBitmap.
                Blurry.BlurTask blurTask = new Blurry.BlurTask(composer.context, source, options, true);
                // BlurTask and BlurRequest share this one options object, which gets the source
                // size before the request is queued; a 1080x720 bitmap stores 1080 and 720.
                options.a = source.getWidth();
                options.b = source.getHeight();
                BlurRequest request = new BlurRequest(blurImageView.getContext(), source, options, new BlurCallback(blurTask, blurImageView));
                TaskExecutor.execute(new BlurRunnable(request, Priority.NORMAL));
            } else {
                blurImageView.setImageUri(blurImageView.imageUri);
            }
        }

        /**
         * A failed fetch changes nothing: blurredBitmap and the drawable keep their earlier
         * values.
         */
        @Override
        public final void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        }
    }



    /**
     * All three constructors set the same defaults, so a new default has to be added to each of
     * them.
     */
    public BlurImageView(Context context) {
        super(context);
        this.aspectRatio = 0.0f;
        this.measureSpec = new AspectRatioMeasure.Spec();
        this.radius = 25;
        this.maskColor = 0;
        this.sampling = 8;
        this.imagePipeline = Fresco.getImagePipeline();
        this.imageUri = Uri.EMPTY;
        this.imageSubscriber = new ImageSubscriber();
    }

    public BlurImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.aspectRatio = 0.0f;
        this.measureSpec = new AspectRatioMeasure.Spec();
        this.radius = 25;
        this.maskColor = 0;
        this.sampling = 8;
        this.imagePipeline = Fresco.getImagePipeline();
        this.imageUri = Uri.EMPTY;
        this.imageSubscriber = new ImageSubscriber();
    }

    public BlurImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.aspectRatio = 0.0f;
        this.measureSpec = new AspectRatioMeasure.Spec();
        this.radius = 25;
        this.maskColor = 0;
        this.sampling = 8;
        this.imagePipeline = Fresco.getImagePipeline();
        this.imageUri = Uri.EMPTY;
        this.imageSubscriber = new ImageSubscriber();
    }

    public float getAspectRatio() {
        return this.aspectRatio;
    }


    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The blur source and the drawable are released on detach; the drawable's bitmap is not
        // recycled, as it may be shared with other views (a resource's bitmap is).
        Bitmap bitmap = this.blurredBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            this.blurredBitmap = null;
        }
        if (getDrawable() == null) {
            return;
        }
        // Only a BitmapDrawable with a live bitmap is cleared; other drawable types stay attached.
        if (getDrawable() instanceof BitmapDrawable) {
            Bitmap bitmap2 = ((BitmapDrawable) getDrawable()).getBitmap();
            if (bitmap2 != null && !bitmap2.isRecycled()) {
                setImageDrawable(null);
            }
        }
    }


    @Override
    public final void onMeasure(int i, int i2) {
        // The incoming specs go into the reused measureSpec, AspectRatioMeasure adjusts them using
        // the padding sums, and the adjusted pair goes to the superclass; with ratio 2, a fixed
        // 400px width and no padding, a wrap_content height becomes 200.
        AspectRatioMeasure.Spec spec = this.measureSpec;
        spec.width = i;
        spec.height = i2;
        float f = this.aspectRatio;
        AspectRatioMeasure.Spec spec2 = this.measureSpec;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        int paddingLeft = getPaddingLeft() + getPaddingRight();
        int paddingTop = getPaddingTop() + getPaddingBottom();
        AspectRatioMeasure.updateMeasureSpec(spec2, f, layoutParams, paddingLeft, paddingTop);
        super.onMeasure(spec2.width, spec2.height);
    }

    public void setAspectRatio(float f) {
        // Exact float comparison; an unchanged ratio skips the relayout.
        if (f == this.aspectRatio) {
            return;
        }
        this.aspectRatio = f;
        requestLayout();
    }

    public void setImageUri(Uri uri) {
        // Identity check, not equals: an equal but separately built Uri, as setImageUrl makes with
        // each parse, starts a fresh fetch.
        if (uri == this.imageUri) {
            return;
        }
        this.imageUri = uri;
        if (this.pendingDataSource != null) {
            this.pendingDataSource.close();
        }
        DataSource<CloseableReference<CloseableImage>> fetchDecodedImage = this.imagePipeline.fetchDecodedImage(ImageRequest.fromUri(uri), "");
        this.pendingDataSource = fetchDecodedImage;
        // CallerThreadExecutor delivers the result on whichever thread the pipeline completes on,
        // so the subscriber may run off the main thread.
        fetchDecodedImage.subscribe(this.imageSubscriber, CallerThreadExecutor.getInstance());
    }

    public void setImageUrl(String str) {
        setImageUri(Uri.parse(str));
    }

    /**
     * Mask color and sampling take any value and apply from the next fetched result.
     */
    public void setMaskColor(int i) {
        this.maskColor = i;
    }

    public void setRadius(int i) {
        // Zero or negative radii are ignored, keeping the previous value.
        if (i > 0 && i != this.radius) {
            this.radius = i;
        }
    }

    public void setSampling(int i) {
        this.sampling = i;
    }
}
