package export;

import android.graphics.Bitmap;

import java.io.OutputStream;

/**
 * Encoder strategies an ExportSpec is built with: lossless PNG, or JPEG at a quality high enough to
 * look lossless.
 */
public enum ImageFormat2 implements ImageEncoder {
    PNG_LOSSLESS(ImageFormat3.PNG, 100),
    JPEG_VISUAL_LOSSLESS(ImageFormat3.JPEG, 95);

    private final ImageFormat3 format;
    private final int quality;

    ImageFormat2(ImageFormat3 format, int quality) {
        this.format = format;
        this.quality = quality;
    }

    @Override
    public ImageFormat3 getFormat() {
        return this.format;
    }

    @Override
    public int getQuality() {
        return this.quality;
    }

    @Override
    public boolean compress(Bitmap bitmap, OutputStream outputStream) {
        return bitmap.compress(this.format.getCompressFormat(), this.quality, outputStream);
    }
}
