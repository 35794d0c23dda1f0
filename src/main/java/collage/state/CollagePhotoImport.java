/*
 * Immutable value pairing a local file path with an optional live-photo source, with equality,
 * hashing and string form over both fields.
 */
package collage.state;

import app.collage4.LivePhotoSource;
import kotlin.jvm.internal.Intrinsics;

/** Imported photo: its local path and optional live-photo source. */
public final class CollagePhotoImport {
    public final String localPath;
    public final LivePhotoSource live;

    public CollagePhotoImport(String localPath, LivePhotoSource live) {
        this.localPath = localPath;
        this.live = live;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CollagePhotoImport)) {
            return false;
        }
        CollagePhotoImport that = (CollagePhotoImport) other;
        if (!Intrinsics.areEqual(localPath, that.localPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(live, that.live)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // localPath is dereferenced unguarded, so a null path makes hashCode throw
        // NullPointerException, while a null live adds 0; equals above handles nulls in both
        // fields.
        int hash = localPath.hashCode() * 31;
        hash += live == null ? 0 : live.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CollagePhotoImport(localPath=");
        sb.append(localPath);
        sb.append(", live=");
        sb.append(live);
        sb.append(')');
        return sb.toString();
    }
}
