package app.ui.adapters;

import android.app.Dialog;

import com.brilator.module.ui.AppExecutors2;
import com.brilator.utils.ProgressListener;

/**
 * Download listener for one PDF row. Dialog work in onStart and onError is posted to the main
 * thread, and onFinish runs OpenPdfTask on the disk I/O executor. Progress is ignored.
 */
class DownloadCallback implements ProgressListener {
    final DataBankAdapter this$0;
    final Dialog val$dialog;
    final int val$position;

    DownloadCallback(DataBankAdapter this$0, Dialog dialog, int i) {
        this.this$0 = this$0;
        this.val$dialog = dialog;
        this.val$position = i;
    }

    @Override
    public void onError(String str, String str2) {
        AppExecutors2.getInstance().getMainThread().execute(new DownloadFailTask(this, str, str2));
    }

    @Override
    public void onProgress(int i) {
    }

    @Override
    public void onFinish(String str) {
        AppExecutors2.getInstance().getDiskIO().execute(new OpenPdfTask(this, str));
    }

    @Override
    public void onStart() {
        AppExecutors2.getInstance().getMainThread().execute(new ShowDialogTask(this));
    }
}
