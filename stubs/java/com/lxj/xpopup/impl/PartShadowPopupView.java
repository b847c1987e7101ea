// Stand-in for XPopup's PartShadowPopupView (XPopup is not served on Maven Central): a popup shown
// beside its anchor view.
package com.lxj.xpopup.impl;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

public abstract class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }
}
