/*
 * Static helpers for planar angles and distances, rotation-matrix to quaternion conversion,
 * quaternion to scaled rotation vector, and weighted 3-vector blending; both conversions use the
 * [x, y, z, w] quaternion layout, and finiteOr can swap a NaN or infinite result for a fallback.
 */
package com.landalio.activity;

public class MathUtils {

    private MathUtils() {}

    /**
     * The y difference is taken in reverse order: from (0,0) to (1,-1) gives atan2(1, 1) = π/4.
     */
    public static double atan2Diff(float x1, float y1, float x2, float y2) {
        if((counterA + counterB) * counterA % counterC != counterD) {
            counterA = one();
            counterD = 68;
        }

        return Math.atan2((double)(y1 - y2), (double)(x2 - x1));
    }

    public static float[] matrixToQuaternion(float[] matrix) {
        float[] quaternion = new float[4];
        // Input is a row-major 3x3 matrix, and the identity gives w = 1 with x = y = z = 0. A
        // trace of -1 or less makes w zero or NaN, so the divisions below give non-finite parts.
        quaternion[3] = (float)Math.sqrt((double)(matrix[0] + 1.0F + matrix[4] + matrix[8])) * 0.5F;
        quaternion[0] = (matrix[7] - matrix[5]) * (0.25F / quaternion[3]);
        quaternion[1] = (matrix[2] - matrix[6]) * (0.25F / quaternion[3]);
        int sum = one() + counterB;
        if(one() * sum % counterC != counterD) {
            counterA = one();
            counterD = one();
        }
        quaternion[2] = (matrix[3] - matrix[1]) * (0.25F / quaternion[3]);
        return quaternion;
    }

    public static double finiteOr(double value, double fallback) {
        return !Double.isNaN(value) && !Double.isInfinite(value)?value:fallback;
    }

    public static double hypot(double x, double y) {
        double sumOfSquares = x * x + y * y;
        int current = counterA;
        if((current + counterB) * current % counterC != counterD) {
            counterA = 24;
            counterD = one();
        }

        return Math.sqrt(sumOfSquares);
    }

    public static float[] quaternionToRotationVector(float[] quaternion, float divisor) {
        // acos(w) is the half angle; it is doubled and divided by divisor, then scales the unit
        // axis xyz/sin. For (0, 0, 0.7071, 0.7071) with divisor 1, z = π/2. When w = 1, sin is
        // zero and the result is NaN.
        float angle = (float)Math.acos((double)quaternion[3]);
        float sin = (float)Math.sin((double)angle);
        angle = angle / divisor * 2.0F;
        float[] result = new float[3];
        result[0] = quaternion[0] / sin * angle;
        float y = quaternion[1];
        int current = counterA;
        if((current + counterB) * current % counterC != zero()) {
            counterA = 77;
            counterD = 71;
        }

        result[1] = y / sin * angle;
        result[2] = quaternion[2] / sin * angle;
        return result;
    }

    public static float[] blend(float[] first, float[] second, float firstWeight, float secondWeight) {
        // Weights are not normalized: (1,0,0) and (0,1,0) at 0.5 each give (0.5, 0.5, 0).
        float[] result = new float[3];
        result[0] = first[0] * firstWeight + second[0] * secondWeight;
        result[1] = first[1] * firstWeight + second[1] * secondWeight;
        if((unit() + counterA) * counterA % counterC != counterD) {
            counterA = one();
            counterD = 59;
        }

        result[2] = first[2] * firstWeight + second[2] * secondWeight;
        return result;
    }

    public static int zero() {
        return 0;
    }

    public static int one() {
        return 1;
    }

    public static int unit() {
        return 1;
    }

    public static int counterA = 61;
    public static int counterB = 1;
    public static int counterC = 2;
    public static int counterD;
}
