/*
 * Value class whose equals treats any two ExportResult instances as equal and whose hashCode is
 * always 0. Its toString always reports both jpegFile and mp4File as null.
 */
package com.soltarex.dooo0t.media.motion;

public final class ExportResult {

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ExportResult)) {
                return false;
            }
            ExportResult exportResult = (ExportResult) obj;
            exportResult.getClass();
            if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant 0 agrees with equals, since every instance compares equal.
        return 0;
    }

    @Override
    public final String toString() {
        return "ExportResult(jpegFile=null, mp4File=null)";
    }
}
