/*
 * A broadcast-triggered downloader that streams an HTTP body into a file under the app's root
 * folder. Each download call builds a fresh OkHttp client and Retrofit instance, then either
 * cancels work or enqueues the request. DownloadCallback and DeliverTask route the response back
 * to handleResponse, which requires status 200 before writeFile copies the stream and reports
 * through the ProgressListener. The static currentCall is shared across calls, so only the most
 * recently enqueued download can be cancelled.
 */
package com.brilator.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.brilator.networks.GsonConverterFactory3;
import com.brilator.networks.HttpService;
import com.brilator.networks.RetrofitClient;
import com.brilator.networks.ServerSetting;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public class DownloadNaipUtils extends BroadcastReceiver {
    /**
     * Bytes read per loop in writeFile, so onProgress fires at most once per chunk of up to 8192
     * bytes.
     */
    private static int bufferSize = 8192;
    /**
     * Replaced on every download call; it only ever holds the last instance built.
     */
    private static Retrofit retrofit;
    /**
     * Holds the data extra of the last accepted broadcast, which onReceive passes to download as
     * the tag.
     */
    private static String lastData = "";
    /**
     * Most recently enqueued download call, cancelled by a "stophttp" request.
     */
    private static Call<ResponseBody> currentCall;

    /**
     * A package-level bridge that lets DeliverTask reach the private handleResponse; it runs on
     * the caller's thread, which is the network executor.
     */
    static void dispatchResponse(String filePath, Response response, ProgressListener listener) {
        handleResponse(filePath, response, listener);
    }

    /**
     * A package-level bridge that lets DownloadCallback reach the private buildErrorMessage.
     */
    static String getErrorMessage(Throwable th) {
        return buildErrorMessage(th);
    }

    /**
     * The content length may be -1. Existing files are
     * replaced, and exactly one of onFinish or onError follows onStart.
     */
    private static void writeFile(String targetPath, InputStream inputStream, long contentLength, ProgressListener progressListener) {
        // The efb/data folder under external storage is created up front, whatever targetPath is.
        // A failure here is only printed and doesn't stop the write.
        String dataDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/efb/data/";
        try {
            File file = new File(dataDirPath);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // onStart fires before the path check, so a refused target still gets onStart followed by
        // exactly one onError.
        progressListener.onStart();
        File targetFile = new File(targetPath);
        // Targets that resolve outside the app's folder (its data, charts and map files) are
        // refused. The stream is closed here because this return skips the finally below.
        if (!isInsideFolder(new File(AppConfig.ROOT_DIR), targetFile)) {
            try {
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtil2.error("jdoe writeFileFromIS 路径不在数据目录内=" + targetFile.getAbsolutePath());
            progressListener.onError("数据流错误", targetFile.getAbsolutePath());
            return;
        }
        OutputStream fileOutputStream = null;
        // Starts as null so the finally block closes it only if it was created. Closing the
        // buffered wrapper also closes the FileOutputStream inside it.
        OutputStream bufferedOutputStream = fileOutputStream;
        try {
            File parentFile = targetFile.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                boolean mkdirs = parentFile.mkdirs();
                LogUtil2.debug("创建父目录：" + parentFile.getAbsolutePath() + "，结果：" + mkdirs);
            }
            // Checked again after mkdirs. A parent that is still missing, or a target with no
            // parent, throws into the catch below and so ends in onError.
            if (targetFile.getParentFile() == null || !targetFile.getParentFile().exists()) {
                throw new IOException("父目录创建失败，无法写入文件");
            }
            if (targetFile.exists()) {
                // An existing file is removed first so the result holds only the new bytes.
                targetFile.delete();
            }
            targetFile.createNewFile();
            fileOutputStream = new FileOutputStream(targetFile);
            long written = 0;
            bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
            byte[] buffer = new byte[bufferSize];
            while (true) {
                int read = inputStream.read(buffer, 0, buffer.length);
                if (read == -1) {
                    break;
                }
                bufferedOutputStream.write(buffer, 0, read);
                written += read;
                // Progress is sent only when the length is known and positive; for -1 or 0 no
                // onProgress fires. For example, with contentLength 20000, after the first
                // 8192-byte read the value is 819200 / 20000 = 40 with integer division. The
                // product is computed as a long because written is a long. If more bytes arrive
                // than were declared, the value passes 100.
                if (contentLength > 0) {
                    progressListener.onProgress((int) ((100 * written) / contentLength));
                }
            }
            bufferedOutputStream.flush();
            // Reported after flush but before the streams close in finally, with the target's
            // absolute path.
            progressListener.onFinish(targetFile.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            // A partly written file is deleted so no truncated download remains at the target
            // path.
            if (targetFile.exists()) {
                targetFile.delete();
            }
            LogUtil2.error("jdoe writeFileFromIS 异常=" + e.getMessage());
            progressListener.onError("数据流错误", targetFile.getAbsolutePath());
        } finally {
            try {
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Canonical paths resolve ".." segments and symbolic links before comparing. The trailing
     * separator stops a sibling such as /x/efb2 from matching /x/efb, and means the folder itself
     * does not count as inside. If canonical resolution fails, the method returns false, which
     * refuses the target.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Non-IO errors get one of two fixed messages: one for IllegalStateException and one for
     * everything else. For an IOException the message is tested by substring in the order below,
     * and the first match wins. For example, "connect timeout" gives the timeout text. A null
     * message, or one matching none of the checks, gets the general network text.
     */
    private static String buildErrorMessage(Throwable throwable) {
        if (!(throwable instanceof IOException)) {
            return throwable instanceof IllegalStateException ? "请求参数错误或已取消，请重试" : "下载失败，请稍后再试";
        }

        String message = throwable.getMessage();
        if (message != null) {
            if (message.contains("timeout")) {
                return "网络请求超时，请检查网络后重试";
            }
            if (message.contains("No address associated with hostname")) {
                return "DNS解析失败，请检查网络连接";
            }
            if (message.contains("Connection refused")) {
                return "服务器拒绝连接，请稍后再试";
            }
            if (message.contains("Network is unreachable")) {
                return "网络不可用，请检查Wi-Fi/数据连接";
            }
            if (message.contains("SSL")) {
                return "证书验证失败，无法建立安全连接";
            }
        }
        return "网络连接异常，请检查网络状态";
    }

    private static void handleResponse(String filePath, Response<ResponseBody> response, ProgressListener listener) {
        // Only exactly 200 with a body is written. Other success codes such as 204 or 206 are
        // reported as errors. A null response appears as code -1 in the message.
        if (response != null && response.body() != null && response.code() == 200) {
            long contentLength = response.body().contentLength();
            writeFile(filePath, response.body().byteStream(), contentLength, listener);
        } else {
            int statusCode = (response != null ? response.code() : -1);
            listener.onError("服务器返回异常(code:" + statusCode + ")，请稍后重试", filePath);
        }
    }

    /**
     * The tag doubles as the target file path, since it is passed to DownloadCallback as filePath,
     * unless it equals "stophttp".
     */
    public static void download(String url, String tag, final ProgressListener listener) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Level NONE means this interceptor logs nothing.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(logging);
        // 设置超时时间
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);

        // Adds a "token" header taken from UserPrefs, with an empty string when none is saved, and
        // keeps the original method and body. Application interceptors run in the order they are
        // added: logging, then this one, then ServerSetting's.
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                Request originalRequest = chain.request();

                Request.Builder requestBuilder = originalRequest.newBuilder()
                        .addHeader("token", UserPrefs.getPref("token", ""))
                        .method(originalRequest.method(), originalRequest.body());

                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        };

        builder.addInterceptor(headerInterceptor);
        builder.addInterceptor(ServerSetting.interceptor());

        OkHttpClient client = builder.build();

        retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory3.createDefault())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .baseUrl(RetrofitClient.baseUrl)
                .build();

        HttpService service = retrofit.create(HttpService.class);
        Call<ResponseBody> call = service.downloadApkFile(url);
        // "stophttp" cancels this freshly created call without enqueuing it, and also cancels the
        // most recently enqueued download.
        if (tag.equals("stophttp")) {
            call.cancel();
            if (currentCall != null) {
                currentCall.cancel();
            }
        } else {
            // Set before enqueue. An earlier download that is still running is no longer tracked,
            // so a later stop request cannot cancel it.
            currentCall = call;
            call.enqueue(new DownloadCallback(tag, listener));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // getAction() must be non-null here. A broadcast without the data extra is ignored;
        // otherwise the extra becomes the tag, and the listener ignores every event.
        if (intent.getAction().equals("myBroadCastAction") && intent.getStringExtra("data") != null) {
            lastData = intent.getStringExtra("data");
            ProgressListener stringCallback = new ProgressListener() {
                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onFinish(String path) {
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onError(String errorMessage, String path) {
                }
            };
            // The URL passed is empty and the tag is the broadcast's data. A data value of
            // "stophttp" cancels the latest download, and any other value is taken as the target
            // file path.
            download("", lastData, stringCallback);
        }
    }
}
