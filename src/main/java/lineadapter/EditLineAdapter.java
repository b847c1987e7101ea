/*
 * Binds a route's points to RecyclerView rows and turns row taps and drags into edits on the
 * caller's list of PointBean, using the map passed in. Each row shows the point's name, location
 * text and the bearing and distance of its incoming leg. Taps hand the current position and the
 * whole list to the select or remove listener, the point editor, the map or the fragment's
 * LineEditPresenter. A drag swaps two points, renumbers them all and sends the list to the
 * presenter for the fragment's draw mode, after one second with no further moves.
 */
package lineadapter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilator.beans.DrawMode;
import com.brilator.beans.PointBean;
import com.brilator.views.fragment.flightmap.FlightFragment;
import com.brilator.views.sanhu.R;
import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.map.EfbMap;

import app.addpoint.RoutePointEditor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.stream.IntStream;

import app.flight2.FlightLinePresenter;
import app.flight2.LineEditPresenter;

import app.itemtouch.ItemTouchListener;

/**
 * A Simple class , this is  an adapter for RecyclerView
 *
 */
public class EditLineAdapter extends RecyclerView.Adapter<EditLineAdapter.EditLineViewHolder> implements ItemTouchListener {


  private final FlightFragment fragment;
  /**
   * The initial empty list is always replaced by the constructor argument. The adapter keeps that
   * reference, so edits reach the caller's list.
   */
  private List<PointBean> points = new ArrayList<>(30);
  private EfbMap map;

  private OnItemRemoveListener removeListener;
  private OnItemSelectListener selectListener;
  public EditLineAdapter(FlightFragment fragment, List<PointBean> points, EfbMap map) {
    this.fragment = fragment;
    this.points = points;
    this.map = map;
  }

  private final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * The list is handed over exactly as it stands, with no duplicate removal. In draw modes other
   * than LINE and EDIT_LINE nothing happens.
   */
  private void notifyRouteChanged() {
    if (fragment.getDrawMode() == DrawMode.LINE) {
      FlightLinePresenter flightPlanController = fragment.getFlightPlanController();
      if (null != flightPlanController) {
        flightPlanController.refreshLinePoints(points);
      }
    } else if (fragment.getDrawMode() == DrawMode.EDIT_LINE) {
      LineEditPresenter toolsController = fragment.getToolsController();
      if (null != toolsController) {
        toolsController.onPointsChanged(points);
      }
    }
  }

  /**
   * Stores index + 1, so positions 0, 1, 2 become sort numbers 1, 2, 3.
   */
  private void updateSortNo(int i) {
    points.get(i).setSortNo(i + 1);
  }

  @Override
  public void onItemMove(int fromPosition, int toPosition) {
    // Only the two entries trade places: [A,B,C] moved 2→1 becomes [A,C,B], and it is then
    // renumbered 1, 2, 3.
    Collections.swap(points, fromPosition, toPosition);
    IntStream.range(0, points.size()).forEach(this::updateSortNo);
    notifyItemMoved(fromPosition, toPosition);

    // 拖动停止一秒后再刷新航线，避免频繁重绘
    handler.removeCallbacksAndMessages(null);
    // Each move cancels any pending refresh, so only the call one second after the last move runs.
    handler.postDelayed(this::notifyRouteChanged, 1000L);
  }

  @Override
  public void onItemDismiss(int position) {

  }

  @Override
  public int getItemCount() {
    return points.size();
  }

