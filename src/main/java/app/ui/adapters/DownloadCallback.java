/*
 * Listens to one PDF download started by DataBankAdapter. Start and error are posted to the main
 * thread, to show the loading dialog or to report the failure. The finished path goes to
 * OpenPdfTask on the disk-IO executor, and progress is ignored. The adapter, dialog and position
 * are shared with those tasks.
 */
package app.ui.adapters;

import android.app.Dialog;

import com.brilator.module.ui.AppExecutors2;
import com.brilator.utils.ProgressListener;

class DownloadCallback implements ProgressListener {
    final DataBankAdapter adapter;
    final Dialog dialog;
    final int position;

    DownloadCallback(DataBankAdapter adapter, Dialog dialog, int position) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onError(String errorInfo, String filePath) {
        AppExecutors2.getInstance().getMainThread().execute(new DownloadFailTask(this, errorInfo, filePath));
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onFinish(String path) {
        AppExecutors2.getInstance().getDiskIO().execute(new OpenPdfTask(this, path));
    }

    @Override
    public void onStart() {
        AppExecutors2.getInstance().getMainThread().execute(new ShowDialogTask(this));
    }
}
