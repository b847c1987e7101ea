/*
 * Asks for a track name and reports it through listeners. onCreate hides the soft keyboard at
 * first, inflates the layout and then initViews binds the views, so setTrackName works only after
 * the dialog has been created. An empty name on submit shows a toast and calls nothing; a
 * non-empty name goes to the submit listener, and cancel goes to the cancel listener. Neither
 * button dismisses the dialog here, and it is not cancelable, so closing it is left to the
 * listeners.
 */
package com.brilator.views.diapopu;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilator.app.BaseApplication;
import com.brilator.utils.Logger2;
import com.brilator.views.sanhu.R;

public class SaveTrackDialog extends Dialog implements View.OnClickListener {

    Context context;
    private EditText trackNameEdit;
    private ImageView clearButton;
    private TextView cancelView, submitView;
    private OnTrackCancelListener cancelListener;
    private OnTrackSubmitListener submitListener;

    public SaveTrackDialog(Context context) {
        super(context);
        this.context = context;
    }

    private void initViews() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is 80% of the display width; a 1080-pixel display gives 864.
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.80); // 宽度 适配
        dialogWindow.setAttributes(lp);

        trackNameEdit = findViewById(R.id.et_track);
        clearButton = findViewById(R.id.img_track_clear);
        cancelView = findViewById(R.id.track_cancel);
        submitView = findViewById(R.id.track_submit);

        clearButton.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        submitView.setOnClickListener(this);

        // Back presses and outside taps do not close the dialog, so it ends only when code
        // dismisses it.
        setCancelable(false);
    }

    public void setTrackName(String name) {
        trackNameEdit.setText(name);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_track_clear:
                // Clearing only empties the text; no listener is called.
                trackNameEdit.setText("");
                break;
            case R.id.track_cancel:
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                break;
            case R.id.track_submit:
                if (TextUtils.isEmpty(trackNameEdit.getText())) {
                    Logger2.getDefault().showToast("请输入轨迹名称");
                    return;
                }
                if (submitListener != null) {
                    submitListener.onSubmit(trackNameEdit.getText().toString());
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // The layout is inflated with the application context rather than the dialog's own
        // context.
        setContentView(LayoutInflater.from(BaseApplication.getAppContext()).inflate(R.layout.dialog_save_track, null));
        initViews();
    }

    public void setOnTrackCancelListener(OnTrackCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setOnTrackSubmitListener(OnTrackSubmitListener sureListener) {
        this.submitListener = sureListener;
    }

    public interface OnTrackSubmitListener {
        void onSubmit(String trackName);
    }

    public interface OnTrackCancelListener {
        void onCancel();
    }

}
