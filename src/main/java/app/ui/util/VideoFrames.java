/*
 * Grabs a video's frame near the start as a Bitmap, or returns null when the source cannot be
 * read.
 */
package app.ui.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.IOException;
import java.util.HashMap;

public class VideoFrames {
    /**
     * 获取视频的某一帧画面
     */
    public static Bitmap getVideoFrame(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {

            // Any path starting with http, https included, uses the header-map overload with no
            // headers; other strings are read as local paths.
            if(videoPath.startsWith("http"))
                retriever.setDataSource(videoPath,new HashMap<>());//支持网络
            else
                retriever.setDataSource(videoPath);

            bitmap = retriever.getFrameAtTime(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // release runs even after a failed read; its checked IOException is rethrown
                // unchecked.
                retriever.release();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return bitmap;
    }

}
