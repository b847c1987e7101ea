/*
 * A ListView adapter that shows FlightPlanAirport rows, each with a type icon, a name and a
 * latitude/longitude text. getView uses the view-holder pattern. A freshly inflated row caches its
 * three child views in a ViewHolder stored as the row's tag, and recycled rows read the holder
 * back instead of looking the views up again. The adapter keeps the list it was given, so getCount
 * reports 0 while that list is null.
 */
package com.brilator.module.ui.flightplan;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brilator.module.di.persistence.flight.FlightPlanAirport;
import com.brilator.views.sanhu.R;

import java.util.List;
import java.util.Objects;

public class FlightPlanAirportAdapter extends BaseAdapter {

    private List<FlightPlanAirport> airportList;

    public FlightPlanAirportAdapter(List<FlightPlanAirport> list) {
        this.airportList = list;
    }

    @Override
    public int getCount() {
        return null == airportList ? 0 : airportList.size();
    }

    @Override
    public Object getItem(int i) {
        return airportList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (null == convertView) {
            viewHolder = new ViewHolder();
            // Inflating with the parent but attachToRoot false applies the parent's layout params
            // and leaves attaching the row to the ListView.
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.braterix_item_airport, viewGroup, false);
            ViewHolder.setTypeIcon(viewHolder, (ImageView) convertView.findViewById(R.id.itemAirportType));
            ViewHolder.setNameView(viewHolder, (TextView) convertView.findViewById(R.id.itemAirportName));
            ViewHolder.setLatLngView(viewHolder, (TextView) convertView.findViewById(R.id.itemAirportLatLng));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        FlightPlanAirport airport = airportList.get(i);
        Drawable drawable;

        // Type "1" selects the j icon, "2" the b icon, and any other value, including null, the q
        // icon; Objects.equals keeps a null type from throwing.
        if (Objects.equals(airport.getType(), "1")){
            drawable = ContextCompat.getDrawable(convertView.getContext(),
                    R.drawable.braterix_item_j);
        }else if (Objects.equals(airport.getType(), "2")){
            drawable = ContextCompat.getDrawable(convertView.getContext(),
                    R.drawable.braterix_item_b);
        }else {
            drawable = ContextCompat.getDrawable(convertView.getContext(),
                    R.drawable.braterix_item_q);
        }

        ViewHolder.getTypeIcon(viewHolder).setImageDrawable(drawable);
        // A null or empty name is shown as "--".
        ViewHolder.getNameView(viewHolder).setText(TextUtils.isEmpty(airport.getName()) ? "--" : airport.getName());
        // Latitude and longitude strings are joined with a slash; for example, lat "x" and lng "y"
        // show as "x/y".
        ViewHolder.getLatLngView(viewHolder).setText(String.format("%s/%s",
                airport.getLatString(), airport.getLngString()));
        return convertView;
    }

    /**
     * Caches a row's child views, accessed through static getters and setters that take the holder
     * as an argument.
     */
    static class ViewHolder {
        private ImageView typeIcon;
        private TextView nameView;
        private TextView latLngView;

        static TextView getLatLngView(ViewHolder v) {
            return v.latLngView;
        }

        static TextView getNameView(ViewHolder v) {
            return v.nameView;
        }

        static ImageView getTypeIcon(ViewHolder v) {
            return v.typeIcon;
        }

        static void setLatLngView(ViewHolder v, TextView view) {
            v.latLngView = view;
        }

        static void setNameView(ViewHolder v, TextView view) {
            v.nameView = view;
        }

        static void setTypeIcon(ViewHolder v, ImageView view) {
            v.typeIcon = view;
        }
    }

}
