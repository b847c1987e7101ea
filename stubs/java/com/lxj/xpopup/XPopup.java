package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Stand-in for XPopup's entry point (com.lxj:xpopup, not served by Maven Central): the list popups
 * the app builds. Look options (primary colour, shadow, view mode) are kept and not drawn.
 */
public class XPopup {
    private static int primaryColor;

    public static void setPrimaryColor(int color) {
        primaryColor = color;
    }

    public static int getPrimaryColor() {
        return primaryColor;
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            return this;
        }

        public Builder isViewMode(boolean viewMode) {
            return this;
        }

        public Builder hasShadowBg(Boolean shadow) {
            return this;
        }

        public CenterListPopupView asCenterList(CharSequence title, String[] data, int[] iconIds,
                                                int checkedPosition, OnSelectListener listener) {
            return new CenterListPopupView(context, title, data, checkedPosition, listener, 0, 0);
        }

        public BottomListPopupView asBottomList(CharSequence title, String[] data, int[] iconIds,
                                                int checkedPosition, OnSelectListener listener,
                                                int bindLayoutId, int bindItemLayoutId) {
            return new BottomListPopupView(context, title, data, checkedPosition, listener, bindLayoutId, bindItemLayoutId);
        }
    }
}
