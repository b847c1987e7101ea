/*
 * Runs the flight screen's status bar: a grid of data cells, rows by columns, each showing one
 * FlightStatusBar value, plus an inline panel for changing the layout. bind reads the stored rows,
 * columns, collapse flag and cell titles from ConfigManager, builds the grid with rebuildGrid, and
 * starts a one-second loop on the main thread that calls refreshAll. Each tick reads cellStatus to
 * find each cell's bar and fills it from location, satellite, battery, waypoint, timer or
 * flight-snapshot data. Taps open a picker popup or, while the config panel is shown, select a
 * cell that the category list then replaces; each replacement is written back to the stored
 * notices and AppConfig.infoLabels. A separate map of timestamped messages feeds currentMessage,
 * with the most recently put type winning.
 */
package com.brilator.module.ui.location.flightstatusbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.location.GnssSatelliteMonitor;
import app.location.LocationManager2;
import app.mivenia.export.MiveNiaExporter;

import com.brilator.beans.ConfigJsonBean;
import com.brilator.module.ui.message.MessageType;
import com.brilator.module.ui.mivenia.MiveNiaItem;
import com.brilator.utils.AppConfig;
import com.brilator.utils.AppUtils;
import com.brilator.utils.ConfigManager;
import com.brilator.utils.LogUtil2;
import com.brilator.utils.ToastUtil;
import com.brilator.utils.UserPrefs;
import com.brilator.views.fragment.flightmap.FlightFragment;
import com.brilator.views.sanhu.R;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import kotlin.Unit;

import statusbar.ActivityStarter;
import statusbar.CategoryClickListener;
import statusbar.TimerState;

import com.jakewharton.rxbinding4.view.RxView;

/**
 * Implements both the popup's selection callback and the controller interface, so popup picks and
 * controller calls end in the same cellStatus, cellViews and config writes.
 */
public class FlightStatusBarPresenter  implements FlightStatusBarPopup.OnItemSelectedListener, FlightStatusBarController {

    /**
     * Used by getNoticeTexts when the config holds no saved titles; entry i goes to flat cell
     * index i, so these eight fill the default two rows of four.
     */
    private static final String[] defaultNotices = new String[]{"北京时间", "航向", "海拔高度", "速度", "当前经纬度", "磁差", "已飞距离", "电量"};

    /**
     * Static and set from preferences in bind; refreshPilotBar passes it to the exporter's heading
     * calls.
     */
    public static boolean miveNiaCalculate = true;

    private FlightStatusBarPopup popup;
    /**
     * Held weakly so the presenter does not keep the fragment alive; every use re-reads it and
     * stops when it has been cleared.
     */
    private WeakReference<FlightFragment> fragmentRef;

    private String tag = "FlightStatusBarPresenter";

    private LinearLayout noticeGrid;

    /**
     * Grid size; setGridSize keeps rows in 1..3 and cols in 3..6, and the plus/minus handlers stop
     * at the same limits.
     */
    private int rows = 2;
    private int cols = 4;
    /**
     * Flat index of the cell picked in the config panel, or -1 when none; applyToSelected does
     * nothing while it is -1.
     */
    private int selectedIndex = -1;  

    /**
     * Copy-on-write so the popup can read the list handed out by getStatusBars while it is being
     * filled.
     */
    private final CopyOnWriteArrayList<FlightStatusBar> statusBars = new CopyOnWriteArrayList<>();
    /**
     * Cell views keyed by flat index (row * cols + col); cleared and refilled together with
     * cellStatus on every rebuild.
     */
    private final LinkedHashMap<Integer, View> cellViews = new LinkedHashMap<>(); 
    /**
     * Enum name of the bar shown in each cell, or null for an empty cell; refreshAll, the timer
     * uniqueness checks and saveGrid all read this map.
     */
    final LinkedHashMap<Integer, String> cellStatus = new LinkedHashMap<>(); 

    private final LinkedHashMap<Integer, View> spareCells = new LinkedHashMap<>(); 
    private final LinkedHashMap<Integer, View> spareViews = new LinkedHashMap<>(); 

    /**
     * Stopwatch state for the JSQ cell; it only advances inside refreshTimer, one second per
     * refreshAll call while running is set.
     */
    private final TimerState timer = new TimerState();
    /**
     * Bound to the main looper so the refresh loop can touch views directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Last non-zero status bar height passed to the data source, used to skip repeat updates for
     * the same height.
     */
    private int lastHeight;

    private View configPanel;
    private TextView hintView;
    /**
     * Switches cell taps between opening the popup and selecting a cell for replacement.
     */
    private boolean configShown = false;

    private  LinearLayout row4;
    private  LinearLayout row3;
    private  LinearLayout row2;
    private  LinearLayout row1;
    private View leftControl;
    private View gpsDescView;
    /**
     * When set, only the first grid row and none of the separators are shown; stored in the config
     * by toggleCollapsed.
     */
    private boolean collapsed = false;
    private TextView collapseHint;
    private ImageView toggleIcon;
    private View toggleBar;

    private FlightStatusBarConfigFragment.FlightStatusBarAdapter configAdapter;
    private FlightStatusBarConfigFragment.Category category = FlightStatusBarConfigFragment.Category.SPEED;

    /**
     * One formatter shared by the Beijing time and UTC cells; refreshCell sets its time zone right
     * before each format call.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    private BatteryManager batteryManager;

    /**
     * Message text per type; currentMessage picks the type with the largest value stamped by
     * putMessage.
     */
    private final ConcurrentHashMap<MessageType, String> messageStatus = new ConcurrentHashMap<>();

    /**
     * The reference is cleared only when a showing popup is dismissed; a popup that is no longer
     * showing keeps its reference until showPopup replaces it.
     */
    private void dismissPopup() {
        if (popup == null || !popup.isShowing()) return;
        popup.dismiss();
        popup = null;
    }

    /**
     * Converts density-independent pixels to pixels with the screen metrics, truncating; 52 dp at
     * a density of 2.0 gives 104 px.
     */
    private int dpToPx(Context context, int dp) {
        return (int) android.util.TypedValue.applyDimension(
            android.util.TypedValue.COMPLEX_UNIT_DIP, dp,
            context.getResources().getDisplayMetrics());
    }

    /**
     * Supplies the config list for each tab; the default branch serves the remaining category. The
     * distance and navigation lists have seven entries, which makes the list use three columns.
     */
    private List<FlightStatusBar> barsForCategory(FlightStatusBarConfigFragment.Category category) {
        switch (category) {
            case SPEED:
                return Arrays.asList(FlightStatusBar.DSKPH, FlightStatusBar.DSKN, FlightStatusBar.JJSD);
            case ALT:
                return Arrays.asList(FlightStatusBar.GDM, FlightStatusBar.GDFT,
                    FlightStatusBar.XDGDM, FlightStatusBar.XDGDFT, FlightStatusBar.CZJ);
            case DIST:
                return Arrays.asList(FlightStatusBar.SYJL, FlightStatusBar.MBJLM, FlightStatusBar.MBJLNMI,
                    FlightStatusBar.PHJLKM, FlightStatusBar.PHJLNMI, FlightStatusBar.ZDJ, FlightStatusBar.YFJL);
            case NAV:
                return Arrays.asList(FlightStatusBar.HX, FlightStatusBar.MBFW, FlightStatusBar.YFHX, FlightStatusBar.YFCHX,
                    FlightStatusBar.DQJWD, FlightStatusBar.YDD, FlightStatusBar.ZSDD);
            default:
                return Arrays.asList(FlightStatusBar.BJSJ, FlightStatusBar.UTC, FlightStatusBar.JSQ,
                    FlightStatusBar.YDSK, FlightStatusBar.ZZYDSK, FlightStatusBar.ZSDDSJ);
        }
    }

