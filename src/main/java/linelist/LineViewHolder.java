/*
 * Binds one child line row: a checkbox, a name, a sharing label or icon, and visible, active and
 * more icons. bind applies the whole Line, while updateCheckBox, updateSharedInfo and updateIcons
 * can also run alone, as LineAdapter does for the UPDATE_INFO payload. Check changes are written
 * to the Line and, like icon clicks, reported through the listener set by LineAdapter. The tapped
 * view is passed along so the receiver can tell which control fired.
 */
package linelist;

import android.content.res.ColorStateList;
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
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.entities.Line;
import com.brilator.module.common.ProgressHelper;
import com.brilator.views.sanhu.R;

public class LineViewHolder extends RecyclerView.ViewHolder {
    /**
     * Makes LineAdapter refresh only the sharing info and icons.
     */
    public final static String UPDATE_INFO = "childLeftButton";
    @Nullable
    private Line line = null;
    private final CheckBox checkBox;
    private final TextView nameView;
    private final TextView sharedText;
    /**
     * Captured from the layout before any change. The no-owner branch of updateSharedInfo
     * overrides the text color, and the owner branch restores it from here.
     */
    private final ColorStateList sharedTextDefaultColors;
    private final ImageView sharedIcon;

    private final ImageView visibleIcon;
    private final ImageView activeIcon;
    private final ImageView moreIcon;

    /**
     * Set by LineAdapter from the login state; when false, updateSharedInfo hides both sharing
     * views.
     */
    private boolean sharedVisible;

    @Nullable
    private LineAdapter.ItemClickListener clickListener;

    public LineViewHolder(@NonNull View itemView) {
        super(itemView);
        checkBox = itemView.findViewById(R.id.itemCheckBox);
        nameView = itemView.findViewById(R.id.itemNameTV);
        sharedText = itemView.findViewById(R.id.itemSharedTV);
        sharedTextDefaultColors = sharedText.getTextColors();
        sharedIcon = itemView.findViewById(R.id.itemSharedIV);
        visibleIcon = itemView.findViewById(R.id.itemVisibleIV);
        activeIcon = itemView.findViewById(R.id.itemActiveIV);
        moreIcon = itemView.findViewById(R.id.itemMoreIV);
        // The icon listeners are attached once per holder and survive recycling, because they find
        // the line through the field rather than capturing it.
        bindClickListener(sharedIcon);
        bindClickListener(visibleIcon);
        bindClickListener(activeIcon);
        bindClickListener(moreIcon);
    }



    public static LineViewHolder create(ViewGroup parent) {
        return new LineViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.flightitem_line_item, parent, false));
    }

    private void onCheckChanged(@NonNull Line item, CompoundButton buttonView, boolean isChecked) {
        // The model is updated before notifying, so a listener that rebinds sees the new state.
        item.checked = isChecked;
        if (clickListener != null) {
            clickListener.onItemClick(item, buttonView, isChecked);
        }
    }

    private void onIconClick(View v) {
        if (clickListener != null) {
            clickListener.onItemClick(line, v, false);
        }
    }

    // 绑定图标点击监听
    private void bindClickListener(View v) {
        v.setOnClickListener(this::onIconClick);
    }

    public void bind(Line line) {
        this.line = line;
        nameView.setText(line.getName());

        ViewGroup.LayoutParams params = nameView.getLayoutParams();
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).setMarginStart(line.getJsonType().equals("1") ? 0 : ProgressHelper.instance.dpToPxInt(15));
        }

        updateCheckBox(line);
        updateSharedInfo(line);
        updateIcons(line);
    }

    public void updateIcons(Line line) {
        // Everything is hidden first so a recycled row drops icons left from its previous line.
        visibleIcon.setVisibility(View.GONE);
        activeIcon.setVisibility(View.GONE);
        moreIcon.setVisibility(View.GONE);
        visibleIcon.setVisibility(View.VISIBLE);
        visibleIcon.setImageResource(line.getIsVisible() ? R.mipmap.plotting_line_visible : R.mipmap.plotting_line_invisible);
        // For example, a jsonType "1" non-obstacle line shows the visible, more and active icons,
        // while a jsonType "2" obstacle line shows only the visible icon.
        if (line.getJsonType().equals("1")) {
            moreIcon.setVisibility(View.VISIBLE);
            moreIcon.setImageResource(R.mipmap.plotting_more);
            if (!line.isObstacleLine()) {
                activeIcon.setVisibility(View.VISIBLE);
                activeIcon.setImageResource(line.getIsActive() ? R.mipmap.plotting_line_active : R.mipmap.plotting_line_inactive);
            }
        } else {
            if (!line.isObstacleLine()) {
                activeIcon.setVisibility(View.VISIBLE);
                activeIcon.setImageResource(line.getIsActive() ? R.mipmap.plotting_line_active : R.mipmap.plotting_line_inactive);
            }
        }
    }

    public void updateCheckBox(Line line) {
        // 显示或隐藏
        checkBox.setVisibility(line.getJsonType().equals("1") ? View.VISIBLE : View.GONE);
        // 清除原回调
        checkBox.setOnCheckedChangeListener(null);
        // With the old listener detached, this setChecked cannot fire it for a recycled row's
        // previous line. The new lambda captures the line bound now.
        checkBox.setChecked(line.checked);
        checkBox.setOnCheckedChangeListener((btn, checked) -> onCheckChanged(line, btn, checked));
        if (!line.getJsonType().equals("1")) {
            return;
        }
        checkBox.getLayoutParams();
    }

    public void updateSharedInfo(Line line) {
        // 重置状态
        sharedText.setVisibility(View.GONE);
        sharedIcon.setVisibility(View.GONE);
        // When sharing is hidden, the reset above leaves the row with neither view.
        if (!sharedVisible) return;

        // 根据 jsonType 决定显示
        if (line.getJsonType().equals("1")) {
            // jsonType "1" lines show only the shared or unshared icon, never text.
            sharedIcon.setVisibility(View.VISIBLE);
            sharedIcon.setImageResource(line.isShared() ? R.mipmap.plotting_line_shared : R.mipmap.plotting_line_unshared);
            return;
        }
        sharedText.setVisibility(View.VISIBLE);
        // 判断belongUser是否为空
        if (!TextUtils.isEmpty(line.getBelongUser())) {
            String userName = line.getBelongUser();
            String suffix;
            // The suffix reflects sharing for jsonType "2" and send state for every other type
            // that reaches here.
            if (line.getJsonType().equals("2")) {
                suffix = line.isShared() ? "[共享]" : "[未共享]";
            } else {
                suffix = line.isSend() ? "[下发]" : "[未下发]";
            }
            String finalText = userName + suffix;

            SpannableString spannable = new SpannableString(finalText);
            // Only the owner name is coloured. For a four-character name the span covers offsets 0
            // to 4, and the suffix keeps the default colour.
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(sharedText.getContext(), R.color.plotting_shared_color)),
                    0, userName.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            sharedText.setTextColor(sharedTextDefaultColors);
            sharedText.setText(spannable);
        } else {
            // 只显示颜色变化的"[共享]"或"[未共享]"
            String text = line.isShared() ? "[共享]" : "[未共享]";
            sharedText.setText(text);
            // Without an owner, the whole label takes the shared or unshared colour.
            sharedText.setTextColor(ContextCompat.getColor(sharedText.getContext(),
                    line.isShared() ? R.color.plotting_shared_color : R.color.plotting_unshared_color));
        }
    }

    public void setSharedVisible(boolean sharedVisible) {
        this.sharedVisible = sharedVisible;
    }

    public void setOnItemClickListener(@Nullable LineAdapter.ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
