/*
 * Binds a caller-owned list of file paths to rows with a name, a thumbnail or icon, and a check
 * box. Selection is kept as a set of paths rather than positions, so it survives reordering and
 * refilling. setEditMode and setAllSelected change the set and redraw. refreshData drops selected
 * paths that have left the list, and getSelectedPaths returns the selected paths in list order.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.sanhu.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The saved sketch boards: a thumbnail for an image board, the text icon for a text board, and its
 * file name. In edit mode each row shows a check box; the checked paths are what getSelectedPaths
 * gives. The path list is the caller's own, refilled in place before refreshData.
 */
public class BoardListAdapter extends RecyclerView.Adapter<BoardListAdapter.BoardViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final Window window;
    private final List<String> paths;
    /**
     * Keyed by path, so two rows with the same path share one check state.
     */
    private final Set<String> selected = new HashSet<>();
    private boolean editMode;
    private OnItemClickListener listener;

    public BoardListAdapter(Context context, Window window, List<String> paths) {
        this.context = context;
        this.window = window;
        this.paths = paths;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Leaving edit mode empties the selection, so edit mode always starts with nothing
        // checked.
        if (!editMode) selected.clear();
        notifyDataSetChanged();
    }

    public void setAllSelected(boolean allSelected) {
        selected.clear();
        // Select-all copies every path in the list as it is now; paths added later start
        // unchecked.
        if (allSelected) selected.addAll(paths);
        notifyDataSetChanged();
    }

    public List<String> getSelectedPaths() {
        List<String> result = new ArrayList<>();
        // Walking the list rather than the set gives list order and leaves out any selected path
        // that is no longer listed.
        for (String path : paths) {
            if (selected.contains(path)) result.add(path);
        }
        return result;
    }

    public void refreshData() {
        // Dropping paths that have left the list stops them from showing as checked if they come
        // back later.
        selected.retainAll(paths);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BoardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BoardViewHolder(LayoutInflater.from(context).inflate(R.layout.item_board_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BoardViewHolder holder, int position) {
        String path = paths.get(position);
        holder.name.setText(new File(path).getName());
        // Only the extension decides the kind: a path ending in ".txt" gets the text icon, and any
        // other path is decoded as an image.
        if (path.endsWith(".txt")) {
            holder.image.setImageResource(R.mipmap.moban_wenzi);
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 4 shrinks each side by four, so a 2000x1200 image decodes to
            // 500x300, about a sixteenth of the pixels.
            options.inSampleSize = 4;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            // decodeFile gives null for a missing or unreadable image, and the row then falls back
            // to the drawing icon.
            if (bitmap != null) holder.image.setImageBitmap(bitmap);
            else holder.image.setImageResource(R.mipmap.moban_hua);
        }
        holder.check.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The old listener is detached first; otherwise restoring the box on a recycled row would
        // add or remove the path of the row it showed before.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(selected.contains(path));
        holder.check.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) selected.add(path);
            else selected.remove(path);
        });
        holder.itemView.setOnClickListener(v -> {
            if (editMode) {
                // In edit mode a tap toggles the box, and the check listener updates the set; the
                // item click is not reported.
                holder.check.setChecked(!holder.check.isChecked());
            } else if (listener != null) {
                listener.onItemClick(v, holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    static class BoardViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final CheckBox check;

        BoardViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_board_item);
            name = itemView.findViewById(R.id.tv_board_item_name);
            check = itemView.findViewById(R.id.cb_board_item);
        }
    }
}
