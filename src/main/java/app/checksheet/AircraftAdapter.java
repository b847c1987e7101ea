/*
 * Shows a list of aircraft beans, one row each with the bean's aircraft text, and forwards row
 * taps to an OnAircraftClickListener. The adapter holds the list and the listener. Each bind
 * copies both into the view holder. The holder's click handler is installed once, at construction,
 * and reads those holder fields at tap time, so a recycled row reports whatever it was last bound
 * to. setAircrafts replaces the list and redraws every row.
 */
package app.checksheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilator.beans.SpecialAircraftsBean;
import com.brilator.views.sanhu.R;

import java.util.List;

public class AircraftAdapter extends RecyclerView.Adapter<AircraftAdapter.AircraftViewHolder> {

    private Context context;
    private List<SpecialAircraftsBean> aircrafts;
    private OnAircraftClickListener listener;

    public AircraftAdapter(Context context, List<SpecialAircraftsBean> aircrafts, OnAircraftClickListener listener) {
        this.context = context;
        this.aircrafts = aircrafts;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(AircraftViewHolder aircraftViewHolder, int i) {
        // Both the item and the listener are passed on every bind, because a recycled holder must
        // drop the item from its previous position.
        aircraftViewHolder.bind(aircrafts.get(i), listener);
    }

    @Override
    public AircraftViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The viewType argument is ignored, because every row uses the same layout.
        return AircraftViewHolder.create(viewGroup);
    }

    /**
     * The list is kept by reference rather than copied. A null list is accepted, since
     * getItemCount then reports 0.
     */
    public void setAircrafts(List<SpecialAircraftsBean> aircrafts) {
        this.aircrafts = aircrafts;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows.
        if (aircrafts != null && aircrafts.size() > 0) {
            return aircrafts.size();
        } else {
            return 0;
        }
    }

    public static class AircraftViewHolder extends RecyclerView.ViewHolder {

        private SpecialAircraftsBean aircraft;
        private TextView titleView;
        private OnAircraftClickListener listener;
        private View rootView;

        public AircraftViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.itemTVTitle);
            rootView = itemView.findViewById(R.id.itemRootView);
            // Until the first bind, both listener and aircraft are null, and the null check below
            // makes a tap a no-op.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Reports itemView, the whole inflated row, rather than the view argument
                        // of onClick.
                        listener.onItemClick(itemView, aircraft);
                    }
                }
            });
        }

        public static AircraftViewHolder create(ViewGroup parent) {
            // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
            // only so the layout params resolve against it.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.airport_all_item, parent, false);
            return new AircraftViewHolder(view);
        }

        public void bind(SpecialAircraftsBean aircraft, OnAircraftClickListener listener) {
            this.aircraft = aircraft;
            this.listener = listener;
            titleView.setText(aircraft.getAircraft());
        }


    }

    public interface OnAircraftClickListener {
        void onItemClick(View view, SpecialAircraftsBean aircraft);
    }
}
