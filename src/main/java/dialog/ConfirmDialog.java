/*
 * Wraps a Material-styled two-button AlertDialog whose title, message, button labels and callbacks
 * are gathered by a fluent Builder. create() copies the builder's current texts into a new
 * AlertDialog, so text setters called afterwards don't change a dialog already built. Button
 * clicks go through the builder's handlers, which read the listener fields at click time.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.brilator.views.sanhu.R;

public class ConfirmDialog {
    private final AlertDialog dialog;

    private ConfirmDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void show() {
        // Skips show() when already showing, so repeated calls don't stack.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public interface PositiveListener {
        void onPositive();
    }

    public interface NegativeListener {
        void onNegative();
    }

    public static class Builder {
        private final Context context;
        /**
         * Defaults suit a save prompt, with labels for save and don't save; the message starts
         * empty.
         */
        private String message = "", title = "保存提示", positiveText = "保存", negativeText = "不保存";
        private PositiveListener positiveListener;
        private NegativeListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * With no listener set, the button just closes the dialog, as AlertDialog buttons dismiss
         * on click.
         */
        private void onPositiveClick(DialogInterface dialog, int which) {
            if (positiveListener != null) {
                positiveListener.onPositive();
            }
        }

        private void onNegativeClick(DialogInterface dialog, int which) {
            if (negativeListener != null) {
                negativeListener.onNegative();
            }
        }

        /**
         * The lambdas call back into this builder, so a listener set after create() is still used.
         */
        public ConfirmDialog create() {
            AlertDialog alertDialog = new MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Result)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(positiveText, (dialog, which) -> onPositiveClick(dialog, which))
                    .setNegativeButton(negativeText, (dialog, which) -> onNegativeClick(dialog, which))
                    .create();
            return new ConfirmDialog(alertDialog);
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeListener(NegativeListener negativeListener) {
            this.negativeListener = negativeListener;
            return this;
        }

        public Builder setPositiveListener(PositiveListener positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }

        /**
         * Returns the dialog so the caller can show it again later.
         */
        public ConfirmDialog createAndShow() {
            ConfirmDialog dialog = create();
            dialog.show();
            return dialog;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
