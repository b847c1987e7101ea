/*
 * Builds a dialog whose whole content is one text view with a fixed confirm label; setSureListener
 * attaches the click handler to that view.
 */
package com.brilator.views.diapopu;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * 仅确定按钮的Dialog
 */
public class RxDialogSure extends RxDialog {

    private TextView sureView;

    public RxDialogSure(Context context) {
        super(context);
        sureView = new TextView(context);
        sureView.setText("确定");
        setContentView(sureView);
    }

    public void setSureListener(View.OnClickListener onClickListener) {
        sureView.setOnClickListener(onClickListener);
    }

}
