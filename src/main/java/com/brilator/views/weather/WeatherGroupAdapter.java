/*
 * Shows a vertical list of weather groups. Each row has a title and a nested grid of that group's
 * options, driven by its own ChoiceAdapter. Each row holder acts as the listener for its inner
 * adapter. When an option is tapped, the holder finds the selected option and forwards it together
 * with the group's row position to the outer listener. The grid uses five columns on large screens
 * and four otherwise.
 */
package com.brilator.views.weather;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.AdapterSelectBinding;

public class WeatherGroupAdapter extends RecyclerView.Adapter<WeatherGroupAdapter.GroupViewHolder> {
    /**
     * updateGroups replaces the contents of this list. The WeatherGroup objects themselves are
     * shared with the caller.
     */
    private List<WeatherGroup> groups = new ArrayList<>();
    /**
     * Captured in onCreateViewHolder. bind uses it for the screen-size check and for the grid
     * layout manager.
     */
    private Context context;

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        AdapterSelectBinding binding = AdapterSelectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // As with the other adapters, the listener is fixed per holder at creation time.
        return new GroupViewHolder(binding, itemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        WeatherGroup group = groups.get(position);
        holder.binding.executePendingBindings();
        holder.bind(group, position);
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    // 更新数据
    public void updateGroups(List<WeatherGroup> newGroups) {
        // notifyDataSetChanged rebinds every row, and each rebind builds a fresh inner
        // ChoiceAdapter. Selection survives only because it is stored in the option objects.
        groups.clear();
        groups.addAll(newGroups);
        notifyDataSetChanged();
    }

    // ViewHolder
    public class GroupViewHolder extends RecyclerView.ViewHolder implements ChoiceAdapter.OnChoiceSelectedListener {
        private AdapterSelectBinding binding;
        private OnGroupOptionClickListener listener;
        /**
         * A new layout manager is made on every bind, because the existing one may belong to the
         * view before it was recycled.
         */
        private GridLayoutManager layoutManager;

        public GroupViewHolder(AdapterSelectBinding binding, OnGroupOptionClickListener listener) {
            super(binding.getRoot());
            this.listener = listener;
            this.binding = binding;
        }

        private boolean isTablet(Context context) {
            // Masks out the screen-size bits and counts LARGE and XLARGE as tablet size. NORMAL
            // and SMALL get four columns.
            return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        }

        @Override
        public void onSelectionChanged(List<WeatherGroup.WeatherOption> updatedOptions,int position) {
            // ChoiceAdapter leaves exactly one option selected after a tap, so this loop normally
            // calls the listener once. The inner position argument is not forwarded.
            for (int i=0;i<updatedOptions.size(); i++) {
                WeatherGroup.WeatherOption option = updatedOptions.get(i);
                if (option.isSelected()) {
                    // 选中，回调数据
                    if (listener != null) {
                        // The position sent is the group's row in the outer list, not the index of
                        // the option inside the group.
                        listener.onGroupOptionClick(option, getBindingAdapterPosition());
                    }
                }
            }

        }

        @SuppressLint("NotifyDataSetChanged")
        public void bind(WeatherGroup group, int position) {
            binding.emptyText.setText(group.getTitle());
            List<WeatherGroup.WeatherOption> options = group.getOptions();
            // The context here is the one stored by the most recent onCreateViewHolder, which
            // comes from this RecyclerView's parent.
            if (isTablet(context)) {
                layoutManager = new GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false);
            } else {
                layoutManager = new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
            }
            binding.recyclerView.setLayoutManager(layoutManager);
            ChoiceAdapter adapter = new ChoiceAdapter();
            adapter.replaceItems(options);
            // This must run before setAdapter. The inner adapter reads its listener when it
            // creates holders, which happens once it is attached and laid out.
            adapter.setOnItemClickListener(this);
            binding.recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Read only in onCreateViewHolder.
     */
    private OnGroupOptionClickListener itemClickListener;

    // 定义点击监听器
    public interface OnGroupOptionClickListener {
        void onGroupOptionClick(WeatherGroup.WeatherOption option,int position);
    }

    public void setOnItemClickListener(OnGroupOptionClickListener listener) {
        this.itemClickListener = listener;
    }
}
