/*
 * Shows a sequence of satellite images passed in through the Intent, with step-back, step-forward,
 * timed playback and a collect toggle that posts to the server. initData reverses the received
 * list and fills displayList, the adapter's backing list. After that, every image change
 * overwrites only slot 0 of displayList with satelliteList at currentIndex and refreshes the
 * adapter. Playback uses a java.util.Timer whose background ticks are sent as message 1 to a
 * main-thread Handler, which does the UI work and advances currentIndex. onCreate must run
 * initView before initData, because initData uses the views that initView looks up, and onStop and
 * onStart stop and restart the timer while playState says playback is on.
 */
package com.brilator.views.weather;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.brilator.app.BaseActivity;
import com.brilator.networks.ExceptionHandle;
import com.brilator.networks.HttpService;
import com.brilator.networks.ObjectResponse;
import com.brilator.networks.ProgressObserver;
import com.brilator.networks.RetrofitClient;
import com.brilator.utils.ToastUtil;
import com.brilator.utils.UserPrefs;
import com.brilator.views.sanhu.R;
import com.brilator.views.weather.satelliteimg.SatelliteBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import adapter.SatelliteImageAdapter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ShowImgViewActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private PagerSnapHelper snapHelper;
    private ImageView backView, collectView;
    private TextView titleView;
    private List<SatelliteBean> satelliteList;
    private ImageView playView;
    private TextView countView;
    private SatelliteImageAdapter imageAdapter;
    private TextView prevView, nextView;
    int startIndex = 0;
    /**
     * 1 means paused and 2 means playing. The play button, the tick handler and onStart all branch
     * on it.
     */
    int playState = 1;//播放状态，默认为暂停
    /**
     * Index into satelliteList. Playback can leave it equal to the list size between ticks.
     */
    private int currentIndex = 0;
    int collectState = 1;//收藏按钮状态
    /**
     * Backing list of imageAdapter. It starts as a copy of the whole reversed satelliteList, and
     * afterwards only index 0 is replaced, so the first page of the horizontal list is the one
     * that changes.
     */
    private List<SatelliteBean> displayList = new ArrayList<>();
    /**
     * A new Timer is created on every start, because a cancelled java.util.Timer cannot schedule
     * new tasks.
     */
    Timer timer;
    /**
     * Created on the main thread with the activity, so handleMessage runs there and may touch
     * views, while the timer thread only posts messages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 定时器每次触发时切换到下一张图片，播放到最后一张后停止
            if (msg.what == 1) {
                // The tick where currentIndex equals the size shows nothing and stops playback.
                // With 3 images, ticks show 0, 1 and 2. The fourth tick stops and leaves the index
                // at 2, the last image shown.
                if (currentIndex < satelliteList.size()) {
                    displayList.set(0, satelliteList.get(currentIndex));
                    imageAdapter.notifyDataSetChanged();
                }
                // Every tick resets the collect icon and collectState to not collected.
                collectView.setImageDrawable(ContextCompat.getDrawable(ShowImgViewActivity.this, R.drawable.collect));
                collectState = 1;
                if (currentIndex == satelliteList.size()) {
                    playView.setImageDrawable(ContextCompat.getDrawable(ShowImgViewActivity.this, R.mipmap.qxbf));
                    playState = 1;
                    timer.cancel();
                    currentIndex = satelliteList.size() - 1;
                    collectView.setVisibility(View.VISIBLE);
                    prevView.setVisibility(View.VISIBLE);
                    nextView.setVisibility(View.VISIBLE);
                    return;
                }
                currentIndex++;
            }
        }
    };

    private void initData() {
        SatelliteBean item = (SatelliteBean) getIntent().getSerializableExtra("data");
        satelliteList = (List<SatelliteBean>) getIntent().getSerializableExtra("datas");
        // The reversal is in place on the deserialized list, so afterwards index 0 is the entry
        // that was sent last.
        Collections.reverse(satelliteList);
        displayList.clear();
        displayList.addAll(satelliteList);
        countView.setText("共" + satelliteList.size() + "张图片");
        // Three type codes choose the title text, and any other type leaves the title unchanged.
        if (item.getType().equals("wxt")) {
            titleView.setText("卫星图");
        } else if (item.getType().equals("ldt")) {
            titleView.setText("雷达图");
        } else if (item.getType().equals("ygt")) {
            titleView.setText("预告图");
        }
        imageAdapter = new SatelliteImageAdapter(displayList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Returns true for ACTION_DOWN, and for ACTION_MOVE unless the raw X coordinate exactly
        // equals the display width. Other cases hand the event to the activity's onTouchEvent. y
        // holds the raw X coordinate.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                float y = ev.getRawX();   //获取X坐标
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        if (y - getWindowManager().getDefaultDisplay().getWidth() > 0
                                || getWindowManager().getDefaultDisplay().getWidth() - y > 0) {
                            return true;//表示拦截了这次事件。
                        } else {
                            break;
                        }
                    case MotionEvent.ACTION_DOWN:
                        return true;//用于处理了，但没处理完，事件继续停留在当前的View/ViewGroup中
                    default:
                        return ShowImgViewActivity.super.onTouchEvent(ev);//交给Activity的onTouchEvent处理
                }
                return ShowImgViewActivity.super.onTouchEvent(ev);
            }
        });
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        // This must come before setAdapter, because RecyclerView.Adapter throws
        // IllegalStateException if stable ids are changed once an observer is registered.
        imageAdapter.setHasStableIds(true);
        recyclerView.setAdapter(imageAdapter);
        // snapHelper must already exist here, which onCreate ensures by creating it before
        // initData runs.
        snapHelper.attachToRecyclerView(recyclerView);

    }

    /**
     * Sends a collect request ("1") or an un-collect request ("0") with the stored token, on an IO
     * thread, with the result observed on the main thread. Both callbacks are empty, so the icon
     * and collectState set by the caller stay as they are whatever the outcome.
     */
    private void postCollect(String id, String ossurl, String name, String type, String iscollect) {
        RetrofitClient.getInstance().createService(HttpService.class).get_successdata(id, ossurl, name, type, iscollect, UserPrefs.getPref("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<ObjectResponse<Object>>(this, true, true, false) {
                    @Override
                    public void onSuccess(ObjectResponse<Object> bean) {
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                    }
                });

    }

    private void initView() {
        recyclerView = findViewById(R.id.sateimg_reclist);
        titleView = findViewById(R.id.tv_fragment_title);
        backView = findViewById(R.id.img_back);
        collectView = findViewById(R.id.img_succces);
        playView = findViewById(R.id.img_start_end);
        countView = findViewById(R.id.tv_imgmax);
        prevView = findViewById(R.id.img_left_next);
        nextView = findViewById(R.id.img_right_next);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Starting playback hides collect, previous and next, so only the timer moves the index.
        // Pausing shows them again. Both branches also flip the collect icon and collectState.
        playView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (playState == 1) {
                    playView.setImageDrawable(ContextCompat.getDrawable(ShowImgViewActivity.this, R.mipmap.qxzt));
                    // Playing again from the last image starts over from the first.
                    if (currentIndex == satelliteList.size() - 1) currentIndex = 0;
                    // The first tick runs with no delay, so the image at currentIndex shows at
                    // once and the index then moves one ahead.
                    inittimer();
                    playState = 2;
                    collectView.setVisibility(View.GONE);
                    prevView.setVisibility(View.GONE);
                    nextView.setVisibility(View.GONE);
                    if (collectState == 1) {//未收藏
                        collectView.setImageDrawable(ContextCompat.getDrawable(ShowImgViewActivity.this, R.drawable.collected));
                        collectState = 2;
                    } else {
                        collectView.setImageDrawable(ContextCompat.getDrawable(ShowImgViewActivity.this, R.drawable.collect));
                        collectState = 1;
                    }

                } else {
                    playView.setImageDrawable(ContextCompat.getDrawable(ShowImgViewActivity.this, R.mipmap.qxbf));
                    // timer is non-null here, because playState only becomes 2 right after
                    // inittimer has run.
                    timer.cancel();
                    playState = 1;
                    // Each tick leaves the index one past the image it showed.
                    if (currentIndex > 0) currentIndex -= 1;
                    collectView.setVisibility(View.VISIBLE);
                    prevView.setVisibility(View.VISIBLE);
                    nextView.setVisibility(View.VISIBLE);
                    if (collectState == 1) {//未收藏
                        collectView.setImageDrawable(ContextCompat.getDrawable(ShowImgViewActivity.this, R.drawable.collected));
                        collectState = 2;
                    } else {
                        collectView.setImageDrawable(ContextCompat.getDrawable(ShowImgViewActivity.this, R.drawable.collect));
                        collectState = 1;
                    }
                }
            }
        });
        prevView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back from index 0 shows the toast and keeps the current image.
                currentIndex -= 1;
                if (currentIndex >= 0) {
                    if (currentIndex < satelliteList.size()) {
                        displayList.set(0, satelliteList.get(currentIndex));
                        imageAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.getDefault().showToast("当前为最后一张图片");
                    currentIndex = 0;
                }
            }
        });
        nextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going past the end clamps the index to the last image. With 3 images, pressing
                // from 2 shows the toast and keeps the index at 2.
                currentIndex += 1;
                // currentIndex > 0 holds for any index that was not negative before the press, so
                // the else branch only resets a negative value to 0.
                if (currentIndex > 0) {
                    if (currentIndex < satelliteList.size()) {
                        displayList.set(0, satelliteList.get(currentIndex));
                        imageAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.getDefault().showToast("当前为最后一张图片");
                        currentIndex = satelliteList.size() - 1;
                    }
                } else {
                    currentIndex = 0;
                }

            }
        });
        collectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the image at currentIndex, which is the one on screen while playback is
                // paused.
                String id = satelliteList.get(currentIndex).getId();
                String ossurl = satelliteList.get(currentIndex).getOssUrl();
                String name = satelliteList.get(currentIndex).getName();
                String type = satelliteList.get(currentIndex).getType();
                if (collectState == 1) {//未收藏
                    collectView.setImageDrawable(ContextCompat.getDrawable(ShowImgViewActivity.this, R.drawable.collected));
                    postCollect(id, ossurl, name, type, "1");
                    collectState = 2;
                } else {
                    collectView.setImageDrawable(ContextCompat.getDrawable(ShowImgViewActivity.this, R.drawable.collect));
                    collectState = 1;
                    postCollect(id, ossurl, name, type, "0");
                }
            }
        });

    }

    //定时器
    public void inittimer() {
        // The period is 1000 ms with no initial delay. Each tick only posts message 1, so all view
        // and index changes happen on the main thread.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        }, 0, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_img_view);
        snapHelper = new PagerSnapHelper();
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resumes playback after onStop if it was on. currentIndex was kept, so playback continues
        // from where it stopped.
        if (playState == 2) {
            inittimer();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removing queued message 1 drops ticks that were posted but not yet handled, so none run
        // after the timer is cancelled.
        handler.removeMessages(1);
        if (timer != null) {
            timer.cancel();
        }
    }
}
