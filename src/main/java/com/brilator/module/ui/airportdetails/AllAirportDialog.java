/*
 * A dialog fragment that lists airports from the two MapSearch sources, GAAP and NAIP, and lets
 * the user pick one. newInstance stores the caller's current selection and listener in static
 * fields, and onCreateView reads them to build the first list. Two tab views switch lists, and a
 * search box rebuilds the same shared item list that the adapter shows. Picking a row adds one to
 * that airport's stored search count, notifies the listener and closes the dialog. When a list is
 * empty and its update preference is blank, a download prompt links to data sync.
 */
package com.brilator.module.ui.airportdetails;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ScreenUtils;
import com.brilator.beans.airport.ThAirport;
import com.brilator.entities.NaipAdHp;
import com.brilator.entities.dao.NaipAdHpDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.utils.DensityUtils;
import com.brilator.utils.ToastUtil;
import com.brilator.utils.UserPrefs;
import com.brilator.views.activity.home.HomeActivity;
import com.brilator.views.sanhu.R;

import app.mapsearch.MapSearch;

import org.greenrobot.greendao.AbstractDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

public class AllAirportDialog extends DialogFragment {
    /**
     * This field is static, so it outlives any dialog instance. It is overwritten by newInstance
     * and again by every row the user picks.
     */
    private static AirportAdapter.AirportItem2 selectedItem;// 传入的要加载的机场数据（用于默认选中项）
    private static AirportAdapter.OnItemClickListener2 clickListener;
    @BindView(R.id.itemTVGeneral)
    TextView itemTVGeneral;
    @BindView(R.id.itemTVCivil)
    TextView itemTVCivil;

    @BindView(R.id.itemEDSearch)
    EditText itemEDSearch;// 机场搜索
    @BindView(R.id.itemFLSearch)
    View itemFLSearch;
    @BindView(R.id.itemTVDownLoad)
    TextView itemTVDownLoad;
    @BindView(R.id.itemTVTips)
    TextView itemTVTips;
    @BindView(R.id.itemLLDownLoad)
    View itemLLDownLoad;
    @BindView(R.id.itemRecyclerView)
    RecyclerView itemRecyclerView;
    private Unbinder unbinder;
    private List<NaipAdHp> hpList;
    private List<ThAirport> airportList;
    private AirportAdapter adapter;

    /**
     * This is the same list object given to the adapter in setupViews. It must be changed in place
     * with clear and addAll, never reassigned, or the adapter keeps showing the old list.
     */
    private ArrayList<AirportAdapter.AirportItem2> items = new ArrayList<>();// 列表项（AirportItem）数据

    /**
     * 创建 Dialog 并传入机场数据
     *
     * @return AllAirportDialog
     */
    public static AllAirportDialog newInstance(
            AirportAdapter.AirportItem2 airportItem,
            AirportAdapter.OnItemClickListener2 onItemClickListener2) {
        // Both values go into static fields instead of fragment arguments. A recreated fragment
        // therefore sees whatever was stored last.
        selectedItem = airportItem;
        AllAirportDialog.clickListener = onItemClickListener2;
        return new AllAirportDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.airport_dialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters. Views are bound first, then setupViews creates the adapter that
        // notifyListChanged needs, and the data is loaded before refreshList builds rows from it.
        // With no stored selection, the GAAP tab (0) opens.
        final View view = inflater.inflate(R.layout.airport_all_frag, container, false);
        // Butterknife
        unbinder = ButterKnife.bind(this, view);
        //初始化设置
        setupViews();
        //加载机场数据
        loadAirportData();
        //默认选中项
        refreshList(selectedItem != null ? selectedItem.getCurType() : 0);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window is anchored to the top centre and pushed 76dp down. Its size is a fixed share
        // of the screen: width 480/800 and height 400/1280. For example, on a 1920×1200 screen,
        // 1920*480/800 = 1152 and 1200*400/1280 = 375. Multiplying before dividing keeps the
        // integer result exact in these cases.
        lp.y = (int) DensityUtils.dpToPx(requireContext(), 76);
        window.setAttributes(lp);
        window.setLayout(
                ScreenUtils.getScreenWidth() * 480 / 800,
                ScreenUtils.getScreenHeight() * 400 / 1280);
    }


