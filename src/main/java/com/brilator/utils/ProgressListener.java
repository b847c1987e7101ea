package com.brilator.utils;

/**
 * Told how a file download goes: start, percent done, the finished file's path, or an error with
 * the file path it concerns.
 */
public interface ProgressListener {

    void onStart();

    void onProgress(int progress);

    void onFinish(String path);

    void onError(String errorInfo, String filePath);
}
