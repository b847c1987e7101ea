package app.ui.adapters;

import com.brilator.utils.LogUtil2;
import com.brilator.utils.ToastUtil;

/**
 * Failure handler run on the main thread: it closes the dialog, logs the error under the download
 * tag and shows a failure toast. The fields keep the order of DownloadCallback.onError's
 * arguments (error text, file path).
 */
class DownloadFailTask implements Runnable {
    final DownloadCallback callback;
    final String errorInfo;
    final String filePath;

    DownloadFailTask(DownloadCallback callback, String errorInfo, String filePath) {
        this.callback = callback;
        this.errorInfo = errorInfo;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        this.callback.dialog.dismiss();
        LogUtil2.errorTagged("下载文件:" + this.errorInfo, this.filePath);
        ToastUtil.getDefault().showToast("加载失败");
    }
}
