/*
 * Holds public float buffers for rotation state and provides two static helpers that do not touch
 * them. lerpInto blends an output array toward another array in place. matrixToEuler turns a
 * 9-element rotation matrix into three angles, choosing a formula by the signs of elements 8 and
 * 6.
 */
package com.dalvario;

/**
 * 四元数、欧拉角相关数学计算
 *
 */
public final class RotationMath {
    public boolean changed = false;

    public final float[] eulerAngles = new float[3];
    public final float[] scratch = new float[3];
    public final float[] quaternion = new float[4];
    public final float[] translation = new float[3];

    /**
     * Computes output[i] = previous*output[i] + (1-previous)*current[i], so previous is the share
     * of the old value kept; e.g. previous 0.8, output 10, current 20 gives 8 + 4 = 12. current
     * must be at least as long as output.
     */
    public static void lerpInto(float previous, float[] current, float[] output) {
        for (int i = 0; i < output.length; ++i) {
            output[i] *= previous;
            output[i] += (1.0f - previous) * current[i];
        }
    }

    public static void matrixToEuler(float[] matrix, double[] outAngle) {
        // Any other length returns without writing, leaving outAngle as it was.
        if (matrix.length != 9) {
            return;
        }

        if (matrix[8] > 0.0f) {
            outAngle[0] = Math.atan2(-1.0f * matrix[1], matrix[4]);
            outAngle[1] = Math.asin(matrix[7]);
            outAngle[2] = Math.atan2(-1.0f * matrix[6], matrix[8]);
        }
        else if (matrix[8] < 0.0f) {
            outAngle[0] = Math.atan2(matrix[1], -1.0f * matrix[4]);
            outAngle[1] = -Math.asin(matrix[7]);
            // Shifting by π moves the negated asin out of [-π/2, π/2]; e.g. matrix[7] = 0.5 gives
            // -π/6, then 5π/6.
            outAngle[1] += (outAngle[1] >= 0) ? -Math.PI : Math.PI;
            outAngle[2] = Math.atan2(matrix[6], -1.0f * matrix[8]);
        }
        else if (matrix[6] > 0.0f) {
            outAngle[0] = Math.atan2(-1.0f * matrix[1], matrix[4]);
            outAngle[1] = Math.asin(matrix[7]);
            outAngle[2] = -(Math.PI / 2.0);
        }
        else if (matrix[6] < 0.0f) {
            outAngle[0] = Math.atan2(matrix[1], -1.0f * matrix[4]);
            outAngle[1] = -Math.asin(matrix[7]);
            outAngle[1] += (outAngle[1] >= 0) ? -Math.PI : Math.PI;
            outAngle[2] = -(Math.PI / 2.0);
        }
        else {
            // Reached when elements 8 and 6 are both zero; angle 1 is then fixed at ±π/2 by the
            // sign of element 7.
            outAngle[0] = Math.atan2(matrix[3], matrix[0]);
            outAngle[1] = ((matrix[7] > 0.0f) ? (Math.PI / 2.0) : -Math.PI / 2.0);
            outAngle[2] = 0.0;
        }
        // Normalises angle 0 into [0, 2π), since atan2 returns values in (-π, π].
        if (outAngle[0] < 0) {
            outAngle[0] += 2.0 * Math.PI;
        }
    }


}
