package export;

import android.graphics.Bitmap;

import kotlin.enums.EnumEntries;

/**
 * Each format carries its file extension without the dot, the MIME type written to MediaStore, and
 * the Bitmap encoder constant.
 */
public enum ImageFormat3 {
    PNG("png", "image/png", Bitmap.CompressFormat.PNG),
    JPEG("jpg", "image/jpeg", Bitmap.CompressFormat.JPEG);
    private static final EnumEntries $ENTRIES;
    private final Bitmap.CompressFormat compressFormat;
    private final String extension;
    private final String mimeType;
static {
    ImageFormat3[] imageFormat3sArr = new ImageFormat3[2];

    ImageFormat3 imageFormat = PNG;
    imageFormat3sArr[0] = imageFormat;

    ImageFormat3 imageFormat2 = JPEG;
    imageFormat3sArr[1] = imageFormat2;

    // Entries keep declaration order, so reordering the constants changes getEntries order.
    $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(imageFormat3sArr);
}

ImageFormat3(String extension, String mimeType, Bitmap.CompressFormat compressFormat) {
    this.extension = extension;
    this.mimeType = mimeType;
    this.compressFormat = compressFormat;
}

public static EnumEntries<ImageFormat3> getEntries() {
    return $ENTRIES;
}

public final Bitmap.CompressFormat getCompressFormat() {
    return this.compressFormat;
}

public final String getExtension() {
    return this.extension;
}

public final String getMimeType() {
    return this.mimeType;
}
}
