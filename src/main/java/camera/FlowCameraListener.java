package camera;

import java.io.File;

/**
 * Results of the press-to-record camera view: a photo, a video, or an error.
 */
public interface FlowCameraListener {

    void onImageCaptured(File imageFile);

    void onVideoRecorded(File videoFile);

    void onError(int errorCode, String msg, Throwable cause);
}
