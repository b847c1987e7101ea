/*
 * Shows a list of PointBean entries as rows with a name, a location text and a delete icon, and
 * forwards taps to two optional listeners. The adapter keeps the caller's list by reference, so
 * callers change that list and then call refresh to rebind the rows. Taps on the location text go
 * to the item click listener and taps on the icon go to the delete listener. Each listener
 * receives the row's position and the whole list.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilator.beans.PointBean;
import com.brilator.views.sanhu.R;

import java.util.List;

public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.AreaViewHolder> {
    private Context context;
    /**
     * Same list object the constructor received. Both listeners are handed this list, so edits
     * they make are what getItemCount and binding see next.
     */
    private List<PointBean> areas;
    private OnItemClickListener2 itemClickListener;
    private OnDeleteClickListener deleteListener;

    public void setDeleteListener(OnDeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setItemClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public AreaAdapter(Context context, List<PointBean> areas) {
        this.context = context;
        this.areas = areas;
    }

    @Override
    public int getItemCount() {
        return areas.size();
    }

    @Override
    public void onBindViewHolder(AreaViewHolder holder, int position) {
        holder.getNameView().setText(areas.get(position).getName());
        final String location = areas.get(position).getLocation();
        // A comma-separated location is shown with its two parts swapped, for example 120.5,30.2
        // is shown as 30.2,120.5. A location without a comma is shown unchanged.
        if (location.contains(",")) {
            String split[] = location.split(",");
            holder.getLatitudeView().setText(split[1] + "," + split[0]);
        } else {
            holder.getLatitudeView().setText(location);
        }
        // The listener reports the position captured when this row was bound. A null listener
        // makes the tap do nothing.
        holder.getLatitudeView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, areas);
                }
            }
        });
        holder.getDeleteView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDeleteClick(position, areas);
                }
            }
        });
    }

    @Override
    public AreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycle_add_area_item, parent, false);
        return new AreaViewHolder(view);
    }

    public class AreaViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView latitudeView;
        private ImageView deleteView;

        public AreaViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_area_item_name);
            latitudeView = itemView.findViewById(R.id.tv_area_item_latitude);
            deleteView = itemView.findViewById(R.id.im_area_item_delete);
        }

        public TextView getNameView() {
            return nameView;
        }

        public TextView getLatitudeView() {
            return latitudeView;
        }

        public ImageView getDeleteView() {
            return deleteView;
        }
    }

    public interface OnItemClickListener2 {
        void onItemClick(int position, List<PointBean> areas);
    }


    public interface OnDeleteClickListener {
        void onDeleteClick(int position, List<PointBean> areas);
    }

    /**
     * Rebinds every row, so it covers any change to the shared list: additions, removals or edits.
     */
    public void refresh() {
        notifyDataSetChanged();
    }
}
