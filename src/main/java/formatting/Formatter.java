/*
 * A single-method contract that turns a value of type T into display text.
 */
package formatting;

public interface Formatter<T> {

    String format(T src);
}
