/*
 * Drives one ProgressDialog owned by an activity, shown either as a horizontal bar or as a spinner
 * with a message. shownStyle records the style last applied, and useStyle replaces the dialog when
 * a different style is asked for after that. cancelable carries the setting from setupStyle over
 * to any replacement dialog.
 */
package dialog;

import android.app.Activity;
import android.app.ProgressDialog;

import com.brilator.views.sanhu.R;

/**
 * The ProgressDialog is reused for both determinate and indeterminate modes; as it builds its layout
 * for its style on first show, a switch of mode after that replaces it with a new one.
 */
public class DownloadProgressDialog {
    private Activity activity;
    private ProgressDialog progressDialog;
    /**
     * -1 means no style has been applied yet, so the first show never replaces the dialog.
     */
    private int shownStyle = -1;
    private boolean cancelable = true;

    public DownloadProgressDialog(Activity activity) {
        this.activity = activity;
        this.progressDialog = new ProgressDialog(this.activity);
    }

    public void dismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Blocks cancelling by back key and outside touch and sets a horizontal bar out of 100; the
     * flag is kept so useStyle copies it onto replacements.
     */
    public void setupStyle() {
        cancelable = false;
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgressDrawable(activity.getResources().getDrawable(R.drawable.version_downloading_style));
        progressDialog.setMax(100);
    }

    /**
     * Progress is relative to max, which is 100 unless setMax changed it after the last show.
     */
    public void setProgress(int n) {
        if (progressDialog != null) {
            progressDialog.setProgress(n);
        }
    }

    public void setMax(int max) {
        if (progressDialog != null) {
            progressDialog.setMax(max);
        }
    }

    public void showDeterminate() {
        showDeterminateWithMessage(null);
    }

    /**
     * Each call resets max to 100 and progress to 0, so another range needs setMax after this
     * call.
     */
    public void showDeterminateWithMessage(String message) {
        if (progressDialog != null) {
            useStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setIndeterminate(false);
            progressDialog.setProgressDrawable(activity.getResources().getDrawable(R.drawable.version_downloading_style));
            progressDialog.setMax(100);
            progressDialog.setProgress(0);
            // A null or empty message keeps the previous message, unless the mode switch replaced
            // the dialog.
            if (message != null && !message.isEmpty()) {
                progressDialog.setMessage(message);
            }
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    private void useStyle(int style) {
        if (shownStyle != -1 && shownStyle != style) {
            // Dismissed before replacing so the old window leaves the screen; the new dialog
            // copies only the cancel settings, and the show methods set the rest again.
            progressDialog.dismiss();
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCancelable(cancelable);
            progressDialog.setCanceledOnTouchOutside(cancelable);
        }
        shownStyle = style;
        progressDialog.setProgressStyle(style);
    }

    public void showIndeterminate(String message) {
        if (progressDialog != null) {
            useStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(true);
            // Null shows as an empty message; unlike the determinate path, every call replaces the
            // message.
            progressDialog.setMessage(message == null ? "" : message);
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }
}
