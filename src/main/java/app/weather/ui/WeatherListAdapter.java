/*
 * A RecyclerView adapter that shows MyWeatherListBean.ListDTO items, one MyweatherRecItemBinding
 * row each, with the airport name as subtitle and the creation time as title. setItems replaces
 * the whole backing list and redraws every row. Each holder takes the click listener when it is
 * created, so setOnItemClickListener should be called before the list builds its holders. A click
 * on a row reports the item and the position it was bound at.
 */
package app.weather.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.MyweatherRecItemBinding;

import com.brilator.views.weather.myweather.bean.MyWeatherListBean;

import java.util.ArrayList;
import java.util.List;

public class WeatherListAdapter extends RecyclerView.Adapter<WeatherListAdapter.WeatherViewHolder> {
    private List<MyWeatherListBean.ListDTO> items = new ArrayList<>();
    /**
     * Read only in onCreateViewHolder, so a listener set later reaches only holders created after
     * that.
     */
    private OnItemClickListener2 listener;

    public interface OnItemClickListener2{
        void onItemClick(MyWeatherListBean.ListDTO item, int position);

    }

    @Override
    public void onBindViewHolder(@NonNull WeatherViewHolder holder, int position) {
        MyWeatherListBean.ListDTO item = items.get(position);
        MyweatherRecItemBinding binding = holder.binding;
        // Flushes any queued binding expressions of the row layout before bind sets its texts by
        // hand.
        binding.executePendingBindings();
        holder.bind(item,position);
    }

    @NonNull
    @Override
    public WeatherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        MyweatherRecItemBinding binding = MyweatherRecItemBinding.inflate(inflater, parent, false);
        return new WeatherViewHolder(binding,listener);
    }

    /**
     * Copies newItems into the adapter's own list instead of keeping the caller's reference, so
     * later edits to that list are not seen; a null argument makes addAll throw.
     */
    public void setItems(List<MyWeatherListBean.ListDTO> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(OnItemClickListener2 listener){
        this.listener=listener;
    }

    public class WeatherViewHolder extends RecyclerView.ViewHolder {
        private MyweatherRecItemBinding binding;
        /**
         * This is a copy taken at construction; it does not follow later calls to
         * setOnItemClickListener.
         */
        private OnItemClickListener2 listener;

        public WeatherViewHolder(MyweatherRecItemBinding binding,OnItemClickListener2 listener) {
            super(binding.getRoot());
            this.listener = listener;
            this.binding = binding;
        }

        public void bind(MyWeatherListBean.ListDTO item, int position){
            binding.subtitleText.setText(item.getAirportName());
            binding.titleText.setText(item.getCreateTime());
            // Item and position are captured when the row is bound; setItems forces a full rebind,
            // so these captures are refreshed whenever the list is replaced.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(item,position);
                    }
                }
            });
        }
    }
}
