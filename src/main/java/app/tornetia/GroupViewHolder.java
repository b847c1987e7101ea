/*
 * Binds a group-header Region: its name, expand arrow, underline, group checkbox and a nested list
 * of its child regions shown through a new RegionAdapter. A header click flips groupExpanded and
 * posts a "parentClickExpand" refresh, which the outer adapter routes to updateExpandState.
 * Checking the group box copies the state to the group and every child, then posts a full rebind.
 * A child checkbox tap updates that child and rebinds this row, which recomputes the group box.
 * Other child clicks go to the outer adapter's listener.
 */
package app.tornetia;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.entities.Region;
import com.brilator.module.common.DividerItemDecoration;
import com.brilator.module.common.ProgressHelper;
import com.brilator.module.ui.meltano.region.FlightItemAreaPresenter;
import com.brilator.views.sanhu.R;

public class GroupViewHolder extends RecyclerView.ViewHolder {

    private final TextView nameText;
    private final ImageView expandIcon;
    private final View underline;
    private final RecyclerView childList;
    private final CheckBox checkBox;
    /**
     * The outer adapter that created this holder, used for refresh notifications and for its click
     * listener.
     */
    private final RegionAdapter adapter;

    /**
     * Set in bind; toggleExpanded does nothing while it is null.
     */
    private Region region = null;

    public GroupViewHolder(View root, RegionAdapter adapter) {
        super(root);

        this.adapter = adapter;

        // The whole title area toggles expansion, not just the arrow.
        root.findViewById(R.id.groupTitleRootView).setOnClickListener(this::onHeaderClick);

        nameText = root.findViewById(R.id.itemGroupNameTV);
        expandIcon = root.findViewById(R.id.itemExpandIV);
        underline = root.findViewById(R.id.underLine);
        childList = root.findViewById(R.id.itemRV);
        checkBox = root.findViewById(R.id.itemCheckBox);
    }

