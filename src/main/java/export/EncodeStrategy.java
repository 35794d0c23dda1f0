package export;

import android.graphics.Bitmap;

import java.io.OutputStream;

/**
 * Encoder strategies an ExportSpec is built with: lossless PNG, or JPEG at a quality high enough to
 * look lossless.
 */
public enum EncodeStrategy implements ImageEncoder {
    PNG_LOSSLESS(ImageFormat.PNG, 100),
    JPEG_VISUAL_LOSSLESS(ImageFormat.JPEG, 95);

    private final ImageFormat format;
    private final int quality;

    EncodeStrategy(ImageFormat format, int quality) {
        this.format = format;
        this.quality = quality;
    }

    @Override
    public ImageFormat getFormat() {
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
