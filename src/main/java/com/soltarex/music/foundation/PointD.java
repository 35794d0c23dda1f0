/*
 * Immutable double-precision 2D point; the vector helpers return new PointD values and never
 * change either operand.
 */
package com.soltarex.music.foundation;

/** double 平面点。 */
public final class PointD {

    public final double x;

    public final double y;

    public PointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public final double distanceTo(PointD other) {
        // Math.hypot computes the distance without overflow or underflow in the intermediate
        // squares.
        return Math.hypot(other.x - this.x, other.y - this.y);
    }

    public final double length() {
        return Math.sqrt((this.x * this.x) + (this.y * this.y));
    }

    public final PointD subtract(PointD other) {
        return new PointD(this.x - other.x, this.y - other.y);
    }

    public final PointD scale(double factor) {
        return new PointD(this.x * factor, this.y * factor);
    }

    @Override
    public String toString() {
        return "PointD(x=" + this.x + ", y=" + this.y + ")";
    }

    @Override
    public int hashCode() {
        return (Double.hashCode(this.x) * 31) + Double.hashCode(this.y);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PointD)) return false;
        PointD that = (PointD) other;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches Double.hashCode, so equal points hash alike.
        return Double.compare(this.x, that.x) == 0 && Double.compare(this.y, that.y) == 0;
    }
}
