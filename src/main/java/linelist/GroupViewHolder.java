/*
 * Binds one group row of the line list: a title with an expand arrow and a group checkbox, above a
 * nested RecyclerView that gets its own LineAdapter for the group's children. Clicks and check
 * changes update the Line model first, then post a notifyItemChanged to the outer adapter so it
 * rebinds the row. An expand toggle sends the UPDATE_EXPAND payload, so only the arrow and
 * visibility are refreshed. Child icon clicks bubble up through onChildItemCheck to the outer
 * adapter's listener.
 */
package linelist;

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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.entities.Line;
import com.brilator.module.common.DividerItemDecoration;
import com.brilator.module.common.ProgressHelper;
import com.brilator.module.ui.meltano.line.FlightItemLinePresenter;
import com.brilator.views.sanhu.R;

import java.util.Optional;

public class GroupViewHolder extends RecyclerView.ViewHolder {
    /**
     * LineAdapter's payload overload recognises this value and calls only updateExpandState
     * instead of a full bind.
     */
    public final static String UPDATE_EXPAND = "parentClickExpand";
    /**
     * The adapter that created this holder, which receives every notify; toggleExpand and
     * setChildrenChecked do nothing when it is null.
     */
    @Nullable
    private final LineAdapter adapter;
    private final TextView groupName;
    private final ImageView expandIcon;
    private final View underLine;
    private final CheckBox groupCheckBox;
    private final RecyclerView childList;
    /**
     * Stays null until the first bind, which is why toggleExpand checks it.
     */
    private Line line = null;
    public GroupViewHolder(@NonNull View itemView, @Nullable LineAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        itemView.findViewById(R.id.groupTitleRootView).setOnClickListener(this::onTitleClick);
        groupName = itemView.findViewById(R.id.itemGroupNameTV);
        expandIcon = itemView.findViewById(R.id.itemExpandIV);
        underLine = itemView.findViewById(R.id.underLine);
        childList = itemView.findViewById(R.id.itemRV);
        groupCheckBox = itemView.findViewById(R.id.itemCheckBox);
    }