  /**
   * Announces the first size rows as removed, then forces a full rebind regardless.
   */
  public void notifyRangeRemoved(int size){
    notifyItemRangeRemoved(0, size);
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(EditLineViewHolder holder, @SuppressLint("RecyclerView") int position) {

    // There is no bounds check or try block here. position must be valid, and getLocation must not
    // return null.
    EditLineViewHolder.getNameView(holder).setText(points.get(position).getName());
    // 位置文本以逗号分隔时，交换两段并分两行显示
    final String latLonText = points.get(position).getLocation();
    if(latLonText.contains(",") && latLonText.split(",").length > 1) {
      String[] latAndLon=  latLonText.split(",");

      // "a,b" is shown as "b\na". Any parts after the second are dropped.
      EditLineViewHolder.getLatitudeView(holder).setText(latAndLon[1].concat("\n").concat(latAndLon[0]));
    }else{
      EditLineViewHolder.getLatitudeView(holder).setText(latLonText);
    }
    // All listeners in this method read the holder's current adapter position when clicked,
    // so their clicks reach the right point even after a move without a rebind.
    EditLineViewHolder.getLatitudeView(holder).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        final int pos = holder.getAdapterPosition();
        if (pos == RecyclerView.NO_POSITION) return;
        if (selectListener != null) {
          selectListener.onItemSelect(pos, points);
        }
      }
    });

    // Row 0 has no previous point. Elsewhere, angle 45.6 and length 2050 give "45°\n2.1 km".
    if (0 == position) {
      EditLineViewHolder.getDistanceView(holder).setText("--\n--");
    } else {

      final StringBuffer bufferText = new StringBuffer()
              .append((int) points.get(position).getAngle())
              .append("°")
              .append("\n")
              .append(String.format(Locale.US, "%.1f", points.get(position).getLength() / 1000.0))
              .append(" km");
      EditLineViewHolder.getDistanceView(holder).setText(bufferText);
    }

    EditLineViewHolder.getDeleteButton(holder).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        final int pos = holder.getAdapterPosition();
        if (pos == RecyclerView.NO_POSITION) return;
        if (removeListener != null) {
          removeListener.onItemRemove(pos, points);
        }
      }
    });

    EditLineViewHolder.getEditButton(holder).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        final int pos = holder.getAdapterPosition();
        if (pos == RecyclerView.NO_POSITION) return;
        // The editor is shown before it receives the tapped point and the list.
        RoutePointEditor.obtain().show(fragment, 0);
        RoutePointEditor.obtain().setItem(fragment, points.get(pos), points);
      }
    });
    EditLineViewHolder.getRootView(holder).setOnClickListener(v ->{
      final int pos = holder.getAdapterPosition();
      if (pos == RecyclerView.NO_POSITION) return;
      // Centres the map on the tapped point, then asks the fragment to redraw.
      map.setPosition(new EfbLatLngPoint(points.get(pos).getLatitude()
              , points.get(pos).getLongitude()));
      fragment.scheduleRefresh();
    });

    EditLineViewHolder.getInsertButton(holder).setOnClickListener(v -> {

      final int pos = holder.getAdapterPosition();
      if (pos == RecyclerView.NO_POSITION) return;
      // The insert button opens the tools controller's point menu for this position, but only when
      // a controller exists.
      LineEditPresenter flightPlanController = fragment.getToolsController();
      if (null != flightPlanController) {
        flightPlanController.showPointMenu(points, pos);
      }
    });

  }

  @Override
  public EditLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_add_line_item, parent, false);
    return new EditLineViewHolder(view);
  }

  public void setRemoveListener(OnItemRemoveListener removeListener) {
    this.removeListener = removeListener;
  }


  public class EditLineViewHolder extends RecyclerView.ViewHolder {

    private TextView nameView;
    private TextView latitudeView;
    private TextView distanceView;
    private ImageView deleteButton;
    private ImageView editButton;
    private View rootView;
    private View insertButton;


    public EditLineViewHolder(View itemView) {
      super(itemView);
      rootView=itemView.findViewById(R.id.itemNameRootView);
      nameView = itemView.findViewById(R.id.tv_line_item_name);
      latitudeView = itemView.findViewById(R.id.tv_line_item_latitude);
      distanceView = itemView.findViewById(R.id.tv_line_item_point_distance);
      deleteButton = itemView.findViewById(R.id.im_line_item_delete);
      editButton = itemView.findViewById(R.id.im_line_item_edit);
      insertButton = itemView.findViewById(R.id.im_line_item_insertPoint);
    }

    /**
     * The getters are static and read the views of the holder argument.
     */
    public static TextView getNameView(EditLineViewHolder holder) {
      return holder.nameView;
    }

    public static TextView getLatitudeView(EditLineViewHolder holder) {
      return holder.latitudeView;
    }

    public static TextView getDistanceView(EditLineViewHolder holder) {
      return holder.distanceView;
    }

    public static ImageView getDeleteButton(EditLineViewHolder holder) {
      return holder.deleteButton;
    }

    public static ImageView getEditButton(EditLineViewHolder holder) {
      return holder.editButton;
    }

    public static View getRootView(EditLineViewHolder holder) {
      return holder.rootView;
    }

    public static View getInsertButton(EditLineViewHolder holder) {
      return holder.insertButton;
    }
  }


  public interface OnItemRemoveListener{
    /**
     * 当item被移除时，回调接口
     */
    void onItemRemove(int position, List<PointBean> list);
  }

  public void setSelectListener(OnItemSelectListener selectListener){
    this.selectListener=selectListener;
  }
  public interface OnItemSelectListener{
    void onItemSelect(int position, List<PointBean> list);
  }
  /**
   * The notified range comes from the argument's size, while points itself stays as it is. Passing
   * null forces a full refresh.
   */
  public void updateItems(List<PointBean> wayPointBean) {
    if (wayPointBean != null) {
      notifyItemRangeChanged(0, wayPointBean.size());
    } else {
      notifyDataSetChanged();
    }
  }
}
