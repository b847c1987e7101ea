/*
 * Shows the keys of a name-to-drawable map as template rows with an image, a title and a divider.
 * Rows follow the order in which the map's keys were iterated when the adapter was built. Binding
 * looks up each drawable by name, hides the divider under the last row, and installs a click
 * handler that passes the row's name and layout position to an optional listener.
 */
package app.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.sanhu.R;

import java.util.ArrayList;
import java.util.HashMap;

public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.TemplateViewHolder> {
    private HashMap<String, Integer> iconMap;
    private Context context;
    private Resources resources;
    /**
     * Key snapshot taken in the constructor; with a HashMap, its order is whatever the map
     * iterated, not insertion order.
     */
    private ArrayList<String> names = new ArrayList<>();
    private OnTemplateClickListener listener;

    public TemplateAdapter(Context context, HashMap map) {
        this.iconMap = map;
        this.context = context;
        this.resources = this.context.getResources();
        names.addAll(map.keySet());
    }

    @Override
    public void onBindViewHolder(TemplateViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.title.setText(names.get(position));
        holder.image.setImageDrawable(resources.getDrawable(iconMap.get(names.get(position))));
        // Visibility is set in both branches because recycled rows may carry either state; for
        // example, with 4 names only position 3 hides its divider.
        if(position == names.size()-1)   holder.divider.setVisibility(View.GONE);
        else   holder.divider.setVisibility(View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at click time, so one set after binding still receives
                // clicks.
                if(listener != null){
                    int layoutPosition = holder.getLayoutPosition();
                    listener.onTemplateClick(names.get(position), layoutPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return iconMap == null ? 0 : names.size();
    }

    @Override
    public TemplateAdapter.TemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_add_board, parent, false);
        return new TemplateViewHolder(view);
    }

    public void setOnItemClickListener(OnTemplateClickListener listener){
        this.listener = listener;
    }

    public interface OnTemplateClickListener{
        void onTemplateClick(String input, int position);
    }

    public class TemplateViewHolder extends RecyclerView.ViewHolder{
        public TemplateViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_template);
            title = itemView.findViewById(R.id.tv_template);
            divider = itemView.findViewById(R.id.line);
        }

        private ImageView image;
        private TextView title;
        private View divider;
    }
}
