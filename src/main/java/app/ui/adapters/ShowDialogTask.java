/*
 * Runs on the main thread from DownloadCallback.onStart and shows the download's loading dialog.
 */
package app.ui.adapters;

class ShowDialogTask implements Runnable {
    final DownloadCallback callback;

    ShowDialogTask(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.dialog.show();
    }
}
