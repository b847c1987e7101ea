package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for com.bigkoo.pickerview.view.OptionsPickerView of Android-PickerView (served by no
 * registry): one wheel of options, shown as the platform's single-choice dialog; the confirmed
 * position goes to the builder's listener.
 */
public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final String submitText;
    private final String cancelText;
    private final List<T> options = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
                             String submitText, String cancelText) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.submitText = submitText;
        this.cancelText = cancelText;
    }

    public void setPicker(List<T> options) {
        this.options.clear();
        this.options.addAll(options);
    }

    public void show() {
        CharSequence[] labels = new CharSequence[options.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(options.get(i));
        }
        int[] picked = {0};
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(labels, 0, (dialog, which) -> picked[0] = which)
                .setPositiveButton(submitText, (dialog, which) -> {
                    if (listener != null && labels.length > 0) {
                        // The view passed here is always null in this stub, while the library
                        // passes the view that was given to show(View).
                        listener.onOptionsSelect(picked[0], 0, 0, null);
                    }
                })
                .setNegativeButton(cancelText, null)
                .show();
    }
}
