/*
 * Shows a scrollable list of aircraft, one title row per CheckAircraftsBean, and reports taps
 * through AircraftItemClickListener. The adapter owns the list and the listener.
 * onCreateViewHolder inflates a row through AircraftViewHolder.create, and onBindViewHolder hands
 * each holder its current bean and the listener. Because a row's click handler is installed once,
 * it always reports whatever bean was last bound to that row.
 */
package checksheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilator.beans.CheckAircraftsBean;
import com.brilator.views.sanhu.R;

import java.util.List;

public class AircraftListAdapter extends RecyclerView.Adapter<AircraftListAdapter.AircraftViewHolder> {
    private Context context;
    private List<CheckAircraftsBean> aircraftList;
    private AircraftItemClickListener itemClickListener;

    public AircraftListAdapter(Context context, List<CheckAircraftsBean> aircraftList,
                               AircraftItemClickListener itemClickListener) {
        this.context = context;
        this.aircraftList = aircraftList;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(AircraftViewHolder holder, int position) {
        holder.bind(aircraftList.get(position), itemClickListener);
    }

    @Override
    public AircraftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return AircraftViewHolder.create(parent);
    }

    /**
     * Stores the given list reference as is and redraws every row. Passing null is allowed and
     * shows an empty list, since getItemCount then returns 0.
     */
    public void setAircraftList(List<CheckAircraftsBean> aircraftList) {
        this.aircraftList = aircraftList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView asks onBindViewHolder for no position
        // while the list is missing.
        if (aircraftList != null && aircraftList.size() > 0) {
            return aircraftList.size();
        }
        return 0;
    }

    public static class AircraftViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private View rootView;
        private CheckAircraftsBean aircraft;
        private AircraftItemClickListener clickListener;

        public AircraftViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.itemTVTitle);
            rootView = itemView.findViewById(R.id.itemRootView);
            // Installed once per holder, this handler reads the aircraft and clickListener fields
            // only at tap time. A recycled holder therefore reports the bean from its latest bind,
            // and a tap before any bind or with a null listener does nothing.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onAircraftClick(itemView, aircraft);
                    }
                }
            });

        }

        public static AircraftViewHolder create(ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.airport_all_item, parent, false);
            return new AircraftViewHolder(view);
        }

        /**
         * Must run before a tap can report anything. A null aircraft throws on getAircraft.
         */
        public void bind(CheckAircraftsBean aircraft, AircraftItemClickListener clickListener) {
            this.aircraft = aircraft;
            this.clickListener = clickListener;
            titleView.setText(aircraft.getAircraft());
        }

    }

    public interface AircraftItemClickListener {
        void onAircraftClick(View view, CheckAircraftsBean aircraft);
    }
}
