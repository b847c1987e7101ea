/*
 * Turns a list of track points into chart input: one X-axis label and one data entry per point.
 * They are stored under the keys "list" and "data" in the fragment's shared cache map, and that
 * same map is returned for ChartDataObserver to draw.
 */
package com.brilator.views.fragment.flightmap;

import io.reactivex.rxjava3.functions.Function;

import com.brilator.tracks.TrackPoint;
import com.brilator.views.customview.LineChart;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

class ChartDataMapper implements Function<List<TrackPoint>, Map<String, Object>> {
    final FlightFragment flightFragment;

    ChartDataMapper(FlightFragment flightFragment) {
        this.flightFragment = flightFragment;
    }

    @Override
    public Map<String, Object> apply(List<TrackPoint> list) throws Exception {
        List linkedList = new LinkedList();
        List linkedList2 = new LinkedList();
        // On an empty list nothing is written, so the returned map holds whatever an earlier call
        // stored, or nothing; the observer treats an empty map as hiding the chart.
        if (list.size() > 0) {
            // X axis labels: only the first and last points show a time
            linkedList.add(new LineChart.ChartEntry(new SimpleDateFormat("HH:mm").format(list.get(0).getCreateTime())));
            // Only the ends get times; 5 points give "HH:mm", "", "", "", "HH:mm". One point gives
            // one label for one data entry.
            int i = 1;
            while (i < list.size() - 1) {
                linkedList.add(new LineChart.ChartEntry(""));
                i++;
            }
            if (list.size() > 1) {
                linkedList.add(new LineChart.ChartEntry(new SimpleDateFormat("HH:mm").format(list.get(list.size() - 1).getCreateTime())));
            }
            // Each point gives a value entry of its height with its own HH:mm time. Both lists
            // then have the same length: 3 points give 1 + 1 + 1 labels and 3 entries.
            for (TrackPoint trackPoint : list) {
                linkedList2.add(new LineChart.ChartEntry(Float.valueOf(trackPoint.getHeight()), "" + new SimpleDateFormat("HH:mm").format(trackPoint.getCreateTime())));
            }
            FlightFragment.getCacheMap(this.flightFragment).put("list", linkedList);
            FlightFragment.getCacheMap(this.flightFragment).put("data", linkedList2);
        }
        return FlightFragment.getCacheMap(this.flightFragment);
    }
}
