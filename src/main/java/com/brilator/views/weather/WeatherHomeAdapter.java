/*
 * Lists weather image groups, one row per WeatherHomeBean, showing its date, an image loaded from
 * ossUrl and the picture count. setData copies the given beans and rebinds all rows. Each holder
 * reports taps with the row's current position and the date read from items at that position. Taps
 * go to the listener the holder was given when it was created.
 */
package com.brilator.views.weather;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brilator.app.BaseApplication;
import com.brilator.views.sanhu.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.AdapterScreenWeatherBinding;

public class WeatherHomeAdapter extends RecyclerView.Adapter<WeatherHomeAdapter.WeatherHomeViewHolder> {
    private ArrayList<WeatherHomeBean> items = new ArrayList<>();
    /**
     * Read only in onCreateViewHolder, so setOnItemClickListener must be called before rows are
     * created. Holders made earlier keep the listener they were given, which may be null.
     */
    private ItemClickListener itemClickListener;

    @NonNull
    @Override
    public WeatherHomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterScreenWeatherBinding binding = AdapterScreenWeatherBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new WeatherHomeViewHolder(binding, itemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull WeatherHomeViewHolder holder, int position) {
        WeatherHomeBean data = items.get(position);
        holder.binding.executePendingBindings();
        holder.bind(data, position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class WeatherHomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private AdapterScreenWeatherBinding binding;
        private ItemClickListener listener;

        public WeatherHomeViewHolder(@NonNull AdapterScreenWeatherBinding binding, ItemClickListener listener) {
            super(binding.getRoot());
            this.listener = listener;
            this.binding = binding;
            // The click listener is set once per holder, not on every bind, and finds its row at
            // tap time.
            binding.getRoot().setOnClickListener(this);
        }

        public void bind(WeatherHomeBean data, int position) {
            binding.textValue.setText(data.getDate());
            // Loading with the application context ties the request to no activity or fragment
            // lifecycle. If the load fails, the default weather image is shown.
            Glide.with(BaseApplication.getAppContext()).load(data.getOssUrl()).error(R.mipmap.weather_default_image).into(binding.imageIcon);
            binding.textTitle.setText("共" + data.getPicCount() + "张");
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getBindingAdapterPosition returns NO_POSITION (-1) while an update is pending or
                // the holder is detached. Such taps are ignored.
                int pos = getBindingAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // Reading the date at tap time rather than at bind time keeps it in step with the
                // current items.
                String date = items.get(pos).getDate();
                listener.onItemClick(v, pos, date);
            }
        }

    }

    /**
     * data must not be null. The caller's list is copied, not kept.
     */
    public void setData(List<WeatherHomeBean> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(View v, int pos, String date);
    }

}
