/*
 * Bottom-sheet filter dialog with four groups: region, level, type and flight rule. Each group's
 * value is a string code where "0" is the "全部" option. Callers chain
 * getInstance().setFilters(...).setCallback(...).showDialog(fm). The preset codes decide which
 * options start selected, and they survive recreation through the saved state. Options selected at
 * build time and every option clicked collect in selectedOptions. On confirm, those whose
 * isSelected() is true are merged into an ordered set and delivered to the callback, then the
 * sheet is dismissed. A single static instance is shared until onDestroy clears it.
 */
package com.brilator.views.weather;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding2.FiltrateDialogBinding;

import com.brilator.utils.ViewClickKt;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FiltrateAirportDialog extends BottomSheetDialogFragment implements WeatherGroupAdapter.OnGroupOptionClickListener {
    /**
     * Shared instance returned by getInstance; cleared in onDestroy so the next call builds a new
     * dialog.
     */
    private static FiltrateAirportDialog instance;
    /**
     * Not saved in the bundle; after recreation, onCreate falls back to a parent fragment that
     * implements OnConfirmListener.
     */
    private OnConfirmListener callback;
    private List<WeatherGroup> groups = new ArrayList<>();
    private WeatherGroupAdapter adapter;
    /**
     * Appended in order with no de-duplication: first the options preselected by
     * buildFilterGroups, then each clicked option. Emptied in onDismiss.
     */
    private List<WeatherGroup.WeatherOption> selectedOptions = new ArrayList<>();
    /**
     * A LinkedHashSet drops repeated options and keeps the order in which each was first added,
     * which is the order the callback's list receives.
     */
    private Set<WeatherGroup.WeatherOption> confirmedOptions = new LinkedHashSet<>();

    /**
     * Filter codes read by buildFilterGroups; "0" selects the "全部" option of each group.
     */
    private String region = "0";
    private String level = "0";
    private String type = "0";
    private String rule = "0";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the codes come back from the bundle, with "0" for any key that is missing.
        if (savedInstanceState != null) {
            region = savedInstanceState.getString("region", "0");
            level = savedInstanceState.getString("level", "0");
            type = savedInstanceState.getString("type", "0");
            rule = savedInstanceState.getString("rule", "0");
        }
        if (callback == null && getParentFragment() instanceof OnConfirmListener) {
            callback = (OnConfirmListener) getParentFragment();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("region", region);
        outState.putString("level", level);
        outState.putString("type", type);
        outState.putString("rule", rule);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog sheetDialog = (BottomSheetDialog) dialog;
            // Sizing waits for the show event, because the design_bottom_sheet container is found
            // through the dialog only then.
            sheetDialog.setOnShowListener(d -> setupBottomSheet(sheetDialog, d));
        }
        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FiltrateDialogBinding binding = FiltrateDialogBinding.inflate(getLayoutInflater());
        binding.setLifecycleOwner(this);
        // Posted so the confirm button's hit rect is read after layout has given it real bounds.
        binding.confirmText.post(() -> expandTouchArea(binding));
        ViewClickKt.setThrottleClickListener(binding.titleText, this::onCancelClick);
        ViewClickKt.setThrottleClickListener(binding.confirmText, this::onConfirmClick);
        adapter = new WeatherGroupAdapter();
        // The adapter reports each option tap to onGroupOptionClick.
        adapter.setOnItemClickListener(this);
        binding.filterList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.filterList.setAdapter(adapter);
        buildFilterGroups();
        return binding.getRoot();
    }


    /**
     * Each option is built with whether its code equals the stored filter, its label, its code,
     * and its group's code ("1" to "4"). The groups are placed at indexes 0 to 3 in the order
     * region, level, type, rule.
     */
    private void buildFilterGroups() {
        WeatherGroup regionGroup = new WeatherGroup();
        regionGroup.setTitle("地区");
        List<WeatherGroup.WeatherOption> regionOptions = new ArrayList<>();
        regionOptions.add(new WeatherGroup.WeatherOption(region.equals("0"), "全部", "0", "1"));
        regionOptions.add(new WeatherGroup.WeatherOption(region.equals("1"), "东北", "1", "1"));
        regionOptions.add(new WeatherGroup.WeatherOption(region.equals("2"), "中南", "2", "1"));
        regionOptions.add(new WeatherGroup.WeatherOption(region.equals("3"), "华东", "3", "1"));
        regionOptions.add(new WeatherGroup.WeatherOption(region.equals("4"), "华北", "4", "1"));
        regionOptions.add(new WeatherGroup.WeatherOption(region.equals("5"), "新疆", "5", "1"));
        regionOptions.add(new WeatherGroup.WeatherOption(region.equals("6"), "西北", "6", "1"));
        regionOptions.add(new WeatherGroup.WeatherOption(region.equals("7"), "西南", "7", "1"));
        regionGroup.setOptions(regionOptions);
        groups.add(0, regionGroup);

        WeatherGroup levelGroup = new WeatherGroup();
        levelGroup.setTitle("级别");
        List<WeatherGroup.WeatherOption> levelOptions = new ArrayList<>();
        // 级别
        levelOptions.add(new WeatherGroup.WeatherOption(level.equals("0"), "全部", "0", "2"));
        levelOptions.add(new WeatherGroup.WeatherOption(level.equals("1"), "A1", "1", "2"));
        levelOptions.add(new WeatherGroup.WeatherOption(level.equals("2"), "A2", "2", "2"));
        levelOptions.add(new WeatherGroup.WeatherOption(level.equals("3"), "A3", "3", "2"));
        levelOptions.add(new WeatherGroup.WeatherOption(level.equals("4"), "B", "4", "2"));
        levelGroup.setOptions(levelOptions);
        groups.add(1, levelGroup);

        // 类型
        WeatherGroup typeGroup = new WeatherGroup();
        typeGroup.setTitle("类型");
        List<WeatherGroup.WeatherOption> typeOptions = new ArrayList<>();
        typeOptions.add(new WeatherGroup.WeatherOption(type.equals("0"), "全部", "0", "3"));
        typeOptions.add(new WeatherGroup.WeatherOption(type.equals("1"), "跑道型机场", "1", "3"));
        typeOptions.add(new WeatherGroup.WeatherOption(type.equals("2"), "直升机场", "2", "3"));
        typeOptions.add(new WeatherGroup.WeatherOption(type.equals("3"), "水上机场", "3", "3"));
        typeOptions.add(new WeatherGroup.WeatherOption(type.equals("4"), "跑道/表面", "4", "3"));
        typeGroup.setOptions(typeOptions);
        groups.add(2, typeGroup);

        // 飞行规则
        WeatherGroup ruleGroup = new WeatherGroup();
        ruleGroup.setTitle("飞行规则");
        List<WeatherGroup.WeatherOption> ruleOptions = new ArrayList<>();
        ruleOptions.add(new WeatherGroup.WeatherOption(rule.equals("0"), "全部", "0", "4"));
        ruleOptions.add(new WeatherGroup.WeatherOption(rule.equals("1"), "IFR", "1", "4"));
        ruleOptions.add(new WeatherGroup.WeatherOption(rule.equals("2"), "VFR", "2", "4"));
        ruleOptions.add(new WeatherGroup.WeatherOption(rule.equals("3"), "IFR/VFR", "3", "4"));
        ruleGroup.setOptions(ruleOptions);
        groups.add(3, ruleGroup);

        // Seeds selectedOptions with the preselected options, so confirming without any tap still
        // reports the current filters. For example, setFilters("2","0","0","1") seeds 中南, level
        // 全部, type 全部 and IFR.
        for (int i = 0; i < groups.size(); i++) {
            List<WeatherGroup.WeatherOption> ops = groups.get(i).getOptions();
            for (int j = 0; j < ops.size(); j++) {
                WeatherGroup.WeatherOption op = ops.get(j);
                if (op.isSelected()) {
                    selectedOptions.add(op);
                }
            }
        }
        adapter.updateGroups(groups);
    }


    private void setupBottomSheet(BottomSheetDialog sheetDialog, DialogInterface dialogInterface) {
        FrameLayout bottomSheet = sheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        // Sixty percent of the screen height, with the multiplication done first in integer math.
        // A 2400 px screen gives 2400*3 = 7200, and 7200/5 = 1440 px.
        int height = getResources().getDisplayMetrics().heightPixels * 3 / 5;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bottomSheet.getLayoutParams();
        params.height = height;
        bottomSheet.setLayoutParams(params);
        // Peek height equals the sheet height, so the sheet opens fully; non-hideable means
        // dragging down cannot hide it.
        behavior.setPeekHeight(height);
        behavior.setHideable(false);
        bottomSheet.setBackgroundResource(com.brilator.views.sanhu.R.drawable.shape_common_top_10dp);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Emptied so the next buildFilterGroups seeds it from scratch.
        selectedOptions.clear();
    }

    private static void expandTouchArea(FiltrateDialogBinding binding) {
        Rect bounds = new Rect();
        binding.confirmText.getHitRect(bounds);

        // Converts 20 dp to pixels. At density 3.0 this gives 60 px, added on every side of the
        // confirm button's hit rect.
        int padding = (int) (binding.confirmText.getResources().getDisplayMetrics().density * 20.0F);
        bounds.top -= padding;
        bounds.bottom += padding;
        bounds.left -= padding;
        bounds.right += padding;

        ((View) binding.confirmText.getParent()).setTouchDelegate(new TouchDelegate(bounds, binding.confirmText));
    }

    private void onConfirmClick(View view) {
        for (int i = 0; i < selectedOptions.size(); i++) {
            WeatherGroup.WeatherOption op = selectedOptions.get(i);
            // Only options whose isSelected() is still true at confirm time are kept.
            if (op.isSelected()) confirmedOptions.add(op);
        }
        if (callback != null) {
            Set<WeatherGroup.WeatherOption> selections = confirmedOptions;
            // Copies the set into a list in the set's insertion order before handing it over.
            List<WeatherGroup.WeatherOption> result = new ArrayList<>(selections);
            callback.onConfirm(result);
        }
        dismiss();

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * Lazily creates the shared dialog under a class lock; the unlocked outer check skips locking
     * once it exists.
     */
    public static FiltrateAirportDialog getInstance() {
        if (instance == null) {
            synchronized (FiltrateAirportDialog.class) {
                if (instance == null) {
                    instance = new FiltrateAirportDialog();
                }
            }
        }

        return instance;
    }

    @Override
    public void onGroupOptionClick(WeatherGroup.WeatherOption option, int groupPosition) {
        // Each tap is appended, even repeats; duplicates are removed only when onConfirmClick
        // fills the set.
        selectedOptions.add(option);
    }


    /**
     * Must be called before the view is built, because buildFilterGroups reads these fields to
     * mark the starting selections.
     */
    public FiltrateAirportDialog setFilters(String region, String level, String type, String rule) {
        this.region = region;
        this.level = level;
        this.type = type;
        this.rule = rule;
        return this;
    }

    public FiltrateAirportDialog setCallback(OnConfirmListener callback) {
        this.callback = callback;
        return this;
    }

    public void showDialog(FragmentManager fragmentManager) {
        // Skips showing when a fragment with this tag is already attached, which prevents a second
        // sheet from stacking. It shows the static instance, not necessarily this object.
        if (fragmentManager.findFragmentByTag(FiltrateAirportDialog.class.getSimpleName()) == null) {
            instance.show(fragmentManager, FiltrateAirportDialog.class.getSimpleName());
        }
    }

    public interface OnConfirmListener {
        void onConfirm(List<WeatherGroup.WeatherOption> types);
    }
}
