/*
 * A Runnable that takes a stored response, together with the callback's file path and listener,
 * and hands it to DownloadNaipUtils.dispatchResponse on whichever executor thread runs it.
 */
package com.brilator.utils;

import retrofit2.Response;

class DeliverTask implements Runnable {
    final Response response;
    private final DownloadCallback callback;

    DeliverTask(DownloadCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        // 在线程池中处理响应并写入文件
        DownloadNaipUtils.dispatchResponse(this.callback.filePath, this.response, this.callback.listener);
    }
}
