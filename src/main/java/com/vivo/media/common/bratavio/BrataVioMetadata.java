/*
 * Holds nine values, named as photo and video start positions and sizes, a photo timestamp in
 * microseconds, two int fields, a version string and a boolean, and moves them through an Android
 * Parcel. writeToParcel writes them in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in exactly that order. The boolean is written and read only when
 * SDK_INT is at least 29, so on older releases it is absent from the parcel and a read instance
 * keeps false. equals and hashCode both cover all nine fields, so equal instances hash alike.
 */
package com.vivo.media.common.bratavio;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.vivo.media.common.Metadata;

public final class BrataVioMetadata implements Metadata {
    /**
     * Parcel rebuilds instances through this: createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of nulls of the requested length.
     */
    public static final Parcelable.Creator<BrataVioMetadata> CREATOR = new Parcelable.Creator<BrataVioMetadata>() {
        public BrataVioMetadata createFromParcel(Parcel parcel) {
            return new BrataVioMetadata(parcel);
        }

        public BrataVioMetadata[] newArray(int i) {
            return new BrataVioMetadata[i];
        }
    };
    public final String mediaKitVersion;
    /**
     * The only non-final field, so it can change after construction; since equals and hashCode
     * read it, changing it alters the hash of an instance already used as a key.
     */
    public boolean brataVio;
    public final long photoPresentationTimestampUs;
    public final long photoSize;
    public final long photoStartPosition;
    public final long videoSize;
    public final long videoStartPosition;
    public final int vBrataVioSource;
    public final int vBrataVioVersion;

    /**
     * 0 declares no special contents such as file descriptors in the parcel.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Parameters follow parcel order, not field declaration order: the first int is
     * vBrataVioVersion and the second vBrataVioSource.
     */
    public BrataVioMetadata(long j, long j2, long j3, long j4, long j5, int i, int i2, String str, boolean z) {
        this.photoStartPosition = j;
        this.photoSize = j2;
        this.photoPresentationTimestampUs = j3;
        this.videoStartPosition = j4;
        this.videoSize = j5;
        this.vBrataVioVersion = i;
        this.vBrataVioSource = i2;
        this.mediaKitVersion = str;
        this.brataVio = z;
    }

    public BrataVioMetadata(Parcel parcel) {
        this.photoStartPosition = parcel.readLong();
        this.photoSize = parcel.readLong();
        this.photoPresentationTimestampUs = parcel.readLong();
        this.videoStartPosition = parcel.readLong();
        this.videoSize = parcel.readLong();
        this.vBrataVioVersion = parcel.readInt();
        this.vBrataVioSource = parcel.readInt();
        this.mediaKitVersion = parcel.readString();
        // Parcel.readBoolean exists only from API 29; this check has to match the one in
        // writeToParcel, or reader and writer would disagree about what the parcel holds.
        if (Build.VERSION.SDK_INT >= 29) {
            this.brataVio = parcel.readBoolean();
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison rather than instanceof, so only another BrataVioMetadata can be
        // equal.
        if (obj == null || BrataVioMetadata.class != obj.getClass()) {
            return false;
        }
        BrataVioMetadata brataVioMetadata = (BrataVioMetadata) obj;
        // TextUtils.equals treats two null version strings as equal.
        if (this.photoStartPosition == brataVioMetadata.photoStartPosition && this.photoSize == brataVioMetadata.photoSize && this.photoPresentationTimestampUs == brataVioMetadata.photoPresentationTimestampUs && this.videoStartPosition == brataVioMetadata.videoStartPosition && this.videoSize == brataVioMetadata.videoSize && this.vBrataVioVersion == brataVioMetadata.vBrataVioVersion && this.vBrataVioSource == brataVioMetadata.vBrataVioSource && TextUtils.equals(this.mediaKitVersion, brataVioMetadata.mediaKitVersion) && this.brataVio == brataVioMetadata.brataVio) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Each long is folded to an int by XOR of its high and low halves, as Long.hashCode does:
        // 0x100000002 gives 1 ^ 2 = 3.
        int result = (int) (this.photoStartPosition ^ (this.photoStartPosition >>> 32));
        result = 31 * result + ((int) (this.photoSize ^ (this.photoSize >>> 32)));
        result = 31 * result + ((int) (this.photoPresentationTimestampUs ^ (this.photoPresentationTimestampUs >>> 32)));
        result = 31 * result + ((int) (this.videoStartPosition ^ (this.videoStartPosition >>> 32)));
        result = 31 * result + ((int) (this.videoSize ^ (this.videoSize >>> 32)));
        result = 31 * result + this.vBrataVioVersion;
        result = 31 * result + this.vBrataVioSource;
        // A null string adds 0, in line with equals accepting two nulls.
        result = 31 * result + (this.mediaKitVersion == null ? 0 : this.mediaKitVersion.hashCode());
        result = 31 * result + (this.brataVio ? 1 : 0);
        return result;
    }

    /**
     * Prints brataVio before the two int fields, unlike the parcel order, and wraps the version
     * string in single quotes.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("BrataVioMetadata{");
        stringBuilder.append("photoStartPosition=");
        stringBuilder.append(this.photoStartPosition);
        stringBuilder.append(", photoSize=");
        stringBuilder.append(this.photoSize);
        stringBuilder.append(", photoPresentationTimestampUs=");
        stringBuilder.append(this.photoPresentationTimestampUs);
        stringBuilder.append(", videoStartPosition=");
        stringBuilder.append(this.videoStartPosition);
        stringBuilder.append(", videoSize=");
        stringBuilder.append(this.videoSize);
        stringBuilder.append(", brataVio=");
        stringBuilder.append(this.brataVio);
        stringBuilder.append(", vBrataVioVersion=");
        stringBuilder.append(this.vBrataVioVersion);
        stringBuilder.append(", vBrataVioSource=");
        stringBuilder.append(this.vBrataVioSource);
        stringBuilder.append(", mediaKitVersion='");
        stringBuilder.append(this.mediaKitVersion);
        stringBuilder.append("'}");
        return stringBuilder.toString();
    }

    /**
     * The flags argument is not read; the order here must match the Parcel constructor field for
     * field.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.photoStartPosition);
        parcel.writeLong(this.photoSize);
        parcel.writeLong(this.photoPresentationTimestampUs);
        parcel.writeLong(this.videoStartPosition);
        parcel.writeLong(this.videoSize);
        parcel.writeInt(this.vBrataVioVersion);
        parcel.writeInt(this.vBrataVioSource);
        parcel.writeString(this.mediaKitVersion);
        if (Build.VERSION.SDK_INT >= 29) {
            parcel.writeBoolean(this.brataVio);
        }
    }
}
