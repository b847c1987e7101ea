package app.math;

/**
 * Works on primitive doubles, so no boxing happens on each call.
 */
public interface UnaryOperator {
    /**
     * Computes new value.
     *
     * @param v Argument.
     * @return New value.
     */
    double apply(double v);
}
