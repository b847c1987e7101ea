/*
 * Builds a wrap-content popup whose list holds one entry per ClickItem constant, all nine in
 * declaration order, each showing its label. Every entry's tap goes through onEntryClick.
 */
package com.brilator.views.diapopu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brilator.views.sanhu.R;
import com.garsarel.map.EfbMarker;

/**
 * The menu of a tapped map marker: add it to the route, show its details, fly to it, join the
 * direct flight, change or delete it. Each tap is handed to one listener and closes the menu.
 */
public class Add2LinePopu extends PopupWindow {

    public enum ClickItem {
        ADD("加入航线"),
        DETAIL("详情"),
        AIRPORT_DETAIL("机场详情"),
        FLIGHT("直飞"),
        Join_DirectFlight("加入直飞"),
        MODIFY("修改"),
        DELETE("删除"),
        DELETE_PLOT_POINT("删除航点"),
        DELETE_PLOT_OBSTACLE_POINT("删除障碍点");

        final String label;

        ClickItem(String label) {
            this.label = label;
        }
    }

    public interface OnClickItemListener {
        void onClickItem(ClickItem item);
    }

    private OnClickItemListener listener;

    public Add2LinePopu(Fragment fragment, EfbMarker marker) {
        super(fragment.getContext());
        // requireContext throws if the fragment is no longer attached.
        Context context = fragment.requireContext();
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable is what lets a focusable, outside-touchable popup close on a tap
        // outside it or on back.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The list is inflated with no parent and becomes the popup's content view below.
        LinearLayout list = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.add2line_popup, null, false);
        for (ClickItem item : ClickItem.values()) {
            TextView entry = (TextView) LayoutInflater.from(context).inflate(R.layout.add2line_popup_item, list, false);
            entry.setText(item.label);
            entry.setOnClickListener(v -> onEntryClick(item));
            // Explicit params make each entry span the list width, whatever its item layout says.
            list.addView(entry, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(list);
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    private void onEntryClick(ClickItem item) {
        // Closed before the listener runs, so a listener that opens another window or dialog finds
        // this menu already gone.
        dismiss();
        if (listener != null) {
            listener.onClickItem(item);
        }
    }
}
