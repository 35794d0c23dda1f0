package export;

import android.graphics.Bitmap;

import java.io.OutputStream;

public interface ImageEncoder {
    ImageFormat getFormat(); // Get the output format
    int getQuality();
    /**
     * Returns false when encoding fails; both savers then delete whatever was written.
     */
    boolean compress(Bitmap bitmap, OutputStream outputStream); // Compress and save the bitmap to the OutputStream
}
