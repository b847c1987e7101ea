// Stand-in for XPopup's SimpleCallback (XPopup is not served on Maven Central).
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback implements XPopupCallback {
    @Override
    public void onShow(BasePopupView popupView) {
    }

    @Override
    public void onDismiss(BasePopupView popupView) {
    }
}
