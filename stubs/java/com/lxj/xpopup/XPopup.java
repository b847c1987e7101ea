// Stand-in for XPopup (com.github.li-xiaojun:XPopup, served from JitPack only, not Maven Central):
// the builder members the app calls. A custom popup is added over the activity's content, next to
// its anchor view; the list popups show as dialogs; no animation or shadow is drawn, and the look
// options (primary colour, shadow, view mode) are kept, not drawn.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupCallback;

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
        private View atView;
        private boolean viewMode;
        private boolean shadowBg = true;
        private XPopupCallback callback;
        private PopupPosition position;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder atView(View view) {
            this.atView = view;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            return this;
        }

        public Builder isViewMode(boolean viewMode) {
            this.viewMode = viewMode;
            return this;
        }

        public Builder hasShadowBg(boolean shadowBg) {
            this.shadowBg = shadowBg;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            this.position = position;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setup(atView, position, callback);
            return popupView;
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
