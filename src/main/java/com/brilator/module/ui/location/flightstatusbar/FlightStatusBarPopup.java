/*
 * Popup window listing flight status bar items in a vertical RecyclerView, handing the list, the
 * extra localData object and the selection listener to FlightStatusAdapter. Its background and
 * width are chosen by orientation at construction, and show places it centred in landscape or at
 * the left edge in portrait.
 */
package com.brilator.module.ui.location.flightstatusbar;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.brilator.app.BaseApplication;
import com.brilator.utils.AppUtils;
import com.brilator.views.sanhu.R;

import java.util.List;

import app.ui.adapters.FlightStatusAdapter;

public class FlightStatusBarPopup extends PopupWindow {

    public FlightStatusBarPopup(Context context, List<FlightStatusBar> list, Object localData, OnItemSelectedListener onItemSelectedListener) {
        super(context);
        // Inflated without a parent, so the root's own layout parameters are not applied; the
        // popup's width is set explicitly below instead.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_map_set_title, null, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_map_set_title);
        LinearLayout bg = view.findViewById(R.id.ll_bg);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        FlightStatusAdapter flightStatusAdapter = new FlightStatusAdapter(list, localData);
        flightStatusAdapter.setOnItemClickListener(onItemSelectedListener);
        recyclerView.setAdapter(flightStatusAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        //添加边框
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(1, 1, 1, 1);
            }
        });

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_line_pop));
        recyclerView.addItemDecoration(dividerItemDecoration);

        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        // Orientation is read from the given context here, while show reads it from the
        // application context; the two checks separately decide background and width versus
        // placement.
        if (AppUtils.isLandscape(context)) {
            bg.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_status_top));
            // Width is 0.5 of ScreenUtils.getScreenWidth() in landscape and 0.7 in portrait, e.g. 2000 gives
            // 1000 or 1400.
            setWidth((int) (ScreenUtils.getScreenWidth() * 0.5));
        } else {
            bg.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_white));
            setWidth((int) (ScreenUtils.getScreenWidth() * 0.7));
        }

        // Focusable with outside touches enabled, so a tap outside the window or the back key can
        // close it; the transparent drawable gives PopupWindow a background to handle those
        // touches without covering the content's own background.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setContentView(view);
    }

    /**
     * The view serves only to find the window; offsets are 0 so the popup sits exactly at the
     * gravity position.
     */
    public void show(View view) {
        if (AppUtils.isLandscape(BaseApplication.getAppContext())) {
            showAtLocation(view, Gravity.CENTER, 0, 0);
        } else {
            showAtLocation(view, Gravity.LEFT, 0, 0);
        }
    }

    public interface OnItemSelectedListener {
        /**
         * Receives the tapped item with its row position and an extra object supplied by
         * FlightStatusAdapter.
         */
        void onItemSelected(FlightStatusBar item, int position, Object objectData);
    }
}