    /**
     * The view tag is the flat cell index set in createCell. With the panel open a tap only
     * selects the cell; otherwise a JSQ cell starts or pauses the timer and any other cell opens
     * the picker popup.
     */
    private void onCellClick(View view) {
        int cellIdx = (int) view.getTag();
        if (configShown) {
            highlightCell(cellIdx);
        } else {
            String status = cellStatus.get(cellIdx);
            if (FlightStatusBar.JSQ.name().equals(status)) {
                timer.running = !timer.running;
            } else {
                showPopup(view);
            }
        }
    }

    /**
     * Outside the config panel a long press on the JSQ cell stops and zeroes the timer; any other
     * long press, or any long press with the panel open, toggles the panel. Returning true
     * consumes the event so no click follows.
     */
    private boolean onCellLongClick(View view) {
        int cellIdx = (int) view.getTag();
        String status = cellStatus.get(cellIdx);
        if (!configShown && FlightStatusBar.JSQ.name().equals(status)) {
            timer.running = false;
            timer.elapsedSeconds = 0;
        } else {
            toggleConfigPanel();
        }
        return true;
    }

    /**
     * True for the enum name of the timer bar; used to keep at most one JSQ cell in the grid.
     */
    private static boolean isCountdownKey(String status) {
        return FlightStatusBar.JSQ.name().equals(status);
    }

    private static boolean isMiveNiaNotPassed(List<MiveNiaItem> list, int i) {
        return !list.get(i).isPassed();
    }

    /**
     * Every type except the flight and satellite status messages; clearMessages removes only
     * these.
     */
    private static boolean isNonStatusType(MessageType type) {
        return type != MessageType.FlightStatus && type != MessageType.WXStatus;
    }

    private static boolean matchesTitle(String title, FlightStatusBar b) {
        return Objects.equals(b.getTitle(), title);
    }

    /**
     * setGridSize rebuilds the cells first, then updateGrid reapplies the collapse state to the
     * new rows, then the arrows are regreyed for the new limits.
     */
    private void increaseCols(TextView tvColsCount, Context ctx, ImageView btnRowsPlus, ImageView btnRowsMinus,
                              ImageView btnColsPlus, ImageView btnColsMinus, View v1) {
        if (cols < 6) {
            cols++;
            tvColsCount.setText(String.valueOf(cols));
            setGridSize(ctx, rows, cols);
            updateGrid();
            updateArrows(btnRowsPlus, btnRowsMinus, btnColsPlus, btnColsMinus);
        }
    }

    private void applyToSelected(FlightStatusBar item) {
        if (selectedIndex >= 0) applyCell(selectedIndex, item);
    }

    /**
     * Restyles every tab so only the chosen category looks selected, then swaps the adapter's
     * items and span count for that category.
     */
    private void selectCategory(FlightStatusBarConfigFragment.Category category, int[] tabIds, FlightStatusBarConfigFragment.Category[] cats, int gray, GridLayoutManager glm, View v) {
        this.category = category;

        for (int j = 0; j < tabIds.length; j++) {
            TextView tab = (TextView) configPanel.findViewById(tabIds[j]);
            if (cats[j] == this.category) {
                tab.setBackgroundResource(R.drawable.bg_tab_selected);
                tab.setTextColor(Color.WHITE);
            } else {
                tab.setBackgroundColor(Color.TRANSPARENT);
                tab.setTextColor(gray);
            }
        }

        if (configAdapter != null) {
            List<FlightStatusBar> items = barsForCategory(this.category);
            configAdapter.setItems(items);
            // Lists longer than six items use three columns, shorter ones two; with seven items
            // that gives three rows of three columns, the last row holding one.
            glm.setSpanCount(items.size() > 6 ? 3 : 2);
        }
    }

    /**
     * Goes back to two rows of four and rebuilds; cell contents come from the stored titles, and
     * nothing is written until apply is pressed.
     */
    private void resetDefaults(TextView tvRowsCount,
                            TextView tvColsCount, Context ctx, ImageView btnRowsPlus, ImageView btnRowsMinus, ImageView btnColsPlus, ImageView btnColsMinus, View v) {
        rows = 2;
        cols = 4;
        tvRowsCount.setText("2");
        tvColsCount.setText("4");
        setGridSize(ctx, rows, cols);
        updateGrid();
        updateArrows(btnRowsPlus, btnRowsMinus, btnColsPlus, btnColsMinus);
    }

    /**
     * Writes the current grid to the config before closing the panel, which also clears the
     * selection.
     */
    private void applyConfig(View v2) {
        saveGrid();
        hideConfigPanel();
    }

    private void decreaseRows(TextView tvRowsCount, Context ctx, ImageView btnRowsPlus, ImageView btnRowsMinus, ImageView btnColsPlus, ImageView btnColsMinus, View v1) {
        // One row is the minimum; at that point the minus icon is grey and the click does nothing.
        if (rows > 1) {
            rows--;
            tvRowsCount.setText(String.valueOf(rows));
            setGridSize(ctx, rows, cols);
            updateGrid();
            updateArrows(btnRowsPlus, btnRowsMinus, btnColsPlus, btnColsMinus);
        }
    }

    private void increaseRows(TextView tvRowsCount, Context ctx, ImageView btnRowsPlus, ImageView btnRowsMinus, ImageView btnColsPlus, ImageView btnColsMinus, View v) {
        // Three rows is the maximum, matching the clamp in setGridSize.
        if (rows < 3) {
            rows++;
            tvRowsCount.setText(String.valueOf(rows));
            setGridSize(ctx, rows, cols);
            updateGrid();
            updateArrows(btnRowsPlus, btnRowsMinus, btnColsPlus, btnColsMinus);
        }
    }

    private void decreaseCols(TextView tvColsCount, Context ctx, ImageView btnRowsPlus, ImageView btnRowsMinus, ImageView btnColsPlus, ImageView btnColsMinus, View v) {
        // Three columns is the minimum, matching the clamp in setGridSize.
        if (cols > 3) {
            cols--;
            tvColsCount.setText(String.valueOf(cols));
            setGridSize(ctx, rows, cols);
            updateGrid();
            updateArrows(btnRowsPlus, btnRowsMinus, btnColsPlus, btnColsMinus);
        }
    }

    private void toggleCollapse(View it) {
        toggleCollapsed();
    }

    private static void setVisible(View v) {
        v.setVisibility(View.VISIBLE);
    }

    private static void setGone(View g, View view) {
        g.setVisibility(View.GONE);
    }

    // Reports the status bar height to the fragment whenever it changes.
    private void onLayoutHeight(View rlNotice, Unit unit) throws Throwable {
        // Heights of zero, seen before the view is laid out, are ignored.
        FlightFragment fragment = fragmentRef != null ? fragmentRef.get() : null;
        if (rlNotice.getHeight() != 0 && lastHeight != rlNotice.getHeight() && fragment != null) {
            // lastHeight is only stored once the data source exists, so a height that arrives
            // before then is sent on the next layout change.
            if (fragment.getFlightDataSource() == null) return;
            lastHeight = rlNotice.getHeight();
            fragment.getFlightDataSource().updateCompassOffset(lastHeight);
        }
    }

