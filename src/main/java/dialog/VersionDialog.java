/*
 * Shows an update prompt from a VersionBean: version label, scrollable release notes, an update
 * button given by the caller and a cancel control, in a panel 85% of the display wide. With a
 * forced update the cancel control shows a toast as well. setProgressVisibility swaps the update
 * button for the progress bar, so download progress can appear inside the same prompt. The
 * progress bar and button belong to the instance that last called showVersionDialog.
 */
package dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.brilator.beans.VersionBean;
import com.brilator.utils.ToastUtil;
import com.brilator.views.sanhu.R;

/**
 * The dialog is static, so it is shared across instances; the last showVersionDialog() wins,
 * and the shared reference is cleared when the activity that created it is destroyed.
 */
public class VersionDialog {
    public CancelListener cancelListener;
    private static Dialog dialog;
    private FragmentActivity activity;
    private TextView updateButton;
    private Display display;
    private ProgressBar progressBar;

    public VersionDialog(FragmentActivity activity) {
        display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        this.activity = activity;
    }

    /**
     * Lets code outside the instance, such as the click listeners, reach the shared dialog.
     */
    static Dialog getDialog() {
        return dialog;
    }

    private void setDialogCancelable(boolean b) {
        dialog.setCanceledOnTouchOutside(b);
        dialog.setCancelable(b);
    }

    /**
     * Only dismisses when showing, so calls before a show or after the reference is cleared do
     * nothing.
     */
    public void dismiss3() {
        if (isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Needs showVersionDialog() to have run on this instance, which assigns progressBar.
     */
    public void setProgress(int n) {
        progressBar.setProgress(n);
    }

    /**
     * n is a View visibility: 0 (VISIBLE) shows the bar and hides the update button; any other
     * value shows the button and gives the bar that visibility.
     */
    public void setProgressVisibility(int n) {
        if (n == 0) {
            updateButton.setVisibility(View.GONE);
        } else {
            updateButton.setVisibility(View.VISIBLE);
        }
        progressBar.setVisibility(n);
    }

    @SuppressLint("SetTextI18n")
    public Dialog showVersionDialog(VersionBean versionBean, View.OnClickListener onClickListener) {
        // A null bean shows nothing and returns null.
        if (versionBean == null) {
            return null;
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        dialog = new Dialog(activity, R.style.AlertDialogStyle);
        final Dialog shownDialog = dialog;
        // Compares against shownDialog so destroying this activity clears the shared field only if
        // no later call has put another dialog there.
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY && dialog == shownDialog) {
                    dialog = null;
                }
            }
        });
        @SuppressLint("InflateParams")
        View contentView = inflater.inflate(R.layout.dialog_version_info, null);
        TextView versionText = (TextView) contentView.findViewById(R.id.txt_version);
        progressBar = contentView.findViewById(R.id.pb_update_progress);
        versionText.setText("Version : " + versionBean.getNewVersion());
        TextView messageText = (TextView) contentView.findViewById(R.id.txt_msg);
        messageText.setMovementMethod(new ScrollingMovementMethod());
        // Literal backslash-n pairs in the description become real line breaks.
        messageText.setText(versionBean.getUpdateDescription().replace("\\n", "\n"));
        updateButton = (TextView) contentView.findViewById(R.id.txt_update);
        updateButton.setOnClickListener(onClickListener);
        View cancelView = contentView.findViewById(R.id.txt_cancel);

        cancelView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (versionBean.isForceUpdate()) {
                    ToastUtil.getDefault().showToast("请下载最新版本");
                } else {
                    VersionDialog.getDialog().dismiss();
                }
            }
        });
        // Each click reports to cancelListener; with a forced update it also shows a toast asking
        // the user to download the latest version.
        cancelView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (versionBean.isForceUpdate()) {
                    ToastUtil.getDefault().showToast("请下载最新版本");
                }
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }

            }
        });
        if (versionBean.isForceUpdate()) {
            setDialogCancelable(false);
        } else {
            setDialogCancelable(true);
        }
        // Transparent window background, so only what the layout itself draws is visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.addContentView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(contentView);
        LinearLayout backgroundLayout = (LinearLayout) contentView.findViewById(R.id.lLayout_bg);
        // A 1080 px display gives a 918 px wide panel.
        backgroundLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Called on each click of the cancel control, forced update or not.
     */
    public interface CancelListener {
        void onCancel();
    }
}
