/*
 * Popup callback used by the more-actions popup; its dismiss handler only calls the default
 * SimpleCallback behaviour.
 */
package com.brilator.module.ui.meltano.line

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class PopupCallback internal constructor() :
    SimpleCallback() {
    override fun onDismiss(popupView: BasePopupView) {
        super.onDismiss(popupView)
    }
}
