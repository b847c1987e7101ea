package com.brilator.module.ui.plot.chat.ImportUtils;

import android.app.Activity;

/**
 * The task chat's keyboard and panel switcher: BaseSwitchKeyboardUtil with the keyboard's showing
 * and hiding heard through KeyBoardHelper (a shown keyboard closes the open panel).
 */
public class SwitchKeyboardUtil extends BaseSwitchKeyboardUtil {

    private final KeyBoardHelper keyBoardHelper;

    public SwitchKeyboardUtil(Activity activity) {
        super(activity);
        keyBoardHelper = new KeyBoardHelper(activity, false);
        keyBoardHelper.setOnKeyBoardListener(new KeyBoardHelper.OnKeyBoardListener() {
            @Override
            public void onKeyBoardHidden(int height) {
                if (listener != null) {
                    listener.onKeyboardHidden();
                    listener.onLayoutResized();
                }
            }

            @Override
            public void onKeyBoardShown(int height) {
                if (shownMenu != null) {
                    hideMenu();
                }
                if (listener != null) {
                    listener.onKeyboardShown(height);
                    listener.onLayoutResized();
                }
            }
        });
    }
}
