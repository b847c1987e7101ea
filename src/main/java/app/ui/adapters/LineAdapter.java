/*
 * Lists stored route lines by name. A tap marks the line visible in the database and sends its
 * loaded points to a LineListener. Each line's visible state lives on its Line entity and is
 * written through LineDao whenever it changes, including on every bind. filter narrows the
 * constructor's list in place.
 */
package app.ui.adapters;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.beans.ListenerModel;
import com.brilator.beans.PointBean;
import com.brilator.entities.Line;
import com.brilator.entities.dao.DaoSession;
import com.brilator.entities.dao.LineDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.module.ui.flight.FlightLayerUtil;
import com.brilator.views.fragment.flightmap.FlightFragment;
import com.brilator.views.sanhu.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LineAdapter extends RecyclerView.Adapter<LineAdapter.LineViewHolder> {

    private boolean checked = false;
    private boolean enabled = true;
    private Integer activeValue = 1; // 选中
    private Integer inactiveValue = 0; // 未选中

    /**
     * The session is fetched from DBController when the adapter is built, so the database must be
     * ready by then.
     */
    private DaoSession daoSession = DBController.getInstance().getEFBDaoSession();
    private LineDao lineDao = daoSession.getLineDao();

    /**
     * The caller's list; filter clears and refills this same object, so the caller sees the
     * change.
     */
    private List<Line> lines;

    private LineListener listener;

    private FlightFragment flightFragment = null;

    public LineAdapter(List<Line> lines, Fragment parentFragment) {
        if (parentFragment != null && parentFragment instanceof FlightFragment){
            flightFragment = (FlightFragment) parentFragment;
        }
        this.lines = lines;
    }

    private boolean isActive(int position) {
        // Objects.equals treats a null active flag as inactive instead of throwing.
        Integer active = lines.get(position).getActive();
        return Objects.equals(active, activeValue);
    }

    private void activateLine(int position) {
        // Only a line not already active is updated and dispatched.
        if (!isActive(position)) {
            Line mLine = lines.get(position);
            setLineVisible(position, activeValue);
            showLine(mLine.getId(),enabled,true);
        }
    }

    private void setLineVisible(int position, Integer value) {
        Line mLine = lines.get(position);
        // 可见状态
        mLine.setVisible(value);
        // Passing activeValue itself sets isVisible true; any other value sets it false.
        mLine.setIsVisible(value == activeValue);
        // 保存
        lineDao.update(mLine);
    }

    @Override
    public void onBindViewHolder(LineViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Every bind writes the inactive value for this line to the database before wiring the
        // row.
        setLineVisible(position, inactiveValue);
        holder.getContainer().setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View v) {
                handleClick(position);
                // A full redraw follows each tap, binding every shown row again.
                notifyDataSetChanged();
            }
        });
        // 设置名称
        Line mLine = lines.get(position);
        holder.getNameView().setText(mLine.getName());
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }

    @Override
    public LineViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycle_queue_line_item, viewGroup, false);
        return new LineViewHolder(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void filter(String keyword) {
        // An empty or null keyword keeps the list; otherwise only names containing it remain, e.g.
        // "A1" and "B2" filtered by "A" leaves "A1". Removed lines are gone, so a later call can
        // only narrow the list further.
        if (!TextUtils.isEmpty(keyword)) {
            List<Line> filteredList = new ArrayList<>();
            for (int i = 0; i < lines.size(); i++) {
                Line line = lines.get(i);
                if (line.getName().contains(keyword)) {
                    filteredList.add(line);
                }
            }
            this.lines.clear();
            this.lines.addAll(filteredList);
        }
        notifyDataSetChanged();
    }

    public class LineViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private RelativeLayout container;

        public LineViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_rvitem_line_name);
            container = itemView.findViewById(R.id.rl_line_item);
        }

        public TextView getNameView() {
            return nameView;
        }

        public RelativeLayout getContainer() {
            return container;
        }
    }

    private void handleClick(int position) {
        activateLine(position);
    }


    public void setListener(LineListener listener) {
        this.listener = listener;
    }

    /**
     * Always dispatches with ListenerModel.VISIBLE and the given isSelect flag.
     */
    public void showLine(String lineId,boolean visible,boolean isSelect) {
        dispatchLine(lineId, ListenerModel.VISIBLE,isSelect);
    }

    public void dispatchLine(String lineId, ListenerModel showModel,boolean isSelect) {
        // Points are loaded before the listener check, so the load happens even when no listener
        // is set.
        List<PointBean> pointBeans = FlightLayerUtil.loadLinePointBeans(lineId);
        if (listener != null) {
            listener.onPointsReady(lineId, pointBeans, showModel,isSelect);
        }
    }

    public interface LineListener {

        /**
         * Receives the line id, its loaded points, the display model and whether the line was
         * selected.
         */
        void onPointsReady(String lineId, List<PointBean> points, ListenerModel showModel,boolean isSelect);
    }
}
