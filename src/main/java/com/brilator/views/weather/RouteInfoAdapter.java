/*
 * Displays a list of route entries, each row showing a publish time and either an airport name or
 * an airline name. setData replaces the backing list and records a mode value that every row reads
 * when bound, so the mode applies to the whole list rather than to single items. Row taps go
 * through the holder to whichever RouteClickListener the adapter holds at the moment of the tap.
 */
package com.brilator.views.weather;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.weather.routeinfomation.ListDTO;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.AirportListItemBinding;

public class RouteInfoAdapter extends RecyclerView.Adapter<RouteInfoAdapter.RouteViewHolder> {

    /**
     * The adapter owns this list: setData copies the given element references into it, so later
     * changes to the caller's list do not reach the adapter.
     */
    private List<ListDTO> items = new ArrayList<>();
    /**
     * Adapter-wide mode, separate from the viewType argument of onCreateViewHolder, which stays 0
     * because getItemViewType is not overridden. The value 1 selects airport names and any other
     * value selects airline names.
     */
    private int viewType;
    private RouteClickListener listener;

    @NonNull
    @Override
    public RouteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AirportListItemBinding binding = AirportListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RouteViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RouteViewHolder holder, int position) {
        ListDTO data = items.get(position);
        holder.binding.executePendingBindings();
        holder.bind(data, position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * data must not be null, since addAll throws on null. notifyDataSetChanged rebinds every row,
     * so each row picks up the new mode as well as the new entries.
     */
    public void setData(List<ListDTO> data, int viewType) {
        items.clear();
        items.addAll(data);
        this.viewType = viewType;
        notifyDataSetChanged();
    }

    public void setListener(RouteClickListener listener) {
        this.listener = listener;
    }

    public class RouteViewHolder extends RecyclerView.ViewHolder {

        private AirportListItemBinding binding;

        public RouteViewHolder(@NonNull AirportListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * listener is read from the adapter at tap time, so a listener set after rows are bound
         * still gets their taps. With none set, taps are ignored.
         */
        private void onItemClicked(ListDTO data, int position, View view) {
            if (listener != null) {
                listener.onRouteClick(view, data, position);
            }
        }

        public void bind(ListDTO data, int position) {
            binding.nameText.setText("发布日期：" + data.getPublishTime());
            binding.codeText.setText(viewType == 1 ? data.getAirportName() : data.getAirlineName());
            // The position passed on is the one captured at bind time.
            binding.getRoot().setOnClickListener(v -> onItemClicked(data, position, v));
        }

    }

    public interface RouteClickListener {
        void onRouteClick(View v, ListDTO data, int position);
    }

}
