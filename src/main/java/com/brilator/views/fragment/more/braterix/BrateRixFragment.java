/*
 * Shows a month calendar that marks days having flight plans and lists the plans of the selected
 * day. loadPlansForSelectedDate asks the presenter for one year and month of plans. Its callback
 * onPlansLoaded groups them into plansByDate by timestamp string, marks those days on the
 * calendar, then fills plansOfDay for the list adapter. The calendar callbacks write the shared
 * year, month and day fields that later loads read. Month changes reload after a 500 ms debounce
 * on a main-thread handler, and the refresh button reloads at once.
 */
package com.brilator.views.fragment.more.braterix;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brilator.module.common.BaseFragment;
import com.brilator.module.di.persistence.flight.FlightPlan;
import com.brilator.module.ui.flightplan.BrateRixPresenter;
import com.brilator.utils.LogUtil2;
import com.brilator.views.customview.GroupRecyclerView;
import com.brilator.views.customview.PlanItemDecoration;
import com.brilator.views.sanhu.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import braterix.FlightPlanAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class BrateRixFragment extends BaseFragment
        implements View.OnClickListener
        , CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener {

    /**
     * Bound in initViews; these stay null until onCreateView has run.
     */
    GroupRecyclerView planRecycler;
    TextView monthDayText;
    TextView yearText;
    TextView lunarText;
    TextView currentDayText;
    CalendarView calendarView;
    CalendarLayout calendarLayout;

    private FlightPlanAdapter planAdapter;
    private BrateRixPresenter presenter;

    /**
     * Zero means not yet chosen; loadPlansForSelectedDate then fills in today's value. Months are
     * 1-based, as the zero padding below assumes.
     */
    private int year;
    private int month;
    private int day;
    private int selectedYear;
    /**
     * The one list given to the adapter; openPlanDetail indexes it by adapter position, so its
     * order must match what the adapter shows.
     */
    private final List<FlightPlan> plansOfDay = new ArrayList<>();
    /**
     * Keys are "yyyy-MM-dd" strings, so a plan is found only when getTimestampString returns that
     * form; the map holds only the most recently loaded month.
     */
    private final Map<String, List<FlightPlan>> plansByDate = new HashMap<>();
    /**
     * Bound to the main looper so delayed loads touch views on the UI thread; its pending work is
     * dropped in onDestroyView.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onYearChange(int year) {
        this.year = year;
        this.month = 1;
        this.day = 1;
        monthDayText.setText(String.valueOf(year));
        LogUtil2.errorTagged("getLocalData", "onYearChange year:" + this.year + ", month:" + this.month + " , currentDay:" + this.day);
    }

    @Override
    public void onMonthChange(int year, int month) {
        this.year = year;
        this.month = month;
        this.day = 1;
        LogUtil2.errorTagged("getLocalData", "onMonthChange year:" + this.year + ", month:" + this.month + " , currentDay:" + this.day);
        // Dropping any pending load first means quick successive month swipes trigger a single
        // load, 500 ms after the last one.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(this::loadPlansForSelectedDate, 500);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
        //出日历区间回调
    }

    protected void markPlanDays() {
        Map<String, Calendar> map = new HashMap<>();
        // Tries days 1 to 31 for every month; keys past the month's end, such as "2024-02-30", are
        // simply absent. For year 2024, month 3 and day 5 the key is "2024-03-05".
        for (int day = 1; day <= 31; day++) {
            String monthText = month < 10 ? "0" + month : "" + month;
            String dayText = day < 10 ? "0" + day : "" + day;
            String key = year + "-" + monthText + "-" + dayText;
            if (plansByDate.containsKey(key)) {
                List<FlightPlan> items = plansByDate.get(key);
                if (items != null && items.size() > 0) {
                    // Each marked day is keyed by its own scheme Calendar's toString(); two equal
                    // Calendars are built, one for the key and one for the value.
                    map.put(createScheme(year, month, day, 0xFFFAB246, "飞").toString(),
                            createScheme(year, month, day, 0xFFFAB246, "飞"));
                }
            }
        }
        calendarView.setSchemeDate(map);
    }

    private Calendar createScheme(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        // On top of the main color and text, every marked day also carries an empty scheme and two
        // fixed green sub-schemes.
        calendar.addScheme(new Calendar.Scheme());
        calendar.addScheme(0xFF008800, "假");
        calendar.addScheme(0xFF008800, "节");
        return calendar;
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Stored so a later refresh loads the month that holds this day.
        year = calendar.getYear();
        month = calendar.getMonth();
        day = calendar.getDay();

        lunarText.setVisibility(View.VISIBLE);
        yearText.setVisibility(View.VISIBLE);
        monthDayText.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        yearText.setText(String.valueOf(calendar.getYear()));
        lunarText.setText(calendar.getLunar());
        selectedYear = calendar.getYear();
        // Filters only the already loaded plansByDate; no reload happens on a day change within
        // the month.
        showPlansForDate(calendar.getYear(), "" + calendar.getMonth(), "" + calendar.getDay());
        LogUtil2.errorTagged("getLocalData", "onCalendarSelect year:" + year + ", month:" + month + " , currentDay:" + day);

    }

    private void loadPlansForSelectedDate() {
        if (calendarView == null) {
            return;
        }
        // A zero field falls back to the calendar's current date.
        if (year == 0) {
            year = calendarView.getCurYear();
        }
        if (month == 0) {
            month = calendarView.getCurMonth();
        }
        if (day == 0) {
            day = calendarView.getCurDay();
        }
        // The load is by year and month only; the day is used once onPlansLoaded runs.
        presenter.loadItems(this, year, month, this::onPlansLoaded);
    }

    private void onPlansLoaded(List<FlightPlan> plans) {
        try {
            // Plans with a null timestamp string are dropped because Collectors.groupingBy throws
            // on a null key.
            Map<String, List<FlightPlan>> groupedPlans = plans.stream()
                    .filter(BrateRixFragment::hasTimestamp)
                    .collect(Collectors.groupingBy(FlightPlan::getTimestampString));
            // Clearing before putAll stops dates from a previously loaded month from lingering.
            plansByDate.clear();
            plansByDate.putAll(groupedPlans);
            markPlanDays();
            showPlansForDate(year, String.valueOf(month), String.valueOf(day));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean hasTimestamp(FlightPlan plan) {
        return plan.getTimestampString() != null;
    }

    /**
     * 查询某一天的任务
     */
    private void showPlansForDate(int matchedYear, String month, String day) {

        StringBuilder dateBuilder = new StringBuilder();
        dateBuilder.append(matchedYear).append("-");

        // 使用StringBuilder构建字符串
        StringBuilder monthBuilder = new StringBuilder();
        // Pads by numeric value, so "3" becomes "03" while "12" stays "12"; year 2024, "3", "7"
        // gives "2024-03-07". A non-numeric string makes parseInt throw.
        monthBuilder.append(Integer.parseInt(month) < 10 ? "0" : "").append(month);

        // 使用StringBuilder构建字符串
        StringBuilder dayBuilder = new StringBuilder();
        dayBuilder.append(Integer.parseInt(day) < 10 ? "0" : "").append(day);

        dateBuilder.append(monthBuilder).append("-").append(dayBuilder);
        String key = dateBuilder.toString();

        // 清空当前的飞行计划
        plansOfDay.clear();
        // 检查是否存在对应日期的飞行计划
        if (plansByDate.containsKey(key)) {
            List<FlightPlan> items = plansByDate.get(key);
            if (items != null && items.size() > 0) {
                plansOfDay.addAll(items);
            }
        }
        // The same list instance is passed each time; with no plans for the key it is empty.
        planAdapter.setData(plansOfDay);
    }

    private void onBackClicked(View v) {
        getParentFragmentManager().popBackStack();
    }

    private void onCurrentDayClicked(View v) {
        calendarView.scrollToCurrent();
    }

    @Override
    public void onClick(View view) {
        // Only the refresh button is registered with this listener; it reloads the current year
        // and month.
        switch (view.getId()) {
            case R.id.img_btn_add:
                loadPlansForSelectedDate();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fly_plan, container, false);
        presenter = new BrateRixPresenter();
        initViews(view);
        // Runs after initViews because the load returns early while calendarView is unset.
        loadPlansForSelectedDate();
        return view;
    }

    private void initViews(final View view) {
        final View commonTitle = view.findViewById(R.id.commonTitle);
        final View ll_back = commonTitle.findViewById(R.id.commonTitleBackView);
        ImageView imgBtnAdd = commonTitle.findViewById(R.id.img_btn_add);
        imgBtnAdd.setVisibility(View.VISIBLE);
        imgBtnAdd.setImageResource(R.drawable.refresh);

        TextView commonTitleTV = commonTitle.findViewById(R.id.commonTitleTV);
        commonTitleTV.setText(R.string.add_fly_log_fly);

        ll_back.setOnClickListener(v -> onBackClicked(v));
        imgBtnAdd.setOnClickListener(this);

        planRecycler = view.findViewById(R.id.recycler_log_plan_setting);
        monthDayText = view.findViewById(R.id.tv_month_day_plan_setting);
        yearText = view.findViewById(R.id.tv_year_plan_setting);
        lunarText = view.findViewById(R.id.tv_lunar_plan_setting);
        calendarView = view.findViewById(R.id.calendarView_plan_setting);
        currentDayText = view.findViewById(R.id.tv_current_day_plan_setting);
        view.findViewById(R.id.fl_current_plan_setting).setOnClickListener(v -> onCurrentDayClicked(v));
        calendarLayout = view.findViewById(R.id.calendarLayout_plan_setting);

        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnMonthChangeListener(this);

        // 初始化当前年份、月份和日期
        yearText.setText(String.valueOf(calendarView.getCurYear()));
        selectedYear = calendarView.getCurYear();
        monthDayText.setText(calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日");
        lunarText.setText("今日");
        currentDayText.setText(String.valueOf(calendarView.getCurDay()));

        planAdapter = new FlightPlanAdapter(getActivity());
        planRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        planRecycler.addItemDecoration(new PlanItemDecoration());
        planRecycler.setAdapter(planAdapter);
        // rowId is ignored; only the position is used, as an index into plansOfDay.
        planAdapter.setOnItemClickListener((position, rowId) -> openPlanDetail(position, rowId));
    }

    private void openPlanDetail(int position, long rowId) {
        try {
            // An out-of-range position throws here and is caught below.
            FlightPlan plan = plansOfDay.get(position);
            BrateRixDetailFragment fragment = BrateRixDetailFragment.newInstance(plan);
            // add with addToBackStack keeps this fragment underneath, so popping returns to the
            // list; the four animations are enter, exit, pop enter and pop exit.
            getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out).add(R.id.frame_more, fragment).addToBackStack(null).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a pending debounced load so it does not run against a destroyed view.
        handler.removeCallbacksAndMessages(null);
    }
}
