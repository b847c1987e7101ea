/*
 * Adapter for a flat list of Line entries, each either a group header bound by GroupViewHolder
 * with its own nested list, or a plain line bound by LineViewHolder. The click listener and a
 * login-based flag for sharing info are fixed at construction and handed to each child holder when
 * it is created. Group holders receive this adapter so they can request rebinds.
 */
package linelist;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.entities.Line;
import com.brilator.module.ui.meltano.line.FlightItemLinePresenter;

import java.util.List;

public class LineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Line> lines;
    private final ItemClickListener clickListener;
    /**
     * Taken once from presenter.isLoggedIn(); holders created later keep this value even if the
     * login state changes.
     */
    private final boolean checkable;

    private final FlightItemLinePresenter presenter;

    public static final int VIEW_TYPE_CHILD = 0;
    public static final int VIEW_TYPE_GROUP = 1;

    public LineAdapter(List<Line> lines, FlightItemLinePresenter presenter, ItemClickListener clickListener) {
        this.lines = lines;
        this.presenter = presenter;
        this.checkable = presenter.isLoggedIn();
        this.clickListener = clickListener;
    }

    public ItemClickListener getClickListener() {
        return clickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no positions are ever requested from it.
        if (lines == null) return 0;
        return lines.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Header entries render as groups; every other entry renders as a child line.
        return lines.get(position).groupHeader ? VIEW_TYPE_GROUP : VIEW_TYPE_CHILD;
    }

    @Override
    public void onBindViewHolder(@NonNull  RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_GROUP) {
            ((GroupViewHolder) holder).bind(lines.get(position), presenter);
        } else {
            ((LineViewHolder) holder).bind(lines.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_GROUP) {
            // Passing this adapter means the group holder's notify calls target this list.
            return GroupViewHolder.create(parent, this);

        } else {
            LineViewHolder holder =  LineViewHolder.create(parent);
            holder.setOnItemClickListener(clickListener);
            holder.setSharedVisible(checkable);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // No payload means a full bind through the two-argument overload.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        if (holder instanceof GroupViewHolder) {
            // Only the first payload is inspected, and any unrecognised value falls back to a full
            // bind.
            if (payloads.get(0).equals(GroupViewHolder.UPDATE_EXPAND)) {
                ((GroupViewHolder) holder).updateExpandState(lines.get(position));
                return;
            }
            ((GroupViewHolder) holder).bind(lines.get(position), presenter);
            return;
        } else if (holder instanceof LineViewHolder) {
            // UPDATE_INFO refreshes only the sharing label and the icons, leaving the name and
            // checkbox as they are.
            if (payloads.get(0).equals(LineViewHolder.UPDATE_INFO)) {
                ((LineViewHolder) holder).updateSharedInfo(lines.get(position));
                ((LineViewHolder) holder).updateIcons(lines.get(position));
                return;
            }
            ((LineViewHolder) holder).bind(lines.get(position));
            return;
        }
    }

    /**
     * isChecked carries the checkbox state for check events; icon clicks always pass false.
     */
    public interface ItemClickListener {
        void onItemClick(Line line, View view, boolean isChecked);
    }
}
