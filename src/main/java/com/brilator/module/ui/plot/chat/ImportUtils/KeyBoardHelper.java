/*
 * Detects the soft keyboard opening and closing by comparing the window's visible display frame
 * height on each global layout pass. The constructor hooks a layout listener onto the decor view
 * that runs checkKeyBoardHeight. That method keeps the last accepted height in visibleHeight and
 * reports big changes to the listener set by setOnKeyBoardListener. detach removes the layout
 * listener; until then the decor view's observer holds a reference to this helper.
 */
package com.brilator.module.ui.plot.chat.ImportUtils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyBoardHelper {
    private OnKeyBoardListener keyBoardListener;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = () -> {
        checkKeyBoardHeight();
    };
    private View decorView;
    private boolean shouldRequestFocus = true;
    /**
     * Zero means there is no baseline yet, and the next layout pass stores the current height
     * instead of comparing.
     */
    private int visibleHeight;

    public interface OnKeyBoardListener {
        void onKeyBoardHidden(int i);

        void onKeyBoardShown(int i);
    }

    public KeyBoardHelper(Activity activity, boolean initWithForceHidden) {
        this.decorView = activity.getWindow().getDecorView();
        // Takes the baseline right away, but only when the measured height is positive; otherwise
        // the first layout pass sets it.
        if (initWithForceHidden) {
            Rect rect = new Rect();
            this.decorView.getWindowVisibleDisplayFrame(rect);
            int height = rect.height();
            if (height > 0) {
                this.visibleHeight = height;
            }
        }
        this.decorView.getViewTreeObserver().addOnGlobalLayoutListener(this.globalLayoutListener);
    }

    // A change of more than 200px in the visible frame height is taken as the keyboard opening or closing.
    private void checkKeyBoardHeight() {
        // Focus is requested on every pass until the first shown event clears the flag, and
        // nothing sets it back to true.
        if (this.shouldRequestFocus) {
            this.decorView.requestFocus();
        }
        Rect rect = new Rect();
        this.decorView.getWindowVisibleDisplayFrame(rect);
        int height = rect.height();
        int i = this.visibleHeight;
        if (i == 0) {
            this.visibleHeight = height;
        } else if (i != height) {
            // A baseline of 1800 and a new height of 1000 give 800, so onKeyBoardShown(800) fires
            // and the baseline becomes 1000. Changes of 200 or less leave the baseline unchanged,
            // so later passes still compare against the old height.
            if (i - height > 200) {
                this.shouldRequestFocus = false;
                OnKeyBoardListener onKeyBoardListener = this.keyBoardListener;
                if (onKeyBoardListener != null) {
                    onKeyBoardListener.onKeyBoardShown(i - height);
                }
                this.visibleHeight = height;
            } else if (height - i > 200) {
                OnKeyBoardListener onKeyBoardListener2 = this.keyBoardListener;
                if (onKeyBoardListener2 != null) {
                    onKeyBoardListener2.onKeyBoardHidden(height - i);
                }
                this.visibleHeight = height;
            }
        }
    }

    public void detach() {
        this.decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this.globalLayoutListener);
    }

    public void setOnKeyBoardListener(OnKeyBoardListener keyBoardListener) {
        this.keyBoardListener = keyBoardListener;
    }
}
