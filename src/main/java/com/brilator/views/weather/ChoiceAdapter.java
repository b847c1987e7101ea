/*
 * Shows a list of weather options as tappable text tiles and keeps exactly one of them selected.
 * replaceItems loads the options and onBindViewHolder styles each tile by its selected flag. A tap
 * marks only that option selected, passes a copy of the list and the tapped position to the
 * listener, and then redraws every row. The listener and the Context are both read in
 * onCreateViewHolder, so setOnItemClickListener must be called before the RecyclerView first
 * creates its rows.
 */
package com.brilator.views.weather;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.sanhu.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.AdapterSelectItemBinding;

public class ChoiceAdapter extends RecyclerView.Adapter<ChoiceAdapter.ChoiceViewHolder> {

    /**
     * The adapter owns this list, but it holds the caller's WeatherOption objects themselves, so
     * setSelected changes are also seen in the list the options came from.
     */
    private List<WeatherGroup.WeatherOption> items = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder. bind uses it to resolve colors and drawables,
     * which works because RecyclerView always creates a holder before it binds one.
     */
    private Context context;
    @NonNull
    @Override
    public ChoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        AdapterSelectItemBinding binding = AdapterSelectItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The holder keeps the listener that is current at creation time, so holders created
        // earlier never see a listener set later.
        return new ChoiceViewHolder(binding, itemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ChoiceViewHolder holder, int position) {
        WeatherGroup.WeatherOption option = items.get(position);

        holder.binding.executePendingBindings();
        // The bind-time position is captured by the click handler. It stays correct because every
        // tap ends in notifyDataSetChanged, which rebinds all rows.
        holder.bind(option, position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ChoiceViewHolder extends RecyclerView.ViewHolder {
        private AdapterSelectItemBinding binding;
        private OnChoiceSelectedListener listener;

        public ChoiceViewHolder(AdapterSelectItemBinding binding, OnChoiceSelectedListener listener) {
            super(binding.getRoot());
            this.listener = listener;
            this.binding = binding;
        }

        /**
         * Sets the tile text, then picks the color and background pair for the selected or
         * unselected state. Both branches set both values, so a recycled view never keeps the
         * previous option's look.
         */
        public void bind(WeatherGroup.WeatherOption option, int position) {
            binding.selectText.setText(option.getText());

            // 根据选中状态更新UI
            if (option.isSelected()) {
                binding.selectText.setTextColor(ContextCompat.getColor(context, R.color.light_gray2));
                binding.selectRoot.setBackground(context.getDrawable(R.drawable.item_bg_yes));
            } else {
                binding.selectText.setTextColor(ContextCompat.getColor(context, R.color.color2A2B2D));
                binding.selectRoot.setBackground(context.getDrawable(R.drawable.item_bg_on));
            }

            binding.selectRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Update selection
                    for (int i = 0; i < items.size(); i++) {
                        // Clears every other option while selecting the tapped one. With three
                        // options and a tap on position 1, the flags become false, true, false.
                        items.get(i).setSelected(i == position);
                    }

                    if (listener != null) {
                        // 回调传入列表副本
                        listener.onSelectionChanged(new ArrayList<>(items), position);
                    }

                    // Runs after the callback so the new flags are redrawn. Without it, the old
                    // tile would still look selected.
                    notifyDataSetChanged();
                }
            });
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    public void replaceItems(List<WeatherGroup.WeatherOption> newItems) {
        // Clearing and then adding replaces the contents rather than appending. Passing null makes
        // addAll throw a NullPointerException after the list has already been cleared.
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Read only when a holder is created (see onCreateViewHolder).
     */
    private OnChoiceSelectedListener itemClickListener;

    // 定义点击监听器
    public interface OnChoiceSelectedListener {
        void onSelectionChanged(List<WeatherGroup.WeatherOption> updatedOptions,int position);
    }

    public void setOnItemClickListener(OnChoiceSelectedListener listener) {
        this.itemClickListener = listener;
    }
}
