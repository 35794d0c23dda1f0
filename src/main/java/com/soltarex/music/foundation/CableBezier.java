/*
 * Holds four PointD values, p0, c1, c2 and p1, as an immutable value object with field-by-field
 * equality, a matching hash and a readable text form.
 */
package com.soltarex.music.foundation;

public final class CableBezier {
    public final PointD p0;
    public final PointD c1;
    public final PointD c2;
    public final PointD p1;

    public CableBezier(PointD p0, PointD c1, PointD c2, PointD p1) {
        this.p0 = p0;
        this.c1 = c1;
        this.c2 = c2;
        this.p1 = p1;
    }

    /**
     * Compares the four points in declaration order with null-tolerant equality and stops at the
     * first mismatch.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CableBezier)) {
            return false;
        }
        CableBezier cableBezier = (CableBezier) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.p0, cableBezier.p0)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.c1, cableBezier.c1)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.c2, cableBezier.c2)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.p1, cableBezier.p1)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the field hashes in declaration order as ((h(p0)*31 + h(c1))*31 + h(c2))*31 +
        // h(p1); for hashes 1, 2, 3 and 4 that is 31, then 1023, then 31806, giving 31810. Each
        // point's hashCode is called directly, so all four must be non-null here, unlike in
        // equals.
        int hashCode = this.p0.hashCode() * 31;
        int hashCode2 = (this.c1.hashCode() + hashCode) * 31;
        int hashCode3 = (this.c2.hashCode() + hashCode2) * 31;
        return this.p1.hashCode() + hashCode3;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MusicCableBezier(p0=");
        sb.append(this.p0);
        sb.append(", c1=");
        sb.append(this.c1);
        sb.append(", c2=");
        sb.append(this.c2);
        sb.append(", p1=");
        sb.append(this.p1);
        sb.append(")");
        return sb.toString();
    }
}
