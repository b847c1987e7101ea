/*
 * Shows the points of a route in a RecyclerView and turns row clicks and drags into route edits,
 * working directly on the caller's list of PointBean. Each bound row shows the point name, its
 * location text and the bearing and distance of the leg that ends at that point. Row clicks
 * re-read the holder's position when tapped and then hand the point and the whole list to a
 * listener, the point editor, the map or the fragment's line presenter. A drag swaps two entries,
 * renumbers every point and schedules one route redraw a second after the last move, on the main
 * thread.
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
import com.brilator.module.ui.flight.plotting.RouteLineEditor;
import com.brilator.utils.AppLog;
import com.brilator.views.fragment.flightmap.FlightFragment;
import com.brilator.views.sanhu.R;
import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.map.EfbMap;

import app.addpoint.RoutePointEditor;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.stream.IntStream;

import app.flight2.FlightLinePresenter;
import app.flight2.LineEditPresenter;

import app.itemtouch.ItemTouchListener;

public class AddLineAdapter extends RecyclerView.Adapter<AddLineAdapter.AddLineViewHolder> implements ItemTouchListener {

  private final FlightFragment fragment;
  /**
   * The adapter keeps this reference rather than a copy. Moves, renumbering and duplicate removal
   * change the caller's list, and every callback receives this same list.
   */
  private final List<PointBean> points;
  /**
   * The fragment's map is read only once, here, so it must already exist when the adapter is
   * built.
   */
  private final EfbMap map;

  private OnItemRemoveListener removeListener;
  private  OnItemSelectListener selectListener;

  public AddLineAdapter(FlightFragment fragment, List<PointBean> points) {
    this.fragment = fragment;
    this.points = points;
    this.map = fragment.getEfbMap();
  }


  /**
   * Each click handler reads the holder's adapter position when the tap happens and checks it
   * against the current list size. A NO_POSITION (-1) or stale index therefore does nothing.
   * Delete only reports the index to removeListener; it removes nothing from points and sends no
   * notification.
   */
  private void onDeleteClicked(AddLineViewHolder line, View view) {
     int index= line.getAdapterPosition();
        if (index >= 0&&index<points.size()&&removeListener!=null) {
      removeListener.onItemRemove(index, points);
    }
  }

  private void onEditClicked(AddLineViewHolder line, View view) {
      int index= line.getAdapterPosition();
    if (index >= 0&&index<points.size()) {
      // The editor is shown first and then given the tapped point together with the full list.
      RoutePointEditor.obtain().show(fragment, 0);
      RoutePointEditor.obtain().setItem(fragment, points.get(index), points);
    }
  }

  private void onLocateClicked(AddLineViewHolder line, View view) {
     int index= line.getAdapterPosition();
    if(index >= 0&&index<points.size()) {
      // Centres the map on the tapped point, then asks the fragment to redraw.
      map.setPosition(new EfbLatLngPoint(points.get(index).getLatitude(),
              points.get(index).getLongitude()));
      fragment.scheduleRefresh();
    }
  }

  private void onInsertPointClicked(AddLineViewHolder line, View view) {
    int index= line.getAdapterPosition();
    if(index >= 0&&index<points.size()) {
      FlightLinePresenter flightPlanController = fragment.getFlightPlanController();
      if (null != flightPlanController) {
        flightPlanController.initPointEditor(points,index);
      }
    }
  }


  private void onLocationClicked(AddLineViewHolder line, View view) {

    int index= line.getAdapterPosition();
    if( index >= 0&& index<points.size()&&selectListener!=null){
      selectListener.onItemSelect(index,points);
    }
  }

  /**
   * Sort numbers are 1-based positions, so index 0 gets sortNo 1.
   */
  private void updateSortNo(int i) {
    points.get(i).setSortNo(i + 1);
  }

  private final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Runs on the main-thread handler after the drag debounce. Only the LINE and EDIT_LINE draw
   * modes push the list to a presenter. Both branches first apply
   * RouteLineEditor.removeAdjacentDuplicates to the shared list, and this adapter is not notified
   * afterwards.
   */
  private void notifyRouteChanged() {
    if (fragment.getDrawMode() == DrawMode.LINE) {
      FlightLinePresenter flightPlanController = fragment.getFlightPlanController();
      if (null != flightPlanController) {
        RouteLineEditor.removeAdjacentDuplicates(points);
        flightPlanController.refreshLinePoints(points);
      }
    } else if (fragment.getDrawMode() == DrawMode.EDIT_LINE) {
      LineEditPresenter toolsController = fragment.getToolsController();
      if (null != toolsController) {
        RouteLineEditor.removeAdjacentDuplicates(points);
        toolsController.onPointsChanged(points);
      }
    }
  }

  @Override
  public void onItemMove(int fromPosition, int toPosition) {
    // Collections.swap exchanges just these two entries, for example [A,B,C] with 0→1 becomes
    // [B,A,C]. Every point is then renumbered, giving 1, 2, 3.
    Collections.swap(points, fromPosition, toPosition);
    IntStream.range(0, points.size()).forEach(this::updateSortNo);
    notifyItemMoved(fromPosition, toPosition);

    // 拖动停止一秒后再刷新航线，避免频繁重绘
    handler.removeCallbacksAndMessages(null);
    // removeCallbacksAndMessages(null) clears every pending post on this handler. Moves at 0 s,
    // 0.4 s and 0.9 s therefore produce a single notifyRouteChanged at about 1.9 s.
    handler.postDelayed(this::notifyRouteChanged, 1000L);
  }

  /**
   * Swipe-to-dismiss is ignored, so a swipe changes neither the list nor the route.
   */
  @Override
  public void onItemDismiss(int position) {

  }



  @Override
  public int getItemCount() {
    return points.size();
  }



  /**
   * The position argument is unused, and every row is rebound.
   */
  public void refresh(int position) {
    notifyDataSetChanged();

  }

  @Deprecated
  public void removeById(String pointUUID) {
    // The loop does not stop at the first match, so j ends as the last index whose id equals
    // pointUUID. pointUUID must not be null, because equals is called on it.
    int j =-1;
    for (int i = 0; i < points.size(); i++) {
      if (pointUUID.equals(points.get(i).getId())) {
        j=i;
      }
    }
    if(j==-1){
      return;
    }
    if (removeListener != null) {
      removeListener.onItemRemove(j, points);
    }
    // The list is not changed here. notifyItemRemoved is sent even when no removeListener is set.
    notifyItemRemoved(j);
  }


  @Override
  public void onBindViewHolder(AddLineViewHolder holder, @SuppressLint("RecyclerView") int position ) {
    // Guards against a null list or an index that is out of range, and leaves the row unbound in
    // that case.
    if(points==null||position <0|| position>=points.size()){
      return;
    }

    try {

      final TextView textView = holder.getNameView(holder);
      textView.setText(points.get(position).getName());
      {
        // The first point has no incoming leg, so it shows placeholders. For later rows, angle
        // 87.9 and length 12345 give "87°\n12.3 km": the angle is truncated to an int and the
        // length is divided by 1000 with one decimal. Locale.US keeps the decimal point as a dot.
        if (0 == position) {
          holder.getDistanceView(holder).setText("--\n--");
        } else {

          final StringBuffer bufferText = new StringBuffer()
                  .append((int) points.get(position).getAngle())
                  .append("°")
                  .append("\n")
                  .append(String.format(Locale.US, "%.1f", points.get(position).getLength() / 1000.0))
                  .append(" km");
          holder.getDistanceView(holder).setText(bufferText);
        }
      }
     


      holder.getDeleteButton(holder).setOnClickListener(v -> onDeleteClicked(holder, v));

      holder.getEditButton(holder).setOnClickListener(v -> onEditClicked(holder, v));
      holder.getRootView(holder).setOnClickListener(v -> onLocateClicked(holder, v));
      holder.getInsertButton(holder).setOnClickListener(v -> onInsertPointClicked(holder, v));

      {
        // 位置文本以逗号分隔时，交换两段并分两行显示
        final String latLonText = points.get(position).getLocation();
        // For example, "a,b" shows "b\na". In "a,b,c" the third part is dropped. "a," splits into
        // one part because trailing empties are removed, so it is shown unchanged.
        if(latLonText.contains(",") && latLonText.split(",").length > 1) {
          String[] latAndLon=  latLonText.split(",");

          holder.getLatitudeView(holder).setText(latAndLon[1].concat("\n").concat(latAndLon[0]));
        }else{
          holder.getLatitudeView(holder).setText(latLonText);
        }

      }
      holder.getLatitudeView(holder).setOnClickListener(v -> onLocationClicked(holder, v));
    }catch (Exception e){
      // Only the exception message is logged, and the row may be left partly bound.
      AppLog.error(e.getMessage());
    }
  }

  @Override
  public AddLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_add_line_item, parent, false);
    return new AddLineViewHolder(view);
  }

  public void setRemoveListener(OnItemRemoveListener removeListener) {
    this.removeListener = removeListener;
  }

  public class AddLineViewHolder extends RecyclerView.ViewHolder {

    private TextView nameView;
    private TextView latitudeView;
    private TextView distanceView;
    private ImageView deleteButton;
    private ImageView editButton;
    private View rootView;
    private View insertButton;


    public AddLineViewHolder(View itemView) {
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
     * Each getter returns the views of the holder passed in, not of this.
     */
    public TextView getNameView(AddLineViewHolder holder) {
      return holder.nameView;
    }

    public TextView getLatitudeView(AddLineViewHolder holder) {
      return holder.latitudeView;
    }

    public TextView getDistanceView(AddLineViewHolder holder) {
      return holder.distanceView;
    }

    public ImageView getDeleteButton(AddLineViewHolder holder) {
      return holder.deleteButton;
    }

    public ImageView getEditButton(AddLineViewHolder holder) {
      return holder.editButton;
    }

    public View getRootView(AddLineViewHolder holder) {
      return holder.rootView;
    }

    public View getInsertButton(AddLineViewHolder holder) {
      return holder.insertButton;
    }
  }

  public interface  OnItemRemoveListener {
    /**
     * 当item被移除时，回调接口
     */
    void onItemRemove(int position, List<PointBean> items);
  }

  public void setSelectListener(OnItemSelectListener selectListener){
      this.selectListener=selectListener;
  }
  public interface OnItemSelectListener{
    void onItemSelect(int position, List<PointBean> list);
  }

  /**
   * Only the range 0..list.size() of the given list is announced. points itself is not replaced,
   * so the given list should be the one this adapter holds. A null argument triggers a full
   * refresh.
   */
  public void updateItems(List<PointBean> list) {
    if (list != null) {
      notifyItemRangeChanged(0, list.size());
    } else {
      notifyDataSetChanged();
    }
  }
}
