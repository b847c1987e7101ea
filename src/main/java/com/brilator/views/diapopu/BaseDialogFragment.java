/*
 * Builds a dialog from a layout that a subclass supplies, sets its cancel rules and then styles
 * its window. onCreateView applies the cancel flags and inflates the layout into rootView.
 * onActivityCreated later passes that rootView to initViews and restyles the window, so both steps
 * need rootView to have been set first. Subclasses can override the hooks to change the cancel
 * rules or the window layout params.
 */
package com.brilator.views.diapopu;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Set by onCreateView. It stays null when no inflater is given, and then onActivityCreated
     * skips both view setup and window styling.
     */
    protected View rootView;

    protected abstract int getLayoutId();

    protected abstract void initViews(View root, Bundle savedInstanceState);

    protected boolean isDismissible() {
        return true;
    }

    protected boolean isOutsideTouchCanceled() {
        return false;
    }

    /**
     * On null it returns a new default params object instead of the input, so the window gets
     * default params rather than the full-width, content-height, centred layout.
     */
    protected WindowManager.LayoutParams applyDialogLayoutParams(WindowManager.LayoutParams params) {
        if (params == null) {
            return new WindowManager.LayoutParams();
        }
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        return params;
    }

    protected void applyDialogBehavior(Dialog dialog) {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(isOutsideTouchCanceled());
            dialog.setCancelable(isDismissible());
        }
    }

    protected void applyWindowStyle(Window window) {
        if (window == null || getContext() == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // These are raw pixels on each side, not scaled by screen density.
        window.getDecorView().setPadding(30, 30, 30, 30);
        window.setAttributes(applyDialogLayoutParams(window.getAttributes()));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (rootView != null) {
            initViews(rootView, savedInstanceState);
            applyWindowStyle(getDialog().getWindow());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (inflater == null) {
            return  null;
        }
        applyDialogBehavior(getDialog());
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }
}
