/*
 * Plays a video whose path arrives as the "videoUrl" intent extra, showing a frame grabbed from it
 * as a placeholder until playback renders. onCreate checks the extra and only then calls initView,
 * which styles the status bar, wires the title bar, installs the player listeners and starts
 * playback. The listener callbacks drive one shared progress bar: it is visible while preparing or
 * buffering and hidden once frames render or buffering ends. Completion, a tap on the video, or
 * the back button each close the activity.
 */
package com.brilator.views.activity.more.media;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brilator.app.BaseActivity;
import com.brilator.app.BaseApplication;
import com.brilator.utils.ToastUtil;
import com.brilator.utils.UserPrefs;
import com.brilator.views.customview.CustomVideoView;
import com.brilator.views.sanhu.R;
import com.gyf.immersionbar.ImmersionBar;

public class PlayVideoActivity extends BaseActivity {

    private ProgressBar progressBar;
    private TextView titleView;
    private String videoUrl;
    private CustomVideoView videoView;

    private void initView() {
        // Night mode selects light status-bar icons; otherwise dark icons are drawn against the
        // same bar colour.
        if (UserPrefs.getPref("nightMode", Boolean.FALSE)) {
            ImmersionBar.with(this).statusBarColor(R.color.common_title_white)
                    .statusBarDarkFont(false, 0.2f)
                    .init();
        } else {
            ImmersionBar.with(this).statusBarColor(R.color.common_title_white)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        }
        View titleView = findViewById(R.id.commonTitle);
        View backView = titleView.findViewById(R.id.commonTitleBackView);
        this.titleView = (TextView) titleView.findViewById(R.id.commonTitleTV);
        this.titleView.setText(getResources().getString(R.string.play_video_title));
        backView.setOnClickListener(v -> onBackClicked(v));
        progressBar = (ProgressBar) findViewById(R.id.video_progress_bar);
        videoView = (CustomVideoView) findViewById(R.id.my_video_view);
        // The thumbnail is grabbed synchronously before playback starts; any failure leaves it
        // null, so the bundled placeholder image is used instead.
        Bitmap videoThumbnail = null;
        try {
            videoThumbnail = getVideoThumbnail(videoUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (videoThumbnail == null) {
            videoView.setBackgroundResource(R.mipmap.detail);
        } else {
            videoView.setBackground(new BitmapDrawable(videoThumbnail));
        }
        // The spinner is shown before start() and stays up until the player reports rendering
        // start or buffering end.
        progressBar.setVisibility(View.VISIBLE);
        videoView.setVideoPath(videoUrl); //设置video地址
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The info listener is set on the MediaPlayer handed to onPrepared, so buffering
                // and rendering events are only tracked once preparation has finished.
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            // A fully transparent background replaces the thumbnail so it no
                            // longer covers the rendered video.
                            videoView.setBackgroundColor(0x00000000);
                            progressBar.setVisibility(View.GONE);
                        }
                        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                            progressBar.setVisibility(View.GONE);
                        }
                        // Returning true reports every info event as handled.
                        return true;
                    }
                });
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ToastUtil.getDefault().showToast("播放完成");
                finish();
            }
        });

        //点击播放器暂停播放并退出
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing only happens while playing, so a tap after playback has stopped goes
                // straight to finish.
                if (videoView.isPlaying()) {
                    videoView.pause();
                }
                finish();
            }
        });

        //让VideoView获取焦点
        videoView.requestFocus();
        //开始播放视频
        videoView.start();
    }

    private void onBackClicked(View v) {
        // Deregisters this activity from the application's tracking before finishing.
        BaseApplication.getInstance().removeActivity(this);
        finish();
    }

    /**
     * Returns the retriever's chosen frame, or null if it finds none; exceptions from
     * setDataSource propagate to initView, which catches them.
     */
    public Bitmap getVideoThumbnail(String url) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(url);
            return media.getFrameAtTime();
        } finally {
            try {
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);

        videoUrl = getIntent().getStringExtra("videoUrl");
        // A missing or empty path shows a toast and skips initView, leaving the layout with no
        // player started and no listeners attached.
        if (videoUrl == null || videoUrl.equals("")) {
            ToastUtil.getDefault().showToast("视频路径为空");
            return;
        }

        initView();
    }
}
