/*
 * Grabs one frame near the start of a local or network video as a Bitmap, returning null when
 * reading fails.
 */
package app.upload;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.HashMap;

//用于提取视频帧的工具类
public class VideoFrameExtractor {
    // 提取视频关键帧
    public static Bitmap extractFrame(String videoPath) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {
            // Any path starting with http, https included, is opened as a network source with no
            // extra headers.
            if (videoPath.startsWith("http")) {
                // Network video
                retriever.setDataSource(videoPath, new HashMap<String, String>());
            } else {
                // Local file
                retriever.setDataSource(videoPath);
            }
            bitmap = retriever.getFrameAtTime(0); // 获取第一帧
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // The retriever is released in every case. Only a failure to release is rethrown,
                // while read errors just leave the result null.
                retriever.release();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        return bitmap;
    }
}
