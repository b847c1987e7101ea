/*
 * Binds one Region row: a checkbox, shape icon, name, and visibility, edit and shared icons or a
 * shared-state label. All three icons share one handler that sends the bound region with checked
 * false, so the listener tells them apart by view id. The checkbox reports its new state instead.
 * RegionAdapter sets the listener and showShared right after create. bind fills every view, and
 * updateVisibility alone serves the "childClickVisible" payload.
 */
package app.tornetia;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.entities.Region;
import com.brilator.module.common.ProgressHelper;
import com.brilator.views.sanhu.R;

public class RegionViewHolder extends RecyclerView.ViewHolder {

    private final CheckBox checkBox;
    private final ImageView shapeImage;
    private final TextView nameText;
    private final TextView sharedText;

    private final ImageView sharedIcon;
    private final ImageView visibleIcon;
    private final ImageView editIcon;

    /**
     * When false, neither the shared icon nor the shared label is shown.
     */
    private boolean showShared;

    private RegionAdapter.RegionClickListener clickListener;

    /**
     * The region from the last bind, passed to the listener on icon clicks; null before any bind.
     */
    private Region region = null;

    public RegionViewHolder(View view) {
        super(view);
        checkBox = view.findViewById(R.id.itemCheckBox);
        shapeImage = view.findViewById(R.id.itemShapeIV);
        nameText = view.findViewById(R.id.itemNameTV);
        sharedText = view.findViewById(R.id.itemSharedTV);
        sharedIcon = view.findViewById(R.id.itemSharedIV);
        visibleIcon = view.findViewById(R.id.itemVisibleIV);
        editIcon = view.findViewById(R.id.itemEditIV);

        bindIconClick(sharedIcon);
        bindIconClick(visibleIcon);
        bindIconClick(editIcon);
    }

    @NonNull
    public static RegionViewHolder create(@NonNull ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.flightitem_area_item, parent, false);
        return new RegionViewHolder(itemView);
    }

    /**
     * The new state is stored on the region before notifying, so the listener and later binds see
     * it.
     */
    private void onRegionChecked(Region region, CompoundButton button, boolean checked) {
        region.checked = checked;
        if (clickListener != null)
            clickListener.onItemClick(region, button, checked);
    }

    private void onIconClick(View view) {
        if (clickListener == null) {
            return;
        }

        clickListener.onItemClick(region, view, false);
    }

    private void bindIconClick(View view) {
        view.setOnClickListener(this::onIconClick);
    }

    public void bind(Region region) {
        this.region = region;

        nameText.setText(region.getName());

        // Shapes 0 and 3 get the polygon icon; any other value gets the round icon.
        if (region.getShape() == 0 || region.getShape() == 3) {
            shapeImage.setImageResource(R.drawable.polygon);
        } else {
            shapeImage.setImageResource(R.drawable.round);
        }

        ViewGroup.LayoutParams layoutParams = shapeImage.getLayoutParams();
        // Type "1" rows sit flush; others are indented 15dp.
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).setMarginStart(region.getJsonType().equals("1") ? 0 : ProgressHelper.INSTANCE.dpToPxInt(15));
        }

        updateCheckBox(region);

        updateVisibility(region);
    }

    public void updateVisibility(Region region) {
        // Everything is hidden first so a recycled row keeps none of the previous region's icons.
        // Each branch then shows only what applies.
        sharedText.setVisibility(View.GONE);
        sharedIcon.setVisibility(View.GONE);
        visibleIcon.setVisibility(View.GONE);
        editIcon.setVisibility(View.GONE);

        // 可见性
        visibleIcon.setVisibility(View.VISIBLE);
        // The visibility icon shows for every region, with its image chosen by isVisible.
        visibleIcon.setImageResource(region.isVisible() ? R.mipmap.plotting_line_visible : R.mipmap.plotting_line_invisible);

        // Type "1" rows get the edit icon, plus the shared icon only when showShared is set. Other
        // types get a text label instead.
        if (region.getJsonType().equals("1")) {
            // 本地
            editIcon.setVisibility(View.VISIBLE);

            if (!showShared)
                return;

            // 共享状态
            sharedIcon.setVisibility(View.VISIBLE);
            sharedIcon.setImageResource(region.isShared() ? R.mipmap.plotting_line_shared : R.mipmap.plotting_line_unshared);
        } else {
            if (!showShared)
                return;

            sharedText.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(region.getBelongUser())) {
                String name = region.getBelongUser();

                // 共享状态
                String state;
                // Type "2" tags shared state; other types tag isSend. Only the owner name is
                // colored, so a 5-character name gets the span over characters 0 to 5.
                if (region.getJsonType().equals("2")) {
                    state = region.isShared() ? "[共享]" : "[未共享]";
                } else {
                    // 下发
                    state = region.isSend() ? "[下发]" : "[未下发]";
                }

                SpannableString spannableString = new SpannableString(name + state);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(sharedText.getContext(), R.color.plotting_shared_color)), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                sharedText.setText(spannableString);
            } else {
                // Without an owner, the label is just the shared tag, and the whole text takes the
                // shared or unshared color.
                String state = region.isShared() ? "[共享]" : "[未共享]";
                sharedText.setText(state);
                sharedText.setTextColor(ContextCompat.getColor(sharedText.getContext(), region.isShared() ? R.color.plotting_shared_color : R.color.plotting_unshared_color));
            }
        }
    }

    public void updateCheckBox(Region region) {
        // 本地线路要显示checkBox
        checkBox.setVisibility(region.getJsonType().equals("1") ? View.VISIBLE : View.GONE);

        // Removing the listener first stops setChecked from calling onRegionChecked with the
        // previously bound region.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(region.checked);
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onRegionChecked(region, buttonView, isChecked));

        if (!region.getJsonType().equals("1"))
            return;

        checkBox.getLayoutParams();
    }

    public void setShowShared(boolean showShared) {
        this.showShared = showShared;
    }

    public void setOnItemClickListener(RegionAdapter.RegionClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
