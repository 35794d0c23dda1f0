/*
 * Stand-in for Honor's system media extension (com.hihonor.android.media, on Honor devices only).
 * On a device that has the framework class, that class is loaded instead of this one. Here the
 * rotation metadata cannot be rewritten, so the calls fail.
 */
package com.hihonor.android.media;

public final class MediaFileEx {
    private MediaFileEx() {
    }

    public static void setVideoRotation(String path, int rotation) {
        throw new UnsupportedOperationException("no Honor media service: " + path);
    }

    public static void setVideoRotation(String path, int rotation, int startOffset, int endOffset) {
        throw new UnsupportedOperationException("no Honor media service: " + path);
    }
}
