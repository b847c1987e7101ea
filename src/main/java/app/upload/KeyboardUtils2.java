package app.upload;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.brilator.app.BaseApplication;

/**
 * 键盘工具类
 */
public class KeyboardUtils2 {

    /**
     * The focused view is preferred. The decor view is the fallback, so a window token is still
     * available when nothing has focus.
     */
    public static void hideKeyboardIn(Activity activity) {
        final Window window = activity.getWindow();
        final View currentFocus = window.getCurrentFocus();
        final View view = currentFocus != null ? currentFocus : window.getDecorView();
        hideKeyboard(view);
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        // Taken from the application context, so no activity reference is needed.
        final InputMethodManager imm = (InputMethodManager) BaseApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
