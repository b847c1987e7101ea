/*
 * Stand-in for com.hbzhou.open.flowcamera (the FlowCamera press-to-record camera view, which no
 * registry serves): no camera device runs here, so its preview is a plain surface. The capture
 * button under it takes a photo on a tap and records a video while it is held (a long press, up
 * to the longest time set); each is written, as the library does, to the app's first external
 * media folder (a JPEG of the preview; an MP4 of its frames, one every 100 ms) and handed to the
 * FlowCameraListener. The left button is the capture bar's close button. Only the members the app
 * calls.
 */
package com.hbzhou.open.flowcamera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.hbzhou.open.flowcamera.listener.ClickListener;
import com.hbzhou.open.flowcamera.listener.FlowCameraListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class CustomCameraView extends FrameLayout {

    private static final int FRAME_MS = 100;

    private final View preview;
    private final TextView tip;
    private final TextView captureButton;
    private LifecycleOwner lifecycleOwner;
    private int recordVideoMaxTime = 10;
    private FlowCameraListener flowCameraListener;
    private ClickListener leftClickListener;
    /** The frames (JPEG) of the video being recorded; null when none is. */
    private List<byte[]> frames;
    private long recordStart;
    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            frames.add(jpeg(frame()));
            if (SystemClock.uptimeMillis() - recordStart >= recordVideoMaxTime * 1000L) {
                stopRecording();
            } else {
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public CustomCameraView(Context context) {
        this(context, null);
    }

    public CustomCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        preview = new View(context);
        preview.setBackgroundColor(Color.rgb(60, 70, 80));
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.VERTICAL);
        bar.setGravity(Gravity.CENTER_HORIZONTAL);
        tip = new TextView(context);
        tip.setTextColor(Color.WHITE);
        tip.setGravity(Gravity.CENTER);
        bar.addView(tip);
        FrameLayout buttons = new FrameLayout(context);
        captureButton = new TextView(context);
        captureButton.setGravity(Gravity.CENTER);
        captureButton.setTextColor(Color.DKGRAY);
        showRecording(false);
        buttons.addView(captureButton, new LayoutParams((int) (72 * dp), (int) (72 * dp), Gravity.CENTER));
        TextView left = new TextView(context);
        left.setText("返回");
        left.setTextColor(Color.WHITE);
        left.setPadding((int) (16 * dp), (int) (16 * dp), (int) (16 * dp), (int) (16 * dp));
        buttons.addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.START));
        LinearLayout.LayoutParams row = new LinearLayout.LayoutParams((int) (240 * dp), LayoutParams.WRAP_CONTENT);
        row.topMargin = (int) (12 * dp);
        bar.addView(buttons, row);
        LayoutParams bottom = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        bottom.bottomMargin = (int) (32 * dp);
        addView(bar, bottom);

        left.setOnClickListener(v -> {
            if (leftClickListener != null) {
                leftClickListener.onClick();
            }
        });
        captureButton.setOnClickListener(v -> takePicture());
        captureButton.setOnLongClickListener(v -> {
            startRecording();
            return true;
        });
        captureButton.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if (frames != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
                stopRecording();
            }
            return false;
        });
    }

    /**
     * Only stores the owner, which nothing in this stub reads; the FlowCamera library binds its
     * camera to this lifecycle.
     */
    public void setBindToLifecycle(LifecycleOwner owner) {
        this.lifecycleOwner = owner;
    }

    /** Longest video in seconds. */
    public void setRecordVideoMaxTime(int seconds) {
        this.recordVideoMaxTime = seconds;
    }

    public void setFlowCameraListener(FlowCameraListener listener) {
        this.flowCameraListener = listener;
    }

    /** The left button of the capture bar. */
    public void setLeftClickListener(ClickListener listener) {
        this.leftClickListener = listener;
    }

    private void showRecording(boolean recording) {
        GradientDrawable round = new GradientDrawable();
        round.setShape(GradientDrawable.OVAL);
        round.setColor(recording ? Color.rgb(230, 60, 50) : Color.WHITE);
        round.setStroke((int) (6 * getResources().getDisplayMetrics().density), Color.LTGRAY);
        captureButton.setBackground(round);
        captureButton.setText(recording ? "录制" : "拍摄");
        tip.setText(recording ? "录制中，松开结束" : "轻触拍照，长按摄像");
    }

    private void takePicture() {
        File file = output(".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(jpeg(frame()));
        } catch (IOException e) {
            error(e);
            return;
        }
        if (flowCameraListener != null) {
            flowCameraListener.onImageCaptured(file);
        }
    }

    private void startRecording() {
        frames = new ArrayList<>();
        recordStart = SystemClock.uptimeMillis();
        showRecording(true);
        nextFrame.run();
    }

    private void stopRecording() {
        removeCallbacks(nextFrame);
        List<byte[]> taken = frames;
        frames = null;
        showRecording(false);
        File file = output(".mp4");
        Bitmap size = frame();
        try (OutputStream out = new FileOutputStream(file)) {
            writeMp4(out, taken, size.getWidth(), size.getHeight());
        } catch (IOException e) {
            error(e);
            return;
        }
        if (flowCameraListener != null) {
            flowCameraListener.onVideoRecorded(file);
        }
    }

    private void error(IOException e) {
        if (flowCameraListener != null) {
            flowCameraListener.onError(0, e.getMessage(), e);
        }
    }

    private File output(String suffix) {
        File dir = getContext().getExternalMediaDirs()[0];
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + suffix);
    }

    /** What the preview shows now, at half its size. */
    private Bitmap frame() {
        Bitmap shown = Bitmap.createBitmap(Math.max(2, preview.getWidth() / 2), Math.max(2, preview.getHeight() / 2), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shown);
        canvas.scale(0.5f, 0.5f);
        preview.draw(canvas);
        return shown;
    }

    private static byte[] jpeg(Bitmap frame) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }

    /**
     * An MP4 (ISO base media file) of one video track whose samples are the JPEG frames (sample
     * entry 'jpeg'), one every FRAME_MS, on a timescale of milliseconds: ftyp, mdat, then moov.
     */
    private static void writeMp4(OutputStream out, List<byte[]> samples, int width, int height) throws IOException {
        int n = samples.size(), duration = n * FRAME_MS, data = 0;
        ByteBuffer sizes = ByteBuffer.allocate(12 + 4 * n).putInt(0).putInt(0).putInt(n);
        for (byte[] s : samples) {
            sizes.putInt(s.length);
            data += s.length;
        }
        byte[] ftyp = box("ftyp", "isom".getBytes(StandardCharsets.US_ASCII), ints(0x200), "isomiso2mp41".getBytes(StandardCharsets.US_ASCII));
        int[] matrix = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};
        byte[] mvhd = box("mvhd", ByteBuffer.allocate(100).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(duration)
                .putInt(0x10000).putShort((short) 0x100).put(new byte[10]).put(ints(matrix)).put(new byte[24]).putInt(2).array());
        byte[] tkhd = box("tkhd", ByteBuffer.allocate(84).putInt(3).putInt(0).putInt(0).putInt(1).putInt(0).putInt(duration)
                .put(new byte[16]).put(ints(matrix)).putInt(width << 16).putInt(height << 16).array());
        byte[] mdhd = box("mdhd", ByteBuffer.allocate(24).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(duration)
                .putShort((short) 0x55C4).putShort((short) 0).array());
        byte[] hdlr = box("hdlr", ints(0, 0), "vide".getBytes(StandardCharsets.US_ASCII), new byte[12],
                "VideoHandler\0".getBytes(StandardCharsets.US_ASCII));
        byte[] compressor = new byte[32];
        compressor[0] = 4;
        System.arraycopy("JPEG".getBytes(StandardCharsets.US_ASCII), 0, compressor, 1, 4);
        byte[] entry = box("jpeg", ByteBuffer.allocate(78).put(new byte[6]).putShort((short) 1).put(new byte[16])
                .putShort((short) width).putShort((short) height).putInt(0x480000).putInt(0x480000).putInt(0)
                .putShort((short) 1).put(compressor).putShort((short) 0x18).putShort((short) -1).array());
        byte[] stbl = box("stbl",
                box("stsd", ints(0, 1), entry),
                box("stts", ints(0, 1, n, FRAME_MS)),
                box("stsc", ints(0, 1, 1, n, 1)),
                box("stsz", sizes.array()),
                box("stco", ints(0, 1, ftyp.length + 8)));
        byte[] minf = box("minf", box("vmhd", ints(1), new byte[8]),
                box("dinf", box("dref", ints(0, 1), box("url ", ints(1)))), stbl);
        byte[] moov = box("moov", mvhd, box("trak", tkhd, box("mdia", mdhd, hdlr, minf)));
        out.write(ftyp);
        out.write(ints(8 + data));
        out.write("mdat".getBytes(StandardCharsets.US_ASCII));
        for (byte[] s : samples) {
            out.write(s);
        }
        out.write(moov);
    }

    private static byte[] box(String type, byte[]... parts) {
        int size = 8;
        for (byte[] p : parts) {
            size += p.length;
        }
        ByteBuffer box = ByteBuffer.allocate(size).putInt(size).put(type.getBytes(StandardCharsets.US_ASCII));
        for (byte[] p : parts) {
            box.put(p);
        }
        return box.array();
    }

    private static byte[] ints(int... values) {
        ByteBuffer b = ByteBuffer.allocate(4 * values.length);
        for (int v : values) {
            b.putInt(v);
        }
        return b.array();
    }
}
