/*
 * Value holder for a live photo: a list of images, a LivePhotoTiming stored as video, and a video
 * path. Any of these may be null. Equality, hashing and toString all use the three fields.
 */
package livephoto2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class LivePhotoBean {

    public final List<?> images;

    public final LivePhotoTiming video;

    public final String videoPath;

    // Each set bit in mask replaces the matching argument with null.
    public LivePhotoBean(List<?> images, LivePhotoTiming video, String videoPath, int mask) {
        // Example: mask 5 (bits 1 and 4) sets images and videoPath to null but keeps video.
        images = (mask & 1) != 0 ? null : images;
        video = (mask & 2) != 0 ? null : video;
        videoPath = (mask & 4) != 0 ? null : videoPath;

        this.images = images;
        this.video = video;
        this.videoPath = videoPath;
    }

    public LivePhotoBean(){
        // Mask 7 sets all three bits, so this constructor gives a bean whose fields are all null.
        this(null,null,null,7);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof  LivePhotoBean)) {
            return false;
        } else {
            LivePhotoBean livephotoBean = (LivePhotoBean)obj;
            List<?> list = livephotoBean.images;
            // Fields are compared null-safely in the order images, video, videoPath, and the first
            // mismatch returns false. video compares by identity, because LivePhotoTiming does not
            // override equals.
            if (!Intrinsics.areEqual(images,list))  {
                return false;
            } else if (!Intrinsics.areEqual(video,livephotoBean.video)) {
                return false;
            } else if (!Intrinsics.areEqual(videoPath,livephotoBean.videoPath)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int i;
        List<?> list = images;
        int j = 0;
        if (list == null) {
            i = 0;
        } else {
            i = list.hashCode();
        }
        LivePhotoTiming livephotoTiming = video;
        int k;
        if (livephotoTiming == null) {
            k = 0;
        } else {
            k = livephotoTiming.hashCode();
        }
        String str = videoPath;
        if (str != null) {
            j = str.hashCode();
        }
        // Null fields count as 0. Example: images hash 3, video null and videoPath hash 5 give
        // (3*31+0)*31+5 = 2888.
        return (i * 31 + k) * 31 + j;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder1 = new StringBuilder();
        stringBuilder1.append("LivePhotoBean(images=");
        stringBuilder1.append(images);
        stringBuilder1.append(", video=");
        stringBuilder1.append(video);
        stringBuilder1.append(", videoPath=");
        stringBuilder1.append(videoPath);
        stringBuilder1.append(")");
        return stringBuilder1.toString();
    }

}
