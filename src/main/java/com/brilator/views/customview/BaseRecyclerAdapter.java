package com.brilator.views.customview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.ui.adapters.BaseItemAdapter;

/**
 * A list in groups: setGroupData gives each group key its items; the rows are the items of the
 * keys in order. Row clicks go to BaseItemAdapter's listener with the row's position.
 */
public abstract class BaseRecyclerAdapter<K, V> extends BaseItemAdapter<V> {

    private final List<K> groupKeys = new ArrayList<>();
    /** Position of each group's first row, parallel to groupKeys. */
    private final List<Integer> groupStarts = new ArrayList<>();

    public BaseRecyclerAdapter(Context context) {
        super(context);
    }

    public void setGroupData(LinkedHashMap<K, List<V>> groups, List<K> keys) {
        items.clear();
        groupKeys.clear();
        groupStarts.clear();
        for (K key : keys) {
            List<V> values = groups.get(key);
            if (values == null || values.isEmpty()) {
                continue;
            }
            groupKeys.add(key);
            groupStarts.add(items.size());
            items.addAll(values);
        }
        notifyDataSetChanged();
    }

    /** The group key whose first row is at position, or null when a group does not start there. */
    public K getGroupKeyStartingAt(int position) {
        int index = groupStarts.indexOf(position);
        return index < 0 ? null : groupKeys.get(index);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, V item, int position) {
        onBindViewHolder(holder, item, position);
    }

    protected abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindViewHolder(RecyclerView.ViewHolder holder, V item, int position);
}
