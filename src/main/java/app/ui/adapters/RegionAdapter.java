/*
 * Lists stored regions by name with a polygon or round shape icon. A tap marks the region visible
 * in the database and then redraws the list. Visibility lives on each Region entity and is written
 * through RegionDao. filter narrows the list given to the constructor in place.
 */
package app.ui.adapters;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.entities.Region;
import com.brilator.entities.dao.DaoSession;
import com.brilator.entities.dao.RegionDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.views.fragment.flightmap.FlightFragment;
import com.brilator.views.sanhu.R;

import java.util.ArrayList;
import java.util.List;

public class RegionAdapter extends RecyclerView.Adapter<RegionAdapter.RegionViewHolder> {

    private Integer visibleValue = 1; // 选中
    private Integer hiddenValue = 0; // 未选中

    /**
     * Fetched from DBController when the adapter is built, so the database must be ready by then.
     */
    private DaoSession daoSession = DBController.getInstance().getEFBDaoSession();
    private RegionDao regionDao = daoSession.getRegionDao();

    /**
     * The caller's list; filter clears and refills this same object.
     */
    private List<Region> regions;

    private FlightFragment flightFragment = null;

    public RegionAdapter(List<Region> regions, Fragment parentFragment) {
        if (parentFragment != null && parentFragment instanceof FlightFragment){
            flightFragment = (FlightFragment) parentFragment;
        }
        this.regions = regions;
    }

    // 区域选中
    private void setRegionVisible(int position, Integer value) {
        Region mRegion = regions.get(position);
        mRegion.setVisible(value);
        // Writes the changed entity straight to the database; the list itself is not rebuilt.
        regionDao.update(mRegion);
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }

    @Override
    public void onBindViewHolder(RegionViewHolder holder, final int position) {
        // A new listener per bind carries the bound position.
        holder.getContainer().setOnClickListener(new RegionClickListener(position));
        // 设置名称
        Region mRegion = regions.get(position);
        holder.getNameView().setText(mRegion.getName());

        // A null or 0 shape draws the polygon icon; any other value, e.g. 1, draws the round one.
        if (mRegion.getShape() == null || mRegion.getShape() == 0){
            holder.getShapeIcon().setImageResource(R.mipmap.polygon);
        } else {
            holder.getShapeIcon().setImageResource(R.mipmap.round);
        }
    }

    @Override
    public RegionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycle_queue_area_itm, viewGroup, false);
        return new RegionViewHolder(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void filter(String keyword) {
        // An empty or null keyword keeps the list; otherwise only names containing it remain.
        // Removed regions are gone from the shared list, so a later call can only narrow it
        // further.
        if (!TextUtils.isEmpty(keyword)) {
            List<Region> filteredList = new ArrayList<>();
            for (int i = 0; i < regions.size(); i++) {
                Region region = regions.get(i);
                if (region.getName().contains(keyword)) {
                    filteredList.add(region);
                }
            }
            this.regions.clear();
            this.regions.addAll(filteredList);
        }
        notifyDataSetChanged();
    }

    public class RegionViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;

        private ImageView shapeIcon;

        private RelativeLayout container;

        public RegionViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_rvitem_area_name);
            shapeIcon = itemView.findViewById(R.id.im_flight_area_shape);
            container = itemView.findViewById(R.id.rl_queue_item);
        }

        public TextView getNameView() {
            return nameView;
        }

        public RelativeLayout getContainer() {
            return container;
        }

        public ImageView getShapeIcon(){
            return shapeIcon;
        }
    }

    /**
     * Click handler tied to one row's bound position.
     */
    private class RegionClickListener implements View.OnClickListener {
        private int position;

        public RegionClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            Region mRegion = regions.get(position);
            // Acts only when the clicked view is the row container, the view this listener is
            // attached to.
            if (v.getId() == R.id.rl_queue_item) {
                // 首先需要设置选中状态
                setRegionVisible(position, visibleValue);
                // Redraws every row after the database write.
                notifyDataSetChanged();
            }
        }
    }
}
