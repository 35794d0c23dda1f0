/*
 * Records a segment index and two float parameters, localT and globalT, as an immutable value with
 * field equality, a hash and a text form.
 */
package com.soltarex.music.foundation;

public final class HitResult {
    public final int segmentIndex;
    public final float localT;
    public final float globalT;

    public HitResult(int segmentIndex, float localT, float globalT) {
        this.segmentIndex = segmentIndex;
        this.localT = localT;
        this.globalT = globalT;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HitResult)) {
            return false;
        }
        HitResult hitResult = (HitResult) obj;
        if (this.segmentIndex != hitResult.segmentIndex) {
            return false;
        }
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f,
        // which keeps equals consistent with Float.hashCode.
        if (Float.compare(this.localT, hitResult.localT) != 0) {
            return false;
        }
        return Float.compare(this.globalT, hitResult.globalT) == 0;
    }

    public final int hashCode() {
        // The index hash times 31 and localT go through HashUtils.combineFloat, and globalT's
        // Float hash is added to that result last.
        return Float.hashCode(this.globalT) + app.hash.HashUtils.combineFloat(this.localT, Integer.hashCode(this.segmentIndex) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MusicCableHitResult(segmentIndex=");
        sb.append(this.segmentIndex);
        sb.append(", localT=");
        sb.append(this.localT);
        sb.append(", globalT=");
        return app.hash.HashUtils.appendAndBuild(sb, this.globalT, ")");
    }
}
