/*
 * Draws the chart data produced by ChartDataMapper. An empty map hides the chart container;
 * otherwise the map is centred on the fragment's first track point, and the chart is shown and
 * filled. In both cases the play/stop icon, the seek bar progress and a fragment flag are set
 * afterwards.
 */
package com.brilator.views.fragment.flightmap;

import android.view.View;

import com.brilator.utils.AppLog;
import com.brilator.views.sanhu.R;
import com.garsarel.map.EfbLatLngPoint;

import observer.ResponseObserver;

import java.util.List;
import java.util.Map;

class ChartDataObserver extends ResponseObserver<Map<String, Object>> {
    final FlightFragment flightFragment;

    ChartDataObserver(FlightFragment flightFragment) {
        this.flightFragment = flightFragment;
    }

    /**
     * Reads the two lists ChartDataMapper stored; any exception, such as a failed cast or an error
     * inside the chart, is printed and dropped.
     */
    private void updateChartData(Map<String, Object> map) {
        try {
            FlightFragment.getLineChart(this.flightFragment).setXAxisBasisData((List) map.get("list"));
            FlightFragment.getLineChart(this.flightFragment).setData((List) map.get("data"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNext(Map<String, Object> map) {
        if (map.isEmpty()) {
            FlightFragment.getChartContainer(this.flightFragment).setVisibility(View.GONE);
        } else {
            // Requires the fragment's own track point list to hold at least one point whenever the
            // map is non-empty, since get(0) is read twice here.
            FlightFragment.getEfbMap(this.flightFragment).setPosition(new EfbLatLngPoint(FlightFragment.getTrackPoints(this.flightFragment).get(0).getLat(), FlightFragment.getTrackPoints(this.flightFragment).get(0).getLng()));
            FlightFragment.getChartContainer(this.flightFragment).setVisibility(View.VISIBLE);
            // Posting delays filling the chart until the view's message queue runs it, after the
            // visibility change above.
            FlightFragment.getLineChart(this.flightFragment).post(() -> updateChartData(map));
        }
        FlightFragment.getPlayStopView(this.flightFragment).setImageResource(R.mipmap.play_stop);
        FlightFragment.getProgressSeekBar(this.flightFragment).setProgress((int) FlightFragment.getListHelper(this.flightFragment).getCurrentPosition());
        FlightFragment.setFlagS5(this.flightFragment, true);
    }

    @Override
    public void onError(Throwable th) {
        AppLog.error(th.getMessage() + "制线段结束：");
    }

    @Override
    public void onComplete() {
    }
}
