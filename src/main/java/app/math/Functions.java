/*
 * Turns a two-argument operator into a one-argument one by fixing its second argument;
 * bindSecond(op, 2) applied to v computes op(v, 2).
 */
package app.math;

/*
 * Helper functions.
 */
public class Functions
{
    public static UnaryOperator bindSecond(final BinaryOperator operator, final double second) {
        return new UnaryOperator()
        {
            @Override
            public double apply(double v) {
                return operator.apply(v, second);
            }
        };
    }
}
