/*
 * Describes how a still image is exported: a file name prefix, a fixed album folder under the
 * public Pictures directory, and the encoder that decides the format. generateFileName combines
 * the prefix, an underscore, the current time in milliseconds and the encoder format's extension.
 * ImageSaver reads these fields for both file-based and MediaStore saving. equals and hashCode
 * both take all four fields into account.
 */
package export;


import android.os.Environment;

import app.hash.HashUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ExportSpec {
    public final String filePrefix;
    public final String albumName;
    public final String directoryType;
    public final ImageEncoder strategy;

    /**
     * albumName and directoryType are fixed here; only the prefix and the encoder come from the
     * caller.
     */
    public ExportSpec(String filePrefix, EncodeStrategy strategy) {
        String albumName = "dooo0t";  // default
        String directoryType = Environment.DIRECTORY_PICTURES;
        this.filePrefix = filePrefix;
        this.albumName = albumName;
        this.directoryType = directoryType;
        this.strategy = strategy;
    }

    public final String generateFileName() {
        // The name depends only on the prefix, the millisecond clock and the extension, so two
        // calls in the same millisecond with the same spec give the same name.
        long currentTimeMillis = System.currentTimeMillis();
        String extension = this.strategy.getFormat().getExtension();
        return HashUtils.build(new StringBuilder().append(this.filePrefix).append("_").append(currentTimeMillis), ".", extension);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExportSpec)) {
            return false;
        }

        ExportSpec other_1 = (ExportSpec) other;
        if (!Intrinsics.areEqual(this.filePrefix, other_1.filePrefix)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.albumName, other_1.albumName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.directoryType, other_1.directoryType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.strategy, other_1.strategy)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The prefix hash times 31 is folded with the album and then the directory through
        // HashUtils.addHash. The encoder's hash is added last without a further multiply.
        int filePrefix_hash = this.filePrefix.hashCode() * 31;
        int albumName_hash = HashUtils.addHash(this.albumName, filePrefix_hash, 31);
        int directoryType_hash = HashUtils.addHash(this.directoryType, albumName_hash, 31);
        int strategy_hash = this.strategy.hashCode();
        return strategy_hash + directoryType_hash;
    }

    public final String toString() {
        String file_prefix = this.filePrefix;
        String album_name = this.albumName;
        String directoryType = this.directoryType;
        ImageEncoder format = this.strategy;
        // toString labels the object StaticImageExportSpec.
        StringBuilder sb = new StringBuilder("StaticImageExportSpec(filePrefix=");
        sb.append(file_prefix);
        sb.append(", albumName=");
        sb.append(album_name);
        sb.append(", directoryType=");
        sb.append(directoryType);
        sb.append(", strategy=");
        sb.append(format);
        sb.append(")");
        return sb.toString();
    }
}
