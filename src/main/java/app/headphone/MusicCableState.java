/*
 * Holds the cable's data in final fields: two start points, an end point, an optional fixed joint,
 * current and previous grab data, bend, seed and thickness. copyWith builds a changed copy under a
 * bit mask. pushAwayFromCable moves a point out of a 12-unit radius around the midpoint of the
 * starts and below the lower start. equals, hashCode and toString cover all eleven fields.
 * leftStart, rightStart and end must be non-null, because hashCode dereferences them. The other
 * point and Float fields may be null.
 */
package app.headphone;

import android.graphics.PointF;

import app.hash.HashUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MusicCableState {
    public final PointF end;
    public final PointF fixedJoint;
    public final PointF grabPoint;
    /**
     * A boxed Float, so null is a distinct state from any number and hashes as 0.
     */
    public final Float grabT;
    public final PointF leftStart;
    public final float mBend;
    /**
     * A long that toString prints as unsigned, so negative seeds show as large positive numbers.
     */
    public final long mSeed;
    public final float mThickness;
    public final PointF previousGrabPoint;
    public final Float previousGrabT;
    public final PointF rightStart;

    /**
     * Starts with three fresh zero points, every nullable field null, bend 0, seed 1 and thickness
     * 12.
     */
    public MusicCableState() {
        this(new PointF(), new PointF(), new PointF(), null, null, null, null, null, 0.0f, 1L, 12.0f);
    }

    /**
     * The last three arguments are stored as mBend, mSeed and mThickness. The point objects are
     * kept as given, not copied.
     */
    public MusicCableState(PointF leftStart, PointF rightStart, PointF end, PointF fixedJoint, PointF grabPoint, Float grabT, PointF previousGrabPoint, Float previousGrabT, float bend, long seed, float thickness) {
        this.leftStart = leftStart;
        this.rightStart = rightStart;
        this.end = end;
        this.fixedJoint = fixedJoint;
        this.grabPoint = grabPoint;
        this.grabT = grabT;
        this.previousGrabPoint = previousGrabPoint;
        this.previousGrabT = previousGrabT;
        this.mBend = bend;
        this.mSeed = seed;
        this.mThickness = thickness;
    }

    /**
     * Each set bit in mask keeps the current field, and each cleared bit takes the argument instead.
     * Example: 2039 clears only bit 8, so only fixedJoint is replaced.
     */
    public static MusicCableState copyWith(MusicCableState musicCableState, PointF leftStart, PointF rightStart, PointF end, PointF fixedJoint, PointF grabPoint, Float grabT, PointF previousGrabPoint, Float previousGrabT, float bend, float thickness, int mask) {
        // Bits follow parameter order: 1 leftStart, 2 rightStart, 4 end, 8 fixedJoint, 16
        // grabPoint, 32 grabT, 64 previousGrabPoint, 128 previousGrabT, 256 bend, 512 seed, 1024
        // thickness.
        if ((mask & 1) != 0) {
            leftStart = musicCableState.leftStart;
        }
        if ((mask & 2) != 0) {
            rightStart = musicCableState.rightStart;
        }
        if ((mask & 4) != 0) {
            end = musicCableState.end;
        }
        if ((mask & 8) != 0) {
            fixedJoint = musicCableState.fixedJoint;
        }
        if ((mask & 16) != 0) {
            grabPoint = musicCableState.grabPoint;
        }
        if ((mask & 32) != 0) {
            grabT = musicCableState.grabT;
        }
        if ((mask & 64) != 0) {
            previousGrabPoint = musicCableState.previousGrabPoint;
        }
        if ((mask & 128) != 0) {
            previousGrabT = musicCableState.previousGrabT;
        }
        if ((mask & 256) != 0) {
            bend = musicCableState.mBend;
        }
        // The seed has no parameter: it is kept when its bit is set, otherwise it becomes 0.
        long seed = (mask & 512) != 0 ? musicCableState.mSeed : 0L;
        if ((mask & 1024) != 0) {
            thickness = musicCableState.mThickness;
        }
        // Bits above 1024 have no effect. Example: mask 2043 clears only bit 4, so the result
        // differs from the input only in end.
        return new MusicCableState(leftStart, rightStart, end, fixedJoint, grabPoint, grabT, previousGrabPoint, previousGrabT, bend, seed, thickness);
    }

    // Moves the point at least 12 away from the midpoint of the two starts and keeps its y at least 12 past the larger start y.
    public final PointF pushAwayFromCable(PointF pointF) {
        PointF leftStart = this.leftStart;
        PointF rightStart = this.rightStart;
        // The midpoint of the two start points; the push is measured from here.
        PointF pointF2 = new PointF((leftStart.x + rightStart.x) / 2.0f, (leftStart.y + rightStart.y) / 2.0f);
        float f = pointF.x - pointF2.x;
        float f2 = pointF.y - pointF2.y;
        float hypot = (float) Math.hypot(f, f2);
        // scale is the target length divided by the current length. Distances under 12 are
        // stretched to exactly 12, and longer ones get scale 1. Below 0.001 the divisor becomes
        // 0.001; a point exactly on the midpoint has f = f2 = 0, so it stays there.
        float scale = (hypot < 0.001f || hypot < 12.0f ? 12.0f : hypot) / (hypot < 0.001f ? 0.001f : hypot);
        PointF pointF3 = new PointF(f * scale + pointF2.x, f2 * scale + pointF2.y);
        // Example: with starts (0,0) and (20,0), the point (10,5) is 5 from the midpoint (10,0),
        // so scale is 2.4 and it moves to (10,12). The y floor is 0 + 12, so the result stays
        // (10,12). The point (10,-30) keeps its distance but is lifted to y 12.
        return new PointF(pointF3.x, Math.max(pointF3.y, Math.max(leftStart.y, rightStart.y) + 12.0f));
    }

    public final float getMBend() {
        return this.mBend;
    }

    public final float getMThickness() {
        return this.mThickness;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MusicCableState)) {
            return false;
        }
        MusicCableState musicCableState = (MusicCableState) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with hash values built from the float bits.
        if (!Intrinsics.areEqual(this.leftStart, musicCableState.leftStart) || !Intrinsics.areEqual(this.rightStart, musicCableState.rightStart) || !Intrinsics.areEqual(this.end, musicCableState.end) || !Intrinsics.areEqual(this.fixedJoint, musicCableState.fixedJoint) || !Intrinsics.areEqual(this.grabPoint, musicCableState.grabPoint) || !Intrinsics.areEqual(this.grabT, musicCableState.grabT) || !Intrinsics.areEqual(this.previousGrabPoint, musicCableState.previousGrabPoint) || !Intrinsics.areEqual(this.previousGrabT, musicCableState.previousGrabT) || Float.compare(this.mBend, musicCableState.mBend) != 0) {
            return false;
        }
        return this.mSeed == musicCableState.mSeed && Float.compare(this.mThickness, musicCableState.mThickness) == 0;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order, multiplying the running value by 31 after each
        // one. Null nullable fields add 0.
        int hashCode0 = this.leftStart.hashCode() * 31;
        int hashCode1 = (this.rightStart.hashCode() + hashCode0) * 31;
        int b0 = (this.end.hashCode() + hashCode1) * 31;
        PointF pointF = this.fixedJoint;
        int hashCode = (b0 + (pointF == null ? 0 : pointF.hashCode())) * 31;
        PointF pointF2 = this.grabPoint;
        int hashCode2 = (hashCode + (pointF2 == null ? 0 : pointF2.hashCode())) * 31;
        Float f = this.grabT;
        int hashCode3 = (hashCode2 + (f == null ? 0 : f.hashCode())) * 31;
        PointF pointF3 = this.previousGrabPoint;
        int hashCode4 = (hashCode3 + (pointF3 == null ? 0 : pointF3.hashCode())) * 31;
        Float f2 = this.previousGrabT;
        int hashCode5 = (hashCode4 + (f2 != null ? f2.hashCode() : 0)) * 31;
        int bendHash = HashUtils.hashFloat(this.mBend, hashCode5, 31);
        int seedHash = HashUtils.hashLong(this.mSeed, bendHash, 31);
        return Float.hashCode(this.mThickness) + seedHash;
    }

    @Override
    public final String toString() {
        long j = this.mSeed;
        String l;
        if (j >= 0L) {
            kotlin.text.CharsKt.checkRadix(10);
            l = Long.toString(j, 10);
        } else {
            // Negative values are printed as unsigned decimals.
            long quotient = (j >>> 1) / 10L << 1;
            long remainder = j - quotient * 10L;
            // Example: j = -1 is 18446744073709551615 unsigned. The quotient is
            // 1844674407370955160 and the remainder is 15, which becomes 5 with quotient
            // 1844674407370955161. Printed together they give 18446744073709551615.
            if (remainder >= 10L) {
                remainder -= 10L;
                quotient += 1L;
            }
            kotlin.text.CharsKt.checkRadix(10);
            String head = Long.toString(quotient, 10);
            kotlin.text.CharsKt.checkRadix(10);
            // Concatenating works because the corrected remainder is always a single digit from 0
            // to 9.
            l = head.concat(Long.toString(remainder, 10));
        }
        StringBuilder sb = new StringBuilder("MusicCableState(leftStart=");
        sb.append(this.leftStart);
        sb.append(", rightStart=");
        sb.append(this.rightStart);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", fixedJoint=");
        sb.append(this.fixedJoint);
        sb.append(", grabPoint=");
        sb.append(this.grabPoint);
        sb.append(", grabT=");
        sb.append(this.grabT);
        sb.append(", previousGrabPoint=");
        sb.append(this.previousGrabPoint);
        sb.append(", previousGrabT=");
        sb.append(this.previousGrabT);
        sb.append(", bend=");
        sb.append(this.mBend);
        sb.append(", seed=");
        sb.append(l);
        sb.append(", thickness=");
        return HashUtils.appendAndBuild(sb, this.mThickness, ")");
    }
}