    /**
     * Returns the stored cell titles when present and non-empty, else the defaults; any failure
     * while loading the config also falls back to the defaults.
     */
    private String[] getNoticeTexts() {
        try {
            ConfigJsonBean cfg = ConfigManager.loadConfig();
            String[] saved = cfg.getNotices();
            if (saved != null && saved.length > 0) return saved;
        } catch (Exception ignored) {
        }
        return defaultNotices;
    }

    /**
     * Fills a waypoint-based cell from the data source's waypoint list. Values are written onto
     * the enum constant itself, so the last computed content stays on that constant and is what
     * bindCell and createCell show next time.
     */
    private void refreshPilotBar(View cell, FlightStatusBar bar) {
        try {
            FlightFragment fragment = fragmentRef != null ? fragmentRef.get() : null;
            if (fragment == null || fragment.getFlightDataSource() == null) return;
            List<MiveNiaItem> miveNiaItems = fragment.getFlightDataSource().getMiveNiaItems();
            // With no waypoints the bar's values are reset and the reset content is shown, so
            // stale route data is not left on screen.
            int size = miveNiaItems.size();
            if (size == 0) {
                bar.resetValues();
                setCellText(cell, bar, bar.getContent(), bar.getExtendContent());
                return;
            }

            // First waypoint not yet passed, or the last one when all are passed
            int index = IntStream.range(0, size).filter(i -> isMiveNiaNotPassed(miveNiaItems, i)).findFirst().orElse(-1);
            if (index == -1) {
                index = size - 1;
            }
            MiveNiaItem miveNiaItem = miveNiaItems.get(index);

            // Stays null for any bar without a case below, in which case the cell is left
            // unchanged.
            FlightStatusBar item = null;
            switch (bar) {
                case YFHX:
                    String count;
                    // On the last item with miveNiaCalculate on, the exporter is called with
                    // false. Every other index passes the flag through unchanged.
                    if (miveNiaCalculate && index == miveNiaItems.size() - 1) {
                        count = MiveNiaExporter.INSTANCE.getShouldFlightHeading2(false, miveNiaItems, index, "0");
                    } else {
                        count = MiveNiaExporter.INSTANCE.getShouldFlightHeading2(miveNiaCalculate, miveNiaItems, index, "0");
                    }
                    item = FlightStatusBar.YFHX;
                    item.setContent(!TextUtils.isEmpty(count) ? count : "0");
                    item.setExtendContent("°");
                    break;
                case YFCHX:
                    String magneticHeading;
                    if (miveNiaCalculate && index == miveNiaItems.size() - 1) {
                        magneticHeading = MiveNiaExporter.INSTANCE.getShouldFlightMagneticHeading2(false, miveNiaItems, index, "0");
                    } else {
                        magneticHeading = MiveNiaExporter.INSTANCE.getShouldFlightMagneticHeading2(miveNiaCalculate, miveNiaItems, index, "0");
                    }

                    item = FlightStatusBar.YFCHX;
                    item.setContent(!TextUtils.isEmpty(magneticHeading) ? magneticHeading : "0");
                    item.setExtendContent("°");
                    break;
                case YDD:
                    item = FlightStatusBar.YDD;
                    item.setContent(miveNiaItem.getPointName());
                    break;
                case SYJL:
                    item = FlightStatusBar.SYJL;
                    item.setContent(AppUtils.parseDistanceOrDefault(miveNiaItem.getSegmentRemainingDistance(), "0"));
                    item.setExtendContent(AppUtils.getDistanceUnit());
                    break;
                case YDSK:
                    item = FlightStatusBar.YDSK;
                    item.setContent(!TextUtils.isEmpty(miveNiaItem.getSegmentAdvanceTime()) ? miveNiaItem.getSegmentAdvanceTime() : "--:--");
                    break;
                case ZZYDSK:
                    item = FlightStatusBar.ZZYDSK;
                    item.setContent(!TextUtils.isEmpty(miveNiaItem.getFinalAdvanceTime()) ? miveNiaItem.getFinalAdvanceTime() : "--:--");
                    break;
                case MBFW:
                    item = FlightStatusBar.MBFW;
                    item.setContent(!TextUtils.isEmpty(miveNiaItem.getShouldFlightHeading()) ? miveNiaItem.getShouldFlightHeading() : "0");
                    item.setExtendContent("°");
                    break;
                case MBJLM:
                    item = FlightStatusBar.MBJLM;
                    try {
                        // The segment remaining distance is multiplied by 1000 and shown with zero
                        // decimals in metres; "2.5" becomes 2500 before formatting, and an empty
                        // value counts as "0".
                        double lsm = Double.parseDouble(!TextUtils.isEmpty(miveNiaItem.getSegmentRemainingDistance()) ? miveNiaItem.getSegmentRemainingDistance() : "0") * 1000;
                        item.setContent(AppUtils.truncateToScale(lsm, 0));
                    } catch (NumberFormatException e) {
                        item.setContent("0");
                    }
                    item.setExtendContent("m");
                    break;
                case CZJ:
                    item = FlightStatusBar.CZJ;
                    try {
                        // Shows the current GPS altitude minus the waypoint's set altitude;
                        // 1250.37 and "1200" give 50.37 before truncating to one decimal. No fix
                        // or no set altitude shows "--".
                        Location location = LocationManager2.getInstance().getLastLocation();
                        String settingAircraftAltitude = miveNiaItem.getSettingAircraftAltitude();
                        if (location != null && !TextUtils.isEmpty(settingAircraftAltitude)) {
                            double altitude = location.getAltitude();
                            double czjM = Double.parseDouble(settingAircraftAltitude);
                            item.setContent(AppUtils.truncateToScale(altitude - czjM, 1));
                        } else {
                            item.setContent("--");
                        }
                    } catch (NumberFormatException e) {
                        item.setContent("--");
                    }
                    item.setExtendContent("m");
                    break;
                case MBJLNMI:
                    item = FlightStatusBar.MBJLNMI;
                    try {
                        // The segment remaining distance is divided by 1.852 and shown with two
                        // decimals; "3.704" gives 2.0 before formatting.
                        double hl = Double.parseDouble(!TextUtils.isEmpty(miveNiaItem.getSegmentRemainingDistance()) ? miveNiaItem.getSegmentRemainingDistance() : "0") / 1.852d;
                        item.setContent(AppUtils.truncateToScale(hl, 2));
                    } catch (NumberFormatException e) {
                        item.setContent("0");
                    }
                    item.setExtendContent("nmi");
                    break;
                case PHJLKM:
                    item = FlightStatusBar.PHJLKM;
                    item.setContent(AppUtils.parseDistanceOrDefault(miveNiaItem.getYawDistance(), "0"));
                    item.setExtendContent(AppUtils.getDistanceUnit());
                    break;
                case PHJLNMI:
                    item = FlightStatusBar.PHJLNMI;
                    try {
                        double phkmValue = Double.parseDouble(!TextUtils.isEmpty(miveNiaItem.getYawDistance()) ? miveNiaItem.getYawDistance() : "0") / 1.852d;
                        item.setContent(AppUtils.truncateToScale(phkmValue, 2));
                    } catch (NumberFormatException e) {
                        item.setContent("0");
                    }
                    item.setExtendContent("nmi");
                    break;
                case ZSDD:
                    item = FlightStatusBar.ZSDD;
                    MiveNiaItem lastAdvanceItem = null;  
                    // Scans from the current waypoint, inclusive, to the end for the first one
                    // with a set arrival time, and shows its name or "--" if none has one.
                    for (int i = index; i < size; i++) {
                        if (!TextUtils.isEmpty(miveNiaItems.get(i).getSettingAdvanceTime())) {
                            lastAdvanceItem = miveNiaItems.get(i);
                            break;
                        }
                    }
                    item.setContent(lastAdvanceItem != null ? lastAdvanceItem.getPointName() : "--");
                    break;
                // Same forward scan as ZSDD, but shows the found waypoint's set arrival time, or
                // "--:--".
                case ZSDDSJ:
                    item = FlightStatusBar.ZSDDSJ;
                    MiveNiaItem finalLastAdvanceItem = null;  
                    for (int i = index; i < size; i++) {
                        if (!TextUtils.isEmpty(miveNiaItems.get(i).getSettingAdvanceTime())) {
                            finalLastAdvanceItem = miveNiaItems.get(i);
                            break;
                        }
                    }
                    item.setContent(finalLastAdvanceItem != null ? finalLastAdvanceItem.getSettingAdvanceTime() : "--:--");
                    break;
                case ZDJ:
                    item = FlightStatusBar.ZDJ;
                    item.setContent(AppUtils.parseDistanceOrDefault(miveNiaItem.getRemainingDistance(), "0"));
                    item.setExtendContent(AppUtils.getDistanceUnit());
                    break;
            }
            // Any exception in the lookups above is caught below and only printed, leaving the
            // cell unchanged.
            if (item != null) {
                setCellText(cell, item, item.getContent(), item.getExtendContent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the reading as a percentage; with no battery service the cell shows 0.
     */
    private void refreshBattery(View cell, FlightStatusBar bar) {
        try {
            int batteryLevel = batteryManager != null ? batteryManager.getIntProperty(4) : 0;
            bar.setContent(String.valueOf(batteryLevel));
            bar.setExtendContent("%");
            setCellText(cell, bar, bar.getContent(), bar.getExtendContent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebinds a reused cell to a new bar. Unlike createCell it also resets the label colour and
     * typeface, which the coordinate cell overrides, and it leaves the cell background alone.
     */
    private void bindCell(View cell, FlightStatusBar item) {
        if (cell == null) return;

        TextView label = cell.findViewById(R.id.tv_cell_label);
        TextView valueText = cell.findViewById(R.id.tv_cell_value);
        TextView unitText = cell.findViewById(R.id.tv_cell_unit);
        View dataContainer = cell.findViewById(R.id.ll_cell_data);
        TextView empty = cell.findViewById(R.id.tv_cell_empty);
        // Only the label lookup is checked; a cell without it is left untouched.
        if (label == null) return;

        if (item != null) {
            dataContainer.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);

            label.setTextColor(0xCCFFFFFF);
            label.setTypeface(Typeface.DEFAULT);

            // Text shrinks as columns grow: 3 or 4 columns give 11 sp labels and 20 sp values, 5
            // give 10 and 17, 6 give 10 and 15.
            float labelSp = (cols <= 4) ? 11f : 10f;
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, labelSp);

            float valueSp = (cols <= 4) ? 20f : (cols == 5) ? 17f : 15f;
            valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, valueSp);

            label.setText(item.getTitle());
            String content = item.getContent();
            valueText.setText(!TextUtils.isEmpty(content) ? content : "--");
            unitText.setText(item.getExtendContent());
        } else {
            dataContainer.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called once a second by the loop started in startTimer and also through refresh; each call
     * advances a running timer by one second.
     */
    private void refreshAll() {
        for (Map.Entry<Integer, String> entry : cellStatus.entrySet()) {
            String statusKey = entry.getValue();
            if (statusKey == null) continue;
            try {
                // A stored name that is not an enum constant throws here, and that cell is skipped
                // silently.
                FlightStatusBar item = FlightStatusBar.valueOf(statusKey);
                refreshCell(cellViews.get(entry.getKey()), item);
            } catch (Exception e) {
            }
        }

        // Fewer than three satellites in the first count shows the weak-signal message, but only
        // while no satellite-status message is already stored; otherwise that message is removed
        // and the fragment's bar is redrawn.
        int[] satelliteInfo = GnssSatelliteMonitor.getInstance().getSatelliteCounts();
        FlightFragment fragment = fragmentRef != null ? fragmentRef.get() : null;
        if (fragment == null) return;

        if (satelliteInfo[0] < 3) {
            if (!messageStatus.containsKey(MessageType.WXStatus)) {
                fragment.showFlightStatus(MessageType.WXStatus, "信号弱，可能无法定位！");
            }
        } else {
            clearMessage(MessageType.WXStatus);
            fragment.updateStatusBar();
        }
    }

    /**
     * Formats the elapsed seconds as HH:mm:ss; the hour part wraps at 24.
     */
    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    private void refreshTimer(View cell, FlightStatusBar item) {
        if (this.timer.running) {
            this.timer.elapsedSeconds++;
        }
        // For 3725 s this gives 01:02:05; for 90061 s the hour is 25 % 24, so 01:01:01.
        int hours = (this.timer.elapsedSeconds / 3600) % 24;
        int minutes = (this.timer.elapsedSeconds % 3600) / 60;
        String timeStr = String.format("%02d:%02d:%02d", hours, minutes, this.timer.elapsedSeconds % 60);
        setCellText(cell, item, timeStr, "");
    }

    /**
     * Static entry point for callers outside the class to reach the private tab switch.
     */
    public static void selectCategoryOn(FlightStatusBarPresenter presenter, FlightStatusBarConfigFragment.Category category, int[] tabIds, FlightStatusBarConfigFragment.Category[] cats, int gray, GridLayoutManager glm, View v) {
        presenter.selectCategory(category, tabIds, cats, gray, glm, v);
    }

    /**
     * Marks one cell with a translucent blue fill and repaints the others to their normal look: a
     * dashed border when empty, transparent when filled.
     */
    private void highlightCell(int idx) {
        selectedIndex = idx;
        for (Map.Entry<Integer, View> entry : cellViews.entrySet()) {
            View cell = entry.getValue();
            if (entry.getKey() == idx) {
                cell.setBackgroundColor(0x333B82F6);
            } else {
                String status = cellStatus.get(entry.getKey());
                if (status == null) {
                    cell.setBackgroundResource(R.drawable.border_dashed_cell);
                } else {
                    cell.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        }
        if (hintView != null) {
            hintView.setText("✓ 已选中，点击下方条目替换");
            hintView.setTextColor(0xFF3B82F6);
        }
    }

    /**
     * Discards all cell views and statuses and builds new ones from the stored titles. statusBars
     * must already be filled, since titles are matched against it; bind fills it before calling
     * this.
     */
    private void rebuildGrid(Context ctx) {
        if (noticeGrid == null) return;
        noticeGrid.removeAllViews();
        // Both maps are cleared here and refilled by createCell, so indexes beyond the new size do
        // not survive a shrink.
        cellViews.clear();
        cellStatus.clear();

        String[] labels = getNoticeTexts();
        // Rows are 52 dp tall with up to four columns and 44 dp with five or six.
        int itemHeightDp = cols <= 4 ? 52 : 44;

        for (int r = 0; r < rows; r++) {
            LinearLayout rowLayout = new LinearLayout(ctx);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(ctx, itemHeightDp)));

            for (int c = 0; c < cols; c++) {
                // Flat index in row-major order; with 4 columns, row 1 column 2 is index 6, which
                // is the slot read from the titles array.
                final int idx = cols * r + c;
                FlightStatusBar item = null;
                if (idx < labels.length && !TextUtils.isEmpty(labels[idx])) {
                    String title = labels[idx];
                    // These two stored titles both map to the YDD bar's title before the lookup.
                    if (Objects.equals(title, "到达点") || Objects.equals(title, "预达点")) {
                        title = FlightStatusBar.YDD.getTitle();
                    }
                    String finalTitle = title;
                    // A title with no matching bar leaves item null and the cell is built empty.
                    item = statusBars.stream()
                        .filter(b -> matchesTitle(finalTitle, b))
                        .findFirst().orElse(null);
                }

                View cell = createCell(ctx, item, idx);
                // A 1 px separator follows each cell except the last in a row.
                if (c < cols - 1) {
                    View sep = new View(ctx);
                    sep.setBackgroundColor(0x33FFFFFF);
                    LinearLayout.LayoutParams sp = new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
                    sep.setLayoutParams(sp);
                    rowLayout.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
                    rowLayout.addView(sep, sp);
                } else {
                    rowLayout.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
                }
            }

            // Rows and 1 px horizontal separators alternate, ending with a row; updateGrid depends
            // on this order.
            if (r < rows - 1) {
                View hSep = new View(ctx);
                hSep.setBackgroundColor(0x33FFFFFF);
                noticeGrid.addView(rowLayout);
                noticeGrid.addView(hSep, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 1));
            } else {
                noticeGrid.addView(rowLayout);
            }
        }
    }

    /**
     * Static entry point for callers outside the class to reach the private row decrease.
     */
    public static void decreaseRowsOn(FlightStatusBarPresenter presenter, TextView tvRowsCount, Context context, ImageView btnRowsPlus, ImageView btnRowsMinus, ImageView btnColsPlus, ImageView btnColsMinus, View v1) {
        presenter.decreaseRows(tvRowsCount, context, btnRowsPlus, btnRowsMinus, btnColsPlus, btnColsMinus, v1);
    }

    /**
     * Wires the inline config panel if the layout has it; without it configPanel stays null and
     * the toggle and hide calls do nothing.
     */
    private void bindConfigPanel(View root) {
        configPanel = root.findViewById(R.id.config_panel_inline);
        if (configPanel == null) return;
        Context ctx = configPanel.getContext();

        final TextView tvRowsCount = configPanel.findViewById(R.id.tv_rows_count);
        hintView = configPanel.findViewById(R.id.tv_library_hint);
        final TextView tvColsCount = configPanel.findViewById(R.id.tv_cols_count);
        tvRowsCount.setText(String.valueOf(rows));
        tvColsCount.setText(String.valueOf(cols));

        final ImageView btnRowsPlus = configPanel.findViewById(R.id.btn_rows_plus);
        final ImageView btnRowsMinus = configPanel.findViewById(R.id.btn_rows_minus);
        final ImageView btnColsPlus = configPanel.findViewById(R.id.btn_cols_plus);
        final ImageView btnColsMinus = configPanel.findViewById(R.id.btn_cols_minus);
        // The rows-minus button gets a separate listener object that is given the presenter and
        // all the views the other buttons use.
        btnRowsMinus.setOnClickListener(new ActivityStarter(this, tvRowsCount, ctx, btnRowsPlus, btnRowsMinus, btnColsPlus, btnColsMinus));
        btnRowsPlus.setOnClickListener(it -> increaseRows(tvRowsCount, ctx, btnRowsPlus, btnRowsMinus, btnColsPlus, btnColsMinus, it));
        btnColsMinus.setOnClickListener(it -> decreaseCols(tvColsCount, ctx, btnRowsPlus, btnRowsMinus, btnColsPlus, btnColsMinus, it));
        btnColsPlus.setOnClickListener(it -> increaseCols(tvColsCount, ctx, btnRowsPlus, btnRowsMinus, btnColsPlus, btnColsMinus, it));
        updateArrows(btnRowsPlus, btnRowsMinus, btnColsPlus, btnColsMinus);

        RecyclerView rv = configPanel.findViewById(R.id.statusbar_rv_data_items);
        List<FlightStatusBar> items = barsForCategory(category);
        GridLayoutManager glm = new GridLayoutManager(ctx, items.size() > 6 ? 3 : 2);
        // The adapter's pick callback replaces the cell selected earlier with a tap.
        configAdapter = new FlightStatusBarConfigFragment.FlightStatusBarAdapter(items, this::applyToSelected);
        rv.setLayoutManager(glm);
        rv.setAdapter(configAdapter);

        // Tabs are paired with Category.values() by position, so this order must follow the enum's
        // declaration order.
        final int[] tabIds = {
            R.id.statusbar_tab_speed,
            R.id.statusbar_tab_alt,
            R.id.statusbar_tab_dist,
            R.id.statusbar_tab_nav,
            R.id.statusbar_tab_time
        };
        final FlightStatusBarConfigFragment.Category[] cats = FlightStatusBarConfigFragment.Category.values();
        int gray = ContextCompat.getColor(ctx, R.color.colorGray3);
        // Exactly five tabs are wired, indexing both arrays by the same position.
        for (int i = 0; i < 5; i++) {
            final FlightStatusBarConfigFragment.Category cat = cats[i];
            TextView tab = configPanel.findViewById(tabIds[i]);
            tab.setOnClickListener(new CategoryClickListener(this, cat, tabIds, cats, gray, glm));
        }

        // Gives the tabs their starting look for the current category, using the same styling as
        // selectCategory.
        for (int i = 0; i < 5; i++) {
            TextView tab = configPanel.findViewById(tabIds[i]);
            if (cats[i] == category) {
                tab.setBackgroundResource(R.drawable.bg_tab_selected);
                tab.setTextColor(Color.WHITE);
            } else {
                tab.setBackgroundColor(Color.TRANSPARENT);
                tab.setTextColor(gray);
            }
        }

        configPanel.findViewById(R.id.btn_reset_default).setOnClickListener(it -> resetDefaults(tvRowsCount, tvColsCount, ctx, btnRowsPlus, btnRowsMinus, btnColsPlus, btnColsMinus, it));
        configPanel.findViewById(R.id.btn_apply_config).setOnClickListener(it -> applyConfig(it));

        // Night mode gives a dark, nearly opaque panel; otherwise a light grey one.
        boolean nightMode = UserPrefs.getPref("nightMode", false).booleanValue();
        configPanel.setBackgroundColor(nightMode ? 0xF0050C14 : 0xFFEFF3F6);
    }

    /**
     * Any open popup is closed first, so at most one exists; the cell's tag is passed on and
     * returned as cellIndex in onItemSelected.
     */
    private void showPopup(View v) {
        dismissPopup();
        popup = new FlightStatusBarPopup(v.getContext(), this.getStatusBars(), v.getTag(), this);
        popup.show(v);
    }

    /**
     * The runnable posts itself again after each run, so ticks continue every second until
     * stopTimer clears the handler.
     */
    private void startTimer() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshAll();
                handler.postDelayed(this, 1000);
            }
        }, 1000);
    }

    /**
     * Every layout change of the container is passed to onLayoutHeight, which reports new heights.
     */
    private void observeLayout(final View rlNotice) {
        RxView.layoutChanges(rlNotice)
            .subscribe(unit -> onLayoutHeight(rlNotice, unit));
    }

    /**
     * Flips the flag and reapplies visibility before storing it; a failed config save is ignored,
     * so the on-screen state can differ from the stored one.
     */
    private void toggleCollapsed() {
        collapsed = !collapsed;
        updateGrid();
        try {
            ConfigJsonBean cfg = ConfigManager.loadConfig();
            cfg.setStatusBarCollapsed(collapsed);
            ConfigManager.saveConfig(cfg);
        } catch (Exception e) {
        }
    }

    /**
     * Writes value and unit only, never the label. Empty content shows "--" and an empty unit
     * shows nothing; any exception, including a null cell, is swallowed.
     */
    private void setCellText(View cell, FlightStatusBar item, String content, String unit) {
        try {
            TextView valueText = cell.findViewById(R.id.tv_cell_value);
            TextView unitText = cell.findViewById(R.id.tv_cell_unit);
            if (valueText == null) return;

            // For this speed bar the unit is chosen from the content by AppUtils rather than taken
            // as passed.
            if (item == FlightStatusBar.DSKPH) {
                unit = AppUtils.resolveSpeedUnit(unit, content);
            }
            valueText.setText(!TextUtils.isEmpty(content) ? content : "--");
            unitText.setText(!TextUtils.isEmpty(unit) ? unit : "");
        } catch (Exception e) {
        }
    }

    /**
     * Applies the collapse flag and the toggle icon to the current children, and is needed after
     * every rebuild because rebuildGrid makes all rows visible.
     */
    private void updateGrid() {
        if (noticeGrid == null) return;
        int childCount = noticeGrid.getChildCount();
        int rowIndex = 0;
        // While collapsed only the first row stays visible
        for (int i = 0; i < childCount; i++) {
            View child = noticeGrid.getChildAt(i);
            if (child instanceof LinearLayout) {
                rowIndex++;
                // rowIndex counts rows seen so far, so only the first row passes when collapsed.
                if (collapsed && rowIndex > 1) {
                    child.setVisibility(View.GONE);
                } else {
                    child.setVisibility(View.VISIBLE);
                }
            } else {  
                // Any separator comes after at least one row, so all separators are hidden while
                // collapsed.
                if (collapsed && rowIndex >= 1) {
                    child.setVisibility(View.GONE);
                } else {
                    child.setVisibility(View.VISIBLE);
                }
            }
        }
        if (collapseHint != null) {
            if (collapsed && rows > 1) {
                // Counts every cell outside the first row, filled or not; 3 rows of 4 reports 8.
                int hidden = (rows - 1) * cols;
                collapseHint.setText("+" + hidden + " ITEMS HIDDEN");
                collapseHint.setVisibility(View.VISIBLE);
            } else {
                collapseHint.setVisibility(View.GONE);
            }
        }
        if (toggleIcon != null) {
            toggleIcon.setImageResource(collapsed ? R.drawable.ic_arrow_down : R.drawable.ic_arrow_up);
        }
        if (toggleIcon != null) {
            // A single-row grid has nothing to collapse, so the toggle icon is hidden.
            toggleIcon.setVisibility(rows < 2 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Picks the data source for one cell from its bar; null cells or bars are ignored.
     */
    private void refreshCell(View cell, final FlightStatusBar item) {
        if (cell == null || item == null) return;

        switch (item) {
            case BJSJ:
                // The shared formatter is set to GMT+8 for this cell and to UTC for the next case,
                // so each call sets the zone it needs.
                timeFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                setCellText(cell, item, timeFormat.format(new Date()), "");
                break;
            case UTC:
                timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                setCellText(cell, item, timeFormat.format(new Date()), "");
                break;
            case WXS:
                int[] counts = GnssSatelliteMonitor.getInstance().getSatelliteCounts();
                // Shows the first satellite count with the second in brackets, such as 7(12).
                setCellText(cell, item, counts[0] + "(" + counts[1] + ")", "");
                break;
            case DQJWD:
                try {
                    TextView tvValue = cell.findViewById(R.id.tv_cell_value);
                    TextView tvUnit = cell.findViewById(R.id.tv_cell_unit);
                    TextView tvLabel = cell.findViewById(R.id.tv_cell_label);
                    // The coordinate cell uses the label line as well, so it is left alone when
                    // that view is missing.
                    if (tvLabel == null) break;
                    Location loc = LocationManager2.getInstance().getLastLocation();
                    if (loc != null) {
                        // Longitude goes in the label line, latitude in the value line
                        String lat = "N " + AppUtils.formatCoordinate(loc.getLatitude(), "");
                        String lon = "E " + AppUtils.formatCoordinate(loc.getLongitude(), "");
                        tvLabel.setText(lon);
                        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
                        tvLabel.setTextColor(0xFFFFD166);
                        tvLabel.setTypeface(Typeface.DEFAULT_BOLD);
                        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
                        tvValue.setTypeface(Typeface.DEFAULT_BOLD);
                        tvValue.setText(lat);
                        tvUnit.setText("");
                    } else {
                        // With no fix only the texts go back to the title and "--"; the yellow,
                        // bold and size changes stay until the cell is bound again.
                        tvLabel.setText(item.getTitle());
                        tvValue.setText("--");
                        tvUnit.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case DL:
                refreshBattery(cell, item);
                break;
            case JSQ:
                refreshTimer(cell, item);
                break;
            case YFJL:
                refreshFlownDistance(cell, item);
                break;
            case YFHX:
            case YFCHX:
            case YDD:
            case SYJL:
            case YDSK:
            case ZZYDSK:
            case MBFW:
            case MBJLM:
            case CZJ:
            case MBJLNMI:
            case PHJLKM:
            case PHJLNMI:
            case ZSDD:
            case ZSDDSJ:
            case ZDJ:
                refreshPilotBar(cell, item);
                break;
            // Bars with no live source show whatever content their constant currently holds.
            default:
                setCellText(cell, item, item.getContent(), item.getExtendContent());
                break;
        }
    }

    /**
     * Icons turn grey at the same limits the handlers enforce: 3 rows maximum, 1 minimum, 6
     * columns maximum, 3 minimum.
     */
    private void updateArrows(ImageView btnRowsPlus, ImageView btnRowsMinus, ImageView btnColsPlus, ImageView btnColsMinus) {
        btnRowsPlus.setImageResource(rows >= 3 ? R.drawable.add_grey : R.drawable.add_blue);
        btnRowsMinus.setImageResource(rows <= 1 ? R.drawable.reduce_grey : R.drawable.reduce_blue);
        btnColsPlus.setImageResource(cols >= 6 ? R.drawable.add_grey : R.drawable.add_blue);
        btnColsMinus.setImageResource(cols <= 3 ? R.drawable.reduce_grey : R.drawable.reduce_blue);
    }

    /**
     * Inflates one cell, sizes its text for the current column count, and records it in cellViews
     * and cellStatus under its flat index.
     */
    private View createCell(Context context, FlightStatusBar item, final int index) {
        View cell = LayoutInflater.from(context).inflate(R.layout.item_flight_data_cell, null);
        TextView label = cell.findViewById(R.id.tv_cell_label);
        TextView valueText = cell.findViewById(R.id.tv_cell_value);
        TextView unitText = cell.findViewById(R.id.tv_cell_unit);
        View dataContainer = cell.findViewById(R.id.ll_cell_data);
        TextView empty = cell.findViewById(R.id.tv_cell_empty);
        float labelSp = (cols <= 4) ? 11f : 10f;
        float valueSp = (cols <= 4) ? 20f : (cols == 5) ? 17f : 15f;
        valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, valueSp);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, labelSp);
        if (item != null) {
            dataContainer.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            cell.setBackgroundColor(Color.TRANSPARENT);
            label.setText(item.getTitle());
            valueText.setText(!TextUtils.isEmpty(item.getContent()) ? item.getContent() : "--");
            unitText.setText(item.getExtendContent());
            // The status is stored as the enum name so valueOf in refreshAll and saveGrid can turn
            // it back into the bar.
            cellStatus.put(index, item.name());
        } else {
            dataContainer.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
            cell.setBackgroundResource(R.drawable.border_dashed_cell);
            cellStatus.put(index, null);
        }
        // The tag carries the flat index read back by the click handlers and the popup.
        cell.setTag(index);
        cell.setOnClickListener(it -> onCellClick(it));
        cell.setOnLongClickListener(it -> onCellLongClick(it));
        cellViews.put(index, cell);
        return cell;
    }

    /**
     * Reads the distance from the fragment's flight snapshot; if the fragment or snapshot is gone
     * the cell is not touched.
     */
    private void refreshFlownDistance(View cell, FlightStatusBar item) {
        try {
            FlightFragment fragment = fragmentRef != null ? fragmentRef.get() : null;
            if (fragment == null || fragment.getFlightSnapshot() == null) return;
            Double distance = fragment.getFlightSnapshot().getDistanceLiveData().getValue();
            if (distance != null && distance > 0) {
                // The value is divided by 1000 before conversion, so 12500 is passed on as 12.5;
                // null or non-positive values show "--" with no unit.
                item.setContent(AppUtils.convertDistance(distance / 1000.0));
                item.setExtendContent(AppUtils.getDistanceUnit());
            } else {
                item.setContent("--");
                item.setExtendContent("");
            }
            setCellText(cell, item, item.getContent(), item.getExtendContent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the text for the message type with the largest value, or an empty string when none
     * is stored.
     */
    public String currentMessage() {
        if (messageStatus.isEmpty()) {
            return "";
        } else {
            List<MessageType> keys = new ArrayList(messageStatus.keySet());
            // Sorted descending by the value that putMessage stamps with the current time, so the
            // most recently put type comes first.
            List<MessageType> sortedKeys = keys.stream().sorted(Comparator.comparing(MessageType::getValue).reversed()).collect(Collectors.toList());
            if (messageStatus.containsKey(sortedKeys.get(0))) {
                return messageStatus.get(sortedKeys.get(0));
            }
            return "";
        }
    }

    /**
     * The live list is handed to the popup, not a copy.
     */
    public CopyOnWriteArrayList<FlightStatusBar> getStatusBars() {
        return this.statusBars;
    }

    public int getLastHeight() {
        return this.lastHeight;
    }

    public ConcurrentHashMap<MessageType, String> getMessageStatus() {
        return this.messageStatus;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    /**
     * Popup callback; cellIndex is the tapped cell's tag. Picking the bar the cell already shows
     * only closes the popup.
     */
    @Override
    public void onItemSelected(FlightStatusBar item, int position, Object cellIndex) {
        LogUtil2.errorTagged(tag, "onItemClick: " + item.toString());

        // A cell without an integer tag cannot be mapped to a slot, so the pick is rejected with a
        // message.
        if (!(cellIndex instanceof Integer)) {
            ToastUtil.getDefault().showToast("未设置标记，请您联系我们");
            return;
        }
        
        Integer idx = (Integer) cellIndex;
        String current = cellStatus.get(idx);
        
        // Returning here also means the timer check below never sees the cell's own JSQ.
        if (item.name().equals(current)) {  
            dismissPopup();
            return;
        }
        
        // Only one JSQ cell may exist; since this cell is not JSQ, any match is in another cell
        // and the pick is refused with the popup left open.
        if (item == FlightStatusBar.JSQ) {
            boolean hasExistingTimer = cellStatus.values().stream()
                    .anyMatch(FlightStatusBarPresenter::isCountdownKey);
            if (hasExistingTimer) {
                ToastUtil.getDefault().showToast("已有计时器");
                return;
            }
        } else if (FlightStatusBar.JSQ.name().equals(current)) {
            // Moving a different bar into the timer's cell pauses the timer but keeps its elapsed
            // seconds.
            timer.running = false;
        }
        
        // The map is updated before binding, so the next refresh already fills the cell from the
        // new bar.
        cellStatus.put(idx, item.name());
        bindCell(cellViews.get(idx), item);
        View view = cellViews.get(idx);
        if (view != null) {
            view.setBackgroundColor(Color.TRANSPARENT);
        }
        
        // Only this slot's title changes in the stored titles; a failed load or save is printed
        // and the screen keeps the new bar.
        try {
            ConfigJsonBean cfg = ConfigManager.loadConfig();
            String[] notices = cfg.getNotices();
            int expectedSize = rows * cols;
            // If the stored array is null or too short for idx, a rows*cols array is used.
            // Titles from the shorter stored array are copied into it.
            if (notices == null || notices.length <= idx) {
                // With a 2 by 4 grid, a stored array of 5 and idx 6 is copied out to length 8 with
                // the new slots null, then slot 6 is set.
                notices = notices == null ? new String[expectedSize] : Arrays.copyOf(notices, expectedSize);
            }
            notices[idx] = item.getTitle();
            cfg.setNotices(notices);
            ConfigManager.saveConfig(cfg);
            // The in-memory labels are updated only when they already reach this index.
            if (AppConfig.infoLabels != null && AppConfig.infoLabels.length > idx) {
                AppConfig.infoLabels[idx] = item.getTitle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismissPopup();
    }

    /**
     * Removes every pending callback on the handler, which ends the one-second loop.
     */
    public void stopTimer() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Needs the fragment, since it redraws the fragment's status bar after removing the messages.
     */
    public void clearMessages() {  
        FlightFragment fragment = fragmentRef != null ? fragmentRef.get() : null;
        if (fragment == null) return;

        Arrays.stream(MessageType.values()).filter(FlightStatusBarPresenter::isNonStatusType).forEach(v -> clearMessage(v));

        fragment.updateStatusBar();
    }

    /**
     * Removes one message type; removing an absent type is harmless.
     */
    public void clearMessage(MessageType v) {
        this.messageStatus.remove(v);
    }

    /**
     * Replaces a cell's bar from the config list. Missing cells or a null bar are ignored, and the
     * selection highlight is cleared at the end.
     */
    public void applyCell(int idx, FlightStatusBar item) {
        View cell = cellViews.get(idx);
        if (cell == null || item == null) return;
        // Refuses a second timer: putting JSQ into a cell is only allowed when no cell has it, or
        // when this cell already has it.
        if (item == FlightStatusBar.JSQ && !FlightStatusBar.JSQ.name().equals(cellStatus.get(idx))
                && cellStatus.values().stream().anyMatch(FlightStatusBarPresenter::isCountdownKey)) {
            ToastUtil.getDefault().showToast("已有计时器");
            return;
        }
        cellStatus.put(idx, item.name());
        bindCell(cell, item);
        cell.setBackgroundColor(Color.TRANSPARENT);
        try {
            ConfigJsonBean cfg = ConfigManager.loadConfig();
            String[] notices = cfg.getNotices();
            int expectedSize = rows * cols;
            // If the stored array is null or too short for idx, a rows*cols array is used.
            // Titles from the shorter stored array are copied into it.
            if (notices == null || notices.length <= idx) {
                notices = notices == null ? new String[expectedSize] : Arrays.copyOf(notices, expectedSize);
            }
            notices[idx] = item.getTitle();
            cfg.setNotices(notices);
            ConfigManager.saveConfig(cfg);
            if (AppConfig.infoLabels != null && AppConfig.infoLabels.length > idx) {
                AppConfig.infoLabels[idx] = item.getTitle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clears the selection, so another pick needs another tap on a cell.
        resetHighlight();
    }

    /**
     * Writes the whole grid at once: one title per slot, an empty string for empty or unknown
     * slots, plus rows and columns.
     */
    public void saveGrid() {
        try {
            final int totalCells = rows * cols;
            String[] visibleLabels = new String[totalCells];

            for (int i = 0; i < totalCells; i++) {
                String item = cellStatus.get(i);
                if (item != null) {
                    // A stored name that no longer names a bar is left as an empty title.
                    try { visibleLabels[i] = FlightStatusBar.valueOf(item).getTitle(); } catch (Exception ignored) {}
                }
                if (visibleLabels[i] == null) visibleLabels[i] = "";
            }

            ConfigJsonBean cfg = ConfigManager.loadConfig();
            cfg.setNotices(visibleLabels);
            cfg.setStatusBarRows(rows);
            cfg.setStatusBarCols(cols);
            ConfigManager.saveConfig(cfg);
            // The in-memory labels now share the same array that was saved.
            AppConfig.infoLabels = visibleLabels;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before anything else is used; most views and the grid size come from here, and the
     * refresh loop starts here.
     */
    public void bind(FlightFragment fragment, View rootView) {
        // Read on each bind, so a changed preference applies after the next bind.
        miveNiaCalculate = UserPrefs.getPref("MiveNiaCalculate", true);
        fragmentRef = new WeakReference<>(fragment);
        final Context ctx = fragment.requireContext();
        batteryManager = (BatteryManager) ctx.getSystemService(Context.BATTERY_SERVICE);
        View rlNotice = rootView.findViewById(R.id.rl_notice);
        noticeGrid = rootView.findViewById(R.id.ll_notice_grid);
        row1 = rootView.findViewById(R.id.ll_notice_row1);
        row2 = rootView.findViewById(R.id.ll_notice_row2);
        row3 = rootView.findViewById(R.id.ll_notice_row3);
        row4 = rootView.findViewById(R.id.ll_notice_row4);
        gpsDescView  = rootView.findViewById(R.id.rl_notice_desc_gps);
        leftControl = rootView.findViewById(R.id.ll_map_control_left);

        // Filled before rebuildGrid because cell titles are matched against this list.
        statusBars.addAll(Arrays.asList(FlightStatusBar.values()));

        ConfigJsonBean cfg = ConfigManager.loadConfig();
        // Stored values are applied directly here, not through the clamp in setGridSize.
        rows = cfg.getStatusBarRows();
        cols = cfg.getStatusBarCols();
        collapsed = cfg.isStatusBarCollapsed();
        collapseHint = rootView.findViewById(R.id.tv_collapse_hint);

        // Build first, then apply the stored collapse flag, then start refreshing the built cells.
        rebuildGrid(ctx);
        updateGrid();
        startTimer();
        observeLayout(rlNotice);
        toggleIcon = rootView.findViewById(R.id.iv_notice_toggle);
        toggleBar = rootView.findViewById(R.id.ll_toggle_bar);
        if (toggleBar != null) toggleBar.setOnClickListener(it -> toggleCollapse(it));

        // The guide overlay shows only until the config panel is first opened; the post shows it
        // after the current layout pass.
        if (!UserPrefs.getPref("statusbar_guide_shown", false)) {
            View guide = rootView.findViewById(R.id.fl_statusbar_guide);
            if (guide != null) {
                guide.post(() -> setVisible(guide));
                guide.setOnClickListener(it -> setGone(guide, it));
            }
        }

        // Panel wiring comes last and reads the rows and columns loaded above.
        bindConfigPanel(rootView);
    }

    /**
     * Does nothing if the layout has no config panel.
     */
    public void toggleConfigPanel() {
        if (configPanel == null) return;
        boolean wasShown = configShown; 
        configShown = !wasShown;
        configPanel.setVisibility(!wasShown ? View.VISIBLE : View.GONE);
        if (configShown) {
            // The first time the panel opens, the guide is marked as seen and hidden, so it will
            // not show on later binds.
            if (!UserPrefs.getPref("statusbar_guide_shown", false)) {
                UserPrefs.putPref("statusbar_guide_shown", true);
                View guide = configPanel.getRootView().findViewById(R.id.fl_statusbar_guide);
                if (guide != null) guide.setVisibility(View.GONE);
            }
        } else {
            resetHighlight();
        }
    }

    /**
     * Goes through the clamp and rebuild in setGridSize but not through updateGrid, so the
     * collapse state is not reapplied here.
     */
    @Override
    public void updateGrid(Context context, int rows, int cols) {
        setGridSize(context, rows, cols);
    }

    /**
     * Same checks, persistence and highlight reset as a pick from the config list.
     */
    @Override
    public void replaceItem(int index, FlightStatusBar bar) {
        applyCell(index, bar);
    }

    /**
     * Persists the grid exactly as the panel's apply button does.
     */
    @Override
    public void saveConfig() {
        saveGrid();
    }

    /**
     * Runs one refresh outside the timer loop, which also advances a running timer by one second.
     */
    @Override
    public void refresh() {
        refreshAll();
    }

    /**
     * Stamps the type with the current time before storing, which makes it the one currentMessage
     * returns. The stamp is set on the enum constant, so it is shared by every holder of that
     * type.
     */
    public void putMessage(MessageType v, String v1) {
        v.setValue(System.currentTimeMillis());
        this.messageStatus.put(v, v1);
    }

    /**
     * Out-of-range sizes are clamped, so 5 rows and 8 columns become 3 by 6, and 0 by 2 becomes 1
     * by 3; the grid is always rebuilt, even with no change.
     */
    public void setGridSize(Context ctx, int newRows, int newCols) {
        rows = Math.max(1, Math.min(3, newRows));
        cols = Math.max(3, Math.min(6, newCols));
        rebuildGrid(ctx);
    }

    /**
     * Clears the selection and returns every cell and the hint to their unselected look: dashed
     * border for empty cells, transparent for filled ones.
     */
    public void resetHighlight() {
        selectedIndex = -1;
        for (Map.Entry<Integer, View> entry : cellViews.entrySet()) {
            String status = cellStatus.get(entry.getKey());
            if (status == null) {
                entry.getValue().setBackgroundResource(R.drawable.border_dashed_cell);
            } else {
                entry.getValue().setBackgroundColor(Color.TRANSPARENT);
            }
        }
        if (hintView != null) {
            hintView.setText("① 先点击上方格子，选中要替换的位置");
            hintView.setTextColor(ContextCompat.getColor(hintView.getContext(), R.color.colorGray3));
        }
    }

    /**
     * Unlike toggleConfigPanel this always ends hidden, whatever the current state, and leaves the
     * guide flag alone.
     */
    public void hideConfigPanel() {
        if (configPanel != null) configPanel.setVisibility(View.GONE);
        configShown = false;
        resetHighlight();
    }
}
