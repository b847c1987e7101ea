/*
 * Passes each data-binding after-text-changed event to a callback together with the index fixed at
 * construction, letting one callback handle several text fields and tell their edits apart by that
 * index.
 */
package app.listener;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * 文本改变后, 连同索引一起回调
 */
public final class IndexedTextWatcher implements TextViewBindingAdapter.AfterTextChanged {

    final int index;
    final TextChangeCallback callback;

    public IndexedTextWatcher(TextChangeCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        callback.onTextChanged(index, editable);
    }

    public interface TextChangeCallback {
        void onTextChanged(int index, Editable editable);
    }
}
