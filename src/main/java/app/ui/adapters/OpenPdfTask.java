package app.ui.adapters;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.brilator.networks.RetrofitClient;

import files.FileOpener;

/**
 * Opens the downloaded PDF at the path reported by onFinish. The file is named after the row's
 * display name, with ".pdf" added if absent.
 */
class OpenPdfTask implements Runnable {
    final DownloadCallback this$1;
    final String val$apkFilePath;

    OpenPdfTask(DownloadCallback downloadCallback, String str) {
        this.this$1 = downloadCallback;
        this.val$apkFilePath = str;
    }

    @Override
    public void run() {
        try {
            this.this$1.val$dialog.dismiss();
            String str = RetrofitClient.baseUrl;
            String str2 = DataBankAdapter.getFileNames(this.this$1.this$0).get(this.this$1.val$position);
            // Without a display name at this position the downloaded file's own name is used.
            java.util.List<String> displayNames = DataBankAdapter.getDisplayNames(this.this$1.this$0);
            String fileName = displayNames == null || displayNames.size() <= this.this$1.val$position
                    ? new java.io.File(this.val$apkFilePath).getName() : displayNames.get(this.this$1.val$position);
            fileName = fileName.contains(".pdf") ? fileName : fileName + ".pdf";
            Context context = DataBankAdapter.getContext(this.this$1.this$0);
            // Unlike the local-file branch in openFile, the context is not unwrapped. Only a
            // context that is itself a FragmentActivity opens the file.
            if (context instanceof FragmentActivity) {
                FileOpener.INSTANCE.openDocument((FragmentActivity) context,
                        this.val$apkFilePath,
                        fileName,
                        "com.brilator.views.sanhu.fileprovider",
                        null);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
