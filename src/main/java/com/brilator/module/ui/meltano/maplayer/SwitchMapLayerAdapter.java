/*
 * Feeds a RecyclerView of map layer choices. Each MapTypeItem carries a label, an icon, its own
 * map type and the currently selected type; the holder colours the label by whether the two types
 * match. A tap hands the bound item to OnItemClickListener2, together with whether its type is in
 * SwitchMapLayerFragment's isTiandituType set, and that boolean is the needAuthorization flag.
 */
package com.brilator.module.ui.meltano.maplayer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.app.BaseApplication;
import com.brilator.views.sanhu.R;
import com.garsarel.map.EfbMap;

import java.util.ArrayList;

public class SwitchMapLayerAdapter extends RecyclerView. Adapter<SwitchMapLayerAdapter.MapLayerViewHolder> {

    /**
     * Held by reference, not copied; the owning fragment refills this same list and calls
     * notifyDataSetChanged.
     */
    private final ArrayList<MapTypeItem> items;
    private final OnItemClickListener2 itemClickListener;

    public SwitchMapLayerAdapter(ArrayList<MapTypeItem> items, OnItemClickListener2 itemClickListener) {
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public MapLayerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return MapLayerViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull MapLayerViewHolder holder, int position) {
        holder.bind(items.get(position), position, itemClickListener);
    }

    @Override
    public int getItemCount() {
        // Lets an adapter built with a null list report no rows instead of throwing.
        if (items == null || items.isEmpty()) {
            return 0;
        }
        return items.size();
    }

    public static class MapLayerViewHolder extends RecyclerView.ViewHolder {

        private final TextView labelView;
        private final ImageView iconView;
        private MapTypeItem item;
        private OnItemClickListener2 itemClickListener2;

        public MapLayerViewHolder(@NonNull View itemView) {
            super(itemView);
            View rootView = itemView.findViewById(R.id.itemRootView);
            iconView = itemView.findViewById(R.id.itemIV);
            labelView = itemView.findViewById(R.id.itemTV);
            // Set once per holder; the click reads item and itemClickListener2 at click time, so a
            // recycled holder acts on whatever bind stored last.
            rootView.setOnClickListener((v) -> onItemViewClick(v));
        }

        private void onItemViewClick(View v) {
            // Ignores clicks before the first bind. A bind with a null item returns early, which
            // leaves the earlier item in place.
            if (itemClickListener2 != null && item != null) {
                boolean isTianditu = SwitchMapLayerFragment.isTiandituType(item.mapType);
                itemClickListener2.onItemClick(item, isTianditu);
            }
        }

        public static MapLayerViewHolder create(@NonNull ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.maplayer_switch_item, null);
            return new MapLayerViewHolder(view);
        }

        public void bind(MapTypeItem item, int position, OnItemClickListener2 itemClickListener) {
            if (item == null) return;
            iconView.setImageResource(item.iconRes);
            labelView.setText(item.label);
            // MapType is an enum, so == compares identity; the row whose type equals selectedType
            // gets the selected text colour.
            if (item.selectedType == item.mapType) {
                labelView.setTextColor(ContextCompat.getColor(BaseApplication.getAppContext(),
                        R.color.colorTextBgSelect));
            } else {
                labelView.setTextColor(ContextCompat.getColor(BaseApplication.getAppContext(),
                        R.color.colorTextBgNoSelect));
            }
            this.item = item;
            this.itemClickListener2 = itemClickListener;
        }

    }

    public interface OnItemClickListener2 {
        void onItemClick(MapTypeItem item, boolean needAuthorization);
    }

    /**
     * In one populate pass, selectedType is the same for every item and marks the highlighted row.
     */
    public static class MapTypeItem {
        public String label;
        public Integer iconRes;
        public EfbMap.MapType mapType;
        public EfbMap.MapType selectedType;

        public MapTypeItem(String label, Integer iconRes, EfbMap.MapType mapType, EfbMap.MapType selectedType) {
            this.label = label;
            this.iconRes = iconRes;
            this.mapType = mapType;
            this.selectedType = selectedType;
        }
    }

}
