/*
 * AlertDialog that shows download progress with a title, an image and a 0–100 progress bar, styled
 * with the QMUI bottom sheet theme. The public constructors only store settings. onCreate runs on
 * the first show(), inflates the binding and then calls initViews to apply them. Because binding
 * stays null until then, updateProgress calls made before the dialog is shown have no effect.
 */
package com.example.commonmodul.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.commonmodul.utile.CommonUtils;
import com.example.documentmanagerlib.R;

import app.documents.ui.DownloadDialogBinding;

public class ProgressDialog_DownLoad extends AlertDialog {

    /**
     * Null until onCreate; every method that touches views checks it first.
     */
    private DownloadDialogBinding binding;

    private boolean canceledOnTouchOutside = false;
    private String loadingText = "下载中...";
    private int imageResId;

    public ProgressDialog_DownLoad(Context context) {
        this(context, "下载中...", R.drawable.icon_empty_file, false);
    }

    public ProgressDialog_DownLoad( Context context, String loadingText, int imageResId, boolean canceledOnTouchOutside) {
        // Both public constructors end here. The fields below are set after the AlertDialog is
        // built and before onCreate reads them.
        this(context, com.qmuiteam.qmui.R.style.QMUI_BottomSheet);
        this.loadingText = loadingText;
        this.imageResId = imageResId;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }


    private ProgressDialog_DownLoad(Context context, int themeResId) {
        super(context, themeResId);
    }

    private void initViews() {
        setCancelable(true);
        // The back button always cancels. Taps outside follow the constructor flag, which is false
        // by default.
        setCanceledOnTouchOutside(canceledOnTouchOutside);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributesLayoutParams = window.getAttributes();
            // Full width, with the height AppGlobals reports as the screen height, so the dialog
            // covers the screen.
            attributesLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributesLayoutParams.height = CommonUtils.getScreenHeight();
            window.setAttributes(attributesLayoutParams);
        }



        if (binding != null) {
            // Max is 100, so updateProgress reads progressValue as a percentage; for example, 45
            // fills 45% of the bar.
            binding.progress.setMax(100);
            binding.tvTitle.setText(loadingText);
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.icon_empty_file);
            // Uses the application context, so Glide ties the load to the app's lifecycle rather
            // than this dialog's Activity. A failed load of imageResId shows the empty-file icon.
            Glide.with(CommonUtils.getAppContext())
                    .load(imageResId)
                    .apply(options)
                    .into(binding.imgFrom);
        }
    }


    /**
     * msg is shown as given; it is not derived from progressValue.
     */
    public void updateProgress(int progressValue, String msg) {
        if (binding != null) {
            this.binding.progress.setProgress(progressValue);
            this.binding.tvProgress.setText(msg);
        }
    }

    @Override
    public void dismiss() {
        // Skips super.dismiss when the dialog is not showing, so repeated or early dismiss calls
        // do nothing.
        if (isShowing()) {
            super.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are built here, on the first show(), not in the constructor.
        binding = DownloadDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

}
