/*
 * Downloads a file through Retrofit and writes the response body to a local path, reporting start,
 * percentage progress, finish or an error message to a ProgressListener. downloadApk builds the
 * call, stores it in downloadCall so cancelDownload can reach it, and enqueues it. The response
 * then passes through dispatchResponse and saveResponseBody into writeStreamToFile on a thread of
 * the shared pool. A null listener is accepted everywhere, and every callback is then skipped.
 */
package com.brilator.utils;

import com.brilator.networks.ExceptionHandle;
import com.brilator.networks.HttpService;
import com.brilator.networks.RetrofitClient;
import com.google.gson.JsonParseException;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.SocketException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 下载
 */
public class ApkDownloader {

    /**
     * Holds only the most recent call, so starting a second download replaces it and
     * cancelDownload can then cancel only the newer one.
     */
    public static Call<ResponseBody> downloadCall;

    /**
     * Retrofit runs onResponse and onFailure on this pool rather than the main thread, so the file
     * write and every listener callback happen off the UI thread.
     */
    private static final ExecutorService callbackExecutor = Executors.newCachedThreadPool();

    static void dispatchResponse(String filePath, Response<ResponseBody> response, ProgressListener listener) {
        saveResponseBody(filePath, response, listener);
    }

    /**
     * Cancelling before a response arrives leads to onFailure; cancelling while the body is being
     * read makes the read fail, which writeStreamToFile reports through onError.
     */
    public static void cancelDownload() {
        if (downloadCall != null) {
            downloadCall.cancel();
        }
    }

    public static void downloadApk(String strUrl, final String filePath, final ProgressListener listener) {
        // A new client and Retrofit instance are built for each download, with a 10 s connect
        // timeout and 20 s read and write timeouts; a body read that stalls longer fails inside
        // writeStreamToFile.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .callbackExecutor(callbackExecutor)
                .baseUrl(RetrofitClient.baseUrl)
                .client(okHttpClient)
                .build();
        HttpService service = retrofit.create(HttpService.class);
        Call<ResponseBody> call = service.downloadApkFile(strUrl);
        downloadCall = call;
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit also delivers non-2xx responses here, and their body() is null, so
                    // saveResponseBody reports the server-data error instead of writing a file.
                    dispatchResponse(filePath, response, listener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached on connection failure or cancellation before a response; the listener
                // gets the network-error text with the target path, and no file is touched.
                if (listener != null) {
                    listener.onError("网络错误", filePath);
                }
            }
        });
    }

    /**
     * Reports onStart, replaces any existing file, then copies the stream in bufferSize chunks and
     * reports a percentage after each chunk. A totalLength of -1 (unknown length) or 0 suppresses
     * progress but not the copy. Example: 4096 of 16384 bytes copied gives 4096 * 100 / 16384 =
     * 25.
     */
    private static void writeStreamToFile(String filePath, InputStream is, long totalLength, ProgressListener listener) {
        if (listener != null) {
            listener.onStart();
        }
        File file = new File(filePath);
        // The old file is removed first so that createNewFile starts from an empty file; if
        // creation fails, the stream is closed here because the finally block below is never
        // reached.
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError("创建文件错误", file.getAbsolutePath());
            }
            try {
                is.close();
            } catch (IOException ignored) {
            }
            return;
        }
        OutputStream os = null;
        try {
            int len;
            long total = 0;
            os = new BufferedOutputStream(new FileOutputStream(file));
            byte[] bytes = new byte[bufferSize];
            while ((len = is.read(bytes, 0, bufferSize)) != -1) {
                os.write(bytes, 0, len);
                total += len;
                if (listener != null && totalLength > 0) {
                    // total is multiplied by 100 in long arithmetic before the division, so the
                    // percentage stays exact for large files; it exceeds 100 only if more bytes
                    // arrive than were declared.
                    listener.onProgress((int) (total * 100 / totalLength));
                }
            }
            // Flushing before onFinish makes sure the buffered bytes reach the file before the
            // listener receives the path.
            os.flush();
            if (listener != null) {
                listener.onFinish(file.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
            String msg = "未知错误，请稍后再试";
            // The first matching type wins, and anything unmatched keeps the generic text; a
            // SocketException, such as a closed socket during the read, maps to the cancelled
            // message.
            if (e instanceof HttpException) { //Http错误
                msg = "网络错误";
            } else if (e instanceof ExceptionHandle.ServerException) { //服务器返回的错误
                msg = e.getMessage();
            } else if (e instanceof JsonParseException
                    || e instanceof JSONException) { //解析错误
                msg = "解析错误";
            } else if (e instanceof ConnectException) {
                msg = "请检查当前网络";
            } else if (e instanceof javax.net.ssl.SSLHandshakeException) { //证书验证失败
                msg = "证书验证失败";
            } else if (e instanceof IllegalStateException) {
                msg = e.getMessage();
            } else if (e instanceof java.net.SocketException) {
                msg = "下载已取消";
            }
            if (listener != null) {
                listener.onError(msg, file.getAbsolutePath());
            }
        } finally {
            // Each stream is closed in its own try, so a failing close on one does not skip the
            // other.
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static int bufferSize = 8192;

    private static void saveResponseBody(String filePath, Response<ResponseBody> response, ProgressListener listener) {
        // A null response or body reports the server-data error; otherwise the body's declared
        // length drives the progress values.
        if (response != null && response.body() != null) {
            ResponseBody responseBody = response.body();
            writeStreamToFile(filePath, responseBody.byteStream(), responseBody.contentLength(), listener);
        } else {
            if (listener != null) {
                listener.onError("服务器数据异常", filePath);
            }
        }
    }

}
