/*
 * Builds the whole title bar in code in the constructor, with no layout file. A left group holds a
 * back arrow and a title, a centred title sits in the middle and an icon sits on the right, each
 * placed by RelativeLayout rules. setTitle routes text to the left or middle title, and the
 * getters hand the child views to callers for further changes. The two click setters attach
 * listeners to the left group and the right icon.
 */
package com.brilator.module.ui.plot.fragment.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilator.views.sanhu.R;

/**
 * The chat screens' title bar: a left group (back icon and title), a middle title (used for
 * connection warnings) and a right icon.
 */
public class TitleBarLayout extends RelativeLayout implements ITitleBarLayout {

    private final LinearLayout leftGroup;
    private final ImageView leftIcon;
    private final TextView leftTitle;
    private final TextView middleTitle;
    private final ImageView rightIcon;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 40dp icon and bar size in pixels, truncated; at density 2.5 it is 100.
        int size = (int) (40 * getResources().getDisplayMetrics().density);

        leftGroup = new LinearLayout(context);
        leftGroup.setGravity(Gravity.CENTER_VERTICAL);
        leftIcon = new ImageView(context);
        leftIcon.setId(R.id.title_bar_left_icon);
        leftIcon.setImageResource(R.mipmap.fs_back_arrow);
        leftGroup.addView(leftIcon, new LinearLayout.LayoutParams(size, size));
        leftTitle = new TextView(context);
        leftTitle.setTextColor(Color.WHITE);
        leftGroup.addView(leftTitle);
        // The height matches the icon, and the width grows with the title text.
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        leftParams.addRule(ALIGN_PARENT_START);
        addView(leftGroup, leftParams);

        middleTitle = new TextView(context);
        middleTitle.setTextColor(Color.WHITE);
        // Starts hidden, so text set with MIDDLE shows only once a caller makes the view visible
        // through getMiddleTitle.
        middleTitle.setVisibility(GONE);
        LayoutParams middleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        middleParams.addRule(CENTER_IN_PARENT);
        addView(middleTitle, middleParams);

        rightIcon = new ImageView(context);
        LayoutParams rightParams = new LayoutParams(size, size);
        rightParams.addRule(ALIGN_PARENT_END);
        addView(rightIcon, rightParams);
    }

    public void setTitle(String title, POSITION position) {
        switch (position) {
            case LEFT:
                leftTitle.setText(title);
                break;
            case MIDDLE:
                middleTitle.setText(title);
                break;
            // The right side has no text view, so a RIGHT title is dropped.
            case RIGHT:
                break;
        }
    }

    public LinearLayout getLeftGroup() {
        return leftGroup;
    }

    public ImageView getLeftIcon() {
        return leftIcon;
    }

    public TextView getMiddleTitle() {
        return middleTitle;
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public void setRightIcon(int resId) {
        rightIcon.setImageResource(resId);
    }

    @Override
    public void setOnLeftClickListener(View.OnClickListener listener) {
        // Set on the whole group, so a tap on the title text triggers it as well as a tap on the
        // arrow.
        leftGroup.setOnClickListener(listener);
    }

    @Override
    public void setOnRightClickListener(View.OnClickListener listener) {
        rightIcon.setOnClickListener(listener);
    }
}
