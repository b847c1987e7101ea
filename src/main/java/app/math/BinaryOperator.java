package app.math;

/**
 * Works on primitive doubles, so no boxing happens on each call.
 */
public interface BinaryOperator {
    /**
     * Computes new value.
     *
     * @param v0    First argument.
     * @param v1    Second argument.
     * @return New value.
     */
    double apply(double v0, double v1);
}
