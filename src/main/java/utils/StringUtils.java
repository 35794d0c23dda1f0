package utils;

/** Overflow check of the checked long arithmetic. */
public final class StringUtils {

    private StringUtils() {
    }

    /** Throws ArithmeticException naming the operation and operands when the condition does not hold. */
    public static void checkNoOverflow(String methodName, long a, long b, boolean condition) {
        if (!condition) {
            throw new ArithmeticException("overflow: " + methodName + "(" + a + ", " + b + ")");
        }
    }
}
