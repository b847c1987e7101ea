package com.brilator.views.diapopu;

import android.app.Dialog;

/**
 * Dialog 的基类
 */

public class RxDialog extends Dialog {

    /**
     * Only subclasses can call this constructor.
     */
    protected RxDialog() {
        super(null);
    }

}
