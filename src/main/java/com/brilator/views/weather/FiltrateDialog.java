/*
 * Shows a bottom-sheet dialog where the user picks weather filter options in four groups and hands
 * the picked options to a FilterCallback. A caller gets the shared instance from getInstance,
 * seeds the current filter codes with setFilterParams and optionally a callback with setCallback,
 * then calls showDialog. onCreateView builds the adapter, and initFilterData fills it, flagging in
 * each group the option whose code matches the current code. Option clicks are collected in
 * selectedItems, and confirming passes those still reporting isSelected() to the callback before
 * dismissing. The four codes survive recreation through the saved-instance Bundle, and the
 * callback is then looked up again.
 */
package com.brilator.views.weather;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brilator.utils.ViewClickAction;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.databinding2.FiltrateDialogBinding;

/**
 * One object is shared through the static instance field: getInstance creates it lazily and
 * onDestroy sets the field back to null, so the next getInstance after destruction builds a fresh
 * dialog with empty filter codes.
 */
public class FiltrateDialog extends BottomSheetDialogFragment implements WeatherGroupAdapter.OnGroupOptionClickListener {

    private static FiltrateDialog instance;

    private WeatherGroupAdapter adapter;

    /**
     * Options gathered for the confirm step, in order: first the pre-flagged ones added by
     * initFilterData, then every option the user clicks, with repeats. onDismiss empties it.
     */
    private List<WeatherGroup.WeatherOption> selectedItems = new ArrayList<>();

    /**
     * The LinkedHashSet drops repeated options while keeping first-added order. It is filled only
     * in onConfirmClick, and nothing in this class empties it, so options confirmed in an earlier
     * showing of the same object are still included.
     */
    private Set<WeatherGroup.WeatherOption> confirmedItems = new LinkedHashSet<>();

    private FilterCallback callback;

    /**
     * Receives the confirmed options as a new ArrayList built from confirmedItems.
     */
    public interface FilterCallback {
        void onFilterSelected(List<WeatherGroup.WeatherOption> selectedOptions);
    }

    /**
     * Current codes for the four groups. An empty string means no filter and flags the group's
     * first, all-inclusive option. Callers must pass non-null values, because initFilterData calls
     * isEmpty() and equals on them.
     */
    private String filterType = "";
    private String filterRegion = "";
    private String filterPressure = "";
    private String filterTime = "";

    /**
     * initFilterData inserts the groups at indices 0 to 3, in the order type, region, pressure,
     * time.
     */
    private List<WeatherGroup> filterGroups  = new ArrayList<>();

