/*
 * Turns a view click into a callback that also receives the index fixed at construction, so one
 * callback can serve many views through separate listener instances.
 */
package app.listener;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {

    final int index;
    final ClickCallback callback;

    public IndexedClickListener(ClickCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(index, view);
    }

    public interface ClickCallback {
        void onItemClick(int index, View view);
    }
}
