/*
 * Shows a dialog with one text message and one submit view. The views are inflated and bound in
 * the constructor, so setContentText and setSubmitButtonClickListener can be chained right after
 * construction and before show; both return the dialog.
 */
package com.brilator.module.ui.plot.chat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.brilator.views.sanhu.R;

public class TaskStatusDialog extends Dialog {
    Context context;
    TextView contentText;
    TextView submitButton;

    public TaskStatusDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void bindViews(View view) {
        this.submitButton = (TextView) view.findViewById(R.id.submit);
        // findViewById returns null if the layout has no view with this id, and the setters would
        // then throw.
        this.contentText = (TextView) view.findViewById(com.cl.log.R.id.content);
    }

    private void initView() {
        // The keyboard stays hidden when the dialog appears, and the window is panned rather than
        // resized.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getWindow().setBackgroundDrawableResource(17170445);
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.dialog_task_status, (ViewGroup) null);
        setContentView(inflate);
        bindViews(inflate);
        // The back key does not dismiss the dialog, and because it cannot be cancelled, outside
        // touches do not either.
        setCancelable(false);
    }

    public TaskStatusDialog setSubmitButtonClickListener(View.OnClickListener listener) {
        this.submitButton.setOnClickListener(listener);
        return this;
    }

    public TaskStatusDialog setContentText(String content) {
        this.contentText.setText(content);
        return this;
    }

    @Override
    public void show() {
        super.show();
    }
}
