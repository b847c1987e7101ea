/*
 * Lists a user's own check sheets, showing each one's name, time version, upload time and an
 * upload state label. A tapped sheet goes to the listener set through setOnLeftItemClickListener.
 * It inflates the same item_track_replay row as CheckSheetAdapter but also fills the state and
 * time views. Data arrives through setUserCheckSheets, which triggers a full redraw; until then,
 * or after null is passed, getItemCount reports zero rows.
 */
package checksheet;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilator.beans.UserCheckSheetBean;
import com.brilator.views.sanhu.R;

import java.util.List;

public class UserCheckSheetAdapter extends RecyclerView.Adapter<UserCheckSheetAdapter.UserCheckSheetViewHolder> {

    private List<UserCheckSheetBean> userCheckSheets;
    private UserCheckSheetItemClickListener itemClickListener;


    @Override
    public UserCheckSheetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_track_replay, parent, false);
        return new UserCheckSheetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UserCheckSheetViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The two extra views are made visible on every bind, whereas CheckSheetAdapter inflates
        // the same layout and never changes their visibility.
        holder.stateView.setVisibility(View.VISIBLE);
        holder.timeView.setVisibility(View.VISIBLE);
        holder.timeView.setText(userCheckSheets.get(position).getUploadTime());
        holder.nameView.setText(userCheckSheets.get(position).getName());
        // Only the exact string "1" selects the submitted label and any other value shows the
        // not-submitted one. A null value from getIsUpload throws here.
        holder.stateView.setText(userCheckSheets.get(position).getIsUpload().equals("1") ? "已提交" : "未提交");
        holder.versionView.setText(userCheckSheets.get(position).getTimeVersion());
        // The handler is rebuilt on each bind with the position captured now. The sheet is fetched
        // from userCheckSheets only on tap, and taps are ignored while no listener is set.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onUserCheckSheetClick(userCheckSheets.get(position));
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
        if (userCheckSheets != null && userCheckSheets.size() > 0) {
            return userCheckSheets.size();
        }
        return 0;
    }

    /**
     * Stores the list reference as given, not a copy, then redraws every row.
     */
    public void setUserCheckSheets(List<UserCheckSheetBean> checkSheets) {
        this.userCheckSheets = checkSheets;
        notifyDataSetChanged();
    }

    public void setOnLeftItemClickListener(UserCheckSheetItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface UserCheckSheetItemClickListener {
        void onUserCheckSheetClick(UserCheckSheetBean checkSheet);
    }

    /**
     * Only caches view lookups from the inflated row; onBindViewHolder does all the filling.
     */
    public class UserCheckSheetViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout itemLayout;
        private TextView nameView;
        private TextView versionView;
        private TextView stateView;
        private TextView timeView;

        public UserCheckSheetViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.rl_btn_check_sheet_item);
            nameView = view.findViewById(R.id.tv_item_name_check_sheet);
            versionView = view.findViewById(R.id.tv_data_version);
            stateView = view.findViewById(R.id.tv_state);
            timeView = view.findViewById(R.id.tv_time);
        }
    }
}
