/*
 * Shows MapIcon options held in the adapter's own list, which setData refills. Each row takes the
 * icon's image and label. A tap calls the registered listener with the row's position at the
 * moment of the tap.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.MenuItemBinding;
import model.MapIcon;

/**
 * The chat's more-panel options (album, video, location, plotting, file): an icon and a label
 * each; a tap reports the option's position.
 */
public class MoreOptionsAdapter extends RecyclerView.Adapter<MoreOptionsAdapter.OptionHolder> {

    public interface OnItemClickListener2 {
        void onItemClick(View view, int pos);
    }

    /**
     * setData copies the caller's list, so later changes to that list reach the rows only when
     * setData is called again.
     */
    private final List<MapIcon> items = new ArrayList<>();
    private OnItemClickListener2 listener;

    public void setData(List<MapIcon> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OptionHolder(MenuItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OptionHolder holder, int position) {
        MapIcon icon = items.get(position);
        holder.binding.iconView.setImageResource(icon.getIconRes());
        holder.binding.executePendingBindings(); // the binding's own (model-less) label pass runs first
        // The label is set after executePendingBindings, so the binding's own pass cannot
        // overwrite it.
        holder.binding.labelText.setText(icon.getLabel());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read when the tap happens, not at bind time. A row that is
                // already being removed reports RecyclerView.NO_POSITION (-1).
                listener.onItemClick(v, holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class OptionHolder extends RecyclerView.ViewHolder {
        final MenuItemBinding binding;

        OptionHolder(MenuItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
