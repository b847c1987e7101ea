/*
 * Supplies a ListView-style widget with one row per FlightPlanAirplane, showing its number and
 * type. getView inflates a row layout only when no recycled view is offered, and it stores an
 * AirplaneViewHolder in that view's tag. Later binds reuse the holder, so the lookups run once per
 * row view. A null list gives zero rows.
 */
package app.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilator.module.di.persistence.flight.FlightPlanAirplane;
import com.brilator.views.sanhu.R;

import java.util.List;

public class AirplaneAdapter extends BaseAdapter {
    private List<FlightPlanAirplane> airplanes;
    private Context context;

    public AirplaneAdapter(Context context, List<FlightPlanAirplane> airplanes) {
        this.context = context;
        this.airplanes = airplanes;
    }

    @Override
    public int getCount() {
        return airplanes == null ? 0 : airplanes.size();
    }

    @Override
    public Object getItem(int position) {
        return airplanes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AirplaneViewHolder holder = null;
        // A recycled convertView came from this adapter, so its tag already holds the holder made
        // in the first branch.
        if(convertView == null){
            holder = new AirplaneViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_fss_bird, parent, false);
            holder.setNumberView((TextView) convertView.findViewById(R.id.itemPlaneNo));
            holder.setModelView((TextView) convertView.findViewById(R.id.itemModel));
            convertView.setTag(holder);
        }else{
            holder = (AirplaneViewHolder) convertView.getTag();
        }
        FlightPlanAirplane plane = airplanes.get(position);
        // A null or empty number or type shows "--" instead; for example, a plane whose type is ""
        // shows "--" in the model column.
        holder.getNumberView().setText(TextUtils.isEmpty(plane.getNumber()) ? "--" : plane.getNumber());
        holder.getModelView().setText(TextUtils.isEmpty(plane.getType()) ? "--" : plane.getType());
        return convertView;
    }

    /**
     * Caches the two text views of one row so that recycled rows skip findViewById.
     */
    static class AirplaneViewHolder {
        private TextView numberView;
        private TextView modelView;

        public TextView getNumberView() {
            return numberView;
        }

        public void setNumberView(TextView numberView) {
            this.numberView = numberView;
        }

        public TextView getModelView() {
            return modelView;
        }

        public void setModelView(TextView modelView) {
            this.modelView = modelView;
        }
    }
}
