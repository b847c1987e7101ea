package app.upload;

import android.net.Uri;

/**
 * 文件选择回调
 */
public interface FilePickCallback {

    /**
     * 选中图片
     */
    void onImageSelected(Uri uri);

    /**
     * 选中视频
     */
    void onVideoSelected(Uri uri);

    /**
     * 文件选择
     */
    void onDocumentSelected(Uri uri);

    /**
     * 取消选择
     */
    void onCanceled();

    /**
     * 返回数据错误的提示
     */
    void onError(String msg);
}
