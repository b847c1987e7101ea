package com.brilator.adapter.map.msg;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the server how large a downloaded file is now and compares it with the copy on disk:
 * 0 when they match (already up to date), 1 when they differ (the server has an update), -1 when
 * the server can't be asked. The answer comes on the main thread.
 */
public final class RemoteFileChecker {

    public interface ResultCallback {
        void onResult(int code);
    }

    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private RemoteFileChecker() {
    }

    public static void checkRemoteSize(String url, String localPath, ResultCallback callback) {
        new Thread(() -> {
            int code;
            try (Response response = client.newCall(new Request.Builder().url(url).head().build()).execute()) {
                long remoteSize = response.isSuccessful() ? Long.parseLong(response.header("Content-Length", "-1")) : -1;
                code = remoteSize < 0 ? -1 : (remoteSize == new File(localPath).length() ? 0 : 1);
            } catch (Exception e) {
                code = -1;
            }
            final int result = code;
            mainHandler.post(() -> callback.onResult(result));
        }).start();
    }
}
