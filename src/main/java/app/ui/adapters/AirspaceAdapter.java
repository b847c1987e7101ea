/*
 * Lists FlightPlanAirspace records in a ListView-style widget, one row per record with its name,
 * an empty content column and a type label. Rows reuse a holder kept in the view's tag, so the
 * text views are looked up once per row view. A null list gives zero rows.
 */
package app.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilator.module.di.persistence.flight.FlightPlanAirspace;
import com.brilator.views.sanhu.R;

import java.util.List;
import java.util.Objects;

public class AirspaceAdapter extends BaseAdapter {
    private List<FlightPlanAirspace> airspaces;
    private Context context;

    public AirspaceAdapter(Context context, List<FlightPlanAirspace> airspaces) {
        this.context = context;
        this.airspaces = airspaces;
    }

    @Override
    public int getCount() {
        return airspaces == null ? 0 : airspaces.size();
    }

    @Override
    public Object getItem(int position) {
        return airspaces.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AirspaceViewHolder holder = null;
        if (convertView == null) {
            holder = new AirspaceViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_fss_plan_line, parent, false);
            holder.setNameView((TextView) convertView.findViewById(R.id.tv_name_fss_line));
            holder.setContentView((TextView) convertView.findViewById(R.id.tv_content_fss_line));
            holder.setTypeView((TextView) convertView.findViewById(R.id.itemTVType));
            convertView.setTag(holder);
        } else {
            // A recycled convertView already carries the holder set in the first branch.
            holder = (AirspaceViewHolder) convertView.getTag();
        }
        FlightPlanAirspace airspace = airspaces.get(position);
        // A null or empty name becomes an empty label.
        holder.getNameView().setText(TextUtils.isEmpty(airspace.getName()) ? "" : airspace.getName());
        // The content column is cleared on every bind so that a recycled row never keeps text from
        // the record it showed before.
        holder.getContentView().setText("");
        // A rangeType of "0" picks the first fixed label and "2" picks the second; any other
        // value, including null through Objects.equals, falls through to the third.
        holder.getTypeView().setText(Objects.equals(airspace.getRangeType(), "0") ? "\u5706" : Objects.equals(airspace.getRangeType(), "2") ? "\u591a\u8fb9\u5f62" : "\u7ebf");
        return convertView;
    }

    /**
     * Inner holder that caches the three text views of one row.
     */
    class AirspaceViewHolder {
        private TextView nameView;
        private TextView contentView;
        private TextView typeView;

        public TextView getNameView() {
            return nameView;
        }

        public void setNameView(TextView nameView) {
            this.nameView = nameView;
        }

        public TextView getContentView() {
            return contentView;
        }

        public void setContentView(TextView contentView) {
            this.contentView = contentView;
        }

        public TextView getTypeView() {
            return typeView;
        }

        public void setTypeView(TextView typeView) {
            this.typeView = typeView;
        }
    }
}
