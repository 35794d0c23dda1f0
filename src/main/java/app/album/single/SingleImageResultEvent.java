/*
 * Event value carrying one selected image path; equality and hash code depend only on that path,
 * so two events with the same path are equal.
 */
package app.album.single;

import app.state.BaseState;

import kotlin.jvm.internal.Intrinsics;

public final class SingleImageResultEvent extends BaseState {

    public final String selectImagePath;

    public SingleImageResultEvent(String selectImagePath) {
        this.selectImagePath = selectImagePath;
    }

    public String toString() {
        return "SingleImageResultEvent(selectImagePath=" + this.selectImagePath + ")";
    }

    public int hashCode() {
        // The path's own hashCode is called here, so a null path throws, while equals tolerates
        // null.
        return this.selectImagePath.hashCode();
    }

    public boolean equals(Object obj) {
        SingleImageResultEvent singleImageResultEvent;
        if (this == obj) {
            return true;
        } else {
            if (!(obj instanceof SingleImageResultEvent)) {
                return false;
            }

            singleImageResultEvent = (SingleImageResultEvent) obj;
            // Intrinsics.areEqual treats two null paths as equal.
            if (!Intrinsics.areEqual(this.selectImagePath, singleImageResultEvent.selectImagePath)) {
                return false;
            }
        }
        return true;
    }
}