    private void scrollToTop() {
        itemRecyclerView.scrollToPosition(0);
    }

    /**
     * The hit is recorded before the listener runs and the dialog closes. The stored selection
     * also becomes the default for the next dialog opened through newInstance.
     */
    private void onItemSelected(View view, AirportAdapter.AirportItem2 item) {
        //记录当前选中项
        selectedItem = item;
        // 记录搜索点击数据
        recordSearchHit(item);
        // 通知主页面修改选中项
        if (clickListener != null) {
            clickListener.onItemClick(view, item);
        }
        dismissAllowingStateLoss();
    }

    /**
     * The event is consumed only for the keyboard's search action. Other actions return false and
     * keep their default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        //点击搜索按钮时
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch();
            return true;
        }
        return false;
    }

    private void onSearchClick(View v) {
        performSearch();
    }

    /**
     * From HomeActivity, the data-sync screen is opened. From any other host, the activity is
     * finished and an empty AirportItem2 is posted on the default EventBus.
     */
    private void onDownloadClick(View v) {
        dismiss();
        Activity activity = getActivity();
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).showDataSyncSettingsFragment(null);
        } else {
            if (null != activity) {
                activity.finish();
            }
            EventBus.getDefault().post(new AirportAdapter.AirportItem2());
        }
    }

    /**
     * 加载机场数据
     */
    private void loadAirportData() {
        // Both lists are fetched once per view creation. Tab switches and searches work on these
        // cached lists.
        airportList = MapSearch.getGaapAirports();
        hpList = MapSearch.getNaipAirports();
    }

    /**
     * 通过类型加载机场列表
     *
     * @param type 机场类型   type==0 GAAP  type=1 NAIP
     */
    private void refreshList(int type) {
        // The download prompt is hidden first and shown again at the end only if the rebuilt list
        // qualifies.
        itemLLDownLoad.setVisibility(View.GONE);
        items.clear();
        // Any nonzero type builds the NAIP rows. Type 0 only switches the tab highlight and leaves
        // items empty, so the GAAP tab shows rows only after a search.
        if (type != 0) {
            itemTVDownLoad.setText("下载情报数据");
            itemTVTips.setText("请在“数据同步”中下载情报数据");
            itemTVCivil.setSelected(true);
            itemTVGeneral.setSelected(false);
            //添加hpList集合数据
            if (hpList != null && hpList.size() > 0) {
                for (NaipAdHp naipAdHp : hpList) {
                    AirportAdapter.AirportItem2 airportItem = new AirportAdapter.AirportItem2();
                    airportItem.setSelected(false);
                    // 加载默认选中项
                    if (null != selectedItem && selectedItem.getCurType() == type) {
                        NaipAdHp selectedHp = selectedItem.getNaipAdHp();
                        if (null != selectedHp && selectedHp.getId().equals(naipAdHp.getId())) {
                            airportItem.setSelected(true);
                        }
                    }
                    airportItem.setCurType(type);
                    airportItem.setNaipAdHp(naipAdHp);
                    String txtName = naipAdHp.getTxt_name();
                    SpannableStringBuilder itemBuilder = new SpannableStringBuilder(txtName);
                    //如果不包含机场两个字就给他加上
                    if (!txtName.contains("机场")) {
                        itemBuilder.append("机场");
                    }
                    airportItem.setColorSpan(itemBuilder);
                    items.add(airportItem);
                }
            }
        } else {
            itemTVGeneral.setSelected(true);
            itemTVCivil.setSelected(false);
        }
        //根据搜索次数从高到底显示数据
        Collections.sort(items, new Comparator<AirportAdapter.AirportItem2>() {
            @Override
            public int compare(AirportAdapter.AirportItem2 a1, AirportAdapter.AirportItem2 b1) {
                if (a1.getNaipAdHp() == null || b1.getNaipAdHp() == null) {
                    return 0;
                }
                return -a1.getNaipAdHp().getSearchCount() + b1.getNaipAdHp().getSearchCount();
            }
        });
        //给前10个包含搜索次数的数据标高亮蓝
        for (int i = 0; i < items.size(); i++) {
            if (i < 10) {
                AirportAdapter.AirportItem2 item = items.get(i);
                String businessName = "";
                int count = 0;
                // A GAAP item leaves count at 0, so the loop ends on it at once.
                if (item.getGaapAirport() == null && item.getNaipAdHp() != null) {
                    businessName = item.getNaipAdHp().getTxt_name();
                    count = item.getNaipAdHp().getSearchCount();
                }
                if (count == 0) {
                    break;
                }
                //如果不包含机场两个字就给他加上
                if (!businessName.contains("机场")) {
                    businessName = businessName + "机场";
                }
                SpannableStringBuilder spannableString = new SpannableStringBuilder(businessName);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#529fe5"));
                spannableString.setSpan(colorSpan, 0, businessName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                item.setColorSpan(spannableString);
                continue;
            }
            break;
        }
        //刷新数据
        notifyListChanged();
        //需要下载数据
        if (type == 0 && items.size() == 0 && TextUtils.isEmpty(UserPrefs.getPref("updateGaap", ""))) {
            itemLLDownLoad.setVisibility(View.VISIBLE);
        } else if (type == 1 && items.size() == 0 && TextUtils.isEmpty(UserPrefs.getPref("updateNaip", ""))) {
            itemLLDownLoad.setVisibility(View.VISIBLE);
        }
    }

    //调用notify刷新列表数据
    private void notifyListChanged() {
        // The scroll is posted so it runs after the layout pass caused by the data change.
        // Scrolling right away would act on the old rows.
        adapter.notifyDataSetChanged();
        //保证显示的搜索结果为第一项
        itemRecyclerView.post(() -> scrollToTop());
    }

    /**
     * 搜索机场
     */
    private void performSearch() {
        // A blank query only shows a toast, and the current list stays as it is.
        String content = itemEDSearch.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.getDefault().showToast("请输入搜索关键字");
            return;
        }
        // curTitleType is 1 when the GAAP tab is selected. type is its inverse, so GAAP results
        // get curType 0 and NAIP results get 1, matching refreshList's numbering.
        int curTitleType = this.itemTVGeneral.isSelected() ? 1 : 0;
        int type = curTitleType == 1 ? 0 : 1;
        ArrayList<AirportAdapter.AirportItem2> tempList = new ArrayList<>();
        if (curTitleType == 1) {//搜索GAAP
            if (airportList != null && airportList.size() > 0) {
                for (ThAirport airport : airportList) {//全遍历
                    String ename = airport.getName();
                    //如果不包含机场两个字就给他加上
                    if (!ename.contains("机场")) {
                        ename = ename + "机场";
                    }
                    //包含的次数
                    Integer count = MapSearch.countMatches(ename, content);
                    // Only airports with at least one match are kept. The match count becomes the
                    // sort key.
                    if (count > 0) {
                        AirportAdapter.AirportItem2 airportItem = new AirportAdapter.AirportItem2();
                        airportItem.setSelected(false);
                        airportItem.setCurType(type);
                        airportItem.setGaapAirport(airport);
                        airportItem.setColorSpan(MapSearch.highlightMatches(ename, content));
                        airportItem.setContainsCount(count.intValue());
                        tempList.add(airportItem);
                    }
                }
            }
        } else if (hpList != null && hpList.size() > 0) {
            for (NaipAdHp naipAdHp : hpList) {//全遍历
                String ename = naipAdHp.getTxt_name();
                //如果不包含机场两个字就给他加上
                if (!ename.contains("机场")) {
                    ename = ename + "机场";
                }
                // NAIP airports can also match on their code. A name match takes priority. A
                // code-only match shows the plain name without highlight and sorts by the code's
                // match count.
                String code = naipAdHp.getCode_id();
                //匹配的次数
                Integer count = MapSearch.countMatches(ename, content);
                Integer countCode = MapSearch.countMatches(code, content);
                if (count > 0) {
                    AirportAdapter.AirportItem2 airportItem = new AirportAdapter.AirportItem2();
                    airportItem.setSelected(false);
                    airportItem.setCurType(type);
                    airportItem.setNaipAdHp(naipAdHp);
                    airportItem.setColorSpan(MapSearch.highlightMatches(ename, content));
                    airportItem.setContainsCount(count.intValue());
                    tempList.add(airportItem);
                } else if (countCode > 0) {
                    AirportAdapter.AirportItem2 airportItem = new AirportAdapter.AirportItem2();
                    airportItem.setSelected(false);
                    airportItem.setCurType(type);
                    airportItem.setNaipAdHp(naipAdHp);
                    airportItem.setColorSpan(new SpannableStringBuilder(ename));
                    airportItem.setContainsCount(countCode.intValue());
                    tempList.add(airportItem);
                }
            }
        }
        // 没有搜索到当前机场
        if (tempList.size() == 0) {
            ToastUtil.getDefault().showToast("未搜到当前机场信息,换个搜索关键字试试看");
            return;
        }
        //按匹配的次数从高到低排序
        Collections.sort(tempList, new Comparator<AirportAdapter.AirportItem2>() {
            @Override
            public int compare(AirportAdapter.AirportItem2 a1, AirportAdapter.AirportItem2 b1) {
                return -a1.getContainsCount() + b1.getContainsCount();
            }
        });
        // 从包含的次数最多往下筛选 找出对应的机场
        items.clear();
        items.addAll(tempList);
        notifyListChanged();
    }

    /**
     * 基本设置
     */
    private void setupViews() {
        // The adapter must exist before the first refreshList, because notifyListChanged uses it.
        this.adapter = new AirportAdapter(this.getContext(), this.items, (v, item) -> {
            onItemSelected(v, item);
        });
        itemRecyclerView.setAdapter(this.adapter);
        //搜索框回车事件
        itemEDSearch.setOnEditorActionListener((v, a, e) -> onEditorAction(v, a, e));
        // 搜索框添加搜索变化的操作
        itemEDSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit runs a new search, so a query with no match shows a toast on each
                // keystroke. Clearing the box rebuilds the list for the tab that is currently
                // selected.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    refreshList(itemTVGeneral.isSelected() ? 0 : 1);
                    return;
                }
                performSearch();
            }
        });
        // 点击搜索图标时
        itemFLSearch.setOnClickListener(v -> onSearchClick(v));
        //点击去下载图标时
        itemTVDownLoad.setOnClickListener(v -> onDownloadClick(v));
    }

    /**
     * This method is wired to the two tab views by the generated binding class.
     */
    @OnClick({
            R.id.itemTVGeneral,
            R.id.itemTVCivil,
    })
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.itemTVGeneral:
                refreshList(0);
                break;
            case R.id.itemTVCivil:
                refreshList(1);
                break;
            default:
                break;
        }
    }

    // 记录搜索点击数据
    private void recordSearchHit(AirportAdapter.AirportItem2 item) {
        try {
            // Only NAIP items are counted. A GAAP item, or an item with neither record, is
            // skipped.
            if (item.getGaapAirport() == null && item.getNaipAdHp() != null) {
                AbstractDao naipAdHpDao = DBController.getDaoSession().getNaipAdHpDao();
                String itemId = item.getNaipAdHp().getId();
                NaipAdHp findNaipAdHp;
                if (TextUtils.isEmpty(item.getNaipAdHp().getId())) {
                    return;
                }
                // The default DAO session is queried when its table has rows, and the EFB session
                // otherwise. In both cases the lookup matches on either Id or Ad_hp_id.
                if (naipAdHpDao.queryBuilder().list().size() > 0) {
                    findNaipAdHp = (NaipAdHp) naipAdHpDao.queryBuilder().whereOr(NaipAdHpDao.Properties.Id.eq(itemId), NaipAdHpDao.Properties.Ad_hp_id.eq(itemId))
                            .list().get(0);
                } else {
                    findNaipAdHp = DBController.getInstance().getEFBDaoSession().getNaipAdHpDao().queryBuilder().whereOr(NaipAdHpDao.Properties.Id.eq(itemId),
                            NaipAdHpDao.Properties.Ad_hp_id.eq(itemId)).list().get(0);
                }
                // The raised count is what refreshList later uses for ordering and for the top-ten
                // highlight.
                findNaipAdHp.setSearchCount(findNaipAdHp.getSearchCount() + 1);
                naipAdHpDao.update(findNaipAdHp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
