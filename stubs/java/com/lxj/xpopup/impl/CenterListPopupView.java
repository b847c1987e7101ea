package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Stand-in for XPopup's CenterListPopupView (com.lxj:xpopup, not served by Maven Central): the list dialog of
 * ListPopupDialog, shown and dismissed on request or once an entry is picked.
 */
public class CenterListPopupView {
    private final ListPopupDialog dialog;

    public CenterListPopupView(Context context, CharSequence title, String[] data, int checkedPosition,
              OnSelectListener listener, int bindLayoutId, int bindItemLayoutId) {
        // as XPopup's list (autoDismiss by default): a picked entry closes the popup
        dialog = new ListPopupDialog(context, title, data, checkedPosition, (position, text) -> {
            if (listener != null) listener.onSelect(position, text);
            dismiss();
        }, bindLayoutId, bindItemLayoutId);
    }

    public <T extends View> T findViewById(int id) {
        return dialog.findViewById(id);
    }

    public CenterListPopupView show() {
        dialog.show();
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
