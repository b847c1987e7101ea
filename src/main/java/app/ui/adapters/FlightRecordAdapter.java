/*
 * Shows a list of strings as RecyclerView record rows, each titled with its string and given a
 * fixed time text. A click reports the row's position to an optional listener.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.sanhu.R;

import java.util.List;

public class FlightRecordAdapter extends RecyclerView.Adapter<FlightRecordAdapter.RecordViewHolder> {
    private List<String> items;
    private OnRecordClickListener listener;

    public FlightRecordAdapter(List<String> items){
        this.items = items;
    }

    @Override
    public void onBindViewHolder(FlightRecordAdapter.RecordViewHolder holder, int position) {
        holder.titleView.setText(items.get(position));
        holder.timeView.setText("2019/01/10 12:00");
        // The click handler is attached only if a listener was set before binding, and it reports
        // the position passed to this bind call.
        if(listener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.itemClick(position);
                }
            });
        }
    }

    @Override
    public FlightRecordAdapter.RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_fly_record_item, parent, false);
        return new RecordViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The list is kept as given rather than copied, so it must not be null.
        return items.size();
    }

    public void setListener(OnRecordClickListener listen){
        this.listener = listen;
    }

    /**
     * Holds the title and time views, found once per inflated row.
     */
    public class RecordViewHolder extends RecyclerView.ViewHolder{
        private TextView titleView;
        private TextView timeView;
        public RecordViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_record_title);
            timeView = itemView.findViewById(R.id.tv_record_time);
        }
    }


    public interface OnRecordClickListener{
        void itemClick(int position);
    }
}
