/*
 * Shows flight logs in a RecyclerView through the grouped base adapter. setLogs wraps the whole
 * list under one fixed group key, and each FlightLog row is bound into a ViewHolder that caches
 * its four text views.
 */
package flightlog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.entities.FlightLog;
import com.brilator.utils.DateParser;
import com.brilator.views.customview.BaseRecyclerAdapter;
import com.brilator.views.sanhu.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class FlightLogAdapter extends BaseRecyclerAdapter<String,FlightLog> {
    public FlightLogAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the row take layout params from the parent while
        // the RecyclerView attaches it itself; inflater is inherited from the base class.
        return new ViewHolder(inflater.inflate(
                R.layout.layout_recycler_fly_log, parent, false));
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, FlightLog item, int position) {
        ViewHolder childHolder = (ViewHolder) holder;

        // The planned start and end times both use DateParser.timeFormat, so each row shows two
        // times in the same format.
        childHolder.timeOne.setText(DateParser.formatDate(item.getPlanStartTime(), DateParser.timeFormat));
        childHolder.timeTwo.setText(DateParser.formatDate(item.getPlanEndTime(), DateParser.timeFormat));
        childHolder.nameOne.setText(item.getTitle());
        childHolder.contentOne.setText(item.getFlightPlan());
    }


    public void setLogs(List<FlightLog> flightLogs) {
        LinkedHashMap<String, List<FlightLog>> map = new LinkedHashMap<>();
        List<String> keys = new ArrayList<>();

        // The same key goes into both the map and the key list. The result is always exactly one
        // group holding every log passed in, in the list's order.
        map.put("飞行日志", flightLogs);
        keys.add("飞行日志");
        setGroupData(map, keys);
    }

    /**
     * Looks up the row's views once per holder, so binding a row only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView timeOne, timeTwo;
        private TextView nameOne, contentOne;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            timeOne = (TextView) itemView.findViewById(R.id.tv_time_one_log);
            timeTwo = (TextView) itemView.findViewById(R.id.tv_time_two_log);
            nameOne = (TextView) itemView.findViewById(R.id.tv_name_one_log);
            contentOne = (TextView) itemView.findViewById(R.id.tv_content_one_log);
        }
    }
}
