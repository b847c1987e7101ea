/*
 * Shows the active route's waypoints in a configurable table inside a parent FlightFragment. It
 * also draws a terrain elevation profile with a blinking current-position marker, and exports the
 * table rows. LiveData from the edit and route view models drives the table: column, size, alpha
 * and calculation changes drop it and rebuild its rows on the disk IO executor, then swap them
 * into tableData and the view on the main thread. The profile is sampled off the main thread into
 * xLabels and elevationValues, which renderChart and buildCurrentPositionSet read on the main
 * thread; EventBus location events move the marker and can recenter the map. Setting tableView to
 * null is the shared signal that the next refresh must create a new table, and the touching flag
 * holds off highlight changes for five seconds after the user last lifts a finger from the table.
 */
package com.brilator.module.ui.mivenia;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.vellerio.kmlparserlibrary.export.DocumentExportManager;
import com.vellerio.kmlparserlibrary.export.ExcelExporter;
import com.vellerio.kmlparserlibrary.export.ExportConfig;
import com.vellerio.kmlparserlibrary.export.ExportableElement;
import com.vellerio.kmlparserlibrary.export.ExportablePoint;
import com.vellerio.kmlparserlibrary.export.ExportableStyle;
import com.vellerio.kmlparserlibrary.export.GeoJsonExporter;
import com.vellerio.kmlparserlibrary.export.KmlExporter;
import com.vellerio.kmlparserlibrary.export.KmzExporter;
import com.vellerio.kmlparserlibrary.export.TableColumn;
import com.blankj.utilcode.util.FileUtils;
import com.bin.david.form.data.style.FontStyle;
import com.dj.util.elevation.ElevationManager;
import com.dj.util.elevation.ElevationProfileConfig;
import com.dj.util.elevation.ElevationProfilePoint;
import com.dj.util.elevation.ElevationSource;
import com.brilator.beans.event.EventLocationChanged;
import com.brilator.module.common.BaseFragment;
import com.brilator.module.common.CommonUiHelper;
import com.brilator.module.di.persistence.mivenia.CardEditItem;
import com.brilator.module.di.repository.MiveNiaEditRepository;
import com.brilator.module.ui.AppExecutors2;
import com.brilator.module.ui.flight.FlightLayerUtil;
import com.brilator.module.ui.mivenia.airline.AirLineType;
import com.brilator.module.ui.mivenia.edit.MiveNiaEditFragment;
import com.brilator.module.ui.mivenia.edit.MiveNiaEditVM;
import com.brilator.module.ui.mivenia.pilotcardsmarttable.MySmartTable;
import com.brilator.utils.AppConfig;
import com.brilator.utils.AppUtils;
import com.brilator.utils.LogUtil2;
import com.brilator.utils.TextType;
import com.brilator.utils.ToastUtil;
import com.brilator.utils.UserPrefs;
import com.brilator.utils.ViewClickKt;
import com.brilator.views.fragment.flightmap.FlightFragment;
import com.brilator.views.sanhu.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.hjq.toast.Toaster;
import com.garsarel.map.EfbGesture;
import com.garsarel.map.EfbGestureListener;
import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.map.EfbLayer;
import com.garsarel.map.EfbMap;
import com.garsarel.map.EfbMarker;
import com.garsarel.map.EfbMotionEvent;
import com.garsarel.map.vtm.VtmEfbMapView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import app.airline.AirLineViewModel;
import files.FileOpener;
import app.location.LocationManager2;
import app.mivenia.export.MiveNiaExporter;
import app.mivenia.export.MiveNiaPresenter;
import app.mivenia.table.Functions;
import app.storage.AppDirs;
import app.storage.ViewModelFactory;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import org.greenrobot.eventbus.ThreadMode;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.data.LineData;

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.wx.android.common.util.StringUtils;

/**
 * 领航写数据
 */
public class MiveNiaFragment extends BaseFragment implements View.OnClickListener {
    public static final int HIGHLIGHT_COLOR = Color.parseColor("#fff100"); // 高亮颜色
    /**
     * Written into every cell whose source value is empty or cannot be computed. It is public and
     * not final, so any reassignment changes what later table builds write and what the
     * MiveNiaExporter helpers receive as their fallback.
     */
    public static String EMPTY_PLACEHOLDER = "--";
    /**
     * Number of chart entries per leg between two consecutive waypoints. The profile ends with one
     * extra entry for the last waypoint, so N waypoints give (N - 1) * 15 + 1 entries; for
     * example, 4 waypoints give 46. buildCurrentPositionSet relies on exactly this count to map a
     * leg position to an x value.
     */
    private static final int SAMPLES_PER_SEGMENT = 15;
    private final String logTag = MiveNiaFragment.class.getSimpleName();
    /**
     * Row 0 is the header and each later row is one waypoint. Only the main-thread runnable posted
     * by buildTableData replaces its contents; refreshTable shows it and buildExportRows reads it
     * for export.
     */
    private final ArrayList<ArrayList<String>> tableData = new ArrayList<>();
    /**
     * Public; reset to 0 together with refreshSequence whenever the table is rebuilt from scratch.
     */
    public int highlightIndex = 0;
    public int refreshSequence = 0;
    private View rootView;
    /**
     * Taken from the parent FlightFragment in onCreateView and null otherwise; most handlers
     * return early while it is null.
     */
    private MiveNiaPresenter routeManager = null;
    private AirLineViewModel routeViewModel;
    private MySmartTable tableView;
    private LineChart elevationChart = null;
    /**
     * Written by mapGestureListener: any map gesture other than ACTION_UP sets it false, so
     * location events are ignored while the user moves the map, and the next ACTION_UP turns
     * handling back on.
     */
    private boolean locationEnabled = true;
    /**
     * Added to the parent's map in onCreateView and removed in onDestroyView; only onGesture does
     * any work, and all three callbacks return false.
     */
    private final EfbGestureListener mapGestureListener = new EfbGestureListener() {
        @Override
        public boolean onItemLongPress(EfbLayer layer, EfbMarker item) {
            return false;
        }

        @Override
        public boolean onItemSingleTapUp(EfbLayer layer, EfbMarker item) {
            return false;
        }

        @Override
        public boolean onGesture(EfbLayer layer, EfbGesture gesture, EfbMotionEvent e) {
            locationEnabled = gesture == EfbGesture.ACTION_UP;
            return false;
        }
    };
    private View buttonRootView;
    private View elevationRootView;
    /**
     * True from the first touch on the table until touchHandler runs resetTouching 5000 ms after
     * the last lift or cancel. refreshTableHighlight does nothing while it is true, so the
     * highlight does not jump under the user's finger.
     */
    private boolean touching = false;
    private final long touchTimeoutMs = 5000;
    private final Handler touchHandler = new Handler(Looper.getMainLooper());

    /**
     * Column configuration from MiveNiaEditVM. Besides supplying header texts and cell keys, the
     * list's identity marks which build is current: buildTableData drops results made for a list
     * that has since been replaced.
     */
    private List<CardEditItem> editItems = null;
    /**
     * Own copy of the route list last used for the elevation profile; updateLocationOnChart needs
     * at least two waypoints here before it places a marker.
     */
    private List<MiveNiaItem> elevationItems = null;
    /**
     * Table transparency in percent, divided by 100 before use, so the default of 30 read from
     * preferences becomes an alpha of 0.3 for the title and table backgrounds.
     */
    private int alphaValue = 0;
    private int titleColor = Color.BLACK;
    /**
     * Read only by createTable: 1 gives text size 12 and row height 26, 2 gives 20 and 64, and 0
     * or any other value gives 16 and 48.
     */
    int tableSize = 0; //0=H，1=S，2=L
    /**
     * Passed to each MiveNiaExporter column getter that takes the whole waypoint list, for the
     * computed columns.
     */
    private boolean calculateEnabled = true;

    /**
     * While true, scheduleTableBuild returns at once, so no table rebuild is started.
     */
    private boolean refreshPaused = false;
    private final Handler resetHandler = new Handler(Looper.getMainLooper());
    /**
     * Parallel to elevationValues: the label at index i belongs to the entry with x = i. Only the
     * first sample of each leg and the final entry carry a waypoint name; the rest are empty
     * strings, which renderChart uses to hide value labels.
     */
    private final ArrayList<String> xLabels = new ArrayList<>();
    private final ArrayList<Entry> elevationValues = new ArrayList<>();
    private final Handler blinkHandler = new Handler(Looper.getMainLooper());
    /**
     * At most one animator runs: startBlinkEffect cancels the previous one before starting a new
     * one, and onDestroyView cancels and clears it.
     */
    private ValueAnimator blinkAnimator;

