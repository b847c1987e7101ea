/*
 * Records microphone audio to an AAC file in an MPEG-4 container for as long as a touch lasts.
 * onTouchEvent maps a press to startRecording, and a lift or cancel to finishRecording, which
 * stops the recorder and then either passes the file on or deletes it. The recorder, file path and
 * start time are shared between these two calls. A null recorder means nothing is recording, so a
 * finish after a failed start does nothing.
 */
package com.brilator.module.ui.plot.fragment.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import java.io.File;

/**
 * The chat's hold-to-talk button: recording runs while it is pressed; on release the recording is
 * kept and handed, with its length in milliseconds, to the OnFinishedRecordListener.
 */
public class RecordButton extends AppCompatButton {

    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath, int duration);
    }

    private OnFinishedRecordListener listener;
    private MediaRecorder recorder;
    private String audioPath;
    private long startTime;

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecording();
                // Returning true claims the gesture; without it the lift and cancel events would
                // not reach this view.
                return true;
            case MotionEvent.ACTION_UP:
                finishRecording(true);
                return true;
            case MotionEvent.ACTION_CANCEL:
                finishRecording(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startRecording() {
        File dir = new File(getContext().getCacheDir(), "audio");
        dir.mkdirs();
        // Each recording gets a new file in the cache's audio folder, named by the current
        // wall-clock milliseconds.
        audioPath = new File(dir, System.currentTimeMillis() + ".m4a").getAbsolutePath();
        recorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, format, encoder, output file, prepare,
            // start. Out of order it throws, and the catch below releases the recorder.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(audioPath);
            recorder.prepare();
            recorder.start();
            // Taken only after start succeeds, and from the monotonic clock, so a change to the
            // wall clock does not skew the length.
            startTime = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            Log.e("RecordButton", "录音失败", e);
            recorder.release();
            recorder = null;
        }
    }

    /**
     * A cancelled touch drops the recording; a release hands it on.
     */
    private void finishRecording(boolean keep) {
        if (recorder == null) {
            return;
        }
        // Measured before stop; a 3.2 second hold gives 3200.
        int duration = (int) (SystemClock.elapsedRealtime() - startTime);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was recorded; the file is then dropped
            keep = false;
        }
        recorder.release();
        recorder = null;
        if (!keep) {
            new File(audioPath).delete();
        } else if (listener != null) {
            listener.onFinishedRecord(audioPath, duration);
        }
    }
}
