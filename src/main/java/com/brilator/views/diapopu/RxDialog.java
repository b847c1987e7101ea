/*
 * Dialog subclass with only a protected constructor, so it is created through subclasses.
 */
package com.brilator.views.diapopu;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog 的基类
 */

public class RxDialog extends Dialog {

    protected RxDialog(Context context) {
        super(context);
    }

}
