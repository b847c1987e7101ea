/*
 * Callbacks that hand back one result, or two through PairCallback.
 */
package app.ui.util;

public interface ValueCallback<T> {
    void onResult(T result);

    interface PairCallback<T, B> {
        void onResult(T t, B b);
    }
}
