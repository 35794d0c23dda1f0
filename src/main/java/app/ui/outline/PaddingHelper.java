/*
 * Reads the nine standard padding attributes from a view's AttributeSet and default style,
 * resolves them into four pixel values and applies them with setPadding. Precedence runs from
 * padding, to horizontal and vertical, to the single sides. Start and end only fill a left or
 * right side that is still unset.
 */
package app.ui.outline;

import android.annotation.SuppressLint;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

public final class PaddingHelper {

    @SuppressLint({"Recycle", "ResourceType"})
    public static void applyPadding(View view, AttributeSet attrs, int i) {
        int paddingStart;
        int paddingEnd;
        // The TypedArray indexes 0 to 8 used below follow this array: padding 0, left 1, top 2,
        // right 3, bottom 4, start 5, end 6, horizontal 7, vertical 8.
        int[] iArr = {android.R.attr.padding, android.R.attr.paddingLeft, android.R.attr.paddingTop,
                android.R.attr.paddingRight, android.R.attr.paddingBottom, android.R.attr.paddingStart,
                android.R.attr.paddingEnd, android.R.attr.paddingHorizontal, android.R.attr.paddingVertical};
        int paddingBottom = 0;
        TypedArray obtainStyledAttributes = view.getContext().obtainStyledAttributes(attrs, iArr, i, 0);
        // An absent attribute reads as -1, the marker the resolution below tests for.
        int dimensionPixelOffset = obtainStyledAttributes.hasValue(0) ?
                obtainStyledAttributes.getDimensionPixelOffset(0, -1) : -1;
        int dimensionPixelOffset2 = obtainStyledAttributes.hasValue(1) ?
                obtainStyledAttributes.getDimensionPixelOffset(1, -1) : -1;
        int dimensionPixelOffset3 = obtainStyledAttributes.hasValue(2) ?
                obtainStyledAttributes.getDimensionPixelOffset(2, -1) : -1;
        int dimensionPixelOffset4 = obtainStyledAttributes.hasValue(3) ?
                obtainStyledAttributes.getDimensionPixelOffset(3, -1) : -1;
        int dimensionPixelOffset5 = obtainStyledAttributes.hasValue(4) ?
                obtainStyledAttributes.getDimensionPixelOffset(4, -1) : -1;
        int dimensionPixelOffset6 = obtainStyledAttributes.hasValue(5) ?
                obtainStyledAttributes.getDimensionPixelOffset(5, -1) : -1;
        int dimensionPixelOffset7 = obtainStyledAttributes.hasValue(6) ?
                obtainStyledAttributes.getDimensionPixelOffset(6, -1) : -1;
        int dimensionPixelOffset8 = obtainStyledAttributes.hasValue(7) ?
                obtainStyledAttributes.getDimensionPixelOffset(7, -1) : -1;
        int dimensionPixelOffset9 = obtainStyledAttributes.hasValue(8) ?
                obtainStyledAttributes.getDimensionPixelOffset(8, -1) : -1;
        // "padding" wins over every side; otherwise "paddingHorizontal" wins over left/right,
        // and "paddingVertical" overrides top/bottom
        if (dimensionPixelOffset >= 0) {
            dimensionPixelOffset3 = dimensionPixelOffset;
            dimensionPixelOffset4 = dimensionPixelOffset;
            dimensionPixelOffset5 = dimensionPixelOffset;
        } else {
            if (dimensionPixelOffset8 >= 0) {
                dimensionPixelOffset = dimensionPixelOffset8;
                dimensionPixelOffset4 = dimensionPixelOffset8;
            } else {
                dimensionPixelOffset = dimensionPixelOffset2;
            }
            if (dimensionPixelOffset9 >= 0) {
                dimensionPixelOffset3 = dimensionPixelOffset9;
                dimensionPixelOffset5 = dimensionPixelOffset9;
            }
        }
        // paddingStart replaces the left value only when left is still -1 and start is positive.
        // For example, paddingStart 16px alone gives left 16, but with paddingHorizontal 12px also
        // set the left stays 12.
        if (dimensionPixelOffset != -1 || dimensionPixelOffset6 <= 0) {
            paddingStart = dimensionPixelOffset;
        } else {
            paddingStart = dimensionPixelOffset6;
        }
        if (dimensionPixelOffset4 != -1 || dimensionPixelOffset7 <= 0) {
            paddingEnd = dimensionPixelOffset4;
        } else {
            paddingEnd = dimensionPixelOffset7;
        }
        // Any side still unset or negative ends up as 0.
        if (paddingStart < 0) {
            paddingStart = 0;
        }
        if (dimensionPixelOffset3 < 0) {
            dimensionPixelOffset3 = 0;
        }
        if (paddingEnd < 0) {
            paddingEnd = 0;
        }
        if (dimensionPixelOffset5 >= 0) {
            paddingBottom = dimensionPixelOffset5;
        }
        // Left and right go to setPadding as absolute sides, so a resolved start lands on the left
        // even in right-to-left layouts.
        view.setPadding(paddingStart, dimensionPixelOffset3, paddingEnd, paddingBottom);
        view.getPaddingLeft();
        view.getPaddingRight();
        view.getPaddingTop();
        view.getPaddingBottom();
        // Returns the TypedArray to its pool; it must not be read after this.
        obtainStyledAttributes.recycle();
    }
}
