/*
 * Holds four float insets for collage content, with EMPTY as the all-zero instance. The values are
 * public final fields set once by the constructor with no range checks, so negative or NaN insets
 * are kept as given.
 */
package app.collage4;

public final class CollageContentInsets {
    public static final CollageContentInsets EMPTY = new CollageContentInsets(0.0f, 0.0f, 0.0f, 0.0f);
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    /**
     * Arguments go left, top, right, bottom, unlike the field declaration order, so pass them in
     * that order.
     */
    public CollageContentInsets(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CollageContentInsets)) {
            return false;
        }
        CollageContentInsets that = (CollageContentInsets) o;
        // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, which matches
        // Float.hashCode below.
        return Float.compare(this.left, that.left) == 0 &&
                Float.compare(this.top, that.top) == 0 &&
                Float.compare(this.right, that.right) == 0 &&
                Float.compare(this.bottom, that.bottom) == 0;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(this.left);
        result = 31 * result + Float.hashCode(this.top);
        result = 31 * result + Float.hashCode(this.right);
        result = 31 * result + Float.hashCode(this.bottom);
        return result;
    }

    public String toString() {
        return "CollageContentInsets(left=" + this.left +
                ", top=" + this.top +
                ", right=" + this.right +
                ", bottom=" + this.bottom + ")";
    }
}