    /**
     * Called from exportMiveNia. The row maps come from the table, while the waypoint coordinates
     * come fresh from the route manager, and the two are paired by position in
     * buildExportElements. Output goes to a per-day folder under the export directory, with the
     * xlsx format and column widths placed in the config. The export manager's dialog then takes
     * over, with onExportSuccess as its callback.
     */
    private void exportData(String[] headerRow, List<Map<String, String>> dataRows) {
        // 1. 获取航路点
        List<MiveNiaItem> exportItems = routeManager != null ? routeManager.getMiveNiaItems() : null;
        // A null or empty route stops here with a toast, before any folder is created.
        if (exportItems == null || exportItems.isEmpty()) {
            ToastUtil.getDefault().showToast("无航路点数据");
            return;
        }

        // 2. 构建元素列表
        List<ExportableElement> elements = buildExportElements(headerRow, dataRows, exportItems);
        if (elements.isEmpty()) {
            ToastUtil.getDefault().showToast("无可导出数据");
            return;
        }

        // 3. 构建表头列配置
        List<TableColumn> columns = buildExportColumns(headerRow, dataRows);

        // 4. 配置导出，包含 Excel 配置
        String baseDir = AppDirs.INSTANCE.getExportDirEnsured();
        // One folder per calendar day under the ensured export directory, created if missing.
        String dateDir = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        String targetDir = baseDir + File.separator + dateDir;
        FileUtils.createOrExistsDir(targetDir);
        // The HHmmss suffix keeps file names distinct for exports made in different seconds of the
        // same day; the same string is passed twice to ExportConfig.
        String fileName = "领航数据_" + new SimpleDateFormat("yyyy-MM-dd_HHmmss", Locale.getDefault()).format(new Date());
        ExportConfig exportConfig = new ExportConfig(
                fileName,
                targetDir,
                "xlsx",
                0, 0,
                fileName,
                "",
                true,
                true,
                false,
                columns
        );

        // 5. 获取地图引用
        FlightFragment mapFragment = getFlightFragment();
        // Null when the fragment is not hosted by FlightFragment; the export manager then receives
        // no map view.
        VtmEfbMapView mapView = mapFragment != null ? mapFragment.mapView : null;

        // 6. 弹出导出选择对话框
        DocumentExportManager.getInstance().exportAndShowDialog(
                requireContext(),
                elements,
                exportConfig,
                null,
                mapView,
                this::onExportSuccess
        );
    }

    /**
     * Any exception from the lookup, such as asking for index 5 of a three-cell row, leaves the
     * result as the empty string. Whatever is found is then passed through
     * MiveNiaExporter.dashToEmpty before being returned.
     */
    private String getStringAt(ArrayList<String> arrayList, int n) {
        String r = "";
        try {
            r = arrayList.get(n);
        } catch (Exception e) {
        }
        return MiveNiaExporter.INSTANCE.dashToEmpty(r);
    }

    /**
     * Returns the parent only when it is a FlightFragment, else null; callers treat null as having
     * no route manager and no map.
     */
    private FlightFragment getFlightFragment() {
        Fragment parentFragment = this.getParentFragment();
        return parentFragment instanceof FlightFragment ? (FlightFragment) parentFragment : null;
    }

    /**
     * Called from each onCreateView on the shared DocumentExportManager instance. It registers
     * KML, KMZ, GeoJSON and Excel exporters and a watermark with the given text, size 16 and ARGB
     * color 0x33000000, which is black at about 20 percent opacity.
     */
    private void registerExporters() {
        DocumentExportManager.getInstance()
                .registerExporter(new KmlExporter())
                .registerExporter(new KmzExporter())
                .registerExporter(new GeoJsonExporter())
                .registerExporter(new ExcelExporter())
                .configWatermark(true, "飞行导航仪", 16f, 0x33000000);
    }

    /**
     * The first call after tableView was nulled creates a new table highlighted at index and
     * replaces whatever the container held. Rows are then appended through appendRows when the
     * table already has a row list that either holds rows or tableData is empty too. Otherwise
     * they are set fresh through setNewTableData, for example on a just-created table whose table
     * data is still null.
     */
    private void refreshTable(int index, LinearLayout userInfoView) {
        if (tableView == null) {
            tableView = createTable(index);
            userInfoView.removeAllViews();
            userInfoView.addView(tableView);
        }
        boolean isTableDataEmpty = tableView.getTableData() == null || tableView.getTableData().getT() == null || (tableView.getTableData().getT().isEmpty() && !tableData.isEmpty());
        if (!isTableDataEmpty) {
            tableView.appendRows(tableData);
        } else {
            // Re-adds the table when the container is empty, before filling it.
            if (userInfoView.getChildCount() == 0) {
                LogUtil2.infoTagged("======-----", "addNewView");
                userInfoView.addView(tableView);
            }
            tableView.setNewTableData(tableData);
        }
    }

    /**
     * Builds a table styled from tableSize, alphaValue and titleColor as they are at the moment of
     * the call. Later changes to these take effect only because their handlers null tableView, so
     * the next refresh calls this again. For example, tableSize 2 gives text size 20 and a minimum
     * row height of 64.
     */
    private MySmartTable createTable(int index) {
        int textSize;
        if (tableSize == 1) {
            textSize = 12;
        } else if (tableSize == 2) {
            textSize = 20;
        } else {
            textSize = 16;
        }
        int textHeight;
        if (tableSize == 1) {
            textHeight = 26;
        } else if (tableSize == 2) {
            textHeight = 64;
        } else {
            textHeight = 48;
        }

        MySmartTable mySmartTable = new MySmartTable(requireActivity());

        float alpha = ((float) alphaValue) / 100f;

        // FontStyle.setDefaultTextSize is a static call, so it sets the library default rather
        // than a value on this one table.
        FontStyle.setDefaultTextSize(textSize);
        mySmartTable.getConfig().setMinContentHeight(textHeight);
        mySmartTable.getConfig().setMinColumnTitleHeight(textHeight);
        mySmartTable.setTitleBackgroundColor(AppUtils.applyAlpha(titleColor, alpha));
        mySmartTable.setSmartTableBackgroundColor(AppUtils.applyAlpha(Color.BLACK, alpha));
        mySmartTable.setContentTextSize(textSize);
        // The row at index gets the yellow highlight and the others stay transparent from the
        // start, before refreshTableHighlight ever runs.
        mySmartTable.highlightRow(index, R.color.yellow, android.R.color.transparent);
        setTableTouchListener(mySmartTable);
        return mySmartTable;
    }

    /**
     * The authority string must match a FileProvider declared for the app, or the file cannot be
     * handed to a viewer. Returns null, which the caller ignores.
     */
    private Unit openFile(String filePath) {
        FileOpener fileOpener = FileOpener.INSTANCE;
        fileOpener.openFile(requireActivity(),filePath, "", "com.brilator.views.sanhu.fileprovider", null);
        return null;
    }

    // 导出成功后提示，可选择打开文件
    private Unit onExportSuccess(File file) {
        // Only the dialog text replaces the external storage root with a readable label; the
        // untouched absolute path is what the "查看" button opens.
        String filePath = file.getAbsolutePath();
        String displayPath = filePath.replace(Environment.getExternalStorageDirectory().getAbsolutePath(), "内部存储");
        CommonUiHelper.INSTANCE.showResultDialogOnMainThread(
                requireContext(),
                "导出成功",
                "文件已保存至：\n" + displayPath + "\n\n是否立即查看？",
                null,
                false,
                "否",
                "查看",
                0L,
                () -> {
                    openFile(filePath);
                    return null;
                },
                null
        );
        return Unit.INSTANCE;
    }

    private void resetTouching() {
        touching = false;
    }

    /**
     * Always returns false, so the table still receives the gestures. Down, move and scroll mark
     * the user as touching and drop any pending reset; up and cancel schedule the reset. Example:
     * lift at 0 s, touch again at 3 s (reset cancelled), lift at 4 s, and highlights resume at 9
     * s.
     */
    private boolean onTableTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_SCROLL:
                touching = true;
                touchHandler.removeCallbacksAndMessages(null);
                return false;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchHandler.postDelayed(this::resetTouching, touchTimeoutMs);
                return false;

