/*
 * Hides the soft keyboard for a view or an activity, and builds a layout listener that reports
 * keyboard visibility changes. Hiding goes through the application-wide input method service using
 * the view's window token.
 */
package app.upload;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.brilator.app.BaseApplication;

import java.util.function.Consumer;

/**
 * 键盘工具类
 */
public class KeyboardUtils2 {

    public static void hideKeyboardIn(Activity activity) {
        final Window window = activity.getWindow();
        final View currentFocus = window.getCurrentFocus();
        // Without a focused view, the decor view supplies the window token, which still belongs to
        // the activity's window.
        final View view = currentFocus != null ? currentFocus : window.getDecorView();
        hideKeyboard(view);
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        final InputMethodManager imm = (InputMethodManager) BaseApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * A layout listener for root that reports, on each change, whether the soft keyboard covers
     * part of it (more than 15% of its height hidden); the caller adds it to root's tree observer.
     */
    public static ViewTreeObserver.OnGlobalLayoutListener createKeyboardListener(View root, Consumer<Boolean> onChange) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            // Last reported state. It stays null until the first layout, so the first pass always
            // reports.
            private Boolean showing;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int height = root.getRootView().getHeight();
                // Example: with a root height of 2000, a visible bottom at 1200 hides 800, which
                // is above the 300 threshold, so the keyboard counts as showing. A bottom at 1950
                // hides 50 and counts as hidden.
                boolean nowShowing = height - visible.bottom > height * 0.15;
                // Reports only changes, so repeated layouts with the same state call onChange
                // once.
                if (showing == null || showing != nowShowing) {
                    showing = nowShowing;
                    onChange.accept(nowShowing);
                }
            }
        };
    }
}