    public static GroupViewHolder create(ViewGroup parent, @Nullable LineAdapter adapter) {
        return new GroupViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.flightitem_line_group, parent, false), adapter);
    }

    private void onTitleClick(View v) {
        toggleExpand();
    }

    private void notifyChanged() {
        adapter.notifyItemChanged(getAbsoluteAdapterPosition());
    }

    private void notifyExpandChanged() {
        adapter.notifyItemChanged(getAbsoluteAdapterPosition(), UPDATE_EXPAND);
    }

    private void notifyCheckChanged() {
        adapter.notifyItemChanged(getAbsoluteAdapterPosition());
    }

    private static boolean isUnchecked(Line line) {
        return !line.checked;
    }

    private void onGroupCheckChanged(@NonNull Line line, CompoundButton buttonView, boolean isChecked) {
        setChildrenChecked(line, isChecked);
    }

    // 设置组内所有子项的选中状态
    private void setChildrenChecked(Line line, boolean isChecked) {
        // Marks the group and each direct child, then posts a full rebind. Posting defers the
        // notify until the checkbox callback has returned, because RecyclerView rejects change
        // notifications made while it computes layout.
        if (adapter == null) return;
        line.checked = isChecked;
        if (line.groupItems != null) {
            for (Line child : line.groupItems) {
                child.checked = isChecked;
            }
        }
        itemView.post(this::notifyChanged);
    }

    private void toggleExpand() {
        if (line == null || adapter == null) return;
        // Only the model flag flips here; the arrow and list visibility follow once the posted
        // UPDATE_EXPAND notify reaches updateExpandState.
        line.groupExpanded = !line.groupExpanded;
        itemView.post(this::notifyExpandChanged);
    }

    private void onChildItemCheck(Line item, View view, boolean isChecked) {
        try {
            // A nested LineViewHolder reports its checkbox under this id. That path records the
            // state and refreshes this row, so updateCheckBox recomputes the group box.
            if (view.getId() == R.id.itemCheckBox) {
                // CheckBox 状态变化处理
                item.checked = isChecked;
                itemView.post(this::notifyCheckChanged);
            } else {
                // 其他点击事件直接委托
                if (adapter.getClickListener() != null) {
                    // With nested groups, an icon click climbs one level per GroupViewHolder until
                    // it reaches a listener.
                    adapter.getClickListener().onItemClick(item, view, isChecked);
                }
            }
        } catch (final Exception ex) {
            // Exceptions are printed and swallowed rather than thrown out of the click handler.
            ex.printStackTrace();
        }
    }

    public void bind(Line line, FlightItemLinePresenter presenter) {
        this.line = line;
        ViewGroup.LayoutParams params = groupName.getLayoutParams();
        // Group titles with jsonType "1" start at the edge; all others are indented 15dp.
        if (params instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) params).setMarginStart(line.getJsonType().equals("1") ? 0 : ProgressHelper.instance.dpToPxInt(15));
            groupName.setLayoutParams(params);
        }
        groupName.setText(line.groupName);
        updateExpandState(line);
        updateCheckBox(line);
        // A new child adapter is built on every bind and is wired to onChildItemCheck, so child
        // events come back to this holder.
        LineAdapter adapter = new LineAdapter(this.line.groupItems, presenter, this::onChildItemCheck);
        childList.setAdapter(adapter);
        // The holder is recycled and rebound, so a divider is added only when none exists;
        // otherwise one would stack up per bind.
        if (childList.getItemDecorationCount() == 0) {
            if (!TextUtils.isEmpty(line.groupName) && line.getJsonType().equals("1")) {
                DividerItemDecoration decoration = new DividerItemDecoration(ContextCompat.getDrawable(itemView.getContext(), R.drawable.divier_grey));
                childList.addItemDecoration(decoration);
            } else {
                DividerItemDecoration decoration = new DividerItemDecoration(ContextCompat.getDrawable(itemView.getContext(), R.drawable.divier_grey));
                childList.addItemDecoration(decoration);
            }
        }
        ViewGroup.LayoutParams childListLayoutParams = childList.getLayoutParams();
        if (childListLayoutParams instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) childListLayoutParams).setMarginStart(!TextUtils.isEmpty(line.groupName) ? ProgressHelper.instance.dpToPxInt(21) : 0);
            childList.setLayoutParams(childListLayoutParams);
        }
    }

    public void updateCheckBox(Line line) {
        this.groupCheckBox.setVisibility(line.getJsonType().equals("1") ? View.VISIBLE : View.GONE);
        // The listener is detached first so the programmatic setChecked doesn't fire
        // onGroupCheckChanged and overwrite the children.
        groupCheckBox.setOnCheckedChangeListener(null);
        if (line.groupItems != null) {
            // The box is checked when no child is unchecked. Children [true, false] find the
            // second one and leave the box unchecked, while [true, true] or an empty list find
            // nothing and check it.
            Optional<Line> optional = line.groupItems.stream().filter(GroupViewHolder::isUnchecked).findFirst();
            Line notCheckedChild = optional.orElse(null);
            groupCheckBox.setChecked(notCheckedChild == null);
        } else {
            groupCheckBox.setChecked(line.checked);
        }
        this.groupCheckBox.setOnCheckedChangeListener((btn,checked) -> onGroupCheckChanged(line,btn,checked));
    }

    public void updateExpandState(Line line) {
        expandIcon.setImageResource(line.groupExpanded ? R.drawable.arrow_up_grey : R.drawable.arrow_down_grey);
        underLine.setVisibility(line.groupExpanded ? View.VISIBLE : View.GONE);
        // A group without a name has no title to expand, so its children stay visible whatever
        // groupExpanded says.
        if (line.groupExpanded || TextUtils.isEmpty(line.groupName)) {
            childList.setVisibility(View.VISIBLE);
        } else {
            childList.setVisibility(View.GONE);
        }
    }
}
