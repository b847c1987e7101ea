/*
 * Creates a new flight log or edits an existing one, and stores it through FlightLogDao. A
 * non-empty "modifyLogId" extra selects edit mode. onCreate reads the year, month and day extras
 * first, because the pickers, the default title and the default times all build dates from them.
 * It then builds both time pickers, binds the views and wires the listeners, and only then loads
 * the stored record or fills in defaults. startDate and endDate are the shared state: the pickers,
 * the all-day switch, the defaults and initData write them, and saveLog reads them through
 * dateChange. The start and end TextViews hold the display text whose emptiness gates picking and
 * saving.
 */
package com.brilator.views.activity.more.flylog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.brilator.app.BaseActivity;
import com.brilator.app.BaseApplication;
import com.brilator.entities.FlightLog;
import com.brilator.entities.dao.DaoSession;
import com.brilator.entities.dao.FlightLogDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.utils.IdGenerator;
import com.brilator.utils.ToastUtil;
import com.brilator.utils.UserPrefs;
import com.brilator.views.sanhu.R;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * 功能概述：新增飞行日志
 */

public class AddFlyLogActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private EditText titleInput;
    private Switch allDaySwitch;
    private TextView startTimeView;
    private TextView endTimeView;
    private ImageView startTimeButton;
    private ImageView endTimeButton;
    private EditText brateRixInput;
    private EditText flyPrepareInput;
    private EditText flyImplementInput;
    private EditText taskCommentInput;
    TextView titleView;
    TextView confirmView;
    private TimePickerView startTimePicker;
    private TimePickerView endTimePicker;
    private Date startDate;
    private Date endDate;
    private int year;
    private int month;
    private int day;
    /**
     * Fixed value written as createBy on insert and as updateBy on update, so every saved row
     * carries the same user.
     */
    private final String userId = "EFB.User.Test";
    private TextView flyCountView;
    private TextView readyCountView;
    private TextView impCountView;
    private TextView commentCountView;
    private DaoSession daoSession;
    /**
     * Null or empty means add mode; any other value is the primary key that initData loads and
     * saveLog updates.
     */
    private String modifyLogId;
    private FlightLogDao flightLogDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_fly_log);
        Intent intent = getIntent();
        // getStringExtra returns null when the caller sent no id, which TextUtils.isEmpty treats
        // as add mode.
        modifyLogId = intent.getStringExtra("modifyLogId");
        // Missing extras default to 0. month is 1-based here, which is why every Calendar.MONTH
        // assignment subtracts 1.
        year = intent.getIntExtra("year",0);
        month = intent.getIntExtra("month",0);
        day = intent.getIntExtra("day",0);

        daoSession = DBController.getDaoSession();
        flightLogDao = daoSession.getFlightLogDao();
        // The pickers are built before initView, but their callbacks only touch startTimeView and
        // endTimeView when a time is chosen, after initView has assigned them.
        showStartTimePicker();
        showEndTimePicker();
        initView();
        initListener();

        // initListener runs first, so the setChecked(true) inside initData reaches
        // onCheckedChanged. That callback then overwrites startDate and endDate with 00:00:00 and
        // 23:59:59 on the intent's year, month and day.
        if (!TextUtils.isEmpty(modifyLogId)) {
            initData();
        } else {
            setDefaultTitle();
            setDefaultTimes();
        }
    }

    /**
     * Zero-pads month and day to two digits, so month 3 and day 7 produce "03" and "07" after the
     * year and a dash.
     */
    private void setDefaultTitle() {
        String monthX = month < 10 ? "0" + month : "" + month;
        String dayX = day < 10 ? "0" + day : "" + day;
        titleInput.setText("飞行日志"  + year + "-" + monthX + "-" + dayX);
    }

    /**
     * The defaults are 08:00 to 17:00 on the intent's day. The start is shown with month and day,
     * while the end is shown as a time only, matching the two picker callbacks.
     */
    private void setDefaultTimes() {
        startDate = initDateByDay(8,0,0);
        endDate = initDateByDay(17,0,0);
        startTimeView.setText(formatDateTime(startDate));
        endTimeView.setText(formatTime(endDate));
    }


    /**
     * Loads the record by primary key. If no row exists, the method returns with the fields empty
     * and startDate and endDate still null.
     */
    private void initData() {
        FlightLog flightLog = flightLogDao.load(modifyLogId);
        if (flightLog == null) {
            return;
        }
        titleInput.setText(flightLog.getTitle());
        brateRixInput.setText(flightLog.getFlightPlan());
        flyPrepareInput.setText(flightLog.getFlightPrepare());
        flyImplementInput.setText(flightLog.getFlightImplement());
        taskCommentInput.setText(flightLog.getTaskComment());
        startDate = flightLog.getPlanStartTime();
        endDate = flightLog.getPlanEndTime();
        String startTime = formatDateTime(startDate);
        String endTime = formatTime(endDate);
        startTimeView.setText(startTime);
        endTimeView.setText(endTime);
        // Detects all-day by text: for a start text such as "03月07日 00:00", the part after the
        // last space is "00:00". Together with an end text of "23:59", that turns the switch on.
        if ("00:00".equals(startTime.substring(startTime.lastIndexOf(" ") + 1)) &&
                "23:59".equals(endTime)) {
            allDaySwitch.setChecked(true);
        }
    }

    private void initListener() {
        startTimeButton.setOnClickListener(this);
        endTimeButton.setOnClickListener(this);
        allDaySwitch.setOnCheckedChangeListener(this);
        // CompoundButton calls the listener only when the state actually changes, so this clears
        // the time texts only if the layout started the switch checked.
        allDaySwitch.setChecked(false);

        // Each watcher rewrites its counter on every change as length/limit. The limits themselves
        // are enforced only in saveLog.
        brateRixInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                flyCountView.setText(s.length() +"/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        flyPrepareInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                readyCountView.setText(s.length() +"/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        taskCommentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                commentCountView.setText(s.length() +"/150");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        flyImplementInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                impCountView.setText(s.length() +"/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * In night mode the status bar gets light text; otherwise it gets dark text on the same
     * colour.
     */
    private void initView() {
        if (UserPrefs.getPref("nightMode", false)) {
            ImmersionBar.with(this).statusBarColor(R.color.common_title_white)
                    .statusBarDarkFont(false,0.2f)
                    .init();
        }else {
            ImmersionBar.with(this).statusBarColor(R.color.common_title_white)
                    .statusBarDarkFont(true)
                    .init();
        }
        View commentTitleView = findViewById(R.id.commonTitle);
        View backView = commentTitleView.findViewById(R.id.commonTitleBackView);
        titleView = commentTitleView.findViewById(R.id.commonTitleTV);
        confirmView = commentTitleView.findViewById(R.id.commonTitleRight);
        confirmView.setVisibility(View.VISIBLE);
        titleView.setText(getResources().getString(R.string.add_fly_log_ready));
        confirmView.setText("确定");
        // Back uses the same exit as a successful save: the activity is removed from the
        // application's list and then finished.
        backView.setOnClickListener(this::closeActivity);
        confirmView.setOnClickListener(this);

        titleInput = findViewById(R.id.et_add_log_title);
        allDaySwitch = findViewById(R.id.switch_time_all_add_log);
        startTimeView = findViewById(R.id.tv_add_log_start_time);
        startTimeButton = findViewById(R.id.img_btn_add_start_time_log);
        endTimeView = findViewById(R.id.tv_add_log_end_time);
        endTimeButton = findViewById(R.id.img_btn_add_end_time_log);
        brateRixInput = findViewById(R.id.et_add_log_fly);
        flyPrepareInput = findViewById(R.id.et_add_log_ready);
        flyImplementInput = findViewById(R.id.et_add_log_imp);
        taskCommentInput = findViewById(R.id.et_add_log_comment);
        flyCountView = findViewById(R.id.tv_fly_count);
        readyCountView = findViewById(R.id.tv_ready_count);
        impCountView  = findViewById(R.id.tv_imp_count);
        commentCountView = findViewById(R.id.tv_comment_count);
    }

    private void closeActivity(View v) {
        BaseApplication.getInstance().removeActivity(this);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_btn_add_start_time_log:
                // The start picker is shown anchored to the tapped button, while the end picker
                // uses show() with no view.
                startTimePicker.show(view);
                break;
            case R.id.img_btn_add_end_time_log:
                // Opening the end picker requires start text, not a non-null startDate. The
                // all-day switch's off state clears that text.
                if (TextUtils.isEmpty(startTimeView.getText().toString())) {
                    ToastUtil.getDefault().showToast("请选择开始时间");
                    return;
                }
                endTimePicker.show();
                break;
            case R.id.commonTitleRight:
                saveLog();
                break;
        }
    }

    /**
     * Validates in a fixed order, and the first failing check shows a toast and returns without
     * writing anything. Lengths are String.length() values, counted in UTF-16 units, so limits of
     * 100 and 150 compare against those counts.
     */
    private void saveLog() {
        String title = titleInput.getText().toString();
        String brateRix  = brateRixInput.getText().toString();
        String flyReady = flyPrepareInput.getText().toString();
        String flyImp = flyImplementInput.getText().toString();
        String taskComment = taskCommentInput.getText().toString();
        String startTime = startTimeView.getText().toString();
        String endTime = endTimeView.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.getDefault().showToast("请填写标题");
            return;
        }
        if (title.length() > 100) {
            ToastUtil.getDefault().showToast("标题长度不能超过100字符");
            return;
        }
        if (TextUtils.isEmpty(startTime)) {
            ToastUtil.getDefault().showToast("请选择计划开始时间");
            return;
        }
        if (TextUtils.isEmpty(endTime)) {
            ToastUtil.getDefault().showToast("请选择计划结束时间");
            return;
        }
        if (brateRix.length() > 100) {
            ToastUtil.getDefault().showToast("飞行计划长度不能超过100字符");
            return;
        }
        if (flyReady.length() > 100) {
            ToastUtil.getDefault().showToast("飞行日志长度不能超过100字符");
            return;
        }
        if (flyImp.length() > 100) {
            ToastUtil.getDefault().showToast("飞行实施长度不能超过100字符");
            return;
        }
        if (taskComment.length() > 150) {
            ToastUtil.getDefault().showToast("任务讲评长度不能超过150字符");
            return;
        }

        // A fresh entity is built on both paths, so every column not set below is written from its
        // default value.
        FlightLog flightLog = new FlightLog();
        flightLog.setFlightImplement(flyImp);
        flightLog.setFlightPlan(brateRix);
        flightLog.setFlightPrepare(flyReady);
        flightLog.setTaskComment(taskComment);
        flightLog.setTitle(title);
        // dateChange(1) reads endDate and dateChange(0) reads startDate. Both drop seconds and
        // milliseconds, so an all-day end of 23:59:59 is stored as 23:59:00.
        flightLog.setPlanEndTime(dateChange(1));
        flightLog.setPlanStartTime(dateChange(0));

        // Add mode generates a new id and sets the creator fields before the insert.
        if (TextUtils.isEmpty(modifyLogId)) {
            String logId =IdGenerator.generateId();
            flightLog.setId(logId);
            flightLog.setCreateBy(userId);
            flightLog.setCreateTime(new Date());
            flightLogDao.insert(flightLog);
            ToastUtil.getDefault().showToast("添加飞行日志成功");
        }else {
            flightLog.setId(modifyLogId);
            // The stored row is re-read because the new entity has no creator fields. Without
            // copying them, the full-row update would write them empty. If the row is gone, they
            // stay unset.
            FlightLog storedLog = flightLogDao.load(modifyLogId);
            if (storedLog != null) {
                flightLog.setCreateBy(storedLog.getCreateBy());
                flightLog.setCreateTime(storedLog.getCreateTime());
            }
            flightLog.setUpdateBy(userId);
            flightLog.setUpdateTime(new Date());
            flightLogDao.update(flightLog);
            ToastUtil.getDefault().showToast("修改飞行日志成功");
        }
        // Both the insert and the update paths end the screen the same way as the back button.
        BaseApplication.getInstance().removeActivity(this);
        finish();
    }

    /**
     * The Calendar is seeded with the intent's day, with month 3 becoming Calendar month 2.
     * Because setType enables only the hour and minute columns, the selected Date keeps that day.
     * A missing month extra of 0 becomes -1, which a lenient Calendar rolls back to December of
     * the previous year.
     */
    private void showStartTimePicker() {
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.set(Calendar.YEAR, year);
        calendarStart.set(Calendar.MONTH, month - 1);
        calendarStart.set(Calendar.DAY_OF_MONTH, day);
        // The callback stores the chosen Date and shows it with month and day, the format initData
        // later parses for the all-day check.
        startTimePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                startTimeView.setText(formatDateTime(date));
                startDate = date;

            }
        }).setDate(calendarStart)
                .setTitleText("请选择开始时间")
                .setTitleColor(Color.BLACK)
                .setLineSpacingMultiplier(1.6f)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setLabel("", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setType(new boolean[]{false, false, false, true, true, false})
                .isDialog(true)
                .build();
        // With isDialog(true) the picker is hosted in a Dialog. The content is stretched full
        // width, docked to the bottom and given a slide animation and a light dim.
        Dialog dialog = startTimePicker.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            startTimePicker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }

    }

    /**
     * Built like the start picker on the same day, but with no month or day labels. The callback
     * shows only HH:mm.
     */
    private void showEndTimePicker() {
        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.set(Calendar.YEAR, year);
        calendarEnd.set(Calendar.MONTH, month - 1);
        calendarEnd.set(Calendar.DAY_OF_MONTH, day);
        endTimePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endTimeView.setText(formatTime(date));
                endDate = date;
            }
        }).setDate(calendarEnd)
                .setTitleText("请选择结束时间")
                .setTitleColor(Color.BLACK)
                .setLineSpacingMultiplier(1.6f)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setLabel("", "", "", "时", "分", "")
                .isCenterLabel(false)
                .setType(new boolean[]{false, false, false, true, true, false})
                .isDialog(true)
                .build();
        Dialog dialog = endTimePicker.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            endTimePicker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    /**
     * A new SimpleDateFormat is created per call with the default locale and time zone, for
     * example producing "17:00".
     */
    private String formatTime(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(date);
    }

    /**
     * Produces text such as "03月07日 08:00". initData relies on the single space before the time.
     */
    private String formatDateTime(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
        return sdf.format(date);
    }


    /**
     * Any argument other than 0 selects endDate. The chosen date must have been set by a picker,
     * the switch, the defaults or initData.
     */
    public Date dateChange(int i) {
        //秒、毫秒置0
        Calendar calendar = Calendar.getInstance();
        if (i == 0) {
            calendar.setTime(startDate);
        } else {
            calendar.setTime(endDate);
        }
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Starts from the current time and then overrides the date and the hour, minute and second.
     * Milliseconds keep the current value until dateChange clears them at save time.
     */
    public Date initDateByDay(int hours, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        calendar.set(Calendar.YEAR,year);
        calendar.set(Calendar.MONTH,month - 1);
        calendar.set(Calendar.DAY_OF_MONTH,day);
        calendar.set(Calendar.HOUR_OF_DAY,hours);
        calendar.set(Calendar.MINUTE,minute);
        calendar.set(Calendar.SECOND,second);
        return calendar.getTime();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked gives 00:00:00 to 23:59:59 on the intent's day. Unchecked clears only the texts
        // and leaves startDate and endDate as they were, so saveLog then stops on the empty start
        // text.
        if (isChecked) {
            startDate = initDateByDay(0,0,0);
            endDate = initDateByDay(23,59,59);
            startTimeView.setText(formatDateTime(startDate));
            endTimeView.setText(formatTime(endDate));
        }else {
            startTimeView.setText("");
            endTimeView.setText("");
        }
    }
}
