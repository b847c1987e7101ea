/*
 * Shows the entries of a name-to-drawable map as RecyclerView icon rows, each labelled with the
 * key and showing the mapped resource. The constructor copies the map's keys into a list once, so
 * positions follow the map's iteration order at that moment, which is insertion order for a
 * LinkedHashMap. Binding looks up each row's drawable through that list, and a click passes the
 * row's name and resource id to the listener given to setListener.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.sanhu.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class AddressIconAdapter extends RecyclerView.Adapter<AddressIconAdapter.IconViewHolder> {
    private LinkedHashMap<String, Integer> iconMap;
    /**
     * Key snapshot taken in the constructor; positions index this list, and keys added to the map
     * later are not shown.
     */
    private ArrayList names = new ArrayList(50);
    private Context context;
    private Resources resources;
    private OnIconClickListener listener;

    public AddressIconAdapter(Context context, LinkedHashMap map) {
        this.iconMap = map;
        this.context = context;
        this.resources = this.context.getResources();
        names.addAll(map.keySet());
    }

    @Override
     public int getItemCount() {
        // The count comes from the key snapshot, not from the map itself.
        return iconMap == null ? 0 : names.size();
     }

    @Override
    public void onBindViewHolder(AddressIconAdapter.IconViewHolder holder, int position) {
        holder.nameText.setText(names.get(position).toString());
        holder.icon.setImageDrawable(resources.getDrawable(iconMap.get(names.get(position))));
        // The handler is attached only if a listener was already set when the row was bound; rows
        // bound earlier get it only once they are bound again.
        if(listener != null){
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onIconClick(names.get(position).toString(), iconMap.get(names.get(position)));
                }
            });
        }
    }

    @Override
    public AddressIconAdapter.IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycle_ads_icon_item, null);
        return new IconViewHolder(view);
    }

    public void setListener(OnIconClickListener listen){
        this.listener = listen;
    }

    public class IconViewHolder extends RecyclerView.ViewHolder{
         private ImageView icon;
         private TextView nameText;
         private LinearLayout layout;

         public IconViewHolder(View itemView) {
             super(itemView);
             icon = itemView.findViewById(R.id.im_address_icon);
             layout = itemView.findViewById(R.id.lView);
             nameText = itemView.findViewById(R.id.tv_address_icon_name);
         }
     }

    public interface OnIconClickListener{
        void onIconClick(String input, Integer code);
    }
}
