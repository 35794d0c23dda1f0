/*
 * Immutable record of one window-insets pass for an editor screen: the root view, the toolbar and
 * bottom sheet views, the system-bar insets, and whether the IME is visible. EditorInsetsListener
 * builds a new one on each insets dispatch and passes it to its callback. The callback's boolean
 * result decides whether the listener then applies its own bottom-sheet layout.
 */
package app.insets;

import android.view.View;

import androidx.core.graphics.Insets;

import kotlin.jvm.internal.Intrinsics;

public final class EditorInsetState {

    public final View bottomSheet;
    public final boolean imeVisible;

    public final View root;

    public final Insets systemBars;

    public final View toolbar;

    public EditorInsetState(View root, View toolbar, View bottomSheet, Insets systemBars, boolean imeVisible) {
        this.root = root;
        this.toolbar = toolbar;
        this.bottomSheet = bottomSheet;
        this.systemBars = systemBars;
        this.imeVisible = imeVisible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditorInsetState)) {
            return false;
        }
        EditorInsetState editorInsetState = (EditorInsetState) obj;
        // View does not override equals, so the three views match only when they are the same
        // instances. Insets and the IME flag compare by value.
        return Intrinsics.areEqual(this.root, editorInsetState.root) && Intrinsics.areEqual(this.toolbar, editorInsetState.toolbar) && Intrinsics.areEqual(this.bottomSheet, editorInsetState.bottomSheet) && Intrinsics.areEqual(this.systemBars, editorInsetState.systemBars) && this.imeVisible == editorInsetState.imeVisible;
    }

    @Override
    public final int hashCode() {
        // This uses the usual chain with a multiplier of 31, in the order root, toolbar,
        // bottomSheet, systemBars, imeVisible. It calls hashCode directly on every reference
        // field, so all of them must be non-null.
        return Boolean.hashCode(this.imeVisible) + ((this.systemBars.hashCode() + ((this.bottomSheet.hashCode() + ((this.toolbar.hashCode() + (this.root.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return app.hash.HashUtils.build(new StringBuilder("EditorInsetState(root=").append(this.root).append(", toolbar=").append(this.toolbar).append(", bottomSheet=").append(this.bottomSheet).append(", systemBars=").append(this.systemBars).append(", imeVisible="), this.imeVisible, ")");
    }
}