    public static GroupViewHolder create(@NonNull ViewGroup parent, RegionAdapter adapter) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.flightitem_line_group, parent, false);
        return new GroupViewHolder(itemView, adapter);
    }

    public void bind(Region group, FlightItemAreaPresenter presenter) {
        this.region = group;

        ViewGroup.LayoutParams layoutParams = nameText.getLayoutParams();
        // Type "1" names sit flush; others are indented 15dp. This only applies under a
        // RelativeLayout parent.
        if (layoutParams != null && layoutParams instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) layoutParams).setMarginStart(group.getJsonType().equals("1") ? 0 : ProgressHelper.INSTANCE.dpToPxInt(15));

            nameText.setLayoutParams(layoutParams);
        }

        nameText.setText(group.groupName);

        updateExpandState(group);

        updateCheckBox(group);

        // Binding stops here for a Region not flagged as a group header.
        if (!group.groupHeader) {
            return;
        }

        // 子布局
        RegionAdapter childAdapter = new RegionAdapter(region.groupItems, presenter, this::onChildClick);
        // The child adapter shares the group's groupItems list, so a child checkbox writes into
        // the same objects that updateCheckBox reads.
        childList.setAdapter(childAdapter);
        // Decorations pile up across rebinds of a recycled holder, so a divider is added only when
        // none exists yet.
        if (childList.getItemDecorationCount() == 0) {

            if (!TextUtils.isEmpty(group.groupName) && group.getJsonType().equals("1")) {
                DividerItemDecoration dividerItemDecoration0
                        = new DividerItemDecoration(ContextCompat.getDrawable(itemView.getContext(), R.drawable.divier_grey));
                childList.addItemDecoration(dividerItemDecoration0);
            } else {
                DividerItemDecoration dividerItemDecoration
                        = new DividerItemDecoration(ContextCompat.getDrawable(itemView.getContext(), R.drawable.divier_grey));
                childList.addItemDecoration(dividerItemDecoration);
            }
        }

        ViewGroup.LayoutParams childListParams = childList.getLayoutParams();
        // Children of a named group are indented 21dp; those of an unnamed group stay flush.
        if (childListParams != null && childListParams instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) childListParams).setMarginStart(TextUtils.isEmpty(group.groupName) ? 0 : ProgressHelper.INSTANCE.dpToPxInt(21));
            childList.setLayoutParams(childListParams);
        }
    }

    /**
     * The box is checked exactly when no child is unchecked: children true,true give checked,
     * true,false give unchecked, and an empty list counts as checked. A null list leaves the box
     * as it was.
     */
    public void updateCheckBox(Region group) {
        checkBox.setVisibility(group.getJsonType().equals("1") ? View.VISIBLE : View.GONE);

        // Detaching first keeps the programmatic setChecked from running onGroupChecked and
        // overwriting every child.
        checkBox.setOnCheckedChangeListener(null);

        if (group.groupItems != null) {
            Region region = group.groupItems.stream().filter(GroupViewHolder::isUnchecked).findFirst().orElse(null);
            checkBox.setChecked(region == null);
        }

        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onGroupChecked(group, buttonView, isChecked));
    }

    /**
     * The child list stays visible for unnamed groups even when groupExpanded is false.
     */
    public void updateExpandState(Region group) {
        // 折叠图标
        expandIcon.setImageResource(group.groupExpanded ? R.drawable.arrow_up_grey : R.drawable.arrow_down_grey);

        // 分割线
        underline.setVisibility(group.groupExpanded ? View.VISIBLE : View.GONE);

        // 未命名的组不用折叠
        if (group.groupExpanded || TextUtils.isEmpty(group.groupName)) {
            childList.setVisibility(View.VISIBLE);
        } else {
            childList.setVisibility(View.GONE);
        }
    }

    private void onHeaderClick(View view) {
        toggleExpanded();
    }

    /**
     * No payload, so RegionAdapter calls bind and the group box is recomputed from the children.
     */
    private void refreshItem() {
        adapter.notifyItemChanged(getAbsoluteAdapterPosition());
    }

    /**
     * The payload makes RegionAdapter run only updateExpandState instead of a full bind.
     */
    private void notifyExpandChanged() {
        adapter.notifyItemChanged(getAbsoluteAdapterPosition(), "parentClickExpand");
    }

    private void refreshChildItem() {
        adapter.notifyItemChanged(getAbsoluteAdapterPosition());
    }

    private static boolean isUnchecked(Region r) {
        return !r.checked;
    }

    private void onGroupChecked(Region group, CompoundButton button, boolean checked) {
        applyCheckToGroup(group, checked);
    }

    private void applyCheckToGroup(Region group, boolean checked) {
        if (adapter == null) {
            return;
        }

        group.checked = checked;
        if (group.groupItems != null) {
            for (Region region : group.groupItems) {
                region.checked = checked;
            }
        }

        // Posting defers the notification past this checkbox callback, since RecyclerView does not
        // accept change notifications while it is computing a layout.
        itemView.post(this::refreshItem);
    }

    private void toggleExpanded() {
        if (region == null || adapter == null) {
            return;
        }

        // The flag lives on the Region, so it survives recycling.
        region.groupExpanded = !region.groupExpanded;

        itemView.post(this::notifyExpandChanged);
    }

    /**
     * Listener for the child adapter. A checkbox id means a child was toggled, so this row is
     * rebound to update the group box. Icon clicks are forwarded to the outer listener, which
     * receives checked as false.
     */
    private void onChildClick(Region region, View v, boolean checked) {
        try {
            if (v.getId() == R.id.itemCheckBox) {
                region.checked = checked;

                itemView.post(this::refreshChildItem);
            } else {
                if (adapter.getClickListener() != null)
                    adapter.getClickListener().onItemClick(region, v, checked);
            }
        } catch (Exception e) {
            // Exceptions from the forwarded listener are printed and swallowed.
            e.printStackTrace();
        }
    }
}
