/*
 * Shows a month calendar of flight logs. Days that have a log planned to start in the loaded year
 * get a marker, and the list under the calendar shows the logs planned for the selected day. Both
 * lookups run as greenDAO queries on an RxJava io thread and deliver their results on the main
 * thread. onCreateView builds the views and the list, then queues today's logs. onResume refreshes
 * the year's markers and the selected day's list, and each calendar selection reloads the list. A
 * shared counter keeps one loading indicator open while any query is in flight, and onDestroyView
 * cancels every pending query.
 */
package com.brilator.views.fragment.special;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brilator.entities.FlightLog;
import com.brilator.entities.dao.DaoSession;
import com.brilator.entities.dao.FlightLogDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.module.common.BaseFragment;
import com.brilator.views.activity.more.flylog.AddFlyLogActivity;
import com.brilator.views.activity.more.flylog.DetailFlyLogActivity;
import com.brilator.views.customview.GroupRecyclerView;
import com.brilator.views.customview.PlanItemDecoration;
import com.brilator.views.sanhu.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import org.greenrobot.greendao.query.QueryBuilder;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import flightlog.FlightLogAdapter;

import app.ui.adapters.BaseItemAdapter;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class SpecialFragment extends BaseFragment implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener , CalendarView.OnMonthChangeListener{

    TextView tvMonthDay;

    TextView tvYear;

    TextView tvLunar;

    RelativeLayout toolLayout;

    CalendarView calendarView;

    TextView tvCurrentDay;

    ImageView addLogButton;
    CalendarLayout calendarLayout;
    GroupRecyclerView logRecyclerView;
    private int selectedYear;
    private FlightLogAdapter logAdapter;
    /**
     * The list last handed to logAdapter. Item clicks index into it, so onLogsLoaded replaces it
     * together with the adapter's data.
     */
    private List<FlightLog> flightLogs;
    /**
     * Holds every running query so onDestroyView can cancel them all in one call.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The newest day query, kept so the next loadLogs can cancel it before starting another.
     */
    private Disposable logsSubscription;
    /**
     * Number of queries in flight. The loading indicator is shown when it steps from 0 to 1 and
     * closed when it falls back to 0.
     */
    private final AtomicInteger loadingCounter = new AtomicInteger(0);

    /**
     * Returns one marker per day of the given year that has at least one log, keyed by the marker
     * Calendar's toString. It runs on an io thread from loadSchemes. A missing DAO gives an empty
     * map. A parse or database failure is printed and returns whatever markers were collected
     * before it.
     */
    protected Map<String, Calendar> buildSchemes(int year) {
        Map<String, Calendar> map = new HashMap<>();
        // 查询该年份的所有飞行日志并在日历上标注
        try {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            // The year's bounds are built as text and parsed in local time, from midnight on
            // January 1 to 23:59:59 on December 31.
            Date yearStart = dateFormat.parse(String.valueOf(year) + "-01-01 00:00:00");
            Date yearEnd = dateFormat.parse(String.valueOf(year) + "-12-31 23:59:59");
            FlightLogDao flightLogDao = getFlightLogDao();
            if (flightLogDao == null) return map;
            QueryBuilder<FlightLog> qb = flightLogDao.queryBuilder();
            // Both bounds are inclusive, through ge and le on the planned start time.
            List<FlightLog> list = qb.where(qb.and(FlightLogDao.Properties.PlanStartTime.ge(yearStart),
                    FlightLogDao.Properties.PlanStartTime.le(yearEnd))).build().list();
            for (FlightLog log : list) {
                Date start = log.getPlanStartTime();
                if (start == null) continue;
                // Formatting with the same pattern puts year, month and day at fixed offsets 0-4,
                // 5-7 and 8-10. For example, a start that formats as yyyy-03-05 08:30:00 yields
                // month 3 and day 5.
                String dateStr = dateFormat.format(start);
                if (!TextUtils.isEmpty(dateStr) && dateStr.length() >= 10) {
                    try {
                        int y = Integer.parseInt(dateStr.substring(0, 4));
                        int m = Integer.parseInt(dateStr.substring(5, 7));
                        int d = Integer.parseInt(dateStr.substring(8, 10));
                        // Several logs on the same day build equal markers with the same key, so
                        // the map keeps one entry per day. The key and the value come from two
                        // separate but identical createSchemeCalendar calls.
                        map.put(createSchemeCalendar(y, m, d, 0xFFFAB246, "飞").toString(),
                                createSchemeCalendar(y, m, d, 0xFFFAB246, "飞"));
                    } catch (NumberFormatException ignore) {

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Shows the year just scrolled to in the month/day label. The next onCalendarSelect writes
     * month and day over it again.
     */
    @Override
    public void onYearChange(int year) {
        tvMonthDay.setText(String.valueOf(year));
    }
    @Override
    public void onMonthChange(int year, int month) {
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * Builds the log list and its click handling, then queues the query for today's date. It must
     * run after initView, because it reads calendarView and logRecyclerView.
     */
    public void initData() {
        int year = calendarView.getCurYear();
        int month = calendarView.getCurMonth();
        int day = calendarView.getCurDay();
        //这里用于显示日志的信息
        logAdapter = new FlightLogAdapter(getContext());
        // Starts empty, so the list shows nothing until the first query returns.
        flightLogs=new ArrayList<>();
        logAdapter.setLogs(flightLogs);
        logRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        logRecyclerView.addItemDecoration(new PlanItemDecoration());
        logRecyclerView.setAdapter(logAdapter);
        logRecyclerView.notifyDataSetChanged();
        // 点击列表项跳转到飞行日志详情
        logAdapter.setOnItemClickListener(new BaseItemAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(int index, long id) {
                // The extras carry the log id together with the calendar's selected date, not a
                // date read from the log itself.
                Calendar selected = calendarView.getSelectedCalendar();
                Intent intent = new Intent(getActivity(), DetailFlyLogActivity.class);
                intent.putExtra("logId", flightLogs.get(index).getId());
                intent.putExtra("year",selected.getYear());
                intent.putExtra("month",selected.getMonth());
                intent.putExtra("day",selected.getDay());
                startActivity(intent);
            }
        });
        // 初始化默认当前日的日志信息
        loadLogs(year, month, day);
    }
    /**
     * Fills the header with the selected date and its lunar text, then loads that day's logs.
     * loadLogs cancels any day query still running, so rapid selections end with the list for the
     * last day picked.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        tvLunar.setVisibility(View.VISIBLE);

        tvYear.setVisibility(View.VISIBLE);
        // For example, month 3 and day 5 show as 3月5日.
        tvMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        tvYear.setText(String.valueOf(calendar.getYear()));
        tvLunar.setText(calendar.getLunar());
        selectedYear = calendar.getYear();
        // 查询该日期的飞行日志
        loadLogs(calendar.getYear(), calendar.getMonth(), calendar.getDay());
    }

    /**
     * Views must be bound before initData, which wires the list and reads today's date from the
     * calendar.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_special, container, false);
        initView(rootView);
        initData();
        return rootView;
    }

    /**
     * Looks up every view and wires the back button, the add button and the jump-to-today area. It
     * then registers this fragment for calendar callbacks and fills the header with today's date.
     */
    private void initView(View rootView) {
        View titleView = rootView.findViewById(R.id.commonTitle);
        View commonTitleBackView = titleView.findViewById(R.id.commonTitleBackView);
        TextView textView = titleView.findViewById(R.id.commonTitleTV);
        textView.setText(R.string.fragment_special);
        commonTitleBackView.setOnClickListener(v -> onBackClick(v));

        addLogButton = rootView.findViewById(R.id.img_btn_log_add);
        logRecyclerView = rootView.findViewById(R.id.recycler_log);
        tvMonthDay = rootView.findViewById(R.id.tv_month_day);
        tvYear = rootView.findViewById(R.id.tv_year);
        tvLunar = rootView.findViewById(R.id.tv_lunar);
        toolLayout = rootView.findViewById(R.id.rl_tool);
        calendarView = rootView.findViewById(R.id.calendarView);
        tvCurrentDay = rootView.findViewById(R.id.tv_current_day);
        rootView.findViewById(R.id.fl_current).setOnClickListener(v -> calendarView.scrollToCurrent());
        addLogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the add screen preset to the calendar's selected day, with modifyLogId
                // passed as an empty string.
                Calendar calendar = calendarView.getSelectedCalendar();
                Intent intent=new Intent(getActivity() , AddFlyLogActivity.class);
                intent.putExtra("modifyLogId","");
                intent.putExtra("year",calendar.getYear());
                intent.putExtra("month",calendar.getMonth());
                intent.putExtra("day",calendar.getDay());
                startActivity(intent);
            }
        });
        calendarLayout = rootView.findViewById(R.id.calendarLayout);
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnMonthChangeListener(this);
        tvYear.setText(String.valueOf(calendarView.getCurYear()));
        selectedYear = calendarView.getCurYear();
        tvMonthDay.setText(calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日");
        tvLunar.setText("今日");
        tvCurrentDay.setText(String.valueOf(calendarView.getCurDay()));
    }
    /**
     * Leaves the screen by popping the hosting fragment manager's back stack. It does nothing
     * while the fragment is detached and has no manager.
     */
    private void onBackClick(View v) {
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing disposes every pending query, so no result reaches views that are being torn
        // down. Disposal also runs each query's doFinally; after that the counter is forced to 0
        // and the indicator is closed directly.
        disposables.clear();
        loadingCounter.set(0);
        closeLoading();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // This runs on first display and on return from the add or detail screens, so markers and
        // the list pick up logs changed there. On first display, this day query replaces the one
        // queued by initData.
        super.onResume();
        // 回到前台时，刷新选中日期所在年份的标记和当天的日志列表
        Calendar cal = calendarView.getSelectedCalendar();
        loadSchemes(cal.getYear());
        loadLogs(cal.getYear(), cal.getMonth(), cal.getDay());
    }

    /**
     * Cancels the previous day query before starting a new one. CompositeDisposable.remove
     * disposes what it removes, and that disposal runs the old query's doFinally, so each
     * beginLoading here is matched by exactly one endLoading.
     */
    private void loadLogs(int year, int month, int day) {
        if (logsSubscription != null) {
            disposables.remove(logsSubscription);
        }
        beginLoading();
        Disposable subscription = Single.fromCallable(() -> queryLogsForDay(year, month, day))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::endLoading)
                .subscribe(this::onLogsLoaded, SpecialFragment::logError);
        logsSubscription = subscription;
        disposables.add(subscription);
    }

    /**
     * Turns the numeric month and day into text for queryLogsByDate.
     */
    private List<FlightLog> queryLogsForDay(int year, int month, int day) throws Exception {
        return queryLogsByDate(year, "" + month, "" + day);
    }

    /**
     * Returns the logs whose planned start lies within the given day, from 00:00:00 to 23:59:59
     * inclusive. A missing DAO or any failure gives an empty list, and a failure is also printed.
     */
    private List<FlightLog> queryLogsByDate(int year, String month, String day) {
        try {
            // Pads to two digits so the text fits the yyyy-MM-dd pattern. Month 3 becomes 03,
            // while 12 stays 12.
            String monthPadded = Integer.parseInt(month) < 10 ? "0" + month : month;
            String dayPadded = Integer.parseInt(day) < 10 ? "0" + day : day;
            String dateStr = year + "-" + monthPadded + "-" + dayPadded;
            FlightLogDao flightLogDao = getFlightLogDao();
            if (flightLogDao == null) {
                return new ArrayList<>();
            }
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            QueryBuilder<FlightLog> qb = flightLogDao.queryBuilder();
            // 查询当天的飞行时间记录
            return qb.where(qb.and(FlightLogDao.Properties.PlanStartTime.ge(
                            dateFormat.parse(dateStr + " 00:00:00")),
                    FlightLogDao.Properties.PlanStartTime.le(
                            dateFormat.parse(dateStr + " 23:59:59")))).build().list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Returns null when no database session is available; both query paths treat that as having no
     * logs.
     */
    private FlightLogDao getFlightLogDao() {
        DaoSession daoSession =
                DBController.getInstance().getEFBDaoSession();
        return daoSession != null ? daoSession.getFlightLogDao() : null;
    }

    /**
     * Drops results that arrive when isFragmentValid reports false or before the adapter exists.
     * flightLogs is swapped in step with the adapter data, so click positions keep pointing at the
     * logs on screen.
     */
    private void onLogsLoaded(List<FlightLog> logs) throws Throwable {
        if (!isFragmentValid()||logAdapter==null){
            return;
        }
        flightLogs=logs;
        logAdapter.setLogs(logs);
    }

    private static void logError(Throwable throwable) throws Throwable {
        throwable.printStackTrace();
    }

    /**
     * Loads the year's markers off the main thread. Unlike loadLogs it keeps no handle, so
     * overlapping marker queries each run to completion and are applied in the order they finish.
     */
    private void loadSchemes(int year) {
        beginLoading();
        Disposable subscription = Single.fromCallable(() -> buildSchemesForYear(year))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::endLoading)
                .subscribe(this::onSchemesLoaded, SpecialFragment::logSchemeError);
        disposables.add(subscription);
    }

    private Map buildSchemesForYear(int year) throws Exception {
        return buildSchemes(year);
    }

    /**
     * Replaces the calendar's markers with the loaded map. The result is dropped once the fragment
     * is no longer valid or has no calendar.
     */
    private void onSchemesLoaded(Map schemes) throws Throwable {
        if (!isFragmentValid() || calendarView == null) return;
        calendarView.setSchemeDate(schemes);
    }

    private static void logSchemeError(Throwable throwable) throws Throwable {
        throwable.printStackTrace();
    }

    /**
     * Only the first of overlapping queries opens the indicator. For example, a marker query and a
     * day query started together raise the counter to 2 with a single indicator.
     */
    private void beginLoading() {
        if (loadingCounter.getAndIncrement() == 0) {
            showLoading("加载中");
        }
    }

    /**
     * Never lets the counter go below 0. With 2 queries in flight, the first end leaves 1 and
     * keeps the indicator open; the second reaches 0 and closes it. The close is posted to the
     * view's message queue, or run at once when there is no view.
     */
    private void endLoading() {
        if (loadingCounter.get() <= 0) return;
        int remaining = loadingCounter.decrementAndGet();
        if (remaining <= 0) {
            loadingCounter.set(0);
            View content = getView();
            if (content != null) {
                content.post(this::closeLoading);
            } else {
                closeLoading();
            }
        }
    }

    /**
     * Builds a marker Calendar for one day with the given color and label, and adds one empty
     * Scheme entry to its scheme list.
     */
    private Calendar createSchemeCalendar(int year, int month, int day, int color, String label) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(label);
        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }
}
