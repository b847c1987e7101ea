/*
 * Resource with separate flush and release steps.
 */
package app.resource;

public interface Releasable {
    void flush();

    void release();
}