    // 初始化筛选数据
    private void initFilterData() {
        // 1. 类型分组
        WeatherGroup typeGroup = new WeatherGroup();
        typeGroup.setTitle("类型");
        List<WeatherGroup.WeatherOption> typeOptions = new ArrayList<>();
        // Each option's boolean is true only when the current code equals the option's code. For
        // example, filterType "DBFN" flags only this group's last option, and a code that is not
        // in the list leaves every option false. The last argument is "1" for this group and "2",
        // "3" or "4" for the later ones.
        typeOptions.add(new WeatherGroup.WeatherOption(filterType.isEmpty(), "全部类型", "", "1"));
        typeOptions.add(new WeatherGroup.WeatherOption(filterType.equals("FN"), "重要天气", "FN","1"));
        typeOptions.add(new WeatherGroup.WeatherOption(filterType.equals("FB"), "风温", "FB","1"));
        typeOptions.add(new WeatherGroup.WeatherOption(filterType.equals("DBFN"), "航线天气", "DBFN","1"));
        typeGroup.setOptions(typeOptions);
        filterGroups.add(0, typeGroup);

        // 2. 区域分组
        WeatherGroup regionGroup = new WeatherGroup();
        regionGroup.setTitle("区域");
        List<WeatherGroup.WeatherOption> regionOptions = new ArrayList<>();
        regionOptions.add(new WeatherGroup.WeatherOption(filterRegion.isEmpty(), "全部区域", "","2"));
        regionOptions.add(new WeatherGroup.WeatherOption(filterRegion.equals("P"), "全国", "P" ,"2"));
        regionOptions.add(new WeatherGroup.WeatherOption(filterRegion.equals("3"), "华北", "3" ,"2"));
        regionOptions.add(new WeatherGroup.WeatherOption(filterRegion.equals("5"), "东北", "5","2"));
        regionOptions.add(new WeatherGroup.WeatherOption(filterRegion.equals("9"), "华东", "9","2"));
        regionOptions.add(new WeatherGroup.WeatherOption(filterRegion.equals("8"), "中南", "8","2"));
        regionOptions.add(new WeatherGroup.WeatherOption(filterRegion.equals("4"), "新疆", "4","2"));
        regionOptions.add(new WeatherGroup.WeatherOption(filterRegion.equals("7"), "西南", "7","2"));
        regionOptions.add(new WeatherGroup.WeatherOption(filterRegion.equals("6"), "西北", "6","2"));
        regionOptions.add(new WeatherGroup.WeatherOption(filterRegion.equals("Y"), "太平洋", "Y","2"));
        regionOptions.add(new WeatherGroup.WeatherOption(filterRegion.equals("C"), "欧亚", "C","2"));
        regionOptions.add(new WeatherGroup.WeatherOption(filterRegion.equals("G"), "印度洋", "G","2"));
        regionOptions.add(new WeatherGroup.WeatherOption(filterRegion.equals("Q"), "亚洲", "Q","2"));
        regionGroup.setOptions(regionOptions);
        filterGroups.add(1, regionGroup);

        // 3. 海压分组
        WeatherGroup pressureGroup = new WeatherGroup();
        pressureGroup.setTitle("海压");
        List<WeatherGroup.WeatherOption> pressureOptions = new ArrayList<>();
        pressureOptions.add(new WeatherGroup.WeatherOption(filterPressure.isEmpty(), "全部海压", "", "3"));
        pressureOptions.add(new WeatherGroup.WeatherOption(filterPressure.equals("20"), "200hPa", "20","3"));
        pressureOptions.add(new WeatherGroup.WeatherOption(filterPressure.equals("25"), "250hPa", "25","3"));
        pressureOptions.add(new WeatherGroup.WeatherOption(filterPressure.equals("30"), "300hPa", "30","3"));
        pressureOptions.add(new WeatherGroup.WeatherOption(filterPressure.equals("40"), "400hPa", "40","3"));
        pressureOptions.add(new WeatherGroup.WeatherOption(filterPressure.equals("50"), "500hPa", "50","3"));
        pressureOptions.add(new WeatherGroup.WeatherOption(filterPressure.equals("60"), "600hPa", "60","3"));
        pressureOptions.add(new WeatherGroup.WeatherOption(filterPressure.equals("70"), "700hPa", "70","3"));
        pressureOptions.add(new WeatherGroup.WeatherOption(filterPressure.equals("85"), "850hPa", "85","3"));
        pressureGroup.setOptions(pressureOptions);
        filterGroups.add(2, pressureGroup);

        // 4. 时次分组
        WeatherGroup timeGroup = new WeatherGroup();
        timeGroup.setTitle("时次");
        List<WeatherGroup.WeatherOption> timeOptions = new ArrayList<>();
        timeOptions.add(new WeatherGroup.WeatherOption(filterTime.isEmpty(), "全部时次", "","4"));
        // Labels and codes differ in this group: the "12" slot carries code "2" and "18" carries
        // "8", so filterTime must hold the code, not the label.
        timeOptions.add(new WeatherGroup.WeatherOption(filterTime.equals("0"), "00", "0","4"));
        timeOptions.add(new WeatherGroup.WeatherOption(filterTime.equals("6"), "06", "6","4"));
        timeOptions.add(new WeatherGroup.WeatherOption(filterTime.equals("2"), "12", "2","4"));
        timeOptions.add(new WeatherGroup.WeatherOption(filterTime.equals("8"), "18", "8","4"));
        timeGroup.setOptions(timeOptions);
        filterGroups.add(3, timeGroup);

        // Seeds selectedItems with every pre-flagged option, so confirming without any click still
        // returns the current filter. For example, filterRegion "3" with the other codes empty
        // yields the three all-inclusive options plus region "3".
        for (int k3 = 0; k3 < filterGroups.size(); k3++){
            for (int k = 0; k < filterGroups.get(k3).getOptions().size(); k++){
                if (filterGroups.get(k3).getOptions().get(k).isSelected()){
                    selectedItems.add(filterGroups.get(k3).getOptions().get(k));
                }
            }
        }
        // adapter must already exist here, which is why onCreateView creates it before calling
        // this method.
        adapter.updateGroups(filterGroups);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is non-null only after recreation. Missing keys fall back to an empty
        // string, which means no filter.
        if (savedInstanceState != null) {
            filterType = savedInstanceState.getString("filterType", "");
            filterRegion = savedInstanceState.getString("filterRegion", "");
            filterPressure = savedInstanceState.getString("filterPressure", "");
            filterTime = savedInstanceState.getString("filterTime", "");
        }
        // The callback is not stored in the Bundle, so after recreation it is looked up, trying
        // the parent fragment before the host activity. A callback already set through setCallback
        // takes priority.
        if (callback == null) {
            if (getParentFragment() instanceof FilterCallback) {
                callback = (FilterCallback) getParentFragment();
            } else if (getActivity() instanceof FilterCallback) {
                callback = (FilterCallback) getActivity();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same keys that onCreate reads back.
        outState.putString("filterType", filterType);
        outState.putString("filterRegion", filterRegion);
        outState.putString("filterPressure", filterPressure);
        outState.putString("filterTime", filterTime);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Dialog d = dialog;
        if (dialog instanceof BottomSheetDialog) {
            final BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            // Setup is deferred to the show event, when the dialog's design_bottom_sheet container
            // can be found and its behavior read.
            bottomSheetDialog.setOnShowListener(dialogInterface -> setupBottomSheet(bottomSheetDialog, dialogInterface));
        }
        return d;
    }

    private void setupBottomSheet(BottomSheetDialog bottomSheetDialog, DialogInterface dialogInterface) {
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);

        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);

        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Multiplying before dividing keeps integer precision: a 2400-pixel-tall screen gives 2400
        // * 3 / 5 = 1440.
        int height = screenHeight * 3 / 5;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) bottomSheet.getLayoutParams();
        layoutParams.height = height;
        bottomSheet.setLayoutParams(layoutParams);

