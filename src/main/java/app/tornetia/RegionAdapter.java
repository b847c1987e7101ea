/*
 * Adapts a mixed Region list: groupHeader entries use view type 1 and GroupViewHolder, and the
 * rest use type 0 and RegionViewHolder. The same class serves the outer list and each group's
 * nested list. The "parentClickExpand" and "childClickVisible" payloads refresh only expand state
 * or icons; any other payload does a full bind.
 */
package app.tornetia;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.entities.Region;
import com.brilator.module.ui.meltano.region.FlightItemAreaPresenter;

import java.util.List;

public class RegionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface RegionClickListener {
        void onItemClick(Region region, View v, boolean checked);
    }

    private final List<Region> regions;

    /**
     * Read once from the presenter's login state and given to each RegionViewHolder at creation.
     */
    private final boolean showShared;
    private final FlightItemAreaPresenter presenter;
    private final RegionClickListener clickListener;

    public RegionAdapter(List<Region> regions, @NonNull FlightItemAreaPresenter presenter, RegionClickListener listener) {
        this.regions = regions;
        this.presenter = presenter;

        this.showShared = presenter.isLoggedIn();
        this.clickListener = listener;
    }

    public RegionClickListener getClickListener() {
        return clickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return regions == null ? 0 : regions.size();
    }

    @Override
    public int getItemViewType(int position) {
        return regions.get(position).groupHeader ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            ((GroupViewHolder) holder).bind(regions.get(position), presenter);
        } else {
            ((RegionViewHolder) holder).bind(regions.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return GroupViewHolder.create(parent, this);
        } else {
            RegionViewHolder holder = RegionViewHolder.create(parent);
            // Listener and showShared are the same for every row, so they are set once at
            // creation.
            holder.setOnItemClickListener(clickListener);
            holder.setShowShared(showShared);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only the first payload is compared, so when several are merged the rest are ignored.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            if (holder instanceof GroupViewHolder) {
                if (payloads.get(0).equals("parentClickExpand")) {
                    ((GroupViewHolder) holder).updateExpandState(regions.get(position));
                } else {
                    ((GroupViewHolder) holder).bind(regions.get(position), presenter);
                }
            } else if (holder instanceof RegionViewHolder) {
                if (payloads.get(0).equals("childClickVisible")) {
                    ((RegionViewHolder) holder).updateVisibility(regions.get(position));
                } else {
                    ((RegionViewHolder) holder).bind(regions.get(position));
                }
            }
        }
    }
}
