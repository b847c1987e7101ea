/*
 * Shows a plain dialog for typing a remark, with a live length counter and cancel/confirm actions
 * reported to an optional listener. onCreate inflates the layout and makes the window transparent,
 * undimmed, centered and full-width. It then binds the views, which also raises the keyboard, and
 * only then attaches listeners, because bindListeners uses the fields that bindViews fills. Both
 * buttons notify the listener first and then dismiss, and every dismissal hides the keyboard.
 */
package com.brilator.views.activity.compute;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brilator.utils.KeyboardUtil;
import com.brilator.views.sanhu.R;

public class CustomRemarkDialog extends Dialog {

    /**
     * Callbacks fire before the dialog closes, while the typed text is still available.
     */
    public interface RemarkListener {
        void onRemarkConfirmed(String remark);

        void onCancel();
    }

    private EditText remarkInput;
    private TextView countView;
    private TextView cancelView;
    private TextView confirmView;

    private RemarkListener listener;

    public CustomRemarkDialog(@NonNull Context context) {
        super(context);
    }

    private void onCancelClicked(View view) {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    /**
     * The current text is sent unchanged and may be empty.
     */
    private void onConfirmClicked(View view) {
        if (listener != null) {
            listener.onRemarkConfirmed(remarkInput.getText().toString());
        }
        dismiss();
    }

    /**
     * Overridden so that any dismissal, not only the two buttons, also drops focus from the input.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        // 隐藏键盘
        KeyboardUtil.clearFocusAndHideKeyboard(remarkInput);
    }

    private void bindListeners() {
        remarkInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updated after each edit, so typing "abc" shows "3/50". The counter is not set
                // when the dialog first opens.
                countView.setText(s.length() + "/50");
            }
        });
        cancelView.setOnClickListener(this::onCancelClicked);
        confirmView.setOnClickListener(this::onConfirmClicked);
    }

    private void bindViews() {
        remarkInput = findViewById(R.id.et_remark);
        countView = findViewById(R.id.tv_count);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        // The keyboard is requested as soon as the input is found, so the user can type right
        // away.
        KeyboardUtil.showKeyboard(remarkInput);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_remark);
        Window win = getWindow();
        if (win != null) {
            // Clearing the dim flag and setting dimAmount to 0 keep the screen behind from
            // darkening. The transparent background lets the layout draw its own shape.
            win.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams prm = win.getAttributes();
            prm.gravity = Gravity.CENTER;
            prm.dimAmount = 0f;
            prm.width = WindowManager.LayoutParams.MATCH_PARENT;
            prm.height = WindowManager.LayoutParams.WRAP_CONTENT;
            win.setAttributes(prm);
        }
        bindViews();
        bindListeners();
    }

    /**
     * Returns this so it can be chained before show(). With a null listener, both buttons just
     * close the dialog.
     */
    public CustomRemarkDialog setListener(RemarkListener l) {
        listener = l;
        return this;
    }
}
