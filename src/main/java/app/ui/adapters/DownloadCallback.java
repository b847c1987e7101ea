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
        // The arguments are passed in reverse: the second error string goes into the log tag, and
        // the first becomes the log message.
        AppExecutors2.getInstance().getMainThread().execute(new DownloadFailTask(this, str2, str));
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