        // Setting the peek height equal to the container height opens the sheet at its full
        // three-fifths height. Turning off hiding stops a downward drag from hiding it.
        behavior.setPeekHeight(height);

        behavior.setHideable(false);

        bottomSheet.setBackgroundResource(com.brilator.views.sanhu.R.drawable.shape_common_top_10dp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FiltrateDialogBinding binding = FiltrateDialogBinding.inflate(getLayoutInflater());
        binding.setLifecycleOwner(this);

        //关闭
        ViewClickAction.setThrottleClickListener(binding.titleText, this::onCancelClick);
        //提交
        ViewClickAction.setThrottleClickListener(binding.confirmText, this::onConfirmClick);

        // The adapter reports option clicks to onGroupOptionClick. It is created before
        // initFilterData, which pushes the groups into it.
        adapter = new WeatherGroupAdapter();
        adapter.setOnItemClickListener(this);
        binding.filterList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.filterList.setAdapter(adapter);

        initFilterData();

        return binding.getRoot();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // Only options still reporting isSelected() at confirm time are passed on, so a clicked
        // option that is no longer flagged is left out. Repeated clicks collapse into one entry in
        // the set.
        for (int k = 0; k < selectedItems.size(); k++){
            if (selectedItems.get(k).isSelected()){
                confirmedItems.add(selectedItems.get(k));
            }
        }
        if (callback != null) {
            // The callback gets a new list, so changing it does not touch confirmedItems.
            ArrayList<WeatherGroup.WeatherOption> result = new ArrayList<>(confirmedItems);
            callback.onFilterSelected(result);
        }
        dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Returns the shared dialog, creating it under a lock on the class only when the field is
     * null.
     */
    public static FiltrateDialog getInstance() {
        if (instance == null){
            synchronized (FiltrateDialog.class){
                if (instance == null){
                    instance = new FiltrateDialog();
                }
            }
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void onGroupOptionClick(WeatherGroup.WeatherOption option, int position) {
        // Every click is appended without checks, including repeat clicks on the same option.
        // onConfirmClick filters the list by isSelected() later.
        selectedItems.add(option);
    }

    /**
     * Chained with setCallback before showDialog. The codes take effect when onCreateView runs
     * initFilterData.
     */
    public FiltrateDialog setFilterParams(String currentType, String currentRegion,
                                          String currentPressure, String currentTime) {
        this.filterType = currentType;
        this.filterRegion = currentRegion;
        this.filterPressure = currentPressure;
        this.filterTime = currentTime;
        return this; // 链式调用，方便链式设置参数
    }

    public FiltrateDialog setCallback(FilterCallback callback) {
        this.callback = callback;
        return this;
    }

    public void showDialog(FragmentManager manager) {
        // Uses the simple class name as the tag and shows nothing if a fragment with that tag is
        // already in the manager, so repeated calls do not stack sheets. It shows the object held
        // in the static instance field.
        if (manager.findFragmentByTag(FiltrateDialog.class.getSimpleName()) == null) {
            instance.show(manager, FiltrateDialog.class.getSimpleName());
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing here lets the next initFilterData start again from only the pre-flagged
        // options.
        selectedItems.clear();
    }
}
