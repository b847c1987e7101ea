/*
 * Forwards focus changes to a callback along with the index fixed at construction, so one callback
 * can tell which of several views gained or lost focus.
 */
package app.listener;

import android.view.View;

public final class IndexedFocusListener implements View.OnFocusChangeListener {

    final int index;
    final FocusCallback callback;

    public IndexedFocusListener(FocusCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        callback.onItemFocusChange(index, view, hasFocus);
    }

    public interface FocusCallback {
        void onItemFocusChange(int index, View view, boolean hasFocus);
    }
}
