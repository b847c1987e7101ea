/*
 * Bottom sheet that lets the user size a status bar grid and pick the item for one slot. Row and
 * column steppers keep rows within 1 to 3 and columns within 3 to 6 and push each change to
 * host.updateGrid; category tabs swap the list shown by the nested adapter, whose clicks go
 * through onBarPicked to host.replaceItem. Apply saves and refreshes the host before closing,
 * while reset only restores the 2 by 4 grid. Every host call is skipped when host is null.
 */
package com.brilator.module.ui.location.flightstatusbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.module.ui.plot.directive.BaseBottomSheetFrag;
import com.brilator.views.sanhu.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FlightStatusBarConfigFragment extends BaseBottomSheetFrag {

    private FlightStatusBarController host;

    /**
     * Filled from the rows and cols arguments in initView; with no arguments both stay 0, which
     * the steppers treat like any other value, e.g. the row plus button moves 0 to 1.
     */
    private int rows;
    private int cols;

    private TextView rowsCountView;
    private TextView colsCountView;
    private FlightStatusBarAdapter adapter;
    /**
     * 当前数据类别
     */
    private Category category = Category.SPEED;

    /**
     * Opens the sheet at 55 percent of the screen height, e.g. a 2000 pixel screen gives a peek of
     * 1100.
     */
    @Override
    public int getPeekHeight() {
        return (int) (getResources().getDisplayMetrics().heightPixels * 0.55f);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_statusbar_config;
    }

    /**
     * Only refreshes the counters once setupViews has looked the views up; before that both are
     * null and nothing happens.
     */
    @Override
    public void onPreCreateView() {
        if (rowsCountView != null) rowsCountView.setText(String.valueOf(rows));
        if (colsCountView != null) colsCountView.setText(String.valueOf(cols));
    }

    @Override
    public void initView() {
        // contentView comes from the base class; without it there is nothing to bind, so the
        // arguments are not read either.
        if (contentView == null) {
            return;
        }

        // Arguments are read before setupViews because the counters are filled from rows and cols
        // there; the defaults are 2 rows and 4 columns.
        if (getArguments() != null) {
            rows = getArguments().getInt("rows", 2);
            cols = getArguments().getInt("cols", 4);
        }

        setupViews(contentView);
    }

    /**
     * 初始化页面控件
     */
    private void setupViews(View root) {
        // 行列数
        rowsCountView = root.findViewById(R.id.tv_rows_count);
        colsCountView = root.findViewById(R.id.tv_cols_count);
        Button btnRowsMinus = root.findViewById(R.id.btn_rows_minus);
        Button btnRowsPlus = root.findViewById(R.id.btn_rows_plus);
        Button btnColsMinus = root.findViewById(R.id.btn_cols_minus);
        Button btnColsPlus = root.findViewById(R.id.btn_cols_plus);

        // 按钮
        Button btnResetDefault = root.findViewById(R.id.btn_reset_default);
        Button btnApplyConfig = root.findViewById(R.id.btn_apply_config);

        // 数据项列表
        RecyclerView dataItems = root.findViewById(R.id.statusbar_rv_data_items);

        rowsCountView.setText(String.valueOf(rows));
        colsCountView.setText(String.valueOf(cols));

        // 行减
        btnRowsMinus.setOnClickListener(this::decreaseRows);
        // 行加
        btnRowsPlus.setOnClickListener(this::increaseRows);
        // 列减
        btnColsMinus.setOnClickListener(this::decreaseCols);
        // 列加
        btnColsPlus.setOnClickListener(this::increaseCols);

        // 类别切换
        int[] tabIds = {
                R.id.statusbar_tab_speed,
                R.id.statusbar_tab_alt,
                R.id.statusbar_tab_dist,
                R.id.statusbar_tab_nav,
                R.id.statusbar_tab_time
        };
        Category[] categories = {
                Category.SPEED,
                Category.ALT,
                Category.DIST,
                Category.NAV,
                Category.TIME
        };
        // tabIds and categories are parallel arrays, so the tab at index i selects categories[i];
        // adding a tab needs an entry in both at the same index.
        for (int i = 0; i < tabIds.length; i++) {
            // Copied into a final local so each click listener keeps its own category rather than
            // depending on the loop index.
            final Category cat = categories[i];
            TextView tab = root.findViewById(tabIds[i]);
            tab.setOnClickListener(v -> selectCategory(cat, root, tabIds, categories, v));
        }

        // 高亮当前类别
        updateTabHighlight(root, tabIds, categories);

        // 数据项适配器
        adapter = new FlightStatusBarAdapter(getBarsForCategory(category), this::onBarPicked);
        // Two-column grid of library items; the adapter created above starts with the current
        // category, SPEED unless it was changed.
        dataItems.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        dataItems.setAdapter(adapter);

        btnResetDefault.setOnClickListener(this::resetDefault);
        btnApplyConfig.setOnClickListener(this::applyConfig);
    }

    /**
     * 根据设定的行列数更新
     */
    private void decreaseRows(View v) {
        // Rows never drop below 1; the host hears of the new grid only when the count actually
        // changes.
        if (rows > 1) {
            rows--;
            rowsCountView.setText(String.valueOf(rows));
            if (host != null) {
                host.updateGrid(requireContext(), rows, cols);
            }
        }
    }

    private void increaseRows(View v) {
        // Upper bound of 3 rows; a press at the limit does nothing, not even a host update.
        if (rows < 3) {
            rows++;
            rowsCountView.setText(String.valueOf(rows));
            if (host != null) {
                host.updateGrid(requireContext(), rows, cols);
            }
        }
    }

    private void decreaseCols(View v) {
        // Columns stay between 3 and 6, so from the default 4 the minus button works once, down to
        // 3.
        if (cols > 3) {
            cols--;
            colsCountView.setText(String.valueOf(cols));
            if (host != null) {
                host.updateGrid(requireContext(), rows, cols);
            }
        }
    }

    private void increaseCols(View v) {
        if (cols < 6) {
            cols++;
            colsCountView.setText(String.valueOf(cols));
            if (host != null) {
                host.updateGrid(requireContext(), rows, cols);
            }
        }
    }

    /**
     * 更新tab高亮：选中显示选中背景+文字白色，未选中透明+文字灰色
     */
    private void updateTabHighlight(View root, int[] tabIds, Category[] categories) {
        // Tabs are looked up again on every call; a missing view is skipped so the remaining tabs
        // are still styled.
        for (int i = 0; i < tabIds.length; i++) {
            TextView tab = root.findViewById(tabIds[i]);
            if (tab == null) continue;
            if (categories[i] == category) {
                tab.setBackgroundResource(R.drawable.bg_tab_selected);
                tab.setTextColor(0xFFFFFFFF);
            } else {
                tab.setBackgroundColor(0x00000000);
                tab.setTextColor(0xFFAAAAAA);
            }
        }
    }

    /**
     * 选择当前类型的数据项
     */
    private void selectCategory(Category cat, View root, int[] tabIds, Category[] categories, View clickedView) {
        // The field is set first because both updateTabHighlight and refreshBarList read category
        // rather than taking it as an argument.
        category = cat;
        updateTabHighlight(root, tabIds, categories);
        refreshBarList();
    }

    /**
     * 根据当前数据项类型刷新数据集
     */
    private void refreshBarList() {
        if (adapter != null) {
            adapter.setItems(getBarsForCategory(category));
        }
    }

    /**
     * 选择数据项
     */
    private void onBarPicked(FlightStatusBar bar) {
        if (host != null) {
            // A negative index means no slot is selected on the host, and the pick is ignored.
            int selectedSlot = host.getSelectedIndex();
            if (selectedSlot >= 0) {
                host.replaceItem(selectedSlot, bar);
            }
        }
    }

    /**
     * 恢复默认
     */
    private void resetDefault(View v){
        // Restores the same 2 by 4 grid used when no argument is given; items already placed in
        // slots are not touched here.
        rows = 2;
        cols = 4;
        rowsCountView.setText(String.valueOf(rows));
        colsCountView.setText(String.valueOf(cols));
        if (host != null) {
            host.updateGrid(requireContext(), rows, cols);
        }
    }

    /**
     * 应用当前设置
     */
    private void applyConfig(View v){
        // The host is saved and then refreshed, in that order; the sheet closes even when there is
        // no host.
        if (host != null) {
            host.saveConfig();
            host.refresh();
        }
        dismiss();
    }

    /**
     * 按类别返回可用的数据项
     */
    private List<FlightStatusBar> getBarsForCategory(Category cat) {
        // DL, WXS, CHX and CC appear in no list, so this sheet cannot offer them; any category not
        // matched falls through to the TIME list.
        switch (cat) {
            case SPEED:
                return Arrays.asList(FlightStatusBar.DSKPH, FlightStatusBar.DSKN, FlightStatusBar.JJSD);
            case ALT:
                return Arrays.asList(FlightStatusBar.GDM, FlightStatusBar.GDFT, FlightStatusBar.XDGDM,
                        FlightStatusBar.XDGDFT, FlightStatusBar.CZJ);
            case DIST:
                return Arrays.asList(FlightStatusBar.SYJL, FlightStatusBar.MBJLM, FlightStatusBar.MBJLNMI,
                        FlightStatusBar.PHJLKM, FlightStatusBar.PHJLNMI, FlightStatusBar.ZDJ, FlightStatusBar.YFJL);
            case NAV:
                return Arrays.asList(FlightStatusBar.HX, FlightStatusBar.MBFW, FlightStatusBar.YFHX,
                        FlightStatusBar.YFCHX, FlightStatusBar.DQJWD, FlightStatusBar.YDD, FlightStatusBar.ZSDD);
            case TIME:
            default:
                return Arrays.asList(FlightStatusBar.BJSJ, FlightStatusBar.UTC, FlightStatusBar.JSQ,
                        FlightStatusBar.YDSK, FlightStatusBar.ZZYDSK, FlightStatusBar.ZSDDSJ);
        }
    }

    /* *********************** 数据类型枚举 ****************************** */

    public enum Category {
        SPEED, ALT, DIST, NAV, TIME
    }

    /**
     * RecyclerView Adapter
     */
    public static class FlightStatusBarAdapter extends RecyclerView.Adapter<FlightStatusBarAdapter.ItemViewHolder> {

        private List<FlightStatusBar> items;
        private final OnBarSelectedListener listener;

        /**
         * Copies the list because Arrays.asList results are fixed-size and backed by their array;
         * the adapter then owns its own list.
         */
        FlightStatusBarAdapter(List<FlightStatusBar> items, OnBarSelectedListener listener) {
            this.items = new ArrayList<>(items);
            this.listener = listener;
        }

        /**
         * Replaces the whole list and redraws every row, since a category switch changes all items
         * at once.
         */
        void setItems(List<FlightStatusBar> newItems) {
            this.items = new ArrayList<>(newItems);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_statusbar_library, parent, false);
            return new ItemViewHolder(view);
        }

        /**
         * Shows the item's title and its current unit, not its value; the click listener is set
         * again on each bind so a recycled row reports the item now bound to it.
         */
        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            FlightStatusBar item = items.get(position);
            holder.titleView.setText(item.getTitle());
            holder.unitView.setText(item.getExtendContent());
            holder.itemView.setOnClickListener(v -> onItemClicked(item, v));
        }

        /**
         * 点击item项
         */
        private void onItemClicked(FlightStatusBar item, View view) {
            listener.onBarSelected(item);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class ItemViewHolder extends RecyclerView.ViewHolder {
            TextView titleView;
            TextView unitView;

            ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.tv_lib_title);
                unitView = itemView.findViewById(R.id.tv_lib_unit);
            }
        }
    }

    /**
     * OnClickListener
     */
    public interface OnBarSelectedListener {
        /**
         * Called with the constant the user tapped; the fragment wires it to onBarPicked.
         */
        void onBarSelected(FlightStatusBar bar);
    }
}
