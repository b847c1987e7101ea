/*
 * Object whose enabled state can be read and set.
 */
package app.resource;

public interface Switchable {
    boolean isEnabled();

    void setEnabled(boolean enable);

}
