/*
 * Holds a rendered Bitmap, its text and per-row float lists (densityRows) as a value, with equals,
 * hashCode and toString covering all three.
 */
package app.ascii;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;
import app.hash.HashUtils;

import java.util.List;

public final class AsciiRenderResult {
    public final Bitmap bitmap;
    public final List<List<Float>> densityRows;
    public final String text;

    public AsciiRenderResult(Bitmap bitmap, String text, List<? extends List<Float>> densityRows) {
        this.bitmap = bitmap;
        this.text = text;
        // The unchecked cast only widens the element type; the caller's list is stored by
        // reference, so later changes to it show through this result.
        this.densityRows = (List<List<Float>>) (List) densityRows;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AsciiRenderResult)) {
            return false;
        }
        AsciiRenderResult asciiRenderResult = (AsciiRenderResult) other;
        if (!Intrinsics.areEqual(this.bitmap, asciiRenderResult.bitmap)) {
            return false;
        }
        if (Intrinsics.areEqual(this.text, asciiRenderResult.text)) {
            return Intrinsics.areEqual(this.densityRows, asciiRenderResult.densityRows);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The bitmap's hash times 31 is folded with the text by HashUtils.hashString and the rows'
        // hash is added; a null bitmap or densityRows makes this throw, though equals accepts
        // nulls.
        return this.densityRows.hashCode() + HashUtils.hashString(this.text, this.bitmap.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "AsciiRenderResult(bitmap=" + this.bitmap + ", text=" + this.text + ", densityRows=" + this.densityRows + ")";
    }
}