            default:
                return false;
        }
    }

    /**
     * Showing the chart also places the position marker at once instead of waiting for the next
     * location event; hiding only changes visibility.
     */
    private void toggleElevationChart(View o) {
        if (elevationRootView.getVisibility() == View.VISIBLE) {
            elevationRootView.setVisibility(View.GONE);
        } else {
            elevationRootView.setVisibility(View.VISIBLE);
            updateLocationOnChart();
        }
    }

    /**
     * Static, and does nothing without a host FlightFragment; the settings screen is shown from
     * that fragment, not from this one.
     */
    private static void openPilotageSetting(FlightFragment flightFragment, View it) {
        if (flightFragment == null) {
            return;
        }
        MiveNiaEditFragment.showFrom(flightFragment);
    }

    private void onShareClick(View v) {
        exportMiveNia();
    }

    private void onQueryClick(View v) {
        new MiveNiaExplainDialog().showSheet(getChildFragmentManager());
    }

    /**
     * Appends exactly one cell for each key that names a MiveNiaItemKey. Stored values are read
     * from item alone, with EMPTY_PLACEHOLDER for empty text. Computed columns go to
     * MiveNiaExporter with calculateEnabled, the whole list and index, since those getters take
     * the full route rather than one item.
     */
    private void fillRowCell(Set keyNames, ArrayList rowData, MiveNiaItem item, List miveNiaItems, int index, String itemKey) {
        if (!keyNames.contains(itemKey)) {
            return; // 跳过无效键
        }

        switch (MiveNiaItemKey.valueOf(itemKey)) {
            case jwd:
                rowData.add(MiveNiaExporter.INSTANCE.formatLatLng(item, EMPTY_PLACEHOLDER)); // 经纬度
                break;
            case cc:
                String magneticBearing = item.getMagneticDifference();
                rowData.add(TextUtils.isEmpty(magneticBearing) ? EMPTY_PLACEHOLDER : magneticBearing); // 磁差
                break;
            // These getters receive the placeholder as their fallback, so the hxj, CHXJ, hdjl and
            // phjl results are added as returned, without a second empty check.
            case hxj:
                // 真航迹角
                rowData.add(MiveNiaExporter.INSTANCE.getTrueCourse2(calculateEnabled, miveNiaItems, index, EMPTY_PLACEHOLDER));
                break;
            case CHXJ:
                // 磁航迹角
                rowData.add(MiveNiaExporter.INSTANCE.getMagneticCourse2(calculateEnabled, miveNiaItems, index, EMPTY_PLACEHOLDER));
                break;
            case HX:
                String trueHeading = item.getFlightHeading();
                rowData.add(!TextUtils.isEmpty(trueHeading) ? trueHeading : EMPTY_PLACEHOLDER); // 真航向
                break;
            case chx:
                String magneticHeading = item.getFlightMagneticHeading();
                rowData.add(TextUtils.isEmpty(magneticHeading) ? EMPTY_PLACEHOLDER : magneticHeading); // 磁航向
                break;
            case yfhx:
                // 应飞航向
                String shouldHeading = MiveNiaExporter.INSTANCE.getShouldFlightHeading2(calculateEnabled, miveNiaItems, index, EMPTY_PLACEHOLDER);
                rowData.add(TextUtils.isEmpty(shouldHeading) ? EMPTY_PLACEHOLDER : shouldHeading);
                break;
            case YFCHX:
                // 应飞磁航向
                String shouldMagneticHeading = MiveNiaExporter.INSTANCE.getShouldFlightMagneticHeading2(calculateEnabled, miveNiaItems, index, EMPTY_PLACEHOLDER);
                rowData.add(TextUtils.isEmpty(shouldMagneticHeading) ? EMPTY_PLACEHOLDER : shouldMagneticHeading);
                break;
            case elevation:
                String height = item.getSettingElevation();
                rowData.add(!TextUtils.isEmpty(height) ? height : EMPTY_PLACEHOLDER); // 高度
                break;
            case ydsk:
                String flightTime = item.getSegmentAdvanceTime();
                rowData.add(!TextUtils.isEmpty(flightTime) ? flightTime : EMPTY_PLACEHOLDER);
                break;
            case sysj:
                String elapsedTime = item.getSegmentFlyTime();
                rowData.add(!TextUtils.isEmpty(elapsedTime) ? elapsedTime : EMPTY_PLACEHOLDER); // 已用时间
                break;
            case aqgd:
                String safetyAltitude = item.getSettingSecurityHeight();
                rowData.add(!TextUtils.isEmpty(safetyAltitude) ? safetyAltitude : EMPTY_PLACEHOLDER); // 安全高度
                break;
            case zgzawbg:
                String terrainMax = item.getSettingObstacleHigh();
                rowData.add(!TextUtils.isEmpty(terrainMax) ? terrainMax : EMPTY_PLACEHOLDER); // 障碍物最大高
                break;
            // parseDistanceOrDefault gets the placeholder as its default for a value it cannot
            // use.
            case hdsyjl:
                // 航段剩余距离
                rowData.add(AppUtils.parseDistanceOrDefault(item.getSegmentRemainingDistance(), EMPTY_PLACEHOLDER));
                break;
            case hdjl:
                //航段距离
                rowData.add(MiveNiaExporter.INSTANCE.getSegmentDistance2(calculateEnabled, miveNiaItems, index, EMPTY_PLACEHOLDER));
                break;
            case phjl:
                //偏航距离和方向
                rowData.add(MiveNiaExporter.INSTANCE.getYawDistanceAndDirection(calculateEnabled, miveNiaItems, index, EMPTY_PLACEHOLDER));
                break;
            // Reached only for a valid enum constant that has no case above; it still adds a
            // placeholder, so the row stays aligned with the header.
            default:
                // 处理未知键
                rowData.add(EMPTY_PLACEHOLDER); // 占位符
                break;
        }
    }

    /**
     * Runs on the disk IO executor. Row 0 of tableData is always the header, and each later row
     * belongs to the waypoint at the same position. The view update is posted to the main thread;
     * a build made for columns that have changed since is dropped there, as the new columns' build
     * follows.
     */
    private void buildTableData(List<MiveNiaItem> miveNiaItems, boolean highlight) {
        try {
            // Captured before any work. The main-thread check compares references, not contents,
            // so even an equal list delivered later through onEditItemsChanged discards this
            // build.
            List<CardEditItem> builtColumns = editItems;
            // 构建headerRow中文列名
            ArrayList<ArrayList<String>> newTableData = new ArrayList<>();
            List headerRowStrings = editItems.stream()
                    .map(CardEditItem::getItemValue)
                    .collect(Collectors.toList());
            // The waypoint-name column is always first, so the header has editItems.size() + 1
            // cells and cell 0 of each data row is the point name.
            headerRowStrings.add(0, "航路点");
            ArrayList headerRow = new ArrayList(headerRowStrings);
            newTableData.add(headerRow); // 表头永远插在第一行

            // 构建dataRows
            Collection<String> itemKeys = editItems.stream()
                    .map(CardEditItem::getItemKey)
                    .collect(Collectors.toList());
            // Every cell key is checked against the enum names, so MiveNiaItemKey.valueOf in
            // fillRowCell never throws. Keys that are not enum names are skipped without adding a
            // cell.
            java.util.Set keyNames = java.util.Arrays.stream(MiveNiaItemKey.values())
                    .map(Enum::name)
                    .collect(Collectors.toSet());

            // Row i + 1 of newTableData belongs to miveNiaItems.get(i).
            for (int i = 0; i < miveNiaItems.size(); i++) {
                MiveNiaItem item = miveNiaItems.get(i);

                // 动态生成行数据
                ArrayList rowData = new ArrayList<>();
                rowData.add(item.getPointName()); // 航路点名称


                // 按表头顺序填充数据
                int finalI = i;
                itemKeys.stream()
                        .forEach(itemKey -> {
                            fillRowCell(keyNames, rowData, item, miveNiaItems, finalI, itemKey);
                        });
                // 添加行
                newTableData.add(rowData);
            }
            // Highlights the first waypoint not yet passed, or the last one when all are passed.
            // Example: passed flags true, true, false, false give 2; four passed waypoints give 3.
            int highlightIndex = IntStream.range(0, miveNiaItems.size())
                    .filter(i -> !miveNiaItems.get(i).isPassed())
                    .findFirst()
                    .orElse(-1); // 如果没有找到，返回 -1

            // 如果没有找到，返回最后一个元素的索引
            if (highlightIndex == -1) {
                highlightIndex = miveNiaItems.size() - 1;
            }

            int finalHighlightIndex = highlightIndex;
            // tableData and the views are touched only on the main thread, so the finished rows
            // are handed over there rather than written from the IO thread.
            AppExecutors2.getInstance().getMainThread().execute(() -> {
                if (builtColumns != editItems) return;
                tableData.clear();
                tableData.addAll(newTableData);
                initTableView(finalHighlightIndex, highlight);
            });
        } catch (Exception e) {
            // Any failure, such as a null editItems, is logged and no update is posted, so the
            // previous table stays on screen.
            LogUtil2.error(e.getMessage());
        }

    }

    /**
     * The index matters only when refreshTable creates a new table; refreshTableHighlight, run
     * only for builds started by refreshTableFromItems, uses the route manager's current index
     * instead.
     */
    private void initTableView(int index, boolean highlight) {
        try {
            LinearLayout userInfoView = rootView.findViewById(R.id.contentView);
            refreshTable(index, userInfoView);

            if(highlight) {
                refreshTableHighlight();
            }
        } catch (Exception e) {
            LogUtil2.infoTagged("MiveNiaFragment.java", "initView: " + e.getMessage());
        }
    }

    private void setButtonBarColor(int n) {
        buttonRootView.setBackgroundColor(n);
        buttonRootView.invalidate();
    }

    /**
     * Fades the icon of the marker's first entry from alpha 255 to 0 and back, forever, redrawing
     * the chart on every frame. The listener does nothing once the chart or fragment is gone, and
     * any exception is logged and swallowed.
     */
    private void startBlinkEffect(LineDataSet dotDataSet) {
        try {
            if (blinkAnimator != null) {
                blinkAnimator.removeAllUpdateListeners();
                blinkAnimator.cancel();
            }
            // REVERSE with INFINITE repeat gives 255 to 0, then 0 to 255, each half lasting 800
            // ms.
            blinkAnimator = ValueAnimator.ofInt(255, 0);
            blinkAnimator.setDuration(800);
            blinkAnimator.setRepeatCount(ValueAnimator.INFINITE);
            blinkAnimator.setRepeatMode(ValueAnimator.REVERSE);
            blinkAnimator.addUpdateListener(animation -> {
                try {
                    if (elevationChart == null || !isAdded()) {
                        return;
                    }
                    int alpha = (int) animation.getAnimatedValue();
                    if (dotDataSet.getEntryCount() > 0) {
                        Entry entry = dotDataSet.getEntryForIndex(0);
                        Drawable d = entry != null ? entry.getIcon() : null;
                        if (d != null) {
                            d.setAlpha(alpha);
                        }
                    }
                    elevationChart.invalidate();
                } catch (Exception e) {
                    LogUtil2.errorTagged("MiveNiaFragment", "startBlinkEffect update error: " + e.getMessage());
                }
            });
            blinkAnimator.start();
        } catch (Exception e) {
            LogUtil2.errorTagged("MiveNiaFragment", "startBlinkEffect error: " + e.getMessage());
        }

    }

    /**
     * Records profile position i for the waypoint it marks, skipping waypoint indices outside 0 to
     * waypointCount - 1. It is called in ascending i, so if two profile points mark the same
     * waypoint, the later one wins.
     */
    private static void fillElevationIndex(List<ElevationProfilePoint> profile, int waypointCount, int[] profileIndexByWaypoint, int i) {
        int waypointIndex = profile.get(i).getWaypointIndex();
        if (waypointIndex >= 0 && waypointIndex < waypointCount) {
            profileIndexByWaypoint[waypointIndex] = i;
        }
    }

    /**
     * Fewer than two waypoints leaves elevationItems and the chart lists as they were. Otherwise
     * the profile is computed off the main thread, sampled into (N - 1) * 15 + 1 entries, swapped
     * into xLabels and elevationValues on the main thread, and rendered.
     */
    private void onElevationItemsChanged(List<MiveNiaItem> items) {
        LogUtil2.errorTagged("MiveNiaFragment", "subscribeElevationItems ===================");

        // Also clears the touch hold, so the next highlight refresh is not delayed.
        cancelPendingRefresh();

        refreshSequence = 0;
        highlightIndex = 0;
        if (items != null && items.size() >= 2) {
            // A copy, so later changes to the observed list do not alter what the marker is
            // matched against.
            elevationItems = new ArrayList<>(items);
            AppExecutors2.getInstance().getDiskIO().execute(() -> {
                try {
                    // These lists are shared with renderChart and buildCurrentPositionSet, and are
                    // rebuilt from scratch on the main thread. If the profile comes back empty they
                    // stay empty, and renderChart returns without drawing.
                    List<String> profileXLabels = new ArrayList<>();
                    List<Entry> profileYValues = new ArrayList<>();

                    // Heights come from the raster at AppConfig.CHINA_TIFF_PATH through the GDAL
                    // source, sampled along the waypoint coordinates with the default profile
                    // settings.
                    ElevationSource elevationSource = new ElevationSource.Gdal(AppConfig.CHINA_TIFF_PATH);
                    List waypoints = new ArrayList();
                    for (MiveNiaItem item : items) {
                        waypoints.add(item.getLatLngPoint());
                    }
                    List<ElevationProfilePoint> profile = ElevationManager.getElevationProfile(elevationSource, waypoints, ElevationProfileConfig.getDefault());
                    if (!profile.isEmpty()) {
                        int waypointCount = items.size();
                        int profileSize = profile.size();
                        // -1 means no profile point was flagged for that waypoint.
                        int[] profileIndexByWaypoint = new int[waypointCount];
                        Arrays.fill(profileIndexByWaypoint, -1);
                        IntStream.range(0, profileSize)
                                .filter(i -> isValidElevationIndex(profile, i))
                                .forEach(i -> {
                                    fillElevationIndex(profile, waypointCount, profileIndexByWaypoint, i);
                                });
                        // Each leg is resampled to 15 entries spread evenly over the profile
                        // points between its two waypoints. Example: start index 40 and end index
                        // 100 give a length of 60, so samples 0, 1, 7 and 14 read profile points
                        // 40, 44, 68 and 96.
                        int segmentCount = waypointCount - 1;
                        int expectedSize = segmentCount * SAMPLES_PER_SEGMENT + 1;
                        List linearXLabels = new ArrayList(expectedSize);
                        List linearYValues = new ArrayList(expectedSize);
                        int chartIndex = 0;
                        for (int i = 0; i < segmentCount; i++) {
                            int startProfileIndex = profileIndexByWaypoint[i];
                            int endProfileIndex = profileIndexByWaypoint[i + 1];
                            // If either waypoint has no profile point, or the end does not come
                            // after the start, the length is 0. All 15 samples then read the same
                            // point: the start, or point 0 when the start is missing.
                            int segmentProfileLength = (startProfileIndex >= 0 && endProfileIndex > startProfileIndex)
                                    ? endProfileIndex - startProfileIndex
                                    : 0;
                            int startProfileIndexSafe = Math.max(0, startProfileIndex);
                            MiveNiaItem segmentStartItem = items.get(i);
                            String startHeightStr = segmentStartItem.getSettingElevation();
                            for (int sample = 0; sample < SAMPLES_PER_SEGMENT; sample++) {
                                int profileIdx = startProfileIndexSafe + Math.round((float) sample / SAMPLES_PER_SEGMENT * segmentProfileLength);
                                // Clamped so rounding never reads past the end of the profile.
                                profileIdx = Math.min(profileIdx, profileSize - 1);
                                // Only the first sample of a leg is labelled with the waypoint
                                // name.
                                linearXLabels.add(sample == 0 ? segmentStartItem.getPointName() : "");
                                float height;
                                // At a waypoint with a set elevation, that value replaces the
                                // terrain height; other samples use the profile height, with a
                                // null height drawn as 0.
                                if (sample == 0 && !TextUtils.isEmpty(startHeightStr)) {
                                    height = parseElevation(startHeightStr);
                                } else {
                                    height = Optional.ofNullable(profile.get(profileIdx).getElevation())
                                            .map(Double::floatValue)
                                            .orElse(0f);
                                }
                                linearYValues.add(new Entry(chartIndex, height));
                                chartIndex++;
                            }
                        }
                        // Closing entry for the last waypoint at x = segmentCount * 15, for
                        // example 45 for four waypoints, which brings the total to expectedSize.
                        MiveNiaItem lastItem = items.get(waypointCount - 1);
                        int lastWaypointProfileIndex = Math.max(0, profileIndexByWaypoint[waypointCount - 1]);
                        lastWaypointProfileIndex = Math.min(lastWaypointProfileIndex, profileSize - 1);
                        String lastHeightStr = lastItem.getSettingElevation();
                        float lastHeight = !TextUtils.isEmpty(lastHeightStr)
                                ? parseElevation(lastHeightStr)
                                : Optional.ofNullable(profile.get(lastWaypointProfileIndex).getElevation())
                                .map(Double::floatValue)
                                .orElse(0f);
                        linearXLabels.add(lastItem.getPointName());
                        linearYValues.add(new Entry(chartIndex, lastHeight));
                        profileXLabels.addAll(linearXLabels);
                        profileYValues.addAll(linearYValues);
                    }
                    // Both lists are replaced together in one main-thread runnable, right before
                    // rendering, so main-thread readers see labels and values from the same
                    // profile.
                    AppExecutors2.getInstance().getMainThread().execute(() -> {
                        xLabels.clear();
                        elevationValues.clear();
                        xLabels.addAll(profileXLabels);
                        elevationValues.addAll(profileYValues);
                        // The route manager's current list, not items, decides whether to draw and
                        // whether the label count is forced (exactly two waypoints).
                        renderChart(routeManager != null ? routeManager.getMiveNiaItems() : null);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    private static boolean isValidElevationIndex(List<ElevationProfilePoint> profile, int i) {
        return profile.get(i).isWaypoint();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setTableTouchListener(MySmartTable table) {
        if (table != null) {
            table.setOnTouchListener(this::onTableTouch);
        }
    }

    // 解析高度字符串，空值、非法值、NaN 和无穷大都返回 0
    private float parseElevation(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0f;
        }
        try {
            // Example: "1200.5" gives 1200.5, "abc" is logged and gives 0, and "NaN" parses but is
            // mapped to 0.
            float parsed = Float.parseFloat(value);
            if (Float.isNaN(parsed) || Float.isInfinite(parsed)) {
                return 0f;
            }
            return parsed;
        } catch (NumberFormatException e) {
            LogUtil2.errorTagged("MiveNiaFragment", "parseElevationSafe: invalid value=" + value);
            return 0f;
        }
    }

    /**
     * Replaces the chart's data with one smoothed, filled line built from elevationValues, so any
     * marker data set from updateLocationOnChart is dropped until the next location update.
     * Returns without drawing when the chart is missing, the route or profile lists are empty, or
     * the fragment is detached.
     */
    private void renderChart(List<MiveNiaItem> miveNiaItems) {
        try {
            if (elevationChart == null || miveNiaItems == null || miveNiaItems.isEmpty() || xLabels.isEmpty() || elevationValues.isEmpty()
                    || !isAdded() || getContext() == null) {
                return;
            }
            elevationChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xLabels));
            // One label slot per entry; the count is forced only for a single-leg route, which has
            // 16 entries.
            elevationChart.getXAxis().setLabelCount(xLabels.size(), miveNiaItems.size() == 2);
            LineDataSet dataSet = new LineDataSet(elevationValues, ""); // 空标签
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            dataSet.setCubicIntensity(0.2f);
            dataSet.setDrawCircles(false);
            dataSet.setColor(Color.WHITE);
            dataSet.setDrawFilled(true);
            // The gradient drawable fills the area below the line, down to the fill position set
            // below.
            dataSet.setFillDrawable(ContextCompat.getDrawable(getContext(), R.drawable.elevation_gradient));
            dataSet.setFillAlpha(50);
            dataSet.setDrawHorizontalHighlightIndicator(false);
            dataSet.setDrawVerticalHighlightIndicator(false);
            dataSet.setDrawCircleHole(false);
            dataSet.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider provider) {
                    // Fills down to the current bottom of the left axis rather than to zero, so
                    // high terrain still shows a filled area reaching the chart's lower edge.
                    return elevationChart.getAxisLeft().getAxisMinimum();
                }
            });
            LineData lineData = new LineData(dataSet);
            lineData.setValueTextSize(9f);
            lineData.setValueTextColor(Color.WHITE);
            lineData.setValueFormatter(new ValueFormatter() {
                @Override
                public String getPointLabel(Entry value) {
                    try {
                        // Entry x equals its index in xLabels, so samples with empty labels get no
                        // value text and only waypoint positions show their height.
                        if (TextUtils.isEmpty(xLabels.get((int) value.getX()))) {
                            return "";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return super.getPointLabel(value);
                }
            });
            lineData.setDrawValues(true);
            // The data is set here, but the animation and redraw touch the view and must run on
            // the main thread.
            elevationChart.setData(lineData);
            // If this method is called off the main thread, the animation and the redraw are
            // posted to the main thread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                AppExecutors2.getInstance().getMainThread().execute(() -> {
                    elevationChart.animateXY(2000, 2000);
                    elevationChart.invalidate();
                });
            } else {
                elevationChart.animateXY(2000, 2000);
                elevationChart.invalidate();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the marker data set at index 1 of the chart data, and the vertical limit line, with
     * ones for the last known location, then restarts the blink. Does nothing until the profile is
     * drawn, the chart is visible and at least two waypoints are held.
     */
    private void updateLocationOnChart() {
        LogUtil2.errorTagged("MiveNiaFragment", "updateLocationOnChart:台日志是否仍在疯狂打印");
        try {
            if (elevationChart == null || elevationChart.getData() == null) {
                LogUtil2.errorTagged("MiveNiaFragment", "updateLocationOnChart: lineChart 未初始化");
                return;
            }

            // 检查剖面图是否已显示
            if (elevationRootView == null || elevationRootView.getVisibility() != View.VISIBLE) {
                LogUtil2.errorTagged("MiveNiaFragment", "updateLocationOnChart: 剖面图未显示");
                return;
            }

            // 检查数据是否已加载
            if (elevationItems == null || elevationItems.size() < 2) {
                LogUtil2.errorTagged("MiveNiaFragment", "updateLocationOnChart: 剖面图数据未就绪, elevationCardItems.size=" +
                        (elevationItems != null ? elevationItems.size() : "null"));
                return;
            }

            // Built from elevationItems, the list the profile was sampled from, so its x values
            // line up with elevationValues.
            LineDataSet dataSet = buildCurrentPositionSet(elevationItems);

            // An invisible or empty set means there is no usable position, so the old marker and
            // line are removed instead of being left at a stale place.
            if (!dataSet.isVisible() || dataSet.getEntryCount() == 0) {
                elevationChart.getXAxis().removeAllLimitLines();
                // 红点数据集无效时，移除旧的红点数据集
                LineData lineData = elevationChart.getData();
                if (lineData != null && lineData.getDataSetCount() > 1) {
                    // 找到并移除旧的红点数据集（索引 1）
                    lineData.removeDataSet(1);
                    elevationChart.notifyDataSetChanged();
                    elevationChart.invalidate();
                }
                LogUtil2.errorTagged("MiveNiaFragment", "updateLocationOnChart: 红点数据集无效, visible=" +
                        dataSet.isVisible() + ", count=" + dataSet.getEntryCount());
                return;
            }

            // 先移除旧的红点数据集，再添加新的，避免累积
            LineData lineData = elevationChart.getData();
            // 如果已经有 2 个数据集（原始 + 旧红点），先移除红点
            if (lineData.getDataSetCount() > 1) {
                // Index 1 can only be the marker, since renderChart leaves the profile alone at
                // index 0.
                lineData.removeDataSet(1);
            }
            lineData.addDataSet(dataSet);
            lineData.notifyDataChanged();
            elevationChart.notifyDataSetChanged();
            elevationChart.getXAxis().removeAllLimitLines();

            // 添加 X 轴限制线（当前位置竖线）
            if (dataSet.getEntryCount() > 0) {
                // The line sits at the marker's x, the fractional position along the route.
                float redDotX = dataSet.getEntryForIndex(0).getX();

                // 创建 X 轴限制线
                LimitLine limitLine = new LimitLine(redDotX);
                limitLine.setLineColor(Color.parseColor("#FFD700")); // 金色竖线
                limitLine.setLineWidth(1.5f); // 线宽
                limitLine.setLabel("当前位置"); // 标签文字
                limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP); // 文字位置
                limitLine.setTextColor(Color.parseColor("#FFD700")); // 文字颜色
                limitLine.setTextSize(9f); // 文字大小
                elevationChart.getXAxis().addLimitLine(limitLine);
            }

            elevationChart.invalidate();
            // Restarted because the animator fades the icon of the data set it was started with.
            startBlinkEffect(dataSet);

            LogUtil2.errorTagged("MiveNiaFragment", "updateLocationOnChart: 红点更新成功");
        } catch (Exception e) {
            LogUtil2.errorTagged("MiveNiaFragment", "updateLocationOnChart error: " + e.getMessage());
        }
    }

    /**
     * Null is ignored. Besides recoloring the button bar, the table is dropped and rebuilt so
     * createTable applies the new alpha to its backgrounds.
     */
    private void onAlphaChanged(Integer value) {
        if (value == null) return;
        LogUtil2.errorTagged("MiveNiaFragment", "updateTableAlpha ===================");
        alphaValue = value;
        float alpha = ((float) value) / 100f;

        int currentBackgroundColor = AppUtils.applyAlpha(titleColor, alpha);
        if (buttonRootView != null) {
            buttonRootView.post(() -> setButtonBarColor(currentBackgroundColor));
        }

        tableView = null;
        cancelPendingRefresh();
        refreshSequence = 0;
        highlightIndex = 0;

        scheduleTableUpdate(routeManager != null ? routeManager.getMiveNiaItems() : null);
    }

    /**
     * Ignores a value equal to the current one, such as the latest value LiveData re-delivers when
     * the observer starts, so no needless rebuild happens.
     */
    private void onCalculateChanged(boolean n) {
        if (calculateEnabled == n) {
            return;
        }
        LogUtil2.errorTagged("MiveNiaFragment", "updateTableCalculate ===================");
        calculateEnabled = n;
        tableView = null;
        cancelPendingRefresh();
        refreshSequence = 0;
        highlightIndex = 0;

        scheduleTableUpdate(routeManager != null ? routeManager.getMiveNiaItems() : null);
    }

    /**
     * Returns before storing n when there is no route manager, so tableSize keeps its old value in
     * that case.
     */
    private void onTableSizeChanged(int n) {
        if (routeManager == null) return;
        tableView = null;
        LogUtil2.errorTagged("MiveNiaFragment", "updateTableSize ===================");
        cancelPendingRefresh();

        refreshSequence = 0;
        highlightIndex = 0;
        tableSize = n;
        scheduleTableUpdate(routeManager.getMiveNiaItems());
    }

    /**
     * Places the current location on the profile by projecting it onto each leg in a flat metre
     * grid and taking the nearest leg whose perpendicular foot lies within it. The result is a
     * one-entry set at x = leg * 15 + t * 15 with the profile height of the nearest sample. It is
     * an empty visible set when there is no location, no profile or no leg within 5 km, and an
     * invisible empty set on a size mismatch or a detached fragment.
     */
    private LineDataSet buildCurrentPositionSet(List<MiveNiaItem> miveNiaItems) {
        List<Entry> redDotEntries = new ArrayList<>();
        try {
            Location location = LocationManager2.getInstance().getLastLocation();
            if (location != null && !elevationValues.isEmpty()) {
                location.getAltitude();

                EfbLatLngPoint currentLatLng = new EfbLatLngPoint(location.getLatitude(), location.getLongitude());

                // 验证 miveNiaItems 的有效性
                int expectedSize = (miveNiaItems != null && miveNiaItems.size() >= 2)
                        ? ((miveNiaItems.size() - 1) * SAMPLES_PER_SEGMENT + 1)
                        : 0;

                // 确保 yAxisValues 的大小与 miveNiaItems 匹配
                if (elevationValues.size() != expectedSize) {
                    // A size mismatch means the profile was sampled for a different waypoint list,
                    // so x values would not line up; the invisible set makes the caller remove the
                    // marker.
                    LogUtil2.errorTagged("MiveNiaFragment",
                            "⚠ 数据不一致: cardItems.size=" + (miveNiaItems != null ? miveNiaItems.size() : 0) +
                                    ", yAxisValues.size=" + elevationValues.size() + ", expected=" + expectedSize);
                    LineDataSet emptyDataSet = new LineDataSet(redDotEntries, "my");
                    emptyDataSet.setVisible(false);
                    return emptyDataSet;
                }

                LogUtil2.errorTagged("MiveNiaFragment",
                        "开始查找位置: cardItems.size=" + (miveNiaItems != null ? miveNiaItems.size() : 0) +
                                ", currentLat=" + currentLatLng.lat + ", currentLng=" + currentLatLng.lng);

                float closestX = -1;
                if (miveNiaItems != null) {
                    if (miveNiaItems.size() >= 2) {
                        closestX = -1;
                        double minDistance = Double.MAX_VALUE;

                        // 遍历所有航路段，找到最近的投影点
                        for (int i = 0; i < miveNiaItems.size() - 1; i++) {
                            MiveNiaItem start = miveNiaItems.get(i);
                            MiveNiaItem end = miveNiaItems.get(i + 1);

                            EfbLatLngPoint startPoint = start != null ? start.getLatLngPoint() : null;
                            EfbLatLngPoint endPoint = end != null ? end.getLatLngPoint() : null;

                            double t = -1;
                            if (startPoint != null && endPoint != null) {
                                // Here x holds latitude and y holds longitude.
                                double x1 = startPoint.lat, y1 = startPoint.lng;
                                double x2 = endPoint.lat, y2 = endPoint.lng;
                                double px = currentLatLng.lat, py = currentLatLng.lng;

                                // This holds the cosine of the leg's mean latitude, used to shrink
                                // longitude degrees. Example: at 30 degrees it is about 0.866, so
                                // one degree of longitude counts as about 96,400 m against 111,320
                                // m for latitude.
                                double meanLat = Math.cos(Math.toRadians((x1 + x2) / 2));
                                double x1m = x1 * 111320;
                                double y1m = y1 * 111320 * meanLat;
                                double x2m = x2 * 111320;
                                double y2m = y2 * 111320 * meanLat;
                                double pxm = px * 111320;
                                double pym = py * 111320 * meanLat;

                                double dx = x2m - x1m;
                                double dy = y2m - y1m;
                                double vx = pxm - x1m;
                                double vy = pym - y1m;

                                // Squared leg length in metres; comparing against it avoids a
                                // square root.
                                double segmentLenSq = dx * dx + dy * dy;
                                // A zero-length leg, with two waypoints at the same spot, is
                                // skipped.
                                if (segmentLenSq != 0) {
                                    t = (vx * dx + vy * dy) / segmentLenSq;
                                    // t is the foot's position along the leg, 0 at the start and 1
                                    // at the end. A tiny tolerance admits rounding at either end,
                                    // and a foot outside the leg makes that leg ineligible even
                                    // when the location is close to its endpoint.
                                    if (t >= -1e-9 && t <= 1.000000001) {
                                        t = Math.max(0, Math.min(1.0, t));

                                        // 用米单位计算距离
                                        double dxm = pxm - (x1m + t * (x2m - x1m));
                                        double dym = pym - (y1m + t * (y2m - y1m));
                                        double dist = Math.sqrt(dxm * dxm + dym * dym);

                                        if (dist < minDistance) {
                                            minDistance = dist;
                                            // Example: leg 2 with t = 0.4 gives x = 30 + 6 = 36.
                                            closestX = (float) (i * SAMPLES_PER_SEGMENT + t * SAMPLES_PER_SEGMENT);
                                        }
                                    }
                                }
                            }
                        }

                        // Nothing is marked when no leg qualified (closestX stays -1) or the
                        // nearest one is farther than 5000 m.
                        if (closestX >= 0 && minDistance <= 5000) { // 最近距离阈值5公里
                            // Rounds to the nearest sample only to read the height, capped at the
                            // last entry; the entry's x keeps its fraction.
                            int idx = Math.min(Math.round(closestX), elevationValues.size() - 1);
                            float yValue = elevationValues.get(idx).getY();

                            // Checked before getContext, so a detached fragment yields an
                            // invisible set instead of failing.
                            if (!isAdded() || getContext() == null) {
                                return createEmptyDataSet();
                            }
                            Drawable gpsDrawable = ContextCompat.getDrawable(getContext(), R.drawable.gps_location);
                            if (gpsDrawable != null) {
                                int w = gpsDrawable.getIntrinsicWidth();
                                int h = gpsDrawable.getIntrinsicHeight();
                                // Centering the bounds on the origin draws the icon centered on
                                // the entry point.
                                gpsDrawable.setBounds(-w / 2, -h / 2, w / 2, h / 2);
                            }
                            Entry redDotEntry = new Entry(closestX, yValue, gpsDrawable);
                            redDotEntries.add(redDotEntry);
                        }
                    }
                }
            } else {
                LogUtil2.errorTagged("MiveNiaFragment", "当前位置无效，不绘制红点");
            }
        } catch (Exception e) {
            LogUtil2.errorTagged("MiveNiaFragment", "获取当前位置异常:" + e.getMessage());
        }

        LogUtil2.errorTagged("MiveNiaFragment", "最终redDotEntries.size=" + redDotEntries.size());
        // Icons only: no circles, values or highlight, so the marker is just the GPS drawable.
        LineDataSet redDotDataSet = new LineDataSet(redDotEntries, "my");
        redDotDataSet.setDrawIcons(true);
        redDotDataSet.setDrawCircles(false);
        redDotDataSet.setDrawValues(false);
        redDotDataSet.setHighlightEnabled(false);
        return redDotDataSet;
    }

    /**
     * Invisible and empty, which updateLocationOnChart treats as a request to remove the marker.
     */
    private LineDataSet createEmptyDataSet() {
        LineDataSet emptyDataSet = new LineDataSet(new ArrayList<>(), "my");
        emptyDataSet.setVisible(false);
        return emptyDataSet;
    }

    /**
     * Turns each data row of tableData into a map keyed by the export headers. Each header is
     * looked up by text in tableData's header row, so the first column with that text is used. A
     * header not in the table, or a row too short for its column, gives "".
     */
    private List<Map<String, String>> buildExportRows(String[] headerRow, String modelNum) {
        List<Map<String, String>> dataRows = new ArrayList<>();
        ArrayList<String> rows = tableData.get(0);
        for (int i = 1; i < tableData.size(); i++) {
            Map<String, String> row = new HashMap<>();
            ArrayList<String> dataRow = tableData.get(i);
            for (int j = 0; j < headerRow.length; j++) {
                String header = headerRow[j];
                int index = rows.indexOf(header);
                if (index != -1 && index < dataRow.size()) {
                    String value = getStringAt(dataRow, index);
                    row.put(header, value != null ? value : "");
                } else {
                    row.put(header, "");
                }
            }
            dataRows.add(row);
        }
        return dataRows;
    }

    /**
     * 构建带 KML 扩展字段的可导出元素列表
     */
    private List<ExportableElement> buildExportElements(String[] headerRow, List<Map<String, String>> dataRows, List<MiveNiaItem> waypoints) {
        // One Point element per export row, paired with the waypoint at the same position. A row
        // with no waypoint gets coordinates 0, 0 and the name WP plus its index. The row map
        // becomes the element's extended data.
        List<ExportableElement> elements = new ArrayList<>();
        List<ExportablePoint> path = new ArrayList<>();
        int max = dataRows.size();
        for (int i = 0; i < max; i++) {
            Map<String, String> row = dataRows.get(i);
            MiveNiaItem wp = i < waypoints.size() ? waypoints.get(i) : null;
            double lat = wp != null && wp.getLatLngPoint() != null ? wp.getLatLngPoint().lat : 0;
            double lng = wp != null && wp.getLatLngPoint() != null ? wp.getLatLngPoint().lng : 0;
            String name = wp != null ? wp.getPointName() : "WP" + i;

            ExportablePoint point = new ExportablePoint(lat, lng, 0);
            path.add(point);
            HashMap<String, String> extendedData = new HashMap<>(row);
            elements.add(new ExportableElement("pilot_" + i, name, "", "Point", Collections.singletonList(point), null, extendedData, "", i));
        }
        // With two or more points, a LineString through them in row order is added last, in red
        // 0xFFFF4444 with width 3. Its order value equals the number of points before it.
        if (path.size() >= 2) {
            ExportableStyle style = new ExportableStyle(0xFFFF4444, 3f, null, null, null, null, null);
            elements.add(new ExportableElement("pilot_route", "航线", "", "LineString", path, style, new HashMap<>(), "", elements.size()));
        }
        return elements;
    }

    /**
     * Each column's width is twice the longest text among the header and its values, plus 4, kept
     * between 12 and 50. Example: a 4-character header and a 10-character longest value give 24; a
     * 30-character value gives 64, capped to 50.
     */
    private List<TableColumn> buildExportColumns(String[] headerRow, List<Map<String, String>> dataRows) {
        List<TableColumn> columns = new ArrayList<>();
        for (int i = 0; i < headerRow.length; i++) {
            String name = headerRow[i];
            int maxLen = name.length();
            for (Map<String, String> row : dataRows) {
                String val = row.getOrDefault(name, "");
                if (val.length() > maxLen) {
                    maxLen = val.length();
                }
            }
            int width = Math.max(maxLen * 2 + 4, 12);
            columns.add(new TableColumn(name, name, Math.min(width, 50), 1));
        }
        return columns;
    }

    /**
     * Requires at least one column, one data row and a model number that MiveNiaExporter accepts.
     * The header list from buildHeaderRow must use the same texts as the table header, or
     * buildExportRows finds no cells and writes empty strings.
     */
    public void exportMiveNia() {
        if (editItems == null || editItems.isEmpty() || tableData == null || tableData.size() <= 1) {
            ToastUtil.getDefault().showToast("无数据可导出");
            return;
        }
        String modelNum = StringUtils.getSafeValue(UserPrefs.getPref("userId", ""), "userModel");
        MiveNiaExporter instance = MiveNiaExporter.INSTANCE;
        if (!instance.isModelNumValid(modelNum)) {
            Toaster.show("请先在设置中设置机号");
            return;
        }
        String[] headerRow = instance.buildHeaderRow(editItems);
        List<Map<String, String>> dataRows = buildExportRows(headerRow, modelNum);
        exportData(headerRow, dataRows);
    }

    /**
     * Public entry used after a waypoint switch; the rebuild ends with a highlight refresh at the
     * route manager's current index.
     */
    public void refreshTableFromItems(List<MiveNiaItem> items) {
        scheduleTableBuild(items, true);
    }

    /**
     * Ends any touch hold at once, so the next highlight refresh is not skipped.
     */
    private void cancelPendingRefresh() {
        touching = false;
        touchHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Does nothing with no items, no columns or while paused; otherwise the rows are built on the
     * disk IO executor.
     */
    @SuppressLint("SuspiciousIndentation")
    private void scheduleTableBuild(List<MiveNiaItem> items, boolean highlight) {
        if (items == null || items.isEmpty() || refreshPaused) {
            return;
        }
        if (editItems == null || editItems.isEmpty()) {
            return;
        }
        AppExecutors2.getInstance().getDiskIO().execute(() -> {
            buildTableData(items, highlight);
        });
    }

    private void scheduleTableUpdate(List<MiveNiaItem> items) {
        scheduleTableBuild(items, false);
    }

    /**
     * Uses the route manager's current index, not the first unpassed waypoint found in
     * buildTableData, and both highlights and selects that row. Skipped while the user is touching
     * the table or no table exists.
     */
    private void refreshTableHighlight() {
        try {
            if (tableView == null) {return;}
            if (touching) return;
            if (routeManager == null) return;
            int i = routeManager.getCurrentIndex();
            tableView.highlightRow(i, R.color.yellow, android.R.color.transparent);
            tableView.selectRow(i, Functions.selectionStyle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the new column list first, which marks every in-flight build as stale. It then
     * reapplies the saved alpha (default 30) to the button bar, even without a route manager. With
     * a route manager, the table is dropped and rebuilt for the new columns.
     */
    public void onEditItemsChanged(List<CardEditItem> items) {
        if (items == null) return;
        editItems = items;

        alphaValue = UserPrefs.getPref("MiveNiaAlpha", 30);

        LogUtil2.errorTagged("MiveNiaFragment", "subscribeEditItems ===================");
        applyTableAlpha(alphaValue);
        if (routeManager == null) return;
        tableView = null;
        cancelPendingRefresh();

        refreshSequence = 0;
        highlightIndex = 0;

        scheduleTableUpdate(routeManager.getMiveNiaItems());
    }

    /**
     * Recolors only the button bar; unlike onAlphaChanged, it does not rebuild the table. value
     * must not be null, since it is unboxed.
     */
    private void applyTableAlpha(Integer value) {
        float alpha = ((float) value) / 100f;

        int currentBackgroundColor = AppUtils.applyAlpha(titleColor, alpha);
        if (buttonRootView != null) {
            buttonRootView.post(() -> setButtonBarColor(currentBackgroundColor));
        }
    }

    /**
     * Static chart styling only; the data is set later by renderChart. Turning pinch zoom off lets
     * the x and y axes scale separately.
     */
    private void setupChart(LineChart chart) {
        chart.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorTitleTheme));


        // 图表描述
        Description desc = chart.getDescription();
        desc.setEnabled(false);

        // 触摸 + 交互
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(false);

        // 无数据时显示
        chart.setNoDataText("暂无数据");

        // 图例（隐藏）
        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        // 右 Y 轴（隐藏，只留左边）
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        // X轴（底部）
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawLabels(true);

        // Y轴（左边）
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setEnabled(true);
        leftAxis.enableGridDashedLine(8f, 8f, 0f);
        leftAxis.setTextColor(Color.WHITE);
    }

    /**
     * Every button needs both the route manager and the route view model. Each click clears the
     * touch hold first, so the resulting highlight shows at once.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        if (routeManager != null && routeViewModel != null) {
            cancelPendingRefresh();
            AirLineType type = routeViewModel.getLineType();
            switch (view.getId()) {
                case R.id.itemPointBefore:
                    // A direct route has no waypoints to step through.
                    if (type == AirLineType.DIRECT) {
                        ToastUtil.getDefault().showToast("当前为直飞类型,不可切换航点");
                        return;
                    }
                    if (routeManager.getCurrentIndex() == 0) {
                        ToastUtil.getDefault().showToast("当前已在航线起始点");
                        return;
                    }
                    // Without a table there is nothing to refresh, so the switch is not made.
                    if (tableView == null) {
                        return;
                    }
                    // Moves back from the current index, then rebuilds the table with a highlight
                    // refresh.
                    routeManager.switchItem(false, routeManager.getCurrentIndex());
                    refreshTableFromItems(routeManager.getMiveNiaItems());
                    break;
                case R.id.itemPointLast:
                    if (type == AirLineType.DIRECT) {
                        ToastUtil.getDefault().showToast("当前为直飞类型,不可切换航点");
                        return;
                    }
                    if (tableView != null && tableView.getTableData() != null) {
                        // At the table's last row, measured by its line count minus one, there is
                        // no next waypoint.
                        if (routeManager.getCurrentIndex() == tableView.getTableData().getLineSize() - 1) {
                            ToastUtil.getDefault().showToast("当前已在航线终点");
                            return;
                        }
                        routeManager.switchItem(true, routeManager.getCurrentIndex());
                        refreshTableFromItems(routeManager.getMiveNiaItems());
                        break;
                    }
                    // Without table data, the forward switch is not made.
                    return;
                case R.id.itemResetDirection:
                    // Reloads the route and flips the table's sort order, but only when the table
                    // has rows.
                    if (tableView != null && tableView.getTableData() != null && tableView.getTableData().getT() != null
                            && !tableView.getTableData().getT().isEmpty()) {
                        routeManager.reloadLine();
                        tableView.toggleSortOrder();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The route manager and gesture listener are taken from the parent before the click
        // handlers capture it, and the chart starts hidden. The settings and route observers use
        // the view lifecycle, so they stop when the view is destroyed and are added again on the
        // next onCreateView.
        rootView = inflater.inflate(R.layout.dialog_pilotage_card_table, container, false);
        // Guarded because the fragment may already be registered; onDestroyView unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        FlightFragment flightFragment = getFlightFragment();
        if (flightFragment != null) {
            routeManager = flightFragment.getMiveNiaPresenter();
            flightFragment.getEfbMap().addGestureListener(mapGestureListener);
        }
        titleColor = ContextCompat.getColor(requireContext(), R.color.pilotage_table_button);
        elevationRootView = rootView.findViewById(R.id.lineChartRootView);
        elevationRootView.setVisibility(View.GONE);
        elevationChart = rootView.findViewById(R.id.lineChart);
        setupChart(elevationChart);
        buttonRootView = rootView.findViewById(R.id.itemButtonRootView);
        rootView.findViewById(R.id.itemResetDirection).setOnClickListener(this);
        rootView.findViewById(R.id.itemPointBefore).setOnClickListener(this);
        rootView.findViewById(R.id.itemPointLast).setOnClickListener(this);
        rootView.findViewById(R.id.itemElevationProfile).setOnClickListener(this::toggleElevationChart);
        rootView.findViewById(R.id.itemPilotageSetting).setOnClickListener(v -> openPilotageSetting(flightFragment, v));
        ViewClickKt.setThrottleClickListener(rootView.findViewById(R.id.itemShare), this::onShareClick);
        ViewClickKt.setThrottleClickListener(rootView.findViewById(R.id.itemQuery), this::onQueryClick);
        rootView.findViewById(R.id.itemPilotageCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the unified-cancellation preference is on, the user must confirm before the
                // route is deactivated; otherwise it is deactivated at once.
                String key = TextType.UnifiedCancellationType.name();
                Boolean defaultValue = Boolean.FALSE;
                if (UserPrefs.getPref(key, defaultValue).booleanValue()) {
                    CommonUiHelper.INSTANCE.showConfirmDialog(requireContext(), "关闭领航卡",
                            "确定取消激活当前航线吗？", null, defaultValue,
                            "取消", 0L, new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    cancelActivation();
                                    return null;
                                }
                            });
                } else {
                    cancelActivation();
                }
            }

            // Needs both the parent and a route manager. The loading view is shown and the bar
            // reset on the main thread, the deactivation runs on the disk IO executor, and
            // onDeactivated closes the loading view back on the main thread.
            private void cancelActivation() {
                if (flightFragment != null && routeManager != null) {
                    showLoading("取消激活中...");
                    isInitBarColor(Boolean.FALSE);
                    AppExecutors2.getInstance().getDiskIO().execute(() -> deactivateRoute(flightFragment));
                }
            }

            private void onDeactivated() {
                closeLoading();
                ToastUtil.getDefault().showToast("当前航线已取消激活");
            }

            private void deactivateRoute(FlightFragment fragment) {
                FlightLayerUtil.getInstance().deactivateActiveLine(fragment);
                FlightLayerUtil.getInstance().stopLineAction(fragment);
                AppExecutors2.getInstance().getMainThread().execute(() -> onDeactivated());
            }
        });
        // Scoped to the parent fragment through the factory, so other fragments asking the same
        // parent for MiveNiaEditVM get this same instance.
        MiveNiaEditVM editVM = new ViewModelProvider(requireParentFragment(),
                ViewModelFactory.INSTANCE.createMiveNiaEditViewModel(MiveNiaEditRepository.getInstance(), this)).get(MiveNiaEditVM.class);
        editVM.getCurrentItemsLive().observe(getViewLifecycleOwner(), this::onEditItemsChanged);
        editVM.getCardSize().observe(getViewLifecycleOwner(), size -> onTableSizeChanged((int) size));
        editVM.getCalculateEnabled().observe(getViewLifecycleOwner(), enabled -> onCalculateChanged((boolean) enabled));
        editVM.getCardAlpha().observe(getViewLifecycleOwner(), value -> onAlphaChanged(value));
        // Scoped to the activity, so the route list is shared with everything else in the activity
        // that uses AirLineViewModel.
        routeViewModel = new ViewModelProvider(requireActivity()).get(AirLineViewModel.class);
        routeViewModel.getPilotCardsLiveData().observe(getViewLifecycleOwner(), items -> onElevationItemsChanged(items));
        registerExporters();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Stops the blink and any pending touch resets before the view goes away, so none of them
        // run against a destroyed view.
        if (blinkAnimator != null) {
            blinkAnimator.removeAllUpdateListeners();
            blinkAnimator.cancel();
            blinkAnimator = null;
        }
        touchHandler.removeCallbacksAndMessages(null);
        resetHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
        // Unregistering and removing the gesture listener mirror onCreateView; any failure is
        // printed and ignored.
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof FlightFragment) {
                ((FlightFragment) parentFragment).mapView.getMap().removeGestureListener(mapGestureListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding drops the table and the touch hold, so showing the fragment again builds a new
        // table.
        if (hidden && isAdded()) {
            cancelPendingRefresh();
            tableView = null;
        } else if (tableView == null && routeManager != null) {
            // On show, a new table is created at the current index and filled from the rows
            // already in tableData, without rebuilding them.
            refreshTable(routeManager.getCurrentIndex(), rootView.findViewById(R.id.contentView));
        }
    }

    @Override
    public void onResume() {
        isInitBarColor(Boolean.FALSE);
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerLocationListener(EventLocationChanged event) {
        try {
            // Acts only while the fragment is visible and the map is not being dragged.
            if (isAdded() && isVisible() && locationEnabled) {
                Location location = event != null ? event.getLocation() : null;
                FlightFragment flightFragment = getFlightFragment();
                if (location != null && buttonRootView != null && flightFragment != null) {
                    LogUtil2.error("jdoe registerLocationListener");
                    // The marker moves only while the profile is shown.
                    if (elevationRootView != null && elevationRootView.getVisibility() == View.VISIBLE) {
                        updateLocationOnChart();
                    }
                    // Recentering happens only in the default map mode.
                    if (flightFragment.getEfbMap().getMapMode() != EfbMap.MapMode.Default_Mode) {
                        return;
                    }
                    // 当前位置在按钮栏下方 62dp 以上时，移动地图
                    int[] screenLocation = new int[2];
                    buttonRootView.getLocationOnScreen(screenLocation);
                    int threshold = screenLocation[1] + CommonUiHelper.INSTANCE.dpToPx(62);
                    EfbLatLngPoint point = new EfbLatLngPoint(location.getLatitude(), location.getLongitude());
                    if (flightFragment.getEfbMap().toScreenPoint(point).y < threshold) {
                        routeManager.adjustMapCenter(true, 0.45f);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
