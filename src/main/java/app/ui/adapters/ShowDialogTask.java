package app.ui.adapters;

/**
 * Shows the PDF loading dialog once the download reports that it has started.
 */
class ShowDialogTask implements Runnable {
    final DownloadCallback this$1;

    ShowDialogTask(DownloadCallback downloadCallback) {
        this.this$1 = downloadCallback;
    }

    @Override
    public void run() {
        this.this$1.val$dialog.show();
    }
}
