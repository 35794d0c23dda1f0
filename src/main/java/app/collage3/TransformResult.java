/*
 * Bundles a background transform with two center flags and an optional rotation target as an
 * immutable value, with field-by-field equality, hashing and a readable string.
 */
package app.collage3;

import app.hash.HashUtils;

import app.collage4.BackgroundTransform;


import kotlin.jvm.internal.Intrinsics;

public final class TransformResult {
    public final BackgroundTransform transform;
    public final boolean verticalCenter;
    public final boolean horizontalCenter;
    /**
     * May be null; equals and hashCode both handle a null value here.
     */
    public final Float rotationTarget;

    public TransformResult(BackgroundTransform transform, boolean verticalCenter,
                    boolean horizontalCenter, Float rotationTarget) {
        this.transform = transform;
        this.verticalCenter = verticalCenter;
        this.horizontalCenter = horizontalCenter;
        this.rotationTarget = rotationTarget;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransformResult)) {
            return false;
        }
        TransformResult that = (TransformResult) other;
        if (!Intrinsics.areEqual(transform, that.transform)) {
            return false;
        }
        if (verticalCenter != that.verticalCenter) {
            return false;
        }
        if (horizontalCenter != that.horizontalCenter) {
            return false;
        }
        // Intrinsics.areEqual is null-safe, so two null rotation targets compare equal.
        return Intrinsics.areEqual(rotationTarget, that.rotationTarget);
    }

    @Override
    public final int hashCode() {
        // A null rotationTarget contributes 0 to the final sum.
        int result = transform.hashCode() * 31;
        result = HashUtils.combine(verticalCenter, result, 31);
        result = HashUtils.combine(horizontalCenter, result, 31);
        return result + (rotationTarget == null ? 0 : rotationTarget.hashCode());
    }

    @Override
    public final String toString() {
        // The string is labelled "Result", not TransformResult.
        return "Result(transform=" + transform + ", verticalCenter=" + verticalCenter + ", horizontalCenter="
                + horizontalCenter + ", rotationTarget=" + rotationTarget + ")";
    }
}
