/*
 * Carries the selected image paths as a BaseState with value semantics: equality, hashing and the
 * text form all come from that single list.
 */
package app.event;

import app.state.BaseState;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class DefaultImageResultEvent extends BaseState {
    public final List<String> selectImagePaths;

    public DefaultImageResultEvent(ArrayList arrayList) {
        // The list is kept as passed and not copied, so changes the caller makes to it later also
        // change this event's equality and hash.
        this.selectImagePaths = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefaultImageResultEvent)) {
            return false;
        }
        DefaultImageResultEvent defaultImageResultEvent = (DefaultImageResultEvent) obj;
        // Intrinsics.areEqual compares the lists by content, so two events holding equal paths in
        // the same order are equal.
        return Intrinsics.areEqual(this.selectImagePaths, defaultImageResultEvent.selectImagePaths);
    }

    @Override
    public final int hashCode() {
        return this.selectImagePaths.hashCode();
    }

    @Override
    public final String toString() {
        return "DefaultImageResultEvent(selectImagePaths=" + this.selectImagePaths + ")";
    }
}
