/*
 * Builds an Android Dialog whose content is either the inflated bind layout or a bare ListView.
 * The title goes into a view with id android:id/title if there is one, otherwise onto the dialog
 * itself. The list pre-checks checkedPosition only when it lies within data.
 */
package com.lxj.xpopup.impl;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Stand-in for XPopup's list popups (com.lxj:xpopup, not served by Maven Central): a plain dialog
 * with a title and a single-choice list. With a bind layout, the list is the layout's first
 * ListView and each row is the item layout's android:id/text1; without one, both are built here.
 */
class ListPopupDialog {
    private final Dialog dialog;
    private final View content;

    ListPopupDialog(Context context, CharSequence title, String[] data, int checkedPosition,
                    OnSelectListener listener, int bindLayoutId, int bindItemLayoutId) {
        dialog = new Dialog(context);
        ListView list;
        if (bindLayoutId != 0) {
            content = LayoutInflater.from(context).inflate(bindLayoutId, null, false);
            list = findList(content);
        } else {
            list = new ListView(context);
            content = list;
        }
        TextView titleView = content.findViewById(android.R.id.title);
        if (titleView != null) {
            titleView.setText(title);
        } else {
            dialog.setTitle(title);
        }
        if (list != null) {
            int itemLayout = bindItemLayoutId != 0 ? bindItemLayoutId : android.R.layout.simple_list_item_single_choice;
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            list.setAdapter(new ArrayAdapter<>(context, itemLayout, android.R.id.text1, data));
            if (checkedPosition >= 0 && checkedPosition < data.length) {
                list.setItemChecked(checkedPosition, true);
            }
            list.setOnItemClickListener((parent, view, position, id) -> {
                if (listener != null) {
                    listener.onSelect(position, data[position]);
                }
            });
        }
        dialog.setContentView(content);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    <T extends View> T findViewById(int id) {
        return content.findViewById(id);
    }

    void show() {
        dialog.show();
    }

    void dismiss() {
        dialog.dismiss();
    }
}
