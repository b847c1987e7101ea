/*
 * Lists area points in a drag-sortable RecyclerView and keeps each point's sort number in step
 * with the list. A drag move swaps entries in the shared list, renumbers every entry from 1 and
 * restarts a one-second timer on the main thread. When the timer fires, the list is saved through
 * the fragment's area edit presenter, but only while the fragment is in region edit mode. Row taps
 * either go to caller-set listeners (location text, delete icon), center the map on the point and
 * ask the fragment to schedule a refresh (row root), or open a name editing dialog (edit icon).
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.flight2.AreaEditPresenter;

import com.brilator.beans.DrawMode;
import com.brilator.beans.PointBean;
import com.brilator.views.fragment.flightmap.FlightFragment;
import com.brilator.views.sanhu.R;
import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.map.EfbMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.IntStream;

import app.itemtouch.ItemTouchListener;

/**
 * 可拖拽排序的区域点列表适配器
 */
public class DraggableAreaAdapter extends RecyclerView.Adapter<DraggableAreaAdapter.EditViewHolder> implements ItemTouchListener {

    private Context context;
    private List<PointBean> areas = new ArrayList<>();
    private final FlightFragment fragment;
    private OnItemClickListener2 itemClickListener;
    private OnDeleteClickListener deleteListener;
    /**
     * Main-thread handler that carries only the delayed syncRegion call, so clearing all its
     * callbacks cancels just a pending save.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());


    private EfbMap map;

    public DraggableAreaAdapter(FlightFragment fragment,Context context, List<PointBean> areas, EfbMap map) {
        this.context = context;
        // Kept by reference, so reorders made here change the caller's list, and the caller's
        // edits show here after refresh.
        this.areas = areas;
        this.fragment =fragment;
        this.map = map;
    }

    public void setDeleteListener(OnDeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setItemClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 处理拖拽移动事件
     * 重写ItemTouchListener的onItemMove方法
     *
     * @param fromPosition 拖拽开始位置
     * @param toPosition   拖拽结束位置
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Example: moving from 2 to 3 in [A, B, C, D] gives [A, B, D, C]. Each call swaps just
        // these two slots.
        Collections.swap(areas, fromPosition, toPosition);
        //更新sortNo
        IntStream.range(0, areas.size()).forEach(this::updateSortNumber);
        notifyItemMoved(fromPosition, toPosition);
        // Cancels the save scheduled by the previous move and schedules a new one. A drag made of
        // many moves therefore saves once, one second after the last move.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(this::syncRegion, 1000);
    }

    @Override
    public void onItemDismiss(int position) {

    }


    @Override
    public int getItemCount() {
        return areas == null ? 0 : areas.size();
    }

    @Override
    public void onBindViewHolder(EditViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // A null list or a position outside the list leaves the row as it was.
        if (areas == null || position < 0 || position >= areas.size()) {
            return;
        }
        final PointBean area = areas.get(position);
        holder.getNameView().setText(area.getName());
        final String location = areas.get(position).getLocation();
        if (location.contains(",")) {
            String split[] = location.split(",");
            holder.getLatitudeView().setText(split[1] + "," + split[0]);
        } else {
            holder.getLatitudeView().setText(location);
        }
        // The handlers read the holder's current adapter position when tapped rather than the
        // bound position, so rows moved by dragging still report their present index.
        holder.getLatitudeView().setOnClickListener(view -> onItemClicked(holder, view));
        holder.getDeleteView().setOnClickListener(view -> onDeleteClicked(holder, view));
        holder.getRootView().setOnClickListener(view -> onLocateClicked(holder, view));
        holder.getEditNameView().setOnClickListener(view -> onEditClicked(holder, view));

    }

    @Override
    public EditViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycle_add_area_item, parent, false);
        return new EditViewHolder(view);
    }

    //region onBind
    private void onItemClicked(EditViewHolder holder, View view) {
        final int position = holder.getAdapterPosition();
        // A holder no longer in the adapter reports a negative position, which this check rejects
        // along with indexes past the end of the list.
        if (position >= 0 && position < areas.size() && itemClickListener != null) {
            itemClickListener.onItemClick(position, areas);
        }
    }

    private void onDeleteClicked(EditViewHolder holder, View view) {
        final int position = holder.getAdapterPosition();
        if (position >= 0 && position < areas.size() && deleteListener != null) {
            deleteListener.onDeleteClick(position, areas);
        }
    }

    private void onLocateClicked(EditViewHolder holder, View view) {
        final int position = holder.getAdapterPosition();
        if (position >= 0 && position < areas.size()) {
            // Moves the map to this point's latitude and longitude, then asks the fragment to
            // schedule a refresh.
            map.setPosition(new EfbLatLngPoint(areas.get(position).getLatitude(), areas.get(position).getLongitude()));
            fragment.scheduleRefresh();
        }
    }

    private void onEditClicked(EditViewHolder holder, View view) {
        final int position = holder.getAdapterPosition();
        if (position >= 0 && position < areas.size()) {
            // Passes the list and the tapped index to the name editing dialog.
            WeatherHelper.showEditNameDialog(holder.itemView.getContext(), areas, position);
        }
    }


    public class EditViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView nameView;
        private TextView latitudeView;
        private ImageView deleteView;
        private View editNameView;

        public EditViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.itemNameRootView);
            nameView = itemView.findViewById(R.id.tv_area_item_name);
            latitudeView = itemView.findViewById(R.id.tv_area_item_latitude);
            deleteView = itemView.findViewById(R.id.im_area_item_delete);
            editNameView = itemView.findViewById(R.id.itemAddAreaEditName);
        }

        public View getRootView() {
            return rootView;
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
        public View getEditNameView() {
            return editNameView;
        }
    }

    private void updateSortNumber(int index) {
        // Sort numbers are 1-based: index 0 gets 1.
        areas.get(index).setSortNo(index + 1);
    }

    //endregion

    public void refresh() {
        notifyDataSetChanged();
    }

    private void syncRegion() {
        // Saves only while the fragment is in region edit mode and has a presenter. Otherwise the
        // reordered list is not persisted here.
        if (fragment.getDrawMode() == DrawMode.EDIT_REGION) {
            AreaEditPresenter areaEditController = fragment.getAreaEditController();
            if (areaEditController != null) {
                areaEditController.persistAreaPoints(areas);
            }
        }
    }

    public interface OnItemClickListener2 {
        void onItemClick(int position, List<PointBean> areas);
    }


    public interface OnDeleteClickListener {
        void onDeleteClick(int position, List<PointBean> areas);
    }

}
