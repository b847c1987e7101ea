/*
 * Shows one stored flight log, chosen by the "logId" extra, with live character counters. The
 * title-bar button opens AddFlyLogActivity in edit mode for that log. onCreate binds the views,
 * listeners and record list once. initData runs in every onResume, so changes saved in the editor
 * appear on return. The record section is wired to an empty adapter and hidden while records is
 * empty.
 */
package com.brilator.views.activity.more.flylog;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.app.BaseActivity;
import com.brilator.app.BaseApplication;
import com.brilator.entities.FlightLog;
import com.brilator.entities.dao.DaoSession;
import com.brilator.entities.dao.FlightLogDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.utils.DateUtils;
import com.brilator.utils.ToastUtil;
import com.brilator.utils.UserPrefs;
import com.brilator.views.sanhu.R;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapters.FlightRecordAdapter;

/**
 * 功能概述：飞行日志详情
 */

public class DetailFlyLogActivity extends BaseActivity implements View.OnClickListener, FlightRecordAdapter.OnRecordClickListener {


    private EditText titleInput;
    private EditText planTimeInput;
    private EditText brateRixInput;
    private EditText flyPrepareInput;
    private EditText flyImplementInput;
    private EditText taskCommentInput;
    private ImageView editButton;
    private RecyclerView recordList;
    private TextView recordDescView;
    /**
     * initRecycleView uses only the size of this list, to decide whether the record section stays
     * visible.
     */
    private List<String> records = new ArrayList<>();
    private View recordLineView;
    private String logId;
    TextView titleView;
    private int year;
    private int month;
    private int day;
    private TextView flyCountView;
    private TextView readyCountView;
    private TextView impCountView;
    private TextView commentCountView;
    private FlightLogDao flightLogDao;
    private DaoSession daoSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_fly_log);

        Intent intent = getIntent();
        // Used both as the primary key for loading and as the modifyLogId passed to the editor.
        logId = intent.getStringExtra("logId");
        // The day values are not used for display here; they are forwarded unchanged so the
        // editor's pickers and all-day times use the same day.
        year = intent.getIntExtra("year",0);
        month = intent.getIntExtra("month",0);
        day = intent.getIntExtra("day",0);
        daoSession = DBController.getInstance().getEFBDaoSession();
        flightLogDao = daoSession.getFlightLogDao();
        initView();
        initListener();
        initRecycleView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the fields after the editor finishes and this screen
        // returns to the foreground.
        initData();
    }

    private void initData() {
        // Loads by primary key each time. The getters below assume a row exists for logId.
        FlightLog flightLog = flightLogDao.load(logId);
        titleInput.setText(flightLog.getTitle());
        brateRixInput.setText(flightLog.getFlightPlan());
        flyPrepareInput.setText(flightLog.getFlightPrepare());
        flyImplementInput.setText(flightLog.getFlightImplement());
        taskCommentInput.setText(flightLog.getTaskComment());
        // The counters are set from the loaded text as length/limit, using the same limits the
        // editor enforces.
        flyCountView.setText(brateRixInput.getText().length() + "/100");
        readyCountView.setText(flyPrepareInput.getText().length()+"/100");
        impCountView.setText(flyImplementInput.getText().length()+"/100");
        commentCountView.setText(taskCommentInput.getText().length()+"/150");
        // The plan time is shown as the start's date followed by start and end times, so the end's
        // date never appears.
        String date = DateUtils.formatDate(flightLog.getPlanStartTime(),DateUtils.compactDateFormat);
        String startTime = DateUtils.formatDate(flightLog.getPlanStartTime(),DateUtils.timeFormat);
        String endTime = DateUtils.formatDate(flightLog.getPlanEndTime(),DateUtils.timeFormat);
        planTimeInput.setText(date + " " + startTime + "-" + endTime);
    }

    private void initListener() {
        editButton.setOnClickListener(this);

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

    private void initView() {
        if (UserPrefs.getPref("nightMode", false)) {
            ImmersionBar.with(this).statusBarColor(R.color.common_title_white)
                    .statusBarDarkFont(false,0.2f)
                    .init();
        }else {
            ImmersionBar.with(this).statusBarColor(R.color.common_title_white)
                    .statusBarDarkFont(true,0.2f)
                    .init();
        }
        View commentTitleView = findViewById(R.id.commonTitle);
        View backView = commentTitleView.findViewById(R.id.commonTitleBackView);
        titleView = commentTitleView.findViewById(R.id.commonTitleTV);
        // The edit action reuses the title bar's ImageView with this id, and onClick matches on
        // that same id.
        editButton = commentTitleView.findViewById(R.id.img_btn_select_date_end);
        editButton.setImageResource(R.drawable.edit_fly_log);
        editButton.setVisibility(View.VISIBLE);
        titleView.setText(getResources().getString(R.string.add_fly_log_detail));
        backView.setOnClickListener(this::closeActivity);
        editButton.setOnClickListener(this);

        titleInput = findViewById(R.id.et_detail_log_title);
        planTimeInput = findViewById(R.id.et_detail_log_time);
        brateRixInput = findViewById(R.id.et_detail_log_fly);
        flyPrepareInput = findViewById(R.id.et_detail_log_ready);
        flyImplementInput = findViewById(R.id.et_detail_log_imp);
        taskCommentInput = findViewById(R.id.et_detail_log_comment);
        recordList = findViewById(R.id.recycler_fly_record);
        recordDescView = findViewById(R.id.tv_fly_record_des);
        recordLineView = findViewById(R.id.v_fly_record_line);

        flyCountView = findViewById(R.id.tv_fly_count);
        readyCountView = findViewById(R.id.tv_ready_count);
        impCountView  = findViewById(R.id.tv_imp_count);
        commentCountView = findViewById(R.id.tv_comment_count);
    }
    private void closeActivity(View v) {
        BaseApplication.getInstance().removeActivity(this);
        finish();
    }

    /**
     * The adapter receives a new empty list rather than records, so the list shows no rows either
     * way.
     */
    public void initRecycleView() {
        List<String> strings = new ArrayList<String>();
        FlightRecordAdapter adapter = new FlightRecordAdapter(strings);
        adapter.setListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recordList.setLayoutManager(layoutManager);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recordList.setAdapter(adapter);
        // With records empty, the description, divider and list are all set to GONE.
        if (records.size()<=0) {
            recordDescView.setVisibility(View.GONE);
            recordLineView.setVisibility(View.GONE);
            recordList.setVisibility(View.GONE);
        }

    }

    @Override
    public void itemClick(int positionRecord) {
        // An item tap only shows a toast with the tapped position.
        ToastUtil.getDefault().showToast("positionRecord:" + positionRecord);
    }

    @Override
    public void onClick(View v) {
        // Passes logId as modifyLogId, which is the key AddFlyLogActivity checks to choose edit
        // mode, plus the day values its pickers and defaults need.
        if (v.getId() == R.id.img_btn_select_date_end) {
            Intent intent = new Intent(this,AddFlyLogActivity.class);
            intent.putExtra("modifyLogId",logId);
            intent.putExtra("year",year);
            intent.putExtra("month",month);
            intent.putExtra("day",day);
            startActivity(intent);
        }
    }
}
