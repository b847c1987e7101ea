/*
 * Lists check sheets in rows showing each sheet's name and time version, and passes a tapped sheet
 * to the listener set through setOnLeftItemClickListener. The list and the listener both start
 * null. setCheckSheets supplies the data and triggers a full redraw; until then getItemCount
 * reports zero rows. Rows use the item_track_replay layout, which UserCheckSheetAdapter also
 * inflates.
 */
package checksheet;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilator.beans.CheckSheetBean;
import com.brilator.views.sanhu.R;

import java.util.List;

public class CheckSheetAdapter extends RecyclerView.Adapter<CheckSheetAdapter.CheckSheetViewHolder> {

    private List<CheckSheetBean> checkSheets;
    private CheckSheetItemClickListener itemClickListener;

    @Override
    public CheckSheetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_track_replay, parent, false);
        return new CheckSheetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CheckSheetViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.nameView.setText(checkSheets.get(position).getName());
        holder.versionView.setText(checkSheets.get(position).getTimeVersion());
        // A new handler is attached on every bind. It captures this bind's position and looks the
        // sheet up in checkSheets only when tapped, and does nothing while no listener is set.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onCheckSheetClick(checkSheets.get(position));
                }

            }
        });
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        if (checkSheets != null && checkSheets.size() > 0) {
            return checkSheets.size();
        }
        return 0;
    }

    /**
     * Keeps the list reference as given and redraws all rows. Null is accepted and shows an empty
     * list.
     */
    public void setCheckSheets(List<CheckSheetBean> checkSheets) {
        this.checkSheets = checkSheets;
        notifyDataSetChanged();
    }

    public void setOnLeftItemClickListener(CheckSheetItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface CheckSheetItemClickListener {
        void onCheckSheetClick(CheckSheetBean checkSheet);
    }

    /**
     * This is an inner class, so each holder keeps a reference to its adapter, and
     * onBindViewHolder can reach these private views directly from the enclosing class.
     */
    public class CheckSheetViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout itemLayout;
        private TextView nameView;
        private TextView versionView;

        public CheckSheetViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.rl_btn_check_sheet_item);
            nameView = view.findViewById(R.id.tv_item_name_check_sheet);
            versionView = view.findViewById(R.id.tv_data_version);
        }
    }
}
