/*
 * Binds a list of Point objects to item_point_list rows, one per point, showing its name and
 * position. setPoints swaps the whole list and redraws every row, and a null list shows no rows. A
 * tap calls the registered listener with the row's position at tap time.
 */
package pointadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.entities.Point;
import com.brilator.views.sanhu.R;

import java.util.List;

/**
 * The search results of one source: one row per point with its name and position; a tap reports
 * the row's position.
 */
public class PointListAdapter extends RecyclerView.Adapter<PointListAdapter.PointViewHolder> {

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    private List<Point> points;
    private final Context context;
    private ItemClickListener listener;

    public PointListAdapter(List<Point> points, Context context) {
        this.points = points;
        this.context = context;
    }

    public void setPoints(List<Point> points) {
        this.points = points;
        // The new list may differ anywhere, so every row is bound again.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public PointViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout params but not attached, since RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_point_list, parent, false);
        return new PointViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PointViewHolder holder, int position) {
        Point point = points.get(position);
        holder.name.setText(point.getName());
        // Joined with a comma and a space, e.g. 31.2 and 121.5 give "31.2, 121.5".
        holder.position.setText(point.getLat() + ", " + point.getLng());
        // The listener is read at tap time, so one set after binding still gets taps, and a null
        // one ignores them.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read now, not captured at bind time, so it stays right after
                // rows move; a row already removed gives RecyclerView.NO_POSITION (-1).
                listener.onItemClick(v, holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return points == null ? 0 : points.size();
    }

    static class PointViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView position;

        PointViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_point_list_name);
            position = itemView.findViewById(R.id.tv_point_list_position);
        }
    }
}
