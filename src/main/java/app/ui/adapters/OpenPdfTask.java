/*
 * Opens a freshly downloaded PDF for the tapped data-bank entry. It runs on the disk-IO executor
 * after DownloadCallback.onFinish and dismisses the loading dialog. The viewer name is the display
 * name, or the file's own name, with .pdf added if absent. The file is opened only when the
 * adapter's context is itself a FragmentActivity. Any exception, such as a position no longer in
 * the list, is printed and the task ends.
 */
package app.ui.adapters;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.brilator.networks.RetrofitClient;

import files.FileOpener;

class OpenPdfTask implements Runnable {
    final DownloadCallback callback;
    final String filePath;

    OpenPdfTask(DownloadCallback callback, String filePath) {
        this.callback = callback;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        try {
            this.callback.dialog.dismiss();
            String baseUrl = RetrofitClient.baseUrl;
            String remoteFileName = DataBankAdapter.getFileNames(this.callback.adapter).get(this.callback.position);
            // Without a display name at this position the downloaded file's own name is used.
            java.util.List<String> displayNames = DataBankAdapter.getDisplayNames(this.callback.adapter);
            String fileName = displayNames == null || displayNames.size() <= this.callback.position
                    ? new java.io.File(this.filePath).getName() : displayNames.get(this.callback.position);
            fileName = fileName.contains(".pdf") ? fileName : fileName + ".pdf";
            Context context = DataBankAdapter.getContext(this.callback.adapter);
            if (context instanceof FragmentActivity) {
                FileOpener.INSTANCE.openDocument((FragmentActivity) context,
                        this.filePath,
                        fileName,
                        "com.brilator.views.sanhu.fileprovider",
                        null);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
