/*
 * Lists flight status bars as title and content rows and reports each tap to a listener, along
 * with the payload given to the constructor. Text colours depend on whether the device counts as a
 * large screen. The content is the bar's content, plus its extended content unless the bar's title
 * matches YDD's. Binding errors are caught and shown as a toast instead of ending the bind with an
 * exception.
 */
package app.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.module.ui.location.flightstatusbar.FlightStatusBar;
import com.brilator.module.ui.location.flightstatusbar.FlightStatusBarPopup;
import com.brilator.utils.AppUtils;
import com.brilator.utils.ToastUtil;
import com.brilator.views.sanhu.R;

import java.util.List;

public class FlightStatusAdapter extends RecyclerView.Adapter<FlightStatusAdapter.StatusViewHolder> {

    private final List<FlightStatusBar> statusBars;
    /**
     * Opaque object handed back unchanged with every selection.
     */
    private final Object payload;
    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private FlightStatusBarPopup.OnItemSelectedListener itemClickListener;

    public class StatusViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView contentView;

        public StatusViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title_name);
            contentView = itemView.findViewById(R.id.tv_title_name_show);
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getContentView() {
            return contentView;
        }
    }

    public FlightStatusAdapter(List<FlightStatusBar> statusBars, Object payload) {
        this.statusBars = statusBars;
        this.payload = payload;
    }

    @Override
    public StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_map_set_title, parent, false);
        return new StatusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final StatusViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        Context context = holder.itemView.getContext();
        // Every bind sets both colours explicitly: colorTitle on large screens, title otherwise.
        if (AppUtils.isLargeScreen(context)) {
            holder.getTitleView().setTextColor(ContextCompat.getColor(context, R.color.colorTitle));
            holder.getContentView().setTextColor(ContextCompat.getColor(context, R.color.colorTitle));
        } else {

            holder.getTitleView().setTextColor(ContextCompat.getColor(context, R.color.title));
            holder.getContentView().setTextColor(ContextCompat.getColor(context, R.color.title));
        }

        try {
            FlightStatusBar flightStatusBar = statusBars.get(position);
            holder.getTitleView().setText(flightStatusBar.getTitle());
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(flightStatusBar.getContent());
            // Extended content is appended after a space only when it is non-empty and the title
            // differs from YDD's, e.g. content "A" with extension "B" shows "A B".
            if (!TextUtils.isEmpty(flightStatusBar.getExtendContent()) && !flightStatusBar.getTitle().equals(FlightStatusBar.YDD.getTitle())) {
                stringBuilder.append(" ").append(flightStatusBar.getExtendContent());
            }
            holder.getContentView().setText(stringBuilder.toString());
        } catch (Exception e) {
            // A failure such as a position past the list or a null title is logged and shown as a
            // data-error toast, and the row keeps whatever text it had.
            e.printStackTrace();
            ToastUtil.getDefault().showToast("数据异常");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The bar comes from the position captured at bind time, while the listener
                    // also receives the holder's current layout position.
                    int layoutPosition = holder.getLayoutPosition();
                    itemClickListener.onItemSelected(statusBars.get(position), layoutPosition, payload);
                }
            }
        });
    }


    // 设置条目点击监听
    public void setOnItemClickListener(FlightStatusBarPopup.OnItemSelectedListener listener){
        this.itemClickListener = listener;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return statusBars == null ? 0 : statusBars.size();
    }
}
