/*
 * Builds a plain Dialog from a custom layout with a title, an EditText and cancel/confirm buttons,
 * sized to 65% of the display width. The Builder holds title, preset text, hint, input type and
 * two result listeners; build() inflates the layout, applies them and wires the buttons. Results
 * reach the caller as a code, 0 for cancel and 1 for confirm, with the entered text. Views absent
 * from the layout are skipped by null checks.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brilator.views.sanhu.R;

public class EditTextDialog {
    private Dialog dialog;

    private EditTextDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Each call shows the same dialog instance, so its view keeps any text entered before.
     */
    public void show() {
        if (dialog != null) dialog.show();
    }

    public static class Builder {
        private Context context;
        /**
         * Assigned in build(); the click handlers use it, so they only work after build().
         */
        private Dialog dialog;
        private String title = "";
        private OnEditResultListener confirmListener;
        private String text = "";
        private View view;
        private TextView titleView;
        private EditText editText;
        private Button cancelButton;
        private Button confirmButton;
        private String hint = "";
        private int inputType = InputType.TYPE_CLASS_TEXT;
        private OnEditResultListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Width in pixels of the default display, used to size the dialog window.
         */
        private int getDisplayWidth() {
            WindowManager windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            return display.getWidth();
        }

        /**
         * With a cancel listener, closing is up to that listener: it gets code 0 and an empty
         * string, and the dialog stays open unless it dismisses it. Without one the dialog simply
         * closes.
         */
        private void onCancelClick(View v) {
            if (cancelListener != null) {
                cancelListener.onResult(dialog, 0, "");
            } else {
                dialog.dismiss();
            }
        }

        /**
         * The confirm listener gets code 1 and the current text, and the dialog is dismissed
         * whether or not a listener is set.
         */
        private void onConfirmClick(View v) {
            if (confirmListener != null) {
                confirmListener.onResult(dialog, 1, editText.getText().toString());
            }
            dialog.dismiss();
        }

        public Builder setCancelListener(OnEditResultListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setConfirmListener(OnEditResultListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public EditTextDialog build() {
            view = LayoutInflater.from(this.context).inflate(R.layout.dialog_custom_edittext, null);
            titleView = view.findViewById(R.id.dialog_title);
            editText = view.findViewById(R.id.dialog_edittext);
            cancelButton = view.findViewById(R.id.dialog_btn_cancel);
            confirmButton = view.findViewById(R.id.dialog_btn_confirm);
            // An empty title, text or hint leaves the layout's own value in place.
            if (titleView != null && !title.isEmpty()) {
                titleView.setText(title);
            }
            if (editText != null) {
                editText.setInputType(inputType);
                if (!text.isEmpty()) {
                    editText.setText(text);
                    // Puts the cursor after the preset text, at index 5 for "hello".
                    editText.setSelection(text.length());
                }
                if (!hint.isEmpty()) {
                    editText.setHint(hint);
                }
            }
            if (cancelButton != null) {
                cancelButton.setOnClickListener(v -> onCancelClick(v));
            }
            if (confirmButton != null) {
                confirmButton.setOnClickListener(v -> onConfirmClick(v));
            }
            // Back key and outside touch also close it, and those paths call neither listener.
            dialog = new Dialog(context, R.style.CustomDialogStyle);
            dialog.setContentView(view);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            // 65% of the display width: a 1080 px display gives 702 px.
            attributes.width = (int) (getDisplayWidth() * 0.65);
            dialog.getWindow().setAttributes(attributes);
            return new EditTextDialog(dialog);
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setInputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }

    @FunctionalInterface
    public interface OnEditResultListener {
        /**
         * code is 0 from the cancel button and 1 from the confirm button.
         */
        void onResult(Dialog dialog, int code, String text);
    }
}
