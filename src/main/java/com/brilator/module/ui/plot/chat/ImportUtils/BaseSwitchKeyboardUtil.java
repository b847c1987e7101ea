package com.brilator.module.ui.plot.chat.ImportUtils;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.ui.holder.ViewPair;

/**
 * Switches a chat input between the soft keyboard and the panels that take its place: the voice
 * button swaps the text field for the hold-to-talk button, and each menu pair's button opens its
 * panel in the more area. The listener hears which one is shown.
 */
public abstract class BaseSwitchKeyboardUtil {

    public interface KeyboardMenuListener {
        void onKeyboardHidden();

        void onKeyboardShown(int keyboardHeight);

        void onPanelsClosed();

        void onMenuHeightChanged(int height);

        void onMenuHidden();

        void onLayoutResized();

        void onMenuShown(View menuView);
    }

    protected final Activity activity;
    protected EditText editText;
    protected View voiceButton;
    protected View audioButton;
    protected View moreArea;
    protected ViewPair menuPair;
    protected KeyboardMenuListener listener;
    protected boolean adjustResize;
    protected boolean hideOnTouch;
    protected boolean interceptBack;
    /** The panel shown in place of the keyboard (the hold-to-talk button or a menu), or null. */
    protected View shownMenu;

    protected BaseSwitchKeyboardUtil(Activity activity) {
        this.activity = activity;
    }

    public void setAdjustResize(boolean adjustResize) {
        this.adjustResize = adjustResize;
    }

    public void setHideOnTouch(boolean hideOnTouch) {
        this.hideOnTouch = hideOnTouch;
    }

    public void setInterceptBack(boolean interceptBack) {
        this.interceptBack = interceptBack;
    }

    public void setOnKeyboardMenuListener(KeyboardMenuListener listener) {
        this.listener = listener;
    }

    public void bindActivity(Activity activity) {
        if (adjustResize) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
        if (hideOnTouch) {
            editText.setOnTouchListener(this::onEditTouch);
        }
    }

    public void setVoiceButton(View voiceButton) {
        this.voiceButton = voiceButton;
        voiceButton.setOnClickListener(v -> toggle(audioButton));
    }

    public void setAudioButton(View audioButton) {
        this.audioButton = audioButton;
    }

    public void setMoreArea(View moreArea) {
        this.moreArea = moreArea;
    }

    public void setMenuPair(ViewPair pair) {
        this.menuPair = pair;
        pair.first.setOnClickListener(v -> toggle(pair.second));
    }

    /** Back closes an open panel first when back is intercepted. */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        if (interceptBack && keyCode == KeyEvent.KEYCODE_BACK && shownMenu != null) {
            hideAllPanels();
            return true;
        }
        return false;
    }

    public void hideAllPanels() {
        hideKeyboard();
        if (shownMenu != null) {
            hideMenu();
        }
        if (listener != null) {
            listener.onPanelsClosed();
        }
    }

    /** Opens the given panel, or goes back to the keyboard when it is the one already open. */
    protected void toggle(View menu) {
        if (menu == null) {
            return;
        }
        if (shownMenu == menu) {
            hideMenu();
            showKeyboard();
        } else {
            if (shownMenu != null) {
                hideMenu();
            }
            showMenu(menu);
        }
    }

    protected void showMenu(View menu) {
        hideKeyboard();
        shownMenu = menu;
        menu.setVisibility(View.VISIBLE);
        if (menu == audioButton) {
            editText.setVisibility(View.GONE);
        } else if (moreArea != null) {
            moreArea.setVisibility(View.VISIBLE);
        }
        if (menuPair != null) {
            menuPair.expanded = menu == menuPair.second;
        }
        if (listener != null) {
            listener.onMenuShown(menu);
        }
    }

    protected void hideMenu() {
        View menu = shownMenu;
        shownMenu = null;
        menu.setVisibility(View.GONE);
        if (menu == audioButton) {
            editText.setVisibility(View.VISIBLE);
        } else if (moreArea != null) {
            moreArea.setVisibility(View.GONE);
        }
        if (menuPair != null) {
            menuPair.expanded = false;
        }
        if (listener != null) {
            listener.onMenuHidden();
        }
    }

    protected void showKeyboard() {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    protected void hideKeyboard() {
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    private boolean onEditTouch(View v, MotionEvent event) {
        // Touching the text field brings the keyboard back in place of an open panel.
        if (event.getAction() == MotionEvent.ACTION_DOWN && shownMenu != null) {
            hideMenu();
        }
        return false;
    }
}
