/*
 * Stand-in for com.hbzhou.open.flowcamera (the FlowCamera press-to-record camera view, which no
 * registry serves): the results of the camera view, a photo, a video, or an error.
 */
package com.hbzhou.open.flowcamera.listener;

import java.io.File;

public interface FlowCameraListener {

    void onImageCaptured(File imageFile);

    void onVideoRecorded(File videoFile);

    void onError(int errorCode, String msg, Throwable cause);
}
