package com.brilator.adapter.map.msg;

import android.os.Handler;
import android.os.Looper;

import com.brilator.networks.ServerSetting;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the server whether a file that is already downloaded has changed: a HEAD request for the
 * download URL, whose Content-Length is compared with the local file's size. The result goes to
 * the callback on the main thread: 0 the local copy is current, 1 the server's file differs,
 * -1 the server could not be reached.
 */
public final class RemoteFileChecker {

    public static final int RESULT_CURRENT = 0;
    public static final int RESULT_UPDATED = 1;
    public static final int RESULT_UNREACHABLE = -1;

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(ServerSetting.interceptor())
            .build();

    private RemoteFileChecker() {
    }

    public interface ResultCallback {
        void onResult(int code);
    }

    public static void checkRemoteSize(String url, String localPath, ResultCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        Request request;
        try {
            request = new Request.Builder().url(url).head().build();
        } catch (IllegalArgumentException e) {
            main.post(() -> callback.onResult(RESULT_UNREACHABLE));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onResult(RESULT_UNREACHABLE));
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code;
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        code = RESULT_UNREACHABLE;
                    } else {
                        long remoteSize = parseLength(r.header("Content-Length"));
                        long localSize = new File(localPath).length();
                        code = remoteSize >= 0 && remoteSize == localSize ? RESULT_CURRENT : RESULT_UPDATED;
                    }
                }
                int result = code;
                main.post(() -> callback.onResult(result));
            }
        });
    }

    private static long parseLength(String value) {
        if (value == null) {
            return -1;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
