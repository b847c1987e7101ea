/*
 * Confirmation dialog with cancel and delete buttons. Delete calls the registered
 * OnDeleteListener, if one is set, and then dismisses; cancel only dismisses.
 */
package com.brilator.views.weather;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.brilator.app.BaseApplication;
import com.brilator.views.sanhu.R;

public class DeleteDialog extends Dialog  {

    AppCompatTextView cancelButton; // 取消按钮
    AppCompatTextView deleteButton; // 删除按钮

    private OnDeleteListener listener;

    Context  context;



    public DeleteDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 初始化界面的确定和取消监听器
     */
    private void bindViews(View view) {
        cancelButton = view.findViewById(R.id.cancel);
        deleteButton = view.findViewById(R.id.delete);
        cancelButton.setOnClickListener(new ButtonClickListener());
        deleteButton.setOnClickListener(new ButtonClickListener());
    }

    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window rather than resizing it, and keeps the soft keyboard hidden while the
        // dialog is shown.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Inflated with the application context rather than the dialog's own context, and with no
        // parent.
        View view = LayoutInflater.from(BaseApplication.getAppContext()).inflate(R.layout.delete_dialog, null);
        setContentView(view);
        bindViews(view);
    }


    private class ButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.cancel) {
                dismiss();
            } else if (id == R.id.delete) {
                // The listener is read at click time, so setListener may be called before or after
                // the dialog is shown.
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        }
    }

    public interface OnDeleteListener {
        void onConfirm();
    }
}
