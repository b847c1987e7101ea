/*
 * Shows a full-screen, swipeable sequence of remote images chosen by the intent's "type" extra,
 * with a horizontal thumbnail strip, a favourite toggle and timed auto-play. onCreate reads the
 * filters from the intent and wires the views in initView. initData then fetches one list from the
 * server, and its observer fills dataList, marks the first item selected and calls initPager,
 * which builds one zoomable view per item and binds the pager. The pager listener, thumbnail taps,
 * favourite requests and the play handler all share dataList, currentIndex, collected and playing
 * on the main thread. A Timer posts messages to the handler once a second to advance pages, and
 * onStop tears it down.
 */
package com.brilator.views.weather;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.brilator.app.BaseActivity;
import com.brilator.beans.event.EventShowImage;
import com.brilator.networks.ExceptionHandle;
import com.brilator.networks.HttpService;
import com.brilator.networks.ObjectResponse;
import com.brilator.networks.ProgressObserver;
import com.brilator.utils.ToastUtil;
import com.brilator.utils.UserPrefs;
import com.brilator.utils.ViewClickKt;
import com.brilator.views.customview.TounChImageView;
import com.brilator.views.sanhu.R;
import com.brilator.views.weather.mycollect.MyCollectBean;

import app.databinding2.ShowImagesBinding;
import app.net.observer.LoadingObserver;
import com.brilator.networks.RetrofitClient;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Also receives thumbnail taps through CollectImageAdapter.OnImageClickListener, and those taps
 * move the pager.
 */
public class ShowImageActivity extends BaseActivity implements CollectImageAdapter.OnImageClickListener {

