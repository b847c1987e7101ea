/*
 * Shows and hides the soft keyboard through the InputMethodManager taken from the BaseApplication
 * instance. Each method returns without acting when its view or that service is null. Hiding needs
 * a view's window token, so hideKeyboardForActivity uses the focused view or, when none has focus,
 * the window's decor view.
 */
package com.brilator.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.brilator.app.BaseApplication;

// 软键盘帮助类
public class KeyboardUtil {

    /**
     * activity is used without a null check, so it must not be null.
     */
    public static void hideKeyboardForActivity(Activity activity) {
        Window window = activity.getWindow();
        View view = window.getCurrentFocus();
        if (view == null)
            view = window.getDecorView();
        hideKeyboard(view);
    }

    /**
     * 隐藏键盘
     * @param view
     */
    public static void hideKeyboard(View view) {
        if (view == null)
            return;
        InputMethodManager inputMethodManager = (InputMethodManager) BaseApplication.getInstance()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null)
            return;
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    /**
     * 隐藏软键盘
     * @param editText
     */
    public static void clearFocusAndHideKeyboard(EditText editText) {
        if (editText == null)
            return;
        InputMethodManager inputMethodManager = (InputMethodManager) BaseApplication.getInstance()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null)
            return;
        // Focus is cleared before hiding, so the field doesn't keep focus once the keyboard is
        // gone.
        editText.clearFocus();
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);

    }

    /**
     * 显示键盘
     * @param editText
     */
    public static void showKeyboard(EditText editText) {
        if (editText == null)
            return;
        InputMethodManager inputMethodManager = (InputMethodManager) BaseApplication.getInstance()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null)
            return;
        // The field is made focusable and given focus first, because showSoftInput acts on the
        // view that holds input focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        inputMethodManager.showSoftInput(editText, 0);
    }

}
