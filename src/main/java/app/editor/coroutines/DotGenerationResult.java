/*
 * Holds a DotState together with the DotPoint list produced for it, with equality, hash and text
 * form built from both fields.
 */
package app.editor.coroutines;

import app.dots.DotPoint;
import app.dots.DotState;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DotGenerationResult {
    public final DotState dotState;
    public final List<DotPoint> dots;

    public DotGenerationResult(DotState dotState, List<DotPoint> arrayList) {
        this.dotState = dotState;
        this.dots = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DotGenerationResult)) {
            return false;
        }
        DotGenerationResult dotGenerationResult = (DotGenerationResult) obj;
        // Intrinsics.areEqual accepts nulls, so equals compares fields without dereferencing them.
        return Intrinsics.areEqual(this.dotState, dotGenerationResult.dotState) && Intrinsics.areEqual(this.dots, dotGenerationResult.dots);
    }

    public final int hashCode() {
        // Computed as dots.hashCode() + 31 × dotState.hashCode(), e.g. hashes 2 and 7 give 2 + 217
        // = 219; both fields are dereferenced, so both must be non-null here.
        return this.dots.hashCode() + (this.dotState.hashCode() * 31);
    }

    public final String toString() {
        return "DotGenerationResult(dotState=" + this.dotState + ", dots=" + this.dots + ')';
    }
}
