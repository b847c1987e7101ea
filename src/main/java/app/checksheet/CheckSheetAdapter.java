/*
 * Lists CheckSheetItem rows, each with a label and a checkbox. Check states live in the adapter's
 * SparseBooleanArray, keyed by adapter position rather than stored on the items, and each bind
 * restores the row's checkbox from that map.
 */
package app.checksheet;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilator.entities.CheckSheetItem;
import com.brilator.views.sanhu.R;

import java.util.List;

public class CheckSheetAdapter extends  RecyclerView.Adapter<CheckSheetAdapter.CheckSheetViewHolder> {
    private List<CheckSheetItem> items;
    private Context context;
    /**
     * Keyed by adapter position. A position never written reads back as false, so rows start
     * unchecked.
     */
    private SparseBooleanArray checkedStates = new SparseBooleanArray();

    public CheckSheetAdapter(Context context,List<CheckSheetItem> items){

        this.context = context;
        this.items=items;
    }

    public class CheckSheetViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private CheckBox checkBox;


        public CheckSheetViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_special_right_item);
            checkBox = itemView.findViewById(R.id.cb_special_right_item);

        }
    }
    @Override
    public void onBindViewHolder(CheckSheetViewHolder holder, int position) {
        String name = items.get(position).getName();
        String description = items.get(position).getDescription();
        // A non-empty description is joined to the name by a dashed separator, so name "A" with
        // description "B" shows "A---------------B". An empty or null description leaves just the
        // name.
        if(!TextUtils.isEmpty(description)){
            description = "---------------"+description;
        }else{
            description="";
        }

        holder.textView.setText(name+description);

        // Names starting with any of the three prefixes get #FF2233. Others get the theme color,
        // set every time so a recycled row never keeps the previous color.
        if(name.startsWith("警戒")||name.startsWith("警告")||name.startsWith("注意")){
            holder.textView.setTextColor(Color.parseColor("#FF2233"));
        }else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.colorNightCheckRightText));
        }
        // Clearing the listener first stops setChecked on a recycled row from firing the old
        // listener and overwriting another position's entry.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(checkedStates.get(position));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The position is read at click time, not captured at bind, so it stays right
                // after moves; NO_POSITION is skipped.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    checkedStates.put(pos, isChecked);
                }
            }
        });
    }
    @Override
    public CheckSheetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_special_right_item,parent,false);
        return new CheckSheetViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Payloads are ignored; the default implementation does a full bind.
     */
    @Override
    public void onBindViewHolder(CheckSheetViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }
}
