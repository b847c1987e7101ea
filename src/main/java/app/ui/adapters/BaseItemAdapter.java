/*
 * Provides a RecyclerView adapter base that keeps its items in a list, leaves view creation and
 * binding to subclasses, and routes every row click to one optional listener. Each created holder
 * is stored in its item view's tag. One shared click handler reads the holder back and reports its
 * current adapter position and item id.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseItemAdapter<T> extends RecyclerView.Adapter {

    public interface OnItemClickListener2 {
        void onItemClick(int position, long id);
    }

    protected List<T> items = new ArrayList<>();

    protected LayoutInflater inflater;
    public OnItemClickListener2 itemClickListener;
    private ViewClickListener clickListener;

    public BaseItemAdapter(Context context){
        this.inflater = LayoutInflater.from(context);
        clickListener = new ViewClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                // The listener is read at click time, so setting or replacing it later also
                // affects rows already on screen.
                OnItemClickListener2 itemClickListener = BaseItemAdapter.this.itemClickListener;
                if (itemClickListener != null)
                    itemClickListener.onItemClick(position, id);
            }
        };
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, this.items.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = createItemViewHolder(parent, viewType);
        // ViewClickListener.onClick casts this tag back to a ViewHolder, so subclasses must not
        // overwrite the item view's tag.
        vh.itemView.setTag(vh);
        vh.itemView.setOnClickListener(clickListener);
        return vh;
    }

    protected abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindItem(RecyclerView.ViewHolder holder, T item, final int position);

    public void setOnItemClickListener(OnItemClickListener2 listener){
        itemClickListener = listener;
    }

    static abstract class ViewClickListener implements View.OnClickListener {
        public abstract void onItemClick(int position, long id);

        public void onClick(View view){
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) view.getTag();
            // getAdapterPosition reflects moves made since binding and returns NO_POSITION (-1)
            // while an adapter update is pending.
            int position = holder.getAdapterPosition();
            long id = holder.getItemId();
            onItemClick(position, id);
        }
    }
}
