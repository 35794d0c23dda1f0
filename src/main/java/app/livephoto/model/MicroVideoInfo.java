/*
 * Mutable value holder describing an embedded video: MIME type, byte offset, length, a separate
 * real length and optional start and end times in microseconds, with equality, hashing and text
 * form covering all six fields.
 */
package app.livephoto.model;

import app.hash.HashUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MicroVideoInfo {
    public String mime = null;
    public long offset = 0L;
    public long length = 0L;
    public long realLength = 0L;
    /**
     * Boxed so that an unknown time stays null; equals and hashCode treat two nulls as equal and
     * hash null as 0.
     */
    public Long videoStartUs = null;
    public Long videoEndUs = null;

    /**
     * The argument is ignored and every field keeps its default.
     */
    public MicroVideoInfo(int unused) {}

    public MicroVideoInfo() {
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MicroVideoInfo)) return false;
        MicroVideoInfo o = (MicroVideoInfo) other;
        if (!Intrinsics.areEqual(this.mime, o.mime)) return false;
        if (this.offset != o.offset) return false;
        if (this.length != o.length) return false;
        if (this.realLength != o.realLength) return false;
        if (!Intrinsics.areEqual(this.videoStartUs, o.videoStartUs)) return false;
        return Intrinsics.areEqual(this.videoEndUs, o.videoEndUs);
    }

    @Override
    public final int hashCode() {
        String m = this.mime;
        int h = (m == null ? 0 : m.hashCode()) * 31;
        // The three long fields go through the shared helper in declaration order, then the two
        // optional times are mixed in, with the end time added last without a multiply.
        h = HashUtils.hashLong(this.offset, h, 31);
        h = HashUtils.hashLong(this.length, h, 31);
        h = HashUtils.hashLong(this.realLength, h, 31);
        Long s = this.videoStartUs;
        h = (h + (s == null ? 0 : s.hashCode())) * 31;
        Long e = this.videoEndUs;
        return h + (e != null ? e.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "MicroVideo(\n"
                + "            mime=" + this.mime
                + ", offset=" + this.offset
                + ", length=" + this.length
                + ", realLength=" + this.realLength
                + ", videoStartUs=" + this.videoStartUs
                + ", videoEndUs=" + this.videoEndUs
                + "\n"
                + "            )";
    }
}
