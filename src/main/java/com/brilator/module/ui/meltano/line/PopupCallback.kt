package com.brilator.module.ui.meltano.line

import com.lxj.xpopup.core.BasePopupView
import jj.f_2

class PopupCallback internal constructor() :
    f_2() {
    /**
     * Only delegates to super and adds no behaviour of its own.
     */
    override fun i(popupView: BasePopupView) {
        super.i(popupView)
    }
}
