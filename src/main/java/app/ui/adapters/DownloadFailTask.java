package app.ui.adapters;

import com.brilator.utils.LogUtil2;
import com.brilator.utils.ToastUtil;

/**
 * Failure handler run on the main thread: it closes the dialog, logs the error under the download
 * tag and shows a failure toast. The fields keep the order of DownloadCallback.onError's
 * arguments (error text, file path).
 */
class DownloadFailTask implements Runnable {
    final DownloadCallback this$1;
    final String val$str;
    final String val$str2;

    DownloadFailTask(DownloadCallback downloadCallback, String str, String str2) {
        this.this$1 = downloadCallback;
        this.val$str = str;
        this.val$str2 = str2;
    }

    @Override
    public void run() {
        this.this$1.val$dialog.dismiss();
        LogUtil2.errorTagged("下载文件:" + this.val$str, this.val$str2);
        ToastUtil.getDefault().showToast("加载失败");
    }
}
