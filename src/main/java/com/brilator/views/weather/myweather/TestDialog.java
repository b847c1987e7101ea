/*
 * Shows a bottom-sheet airport picker with two tabs, keyword search and a row tap that both
 * records the choice and hands it back. A caller sets the current selection and a click listener
 * through createWithSelection before the view is built; onCreateView then binds the widgets, loads
 * both airport lists from MapSearch and fills the tab matching the selection. chooseType and
 * doSearch both rebuild adapterDataList in place, the same list the adapter reads, and then
 * refresh and scroll the view. Tapping a row increments that airport's searchCount in the
 * database, the field chooseType sorts and highlights by, then calls the listener and dismisses.
 */
package com.brilator.views.weather.myweather;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.beans.airport.ThAirport;
import com.brilator.entities.GaapAirport;
import com.brilator.entities.NaipAdHp;
import com.brilator.entities.dao.GaapAirportDao;
import com.brilator.entities.dao.NaipAdHpDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.utils.AppUtils;
import com.brilator.utils.DmsFormatUtil;
import com.brilator.utils.ToastUtil;
import com.brilator.views.sanhu.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import app.mapsearch.MapSearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import picker.PickerConfig;

/**
 * 测试对话框
 */
public class TestDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Currently chosen item: set by createWithSelection, read by onCreateView to pick the first
     * tab and by chooseType to pre-mark the matching civil airport, and replaced when the user
     * taps a row.
     */
    private PickerConfig selected;
    private EditText searchKeyEdit;
    private RecyclerView mRecyclerView;
    private TextView generalTv, internationTv;
    private View searchLayout;
    private ImageView close;
    private AirportListAdapter adapter;
    private List<Object> mList = new ArrayList<>();
    private View view;
    private AirportListAdapter.OnAirportClickListener airportListener;
    private List<ThAirport> generalAirports;
    private List<NaipAdHp> civilAirports;
    /**
     * Backing list for the adapter; it is cleared and refilled rather than replaced, so the
     * adapter built in setListAdapter sees current data after notifyDataSetChanged.
     */
    private ArrayList<PickerConfig> adapterDataList = new ArrayList<>();

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; the
     * selection and listener arrive through createWithSelection instead.
     */
    public TestDialog() {
    }

    /**
     * 设置监听器及选定对象
     *
     * @param selected 选定对象
     * @param listener 选项点击响应
     * @return 本对象
     */
    public TestDialog createWithSelection(PickerConfig selected, AirportListAdapter.OnAirportClickListener listener) {
        // Must run before the view is created, since onCreateView reads selected to choose the
        // initial tab; returning this lets the call be chained.
        this.selected = selected;
        this.airportListener = listener;
        return this;
    }

    private void initData() {

    }

    /**
     * 绑定所有参与交互的控件
     *
     * @param view 控件所在view
     */
    private void initView(View view) {
        initData();
        // The inflated layout has to contain every one of these ids, because the listener setup
        // below calls methods on the looked-up views.
        mRecyclerView = view.findViewById(R.id.itemRecyclerView);
        searchKeyEdit = view.findViewById(R.id.itemEDSearch);
        searchLayout = view.findViewById(R.id.itemFLSearch);
        generalTv = view.findViewById(R.id.itemTVGeneral);
        internationTv = view.findViewById(R.id.itemTVCivil);
        close = view.findViewById(R.id.iv_close);
        generalTv.setOnClickListener(this);
        internationTv.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    /**
     * 列表回到顶
     */
    private void toTop() {
        mRecyclerView.scrollToPosition(0);
    }

    /**
     * 配置bottomSheet，设置高度和背景
     *
     * @param dialog   对话框
     * @param dialogInterface 对话框接口
     */
    private void setBottomSheetConfig(BottomSheetDialog dialog, DialogInterface dialogInterface) {
        // This runs from the show listener, when the dialog's views exist; design_bottom_sheet is
        // the Material library's sheet container inside BottomSheetDialog.
        FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        // The sheet is sized to five sixths of the screen height in pixels, e.g. 2400 px gives
        // 2400 * 5 / 6 = 2000 px, with integer division rounding down.
        int height = getResources().getDisplayMetrics().heightPixels * 5 / 6;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bottomSheet.getLayoutParams();
        params.height = height;
        bottomSheet.setLayoutParams(params);
        // Setting the peek height equal to the full height makes the sheet open fully expanded,
        // and turning off hiding keeps a downward drag from closing it.
        behavior.setPeekHeight(height);
        behavior.setHideable(false);
        bottomSheet.setBackgroundResource(R.drawable.test_dialog_bg);
    }

    private void loadData() {
        // Both lists are fetched from MapSearch on every view creation; either may be null, which
        // chooseType and doSearch check before iterating.
        generalAirports = MapSearch.loadAirports();
        civilAirports = MapSearch.loadAdHps();
    }

    /**
     * 切换分类，在adapterDataList中配入相应分类
     *
     * @param type 种类编号
     */
    private void chooseType(int type) {
        // Clearing first means a tab switch shows only the new tab's entries, even when nothing is
        // added below.
        adapterDataList.clear();
        if (type == 0) {
            generalTv.setSelected(true);
            internationTv.setSelected(false);
            if (generalAirports != null) {
                int gln = generalAirports.size();
            }


        } else {
            internationTv.setSelected(true);
            generalTv.setSelected(false);
            if (civilAirports != null && civilAirports.size() > 0) {
                for (NaipAdHp civilAirport : civilAirports) {
                    PickerConfig item = new PickerConfig();
                    item.setSelected(false);
                    // An entry is pre-selected only when the stored selection has the same type
                    // and its civil airport has the same id; getCivilAirport is checked for null
                    // before the ids are compared.
                    if (selected != null && selected.getType() == type) {
                        NaipAdHp airport = selected.getCivilAirport();
                        if (airport != null && airport.getId().equals(civilAirport.getId())) {
                            item.setSelected(true);
                        }
                    }
                    item.setType(type);
                    item.setCivilAirport(civilAirport);
                    String airportName = civilAirport.getTxt_name();
                    String airportNumb = civilAirport.getCode_type_mil_ops();
                    // Display coordinates are longitude then latitude, each parsed by
                    // AppUtils.parseDms and formatted by DmsFormatUtil, joined by a slash after
                    // the label.
                    String latLong = "经纬度:" + DmsFormatUtil.formatDms(AppUtils.parseDms(civilAirport.getGeo_long(), 3)) + "/"
                            + DmsFormatUtil.formatDms(AppUtils.parseDms(civilAirport.getGeo_lat(), 2));
                    String code = civilAirport.getAd_hp_id();
                    String id = civilAirport.getId();
                    SpannableStringBuilder name = new SpannableStringBuilder(airportName);
                    // The 机场 suffix is appended only when the raw name lacks it, so a name already
                    // containing it is not doubled.
                    if (!airportName.contains("机场")) {
                        name.append("机场");
                    }
                    item.setName(name);
                    item.setCodeTypeMilOps(airportNumb);
                    item.setLatLong(latLong);
                    item.setCode(code);
                    item.setId(id);
                    adapterDataList.add(item);
                }
            }
        }

        // Orders entries by descending searchCount: counts 5 and 2 give -5 + 2 = -3, so the 5
        // comes first. A general entry and a civil entry compare as equal, and Collections.sort is
        // stable, so ties keep their loading order.
        Collections.sort(adapterDataList, new Comparator<PickerConfig>() {
            @Override
            public int compare(PickerConfig o1, PickerConfig o2) {
                int s = 0;
                if (o1.getGeneralAirport() != null && o2.getGeneralAirport() != null) {
                    s = -o1.getGeneralAirport().getSearchCount() + o2.getGeneralAirport().getSearchCount();
                } else if (o1.getCivilAirport() != null && o2.getCivilAirport() != null) {
                    s = -o1.getCivilAirport().getSearchCount() + o2.getCivilAirport().getSearchCount();
                }
                return s;
            }
        });

        /**
         *改变搜索过的数据样式
         */
        for (int i = 0; i < adapterDataList.size(); i++) {
            //只处理前10条
            if (i < 10) {
                // Only the first ten entries are restyled. Because the list is sorted by
                // descending count, the first zero count means every later entry of that kind is
                // zero too, so the loop stops there; with counts 7, 3, 0 the first two names turn
                // blue and the third ends the loop.
                PickerConfig item = adapterDataList.get(i);
                String airportName = "";
                int count = 0;
                if (item.getGeneralAirport() != null) {
                    airportName = item.getGeneralAirport().getAirport_name();
                    count = item.getGeneralAirport().getSearchCount();
                }
                else if (item.getCivilAirport() != null) {
                    airportName = item.getCivilAirport().getTxt_name();
                    count = item.getCivilAirport().getSearchCount();
                }
                if (count == 0) {
                    break;
                } else {
                    // The name is rebuilt from the airport rather than taken from the item, so the
                    // suffix check is repeated before the whole string is coloured.
                    if (!airportName.contains("机场")) {
                        airportName += "机场";
                    }
                    SpannableStringBuilder name = new SpannableStringBuilder(airportName);
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#529fe5"));
                    name.setSpan(redSpan, 0, airportName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    item.setName(name);
                }
            }

        }

        // setListAdapter builds a fresh adapter over adapterDataList on each call, and
        // notifyChange then refreshes it and scrolls back to the top.
        setListAdapter();
        notifyChange();
    }

    /**
     * adapter发生变化
     */
    private void notifyChange() {
        adapter.notifyDataSetChanged();
        // Scrolling is posted to the view's queue so it runs after the data change has been laid
        // out rather than against the previous layout.
        mRecyclerView.post(() -> {
            toTop();
        });
    }

    /**
     * 执行检索过程
     */
    private void doSearch() {
        // Blank or whitespace-only input returns at once and leaves the current list as it is.
        String keyword = searchKeyEdit.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // The active tab is read from the selection state that chooseType set; only the civil tab,
        // type 1, collects matches below.
        int type = generalTv.isSelected() ? 0 : 1;
        List<PickerConfig> resultItems = new ArrayList<>();
        if (type == 1) {
            if (civilAirports != null && civilAirports.size() > 0) {
                for (NaipAdHp item : civilAirports) {
                    String name = item.getTxt_name();
                    if (!name.contains("机场")) {
                        name += "机场";
                    }
                    String code = item.getCode_id();
                    // Each airport is scored against both its display name, suffix included, and
                    // its code_id. A positive name score wins and gets highlighted text; otherwise
                    // a positive code score adds the entry with a plain name, and airports with
                    // neither are skipped. The code shown in the row is ad_hp_id, not the code_id
                    // used for matching.
                    Integer matchNum = MapSearch.matchScore(name, keyword);
                    Integer matchCoTi = MapSearch.matchScore(code, keyword);
                    String airportNumb = item.getCode_type_mil_ops();
                    String latLong = "经纬度:" + DmsFormatUtil.formatDms(AppUtils.parseDms(item.getGeo_long(), 3)) + "/"
                            + DmsFormatUtil.formatDms(AppUtils.parseDms(item.getGeo_lat(), 2));
                    String codeS = item.getAd_hp_id();
                    String id = item.getId();

                    if (matchNum > 0) {
                        PickerConfig soloItem = new PickerConfig();
                        soloItem.setSelected(false);
                        soloItem.setType(type);
                        soloItem.setCivilAirport(item);
                        SpannableStringBuilder nameDis = MapSearch.highlightMatches(name, keyword);
                        soloItem.setName(nameDis);
                        soloItem.setMatchScore(matchNum);
                        soloItem.setCodeTypeMilOps(airportNumb);
                        soloItem.setLatLong(latLong);
                        soloItem.setCode(codeS);
                        soloItem.setId(id);
                        resultItems.add(soloItem);
                    } else if (matchCoTi > 0) {
                        PickerConfig soloItem = new PickerConfig();
                        soloItem.setSelected(false);
                        soloItem.setType(type);
                        soloItem.setCivilAirport(item);
                        SpannableStringBuilder nameDis = new SpannableStringBuilder(name);
                        soloItem.setName(nameDis);
                        soloItem.setMatchScore(matchCoTi);
                        soloItem.setCodeTypeMilOps(airportNumb);
                        soloItem.setLatLong(latLong);
                        soloItem.setCode(codeS);
                        soloItem.setId(id);
                        resultItems.add(soloItem);
                    }

                }
            }
        }

        /**
         * 搜索结果为空
         */
        if (resultItems.size() == 0) {
            // An empty result only shows a toast and returns, so the previous list stays on
            // screen.
            ToastUtil.getDefault().showToast("未搜到当前机场信息,换个搜索关键字试试看");
            return;
        }

        /**
         * 依搜索命中率排序
         */
        Collections.sort(resultItems, (o1, o2) -> TestDialog.this.compareByScore(o1, o2));
        adapterDataList.clear();
        adapterDataList.addAll(resultItems);
        notifyChange();
    }

    /**
     * 配置列表基本信息、添加适配器、添加监听器
     */
    private void setListAdapter() {
        // Writes the whole list as JSON to standard output each time the adapter is set up.
        System.out.println("列表数据----" + new Gson().toJson(adapterDataList));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration divider = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(getContext(), R.drawable.divier_grey_airport);
        // The count check keeps repeated calls from stacking dividers, since this method runs on
        // every tab switch.
        if (dividerDrawable != null && mRecyclerView.getItemDecorationCount() == 0) {
            divider.setDrawable(dividerDrawable);
            mRecyclerView.addItemDecoration(divider);
        }
        // On a row tap the choice is stored and counted before the listener runs, and the dialog
        // is dismissed with state loss allowed, so the dismissal does not throw if the host's
        // state was already saved.
        adapter = new AirportListAdapter(getContext(), adapterDataList, (v, m, name) -> {
            selected = m;
            recordSearchCount(selected);
            if (airportListener != null) {
                airportListener.onAirportClick(v, m, name);
                System.out.println("dianji1d1名字---" + name);
            }
            dismissAllowingStateLoss();
        });
        mRecyclerView.setAdapter(adapter);

        searchKeyEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action triggers a search; returning true consumes it,
                // while other actions fall through to default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });

        /**
         * 设置输入内容变化监听器
         */
        searchKeyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searching after every edit gives live filtering, with each keystroke rescanning
                // the full civil list.
                doSearch();
            }
        });

        /**
         * 设置搜索按钮监听器
         */
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doSearch();
            }
        });


    }

    /**
     * The count is looked up in the database by id, so the increment lands on the stored row, not
     * only on the in-memory airport held by the item.
     */
    private void recordSearchCount(PickerConfig selected) {

        try {
            if (selected.getGeneralAirport() != null) {
                String airId = selected.getGeneralAirport().getAirid();
                if (TextUtils.isEmpty(airId)) {
                    return;
                }
                // General airports use the EFB session and are matched by airid; only the first
                // match is incremented and written back.
                GaapAirportDao airportDao = DBController.getInstance().getEFBDaoSession().getGaapAirportDao();
                List list = airportDao.queryBuilder().where(GaapAirportDao.Properties.Airid.eq(airId)).list();
                if (list != null && list.size() > 0) {
                    GaapAirport airport = (GaapAirport) list.get(0);
                    airport.setSearchCount(airport.getSearchCount() + 1);
                    airportDao.update(airport);
                }

            } else if (selected.getCivilAirport() != null) {
                // Civil airports match when either the id or the ad_hp_id column equals the item's
                // id, and only the first match is updated.
                NaipAdHpDao airportDao = DBController.getDaoSession().getNaipAdHpDao();
                String airId = selected.getCivilAirport().getId();
                if (TextUtils.isEmpty(selected.getCivilAirport().getId())) {
                    return;
                }
                List list = airportDao.queryBuilder()
                        .whereOr(NaipAdHpDao.Properties.Id.eq(airId), NaipAdHpDao.Properties.Ad_hp_id.eq(airId)).list();
                if (list != null && list.size() > 0) {
                    NaipAdHp airport = (NaipAdHp) list.get(0);
                    airport.setSearchCount(airport.getSearchCount() + 1);
                    airportDao.update(airport);
                }

            }
        } catch (Exception e) {
            // Any database failure is printed and swallowed, so the click handler still notifies
            // the listener and dismisses the dialog.
            e.printStackTrace();
        }


    }

    /**
     * 点按事件响应处
     *
     * @param v 事件触发view
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The two tab labels call chooseType with 1 for civil and 0 for general, the same codes
        // stored as the PickerConfig type.
        if (id == R.id.itemTVCivil) {
            chooseType(1);
        } else if (id == R.id.itemTVGeneral) {
            chooseType(0);
        } else if (id == R.id.iv_close) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The show listener is attached only when the dialog is a BottomSheetDialog, which is what
        // the bottom-sheet fragment superclass creates.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog d = (BottomSheetDialog) dialog;
            d.setOnShowListener(dialogInterface -> setBottomSheetConfig(d, dialogInterface));
        }
        return dialog;
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's XML layout parameters are not applied; the
        // sheet height is set later in setBottomSheetConfig. Views are bound before loadData and
        // chooseType because chooseType touches the tab labels and the RecyclerView.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_comment, null);
        initView(view);
        loadData();
        // With no selection the general tab, type 0, opens first.
        chooseType(selected == null ? 0 : selected.getType());
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Running after super on every dismissal, whether from the close icon, a row tap or a
        // cancel, lets MapSearch reset whatever search state it holds.
        MapSearch.reset();
    }

    /**
     * 比较对象排序依据
     *
     * @param o1 对象1
     * @param o2 对象2
     * @return 比较结果，命中率高者在前
     */
    private int compareByScore(PickerConfig o1, PickerConfig o2) {
        // Descending by matchScore: scores 80 and 30 give -80 + 30 = -50, so the 80 entry sorts
        // first.
        return -o1.getMatchScore() + o2.getMatchScore();
    }
}
