/*
 * Pairs a resulting editor state with an optional toast string resource id, so one update can
 * return both; every KnitEditorUpdater path passes null for the id.
 */
package app.knit2;

public final class KnitEditorStateUpdate {
    public final KnitEditorState state;
    /**
     * Null means no message; equals and hashCode both handle null here.
     */
    public final Integer toastResId;

    public KnitEditorStateUpdate(KnitEditorState state, Integer toastResId) {
        this.state = state;
        this.toastResId = toastResId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof KnitEditorStateUpdate)) return false;
        KnitEditorStateUpdate rhs = (KnitEditorStateUpdate) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.state, rhs.state)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.toastResId, rhs.toastResId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // state is dereferenced without a null check, so hashCode needs a non-null state even
        // though equals accepts null.
        int result = this.state.hashCode();
        return result * 31 + (this.toastResId == null ? 0 : this.toastResId.hashCode());
    }

    @Override
    public String toString() {
        return "KnitEditorStateUpdate(state=" + this.state + ", toastResId=" + this.toastResId + ")";
    }
}
