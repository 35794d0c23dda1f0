/*
 * Pairs a MusicCableState with the PointF where a grab started, as an immutable value with field
 * equality, a hash and a text form.
 */
package com.soltarex.music.foundation;

import android.graphics.PointF;

import app.headphone.MusicCableState;

public final class GrabStart {
    public final MusicCableState state;
    public final PointF startGrabPoint;

    /**
     * Arguments come as point then state, the reverse of the order used by equals, hashCode and
     * toString.
     */
    public GrabStart(PointF startGrabPoint, MusicCableState state) {
        this.state = state;
        this.startGrabPoint = startGrabPoint;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GrabStart)) {
            return false;
        }
        GrabStart grabStart = (GrabStart) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.state, grabStart.state)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.startGrabPoint, grabStart.startGrabPoint)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is h(state)*31 + h(point); both must be non-null. Because PointF is mutable,
        // changing the stored point after this object is used as a key changes its hash.
        return this.startGrabPoint.hashCode() + (this.state.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MusicCableGrabStart(state=");
        sb.append(this.state);
        sb.append(", startGrabPoint=");
        sb.append(this.startGrabPoint);
        sb.append(")");
        return sb.toString();
    }
}