    /**
     * Page restored from the saved state; with no saved state it stays zero, so the pager opens on
     * the first image.
     */
    private int currentPosition;
    private ShowImagesBinding binding;
    private List<View> views = new ArrayList<>();
    private List<MyCollectBean.ListDTO> dataList = new ArrayList<>();
    private CollectImageAdapter thumbnailAdapter;
    private int type;
    private String date;
    private String weather;
    private String region;
    private String seaPressure;
    private String timeOrder;
    private Bundle savedState;
    /**
     * Index of the page on screen, kept in step by onPageSelected; auto-play advances from it and
     * the favourite handlers use it to pick the item they act on.
     */
    private int currentIndex = 0;
    private Timer timer;
    /**
     * Mirrors the favourite state of the current page, so a tap on the heart button knows whether
     * to collect or uncollect.
     */
    private boolean collected = false;
    private boolean playing = false;
    /**
     * The handler is created on the main thread, so messages sent from the Timer thread are
     * handled there and may touch views; what 1 advances one page and what 2 refreshes the play
     * indicator.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Example with three images starting at index 0: ticks move currentIndex to 1, 2, then
            // 3; at 3 it equals the list size, so playback stops and the index goes back to 0.
            if (msg.what == 1) {
                /*当ViewPager没有翻到最后一页时才能滚动翻页*/
                if (currentIndex < dataList.size()) {
                    currentIndex++;
                    binding.imagePager.setCurrentItem(currentIndex);
                }
                // Stopping cancels the timer so no more ticks arrive, then schedules a what-2
                // message to refresh the indicator half a second later.
                if (currentIndex == dataList.size()) {
                    timer.cancel();
                    currentIndex = 0;
                    playing = false;
                    handler.sendEmptyMessageDelayed(2,500);
                }
            }
            // While playing the indicator is hidden; when stopped it stays visible with the play
            // icon, so during playback the icon shown by a tap lasts only about 500 ms.
            if (msg.what == 2) {
                binding.closeImage.setVisibility(playing ? View.GONE : View.VISIBLE);
                binding.closeImage.setImageResource(playing ? R.mipmap.start_image : R.mipmap.play_image);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept because the pager position is restored later in initPager, which runs only after
        // the network response arrives.
        savedState = savedInstanceState;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_show_imageview);
        binding.setLifecycleOwner(this);
        // getExtras returns null when the intent carries no extras, so whoever starts this screen
        // must pass at least the type extra.
        type = getIntent().getExtras().getInt("type");
        date = getIntent().getExtras().getString("date");
        weather = getIntent().getExtras().getString("weather");
        region = getIntent().getExtras().getString("region");
        seaPressure = getIntent().getExtras().getString("seaPressure");
        timeOrder = getIntent().getExtras().getString("timeOrder");
        // Registration relies on the @Subscribe method further down; onDestroy unregisters to
        // match.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so the bus no longer holds this screen after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The pager position saved here is read back by initPager through savedState.
        outState.putInt("STATE_POSITION", binding.imagePager.getCurrentItem());
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // This overload does not call super; it only stores the same position key.
        outState.putInt("STATE_POSITION", binding.imagePager.getCurrentItem());
    }

    private void initData() {
        // Each known type calls one loader; any other value loads nothing, so dataList stays empty
        // and no pages are built.
        switch (type) {
            case 1:
                loadCollectData();
                break;
            case 2:
                loadRadarData();
                break;
            case 3:
                loadSatelliteData();
                break;
            case 4:
                loadForetellData();
                break;
        }
    }

    private void loadCollectData() {
        // Requests page "1" with size "1000", filtered by date and the stored token; results are
        // observed on the main thread, so the callbacks may update views directly.
        RetrofitClient.getInstance().createService(HttpService.class).get_mycollectdata("1", "1000", "", date, UserPrefs.getPref("token", "")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<ObjectResponse<MyCollectBean>>(this, true, true, false) {
            @Override
            public void onFailure(ExceptionHandle.ResponeThrowable e) {
                ToastUtil.getDefault().showToast(e.getMessage());
            }

            @Override
            public void onData(ObjectResponse<MyCollectBean> data) {
                if (data != null) {
                    // The response list replaces dataList; when it is empty the method returns
                    // before touching the header or building pages.
                    dataList.clear();
                    dataList.addAll(data.getData().getList());
                    if (dataList.isEmpty()) return;
                    // The first item is marked selected so its thumbnail shows as current, and its
                    // favourite state sets both collected and the heart icon.
                    MyCollectBean.ListDTO listDTO = dataList.get(0);
                    listDTO.setSelect(true);
                    binding.includedHeader.titleText.setText(listDTO.getName());
                    collected = listDTO.isCollect();
                    binding.includedHeader.rightImage.setImageResource(listDTO.isCollect() ? R.mipmap.heart_image_true : R.mipmap.heart_image);
                    thumbnailAdapter.updateImages(dataList);
                    initPager();
                }
            }
        });
    }

    private void loadForetellData() {
        // The request passes region, seaPressure, timeOrder, weather and date with page size 9999;
        // result handling matches loadCollectData.
        RetrofitClient.getInstance().createService(HttpService.class).initForetellData("1", "9999", "", region, "", "", seaPressure, timeOrder, "", "", weather, date, true, UserPrefs.getPref("token", "")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<ObjectResponse<MyCollectBean>>(this, true, true, false) {
            @Override
            public void onFailure(ExceptionHandle.ResponeThrowable e) {
                ToastUtil.getDefault().showToast(e.getMessage());
            }

            @Override
            public void onData(ObjectResponse<MyCollectBean> data) {
                if (data != null) {
                    dataList.clear();
                    dataList.addAll(data.getData().getList());
                    if (dataList.isEmpty()) return;
                    MyCollectBean.ListDTO listDTO = dataList.get(0);
                    listDTO.setSelect(true);
                    binding.includedHeader.titleText.setText(listDTO.getName());
                    collected = listDTO.isCollect();
                    binding.includedHeader.rightImage.setImageResource(listDTO.isCollect() ? R.mipmap.heart_image_true : R.mipmap.heart_image);
                    thumbnailAdapter.updateImages(dataList);
                    initPager();
                }
            }
        });
    }

    private void loadRadarData() {
        // The request is filtered only by date, with page size 9999; result handling matches
        // loadCollectData.
        RetrofitClient.getInstance().createService(HttpService.class).initRadarData("1", "9999", "", "", "", "", "", date, true, UserPrefs.getPref("token", "")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<ObjectResponse<MyCollectBean>>(this, true, true, false) {
            @Override
            public void onFailure(ExceptionHandle.ResponeThrowable e) {
                ToastUtil.getDefault().showToast(e.getMessage());
            }

            @Override
            public void onData(ObjectResponse<MyCollectBean> data) {
                if (data != null) {
                    dataList.clear();
                    dataList.addAll(data.getData().getList());
                    if (dataList.isEmpty()) return;
                    MyCollectBean.ListDTO listDTO = dataList.get(0);
                    listDTO.setSelect(true);
                    binding.includedHeader.titleText.setText(listDTO.getName());
                    collected = listDTO.isCollect();
                    binding.includedHeader.rightImage.setImageResource(listDTO.isCollect() ? R.mipmap.heart_image_true : R.mipmap.heart_image);
                    thumbnailAdapter.updateImages(dataList);
                    initPager();
                }
            }
        });
    }

    private void loadSatelliteData() {
        // The request is filtered only by date, with page size 9999; result handling matches
        // loadCollectData.
        RetrofitClient.getInstance().createService(HttpService.class).initSatelliteData("1", "9999", "", "", "", "", date, true, UserPrefs.getPref("token", "")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<ObjectResponse<MyCollectBean>>(this, true, true, false) {
            @Override
            public void onFailure(ExceptionHandle.ResponeThrowable e) {
                ToastUtil.getDefault().showToast(e.getMessage());
            }


            @Override
            public void onData(ObjectResponse<MyCollectBean> data) {
                if (data != null) {
                    dataList.clear();
                    dataList.addAll(data.getData().getList());
                    if (dataList.isEmpty()) return;
                    MyCollectBean.ListDTO listDTO = dataList.get(0);
                    listDTO.setSelect(true);
                    binding.includedHeader.titleText.setText(listDTO.getName());
                    collected = listDTO.isCollect();
                    binding.includedHeader.rightImage.setImageResource(listDTO.isCollect() ? R.mipmap.heart_image_true : R.mipmap.heart_image);
                    thumbnailAdapter.updateImages(dataList);
                    initPager();
                }
            }
        });
    }

    private void initView() {
        binding.includedHeader.rightImage.setImageResource(R.mipmap.heart_image);
        binding.includedHeader.rightImage.setVisibility(View.VISIBLE);
        // The heart button drives onCollectClick and the back button closes the screen.
        ViewClickKt.setThrottleClickListener(binding.includedHeader.rightImage, view -> onCollectClick(view));
        ViewClickKt.setThrottleClickListener(binding.includedHeader.backImage, view -> onBackClick(view));
        thumbnailAdapter = new CollectImageAdapter();
        // Thumbnail taps come back through onItemClick.
        thumbnailAdapter.setOnItemClickListener(this);
        binding.thumbnailList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.thumbnailList.setAdapter(thumbnailAdapter);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onCollectClick(View view) {
        // Taps are ignored until some data has loaded, since there is no item to act on.
        if (dataList.isEmpty()) return;
        // For type 1 the item is identified by its collect id; for the other types the item id is
        // used.
        String collectId = String.valueOf(type == 1 ? dataList.get(currentIndex).getCollectId() : dataList.get(currentIndex).getId());
        String ossUrl = dataList.get(currentIndex).getOssUrl();
        String name = dataList.get(currentIndex).getName();
        // The flag and icon flip at once, before the request; changeCollect later overwrites them
        // with the server's outcome. oper "1" collects and "0" removes.
        if (collected) {
            collected = false;
            changeCollect(collectId, ossUrl, name, getImageType(type), "0");
        } else {
            collected = true;
            changeCollect(collectId, ossUrl, name, getImageType(type), "1");
        }
        binding.includedHeader.rightImage.setImageResource(collected ? R.mipmap.heart_image_true : R.mipmap.heart_image);
    }

    private void changeCollect(String collectId, String ossUrl, String name, String type, String oper) {
        // Index captured so the response updates the item that was tapped even if the user has
        // swiped to another page meanwhile; the header changes only when that item is still on
        // screen.
        final int index = currentIndex;
        RetrofitClient.getInstance().createService(HttpService.class).get_successdata(collectId, ossUrl, name, type, oper, UserPrefs.getPref("token", "")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressObserver<ObjectResponse<Object>>(this, true, true, false) {
            @Override
            public void onFailed(ExceptionHandle.ResponeThrowable e) {
                // Any failure leaves the item marked not collected, whichever operation was
                // attempted.
                ToastUtil.getDefault().showToast(e.getMessage());
                dataList.get(index).setCollect(false);
                if (index == currentIndex) {
                    collected = false;
                    binding.includedHeader.rightImage.setImageResource(R.mipmap.heart_image);
                }
            }

            @Override
            public void onSuccess(ObjectResponse<Object> data) {
                // Only code 200 counts as success, and the item's flag then follows oper, e.g.
                // oper "0" with 200 stores false; any other code falls back to not collected.
                if (200 == data.code) {
                    ToastUtil.getDefault().showToast(oper.equals("1") ? "收藏成功" : "取消收藏");
                    dataList.get(index).setCollect(oper.equals("1"));
                    if (index == currentIndex) {
                        collected = oper.equals("1");
                        binding.includedHeader.rightImage.setImageResource(oper.equals("1") ? R.mipmap.heart_image_true : R.mipmap.heart_image);
                    }
                } else {
                    dataList.get(index).setCollect(false);
                    if (index == currentIndex) {
                        collected = false;
                        binding.includedHeader.rightImage.setImageResource(R.mipmap.heart_image);
                    }
                }
                // ShowImageActivity.this.type is needed because the parameter named type shadows
                // the field here; type-1 screens post the event built with 1, the others the
                // no-argument event, after every response that reaches onSuccess.
                EventBus.getDefault().post(ShowImageActivity.this.type==1?new EventShowImage(1):new EventShowImage());
            }

        });
    }

    private String getImageType(int type) {
        String typeTo = "";
        switch (type) {
            case 1:
                // For type 1 the kind comes from the item itself: "2" gives "ldt", "3" gives "wxt"
                // and "4" gives "ygt"; any other value leaves the empty string.
                String type1 = dataList.get(currentIndex).getType();
                switch (type1) {
                    case "2":
                        typeTo = "ldt";
                        break;
                    case "3":
                        typeTo = "wxt";
                        break;
                    case "4":
                        typeTo = "ygt";
                        break;
                }
                break;
            // For the other screen types the kind follows the type directly, e.g. type 3 always
            // maps to "wxt", and an unknown type returns the empty string.
            case 2:
                typeTo = "ldt";
                break;
            case 3:
                typeTo = "wxt";
                break;
            case 4:
                typeTo = "ygt";
                break;
        }
        return typeTo;
    }

    public void initTimer() {
        // Each call makes a new Timer; the first tick fires at once and then one follows every
        // second, each posting what 1 to the handler.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        }, 0, 1000);
    }

    @Subscribe
    public void onMessageEvent(EventShowImage message) {
    }


    private void initPager() {
        for (int i = 0; i < dataList.size(); i++) {
            // One zoomable view per item, loaded with Glide; the same background image shows while
            // the image loads and when it fails.
            TounChImageView imageView = new TounChImageView(this);
            Glide.with(this).load(dataList.get(i).getOssUrl()).placeholder(R.mipmap.ziliaoku_bj).error(R.mipmap.ziliaoku_bj).into(imageView);
            views.add(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping any page toggles auto-play: stopping cancels the timer, and starting
                    // creates a new one that continues from currentIndex. Both branches show the
                    // indicator at once, and the what-2 message 500 ms later hides it if playback
                    // is running.
                    if (playing) {
                        if (timer != null) timer.cancel();
                        playing = false;
                        binding.closeImage.setVisibility(View.VISIBLE);
                        binding.closeImage.setImageResource(R.mipmap.play_image);
                        handler.sendEmptyMessageDelayed(2,500);
                    } else {
                        initTimer();
                        playing = true;
                        binding.closeImage.setVisibility(View.VISIBLE);
                        binding.closeImage.setImageResource(R.mipmap.start_image);
                        handler.sendEmptyMessageDelayed(2,500);
                    }

                }
            });
        }
        // The adapter serves the views list built above, so pages and dataList items are matched
        // by index.
        ImagePagerAdapter adapter = new ImagePagerAdapter();
        binding.imagePager.setAdapter(adapter);
        binding.imagePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeping currentIndex here means swipes, thumbnail taps and auto-play all agree
                // on the page that the favourite button and playback act on.
                currentIndex = position;
                binding.thumbnailList.smoothScrollToPosition(position);
                if (dataList != null) {
                    MyCollectBean.ListDTO listDTO = dataList.get(position);
                    String name = listDTO.getName();
                    binding.includedHeader.titleText.setText(name);
                    collected = listDTO.isCollect();
                    binding.includedHeader.rightImage.setImageResource(listDTO.isCollect() ? R.mipmap.heart_image_true : R.mipmap.heart_image);
                    // Exactly one item is flagged selected, so after updateImages the thumbnail
                    // strip highlights only the current page.
                    for (int i = 0; i < dataList.size(); i++) {
                        if (position == i) {
                            dataList.get(i).setSelect(true);
                        } else {
                            dataList.get(i).setSelect(false);
                        }
                    }
                    thumbnailAdapter.updateImages(dataList);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Restores the saved page after the activity is recreated; without saved state
        // currentPosition stays 0.
        if (savedState != null) {
            currentPosition = savedState.getInt("STATE_POSITION");
        }
        binding.imagePager.setCurrentItem(currentPosition);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Moving to a different page fires onPageSelected, which updates the header, the heart and
        // the thumbnails.
        binding.imagePager.setCurrentItem(position);
    }

    /**
     * The pages are the prebuilt views list. The object returned for a page is the view itself, so
     * isViewFromObject compares by identity.
     */
    class ImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {


        @Override
        public int getCount() {
            // Pages come from the views list, not dataList, so the count matches the views built
            // by initPager.
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view stays in the list so instantiateItem can add it again when the page comes
            // back.
            container.removeView(views.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            // A view must be removed in destroyItem before it is added again, since adding a view that still
            // has a parent throws.
            container.addView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return view;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 清除handler
        handler.removeCallbacksAndMessages(null);
        // Cancelling and dropping the timer, together with clearing the handler queue, stops page
        // advances and indicator refreshes while the screen is not visible.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

}
