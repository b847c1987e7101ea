package com.brilator.views.fragment.flightmap;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brilator.entities.dao.DaoSession;
import com.brilator.entities.dao.TrackPointDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.tracks.Track;
import com.brilator.tracks.TrackPoint;
import com.brilator.utils.AppLog;
import com.brilator.views.sanhu.R;
import com.garsarel.map.EfbMarker;

import java.util.ArrayList;
import java.util.List;

import app.flight2.FlightSimulator;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Replays a stored track on the flight map: the track's take-off points load from the track
 * database, the height chart shows under the map (refreshPoints), and FlightSimulator draws the
 * line and moves the aircraft along it. The play/stop button, the seek bar and the speed buttons
 * steer it; stop leaves the replay.
 */
class TrackReplayPresenter implements FlightSimulator.SimulationListener {
    private final FlightFragment fragment;
    private FlightSimulator simulator;
    private View root;
    private int speedTimes = 1;

    TrackReplayPresenter(FlightFragment fragment) {
        this.fragment = fragment;
    }

    void bind(View view) {
        root = view;
        FlightFragment.getPlayStopView(fragment).setOnClickListener(v -> togglePlaying());
        FlightFragment.getProgressSeekBar(fragment).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (simulator != null && seekBar.getMax() > 0) {
                    simulator.seekTo((double) seekBar.getProgress() / seekBar.getMax());
                }
            }
        });
    }

    /**
     * Loads the track's points (those the take-off recorded, as the track list checks) off the
     * main thread and plays them from the start.
     */
    void play(Track track) {
        Observable.fromCallable(() -> {
                    DaoSession session = DBController.getInstance().getTrackDS();
                    List<TrackPoint> points = session == null ? new ArrayList<>() : session.getTrackPointDao().queryBuilder()
                            .where(TrackPointDao.Properties.Parent_id.eq(track.getId()), TrackPointDao.Properties.FlyType.eq(1))
                            .list();
                    return points;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::start, e -> AppLog.error("轨迹回放加载失败: " + e.getMessage()));
    }

    private void start(List<TrackPoint> points) {
        if (root == null || FlightFragment.getEfbMap(fragment) == null) return;
        stopSimulator();
        List<TrackPoint> trackPoints = FlightFragment.getTrackPoints(fragment);
        trackPoints.clear();
        trackPoints.addAll(points);
        FlightFragment.getListHelper(fragment).reset();
        FlightFragment.refreshPoints(fragment);
        root.findViewById(R.id.im_simulate_control).setVisibility(View.VISIBLE);
        showSpeed();
        simulator = new FlightSimulator(fragment.asPointListener(), FlightFragment.getEfbMap(fragment), fragment.getResources());
        simulator.setPlaybackSpeed(speedTimes);
        simulator.setOnUIUpdateListener(this);
        simulator.load(trackPoints, 0);
    }

    /** Leaves the replay: the line, the aircraft and the chart go. */
    void stop() {
        stopSimulator();
        FlightFragment.getTrackPoints(fragment).clear();
        if (root == null) return;
        FlightFragment.getChartContainer(fragment).setVisibility(View.GONE);
        root.findViewById(R.id.im_simulate_control).setVisibility(View.GONE);
        root.findViewById(R.id.ll_simulate_panel).setVisibility(View.GONE);
    }

    private void stopSimulator() {
        if (simulator != null) {
            simulator.release();
            simulator = null;
        }
    }

    private void togglePlaying() {
        if (simulator == null) return;
        if (simulator.isPlaying()) {
            simulator.pause();
            FlightFragment.getPlayStopView(fragment).setImageResource(R.mipmap.play_image);
        } else {
            simulator.resume();
            FlightFragment.getPlayStopView(fragment).setImageResource(R.mipmap.play_stop);
        }
    }

    /** One step faster or slower; the slowest is the recorded pace (1X). */
    void changeSpeed(int step) {
        speedTimes = Math.max(1, speedTimes + step);
        if (simulator != null) simulator.setPlaybackSpeed(speedTimes);
        showSpeed();
    }

    private void showSpeed() {
        TextView speedView = root == null ? null : root.findViewById(R.id.tv_speedTimes);
        if (speedView != null) speedView.setText(speedTimes + "X");
    }

    // The simulator reports from its timer thread: the views change on the main thread.

    @Override
    public void onProgress(int current, int total, double progress) {
        FlightFragment.getListHelper(fragment).setCurrentPosition(current);
        SeekBar seekBar = FlightFragment.getProgressSeekBar(fragment);
        seekBar.post(() -> {
            seekBar.setMax(total);
            seekBar.setProgress(current);
        });
    }

    @Override
    public void onMarkerMoved(EfbMarker aircraftMarker, int segmentIndex) {
    }

    @Override
    public void onFinished() {
        FlightFragment.getPlayStopView(fragment).post(() -> FlightFragment.getPlayStopView(fragment).setImageResource(R.mipmap.play_image));
    }
}
