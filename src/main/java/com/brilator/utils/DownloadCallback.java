/*
 * A Retrofit callback for one download. A failure is turned into a user-facing message and
 * reported to the listener at once, on the thread Retrofit calls back on. Any response, successful
 * or not, is wrapped in a DeliverTask and run on the shared network executor, where its status is
 * checked and its body written to disk.
 */
package com.brilator.utils;

import com.brilator.module.ui.AppExecutors2;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DownloadCallback implements Callback<ResponseBody> {
    final ProgressListener listener;
    final String filePath;

    DownloadCallback(String filePath, ProgressListener listener) {
        this.filePath = filePath;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        String errorMsg = DownloadNaipUtils.getErrorMessage(throwable);
        listener.onError(errorMsg, filePath);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        AppExecutors2 executor = AppExecutors2.getInstance();

        // 将 Response 和 ProgressListener 传递给一个新的 Runnable
        executor.getNetworkIO().execute(new DeliverTask(this, response));
    }
}
