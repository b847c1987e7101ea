package com.hjq.toast.config;

import android.content.Context;
import android.view.View;

/**
 * Stands in for com.hjq.toast.config.IToastStyle of the Toaster library (served by no registry):
 * the view a toast shows its text in.
 */
public interface IToastStyle<V extends View> {

    V createView(Context context);
}
