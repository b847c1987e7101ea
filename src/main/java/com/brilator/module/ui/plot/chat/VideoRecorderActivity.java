/*
 * Takes one photo or video with a camera view bound to this activity's lifecycle and returns it to
 * the caller with RESULT_OK. A photo's absolute path goes under "image" with type 1, and a video's
 * under "video" with type 2. An error shows a toast and finishes, and so does the left button,
 * both without setting a result, so the caller gets RESULT_CANCELED and ignores it.
 */
package com.brilator.module.ui.plot.chat;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.hbzhou.open.flowcamera.listener.FlowCameraListener;
import app.databinding2.CameraBaseBinding;
import com.blankj.utilcode.util.ToastUtils;
import com.brilator.app.BaseActivity;
import com.brilator.views.sanhu.R;

import java.io.File;

public class VideoRecorderActivity extends BaseActivity{

    private CameraBaseBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_recorder);
        binding.setLifecycleOwner(this);

        binding.cameraView. setBindToLifecycle(this);
        // Caps recording length at 60 in the camera library's time unit.
        binding.cameraView.setRecordVideoMaxTime(60);
        binding.cameraView. setFlowCameraListener(new FlowCameraListener(){

            @Override
            public void onError(int errorCode, String msg, Throwable cause) {
                //异常信息回调
                ToastUtils.showLong("异常"+msg);
                finish();
            }
            @Override
            public void onImageCaptured(File imageFile) {
                Intent intent = new Intent();
                intent.putExtra("image", imageFile.getAbsolutePath());
                intent.putExtra("type", 1);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onVideoRecorded(File videoFile) {
                Intent intent = new Intent();
                intent.putExtra("video", videoFile.getAbsolutePath());
                intent.putExtra("type", 2);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        binding.cameraView. setLeftClickListener(()-> finishRecording());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void finishRecording(){
      finish();
    }
}
