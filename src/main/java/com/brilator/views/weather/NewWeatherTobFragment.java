/*
 * Shows a weather home screen with a grid of entry cards, whose visibility comes from a permission
 * tree, and up to four thumbnail-and-count slots filled from a weather home request. onCreateView
 * inflates the binding, registers for sticky EventShowImage events, sets up the cards, then shows
 * a loading dialog and fires the request. Each later event fetches the same data again. The
 * response callback fills the slots on the main thread and dismisses the dialog, which is held
 * only through a weak reference. A card click needs network access and a showType other than 1
 * before it opens the matching screen with a type extra.
 */
package com.brilator.views.weather;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.brilator.app.BaseApplication;
import com.brilator.beans.PermissionTreeBean;
import com.brilator.beans.event.EventShowImage;
import com.brilator.module.common.BaseFragment;
import com.brilator.module.ui.loading.ProgressDialogFragment;
import com.brilator.networks.ExceptionHandle;
import com.brilator.networks.HttpService;
import com.brilator.networks.ObjectResponse;
import com.brilator.utils.NetworkManager;
import com.brilator.utils.ToastUtil;
import com.brilator.utils.UserPrefs;
import com.brilator.utils.ViewClickKt;
import com.brilator.views.sanhu.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.databinding2.WeatherLayoutBinding;
import app.net.observer.LoadingObserver;
import com.brilator.networks.RetrofitClient;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class NewWeatherTobFragment extends BaseFragment {
    /**
     * Assigned in onCreateView before the event registration and before any request is subscribed,
     * so the response callbacks always find it set.
     */
    private WeatherLayoutBinding binding;
    /**
     * Null when no dialog is tracked. The dialog is held only weakly, so get() must be checked
     * before each use, as both dialog helpers do.
     */
    private WeakReference<ProgressDialogFragment> progressDialogRef = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = WeatherLayoutBinding.inflate(inflater, container, false);
        // onCreateView can run again for a rebuilt view while the fragment is still registered,
        // because unregistering happens only in onDestroy. EventBus rejects registering the same
        // subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            // As a sticky subscriber, this fragment gets any previously posted EventShowImage
            // during this call, so a request can start before initData starts its own.
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register in onCreateView. It runs when the fragment is destroyed, not
        // its view, so events keep arriving while the view is torn down and rebuilt.
        EventBus.getDefault().unregister(this);
    }


    /**
     * POSTING runs the handler on the poster's thread. loadWeatherHome only subscribes: the work
     * runs on the io scheduler and the results come back on the main thread. The event's content
     * is ignored, and it serves only as a signal to reload.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onMessageEvent(EventShowImage notify) {
        loadWeatherHome();
    }

    private void loadWeatherHome() {
        // The token is read from preferences with an empty-string default, so a missing token is
        // still sent and does not stop the call.
        RetrofitClient.getInstance().createService(HttpService.class).getWeatherHome(UserPrefs.getPref("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<ObjectResponse<List<WeatherHomeBean>>>(getActivity(), false, false, false) {
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable errorInfo) {
                        // The dialog is dismissed on failure too; otherwise the loading dialog
                        // shown by initData would stay up.
                        ToastUtil.getDefault().showToast(errorInfo.getMessage());
                        hideProgressDialog();
                    }

                    @Override
                    public void onData(ObjectResponse<List<WeatherHomeBean>> weatherBeanObjectResponse) {
                        List<WeatherHomeBean> recList = weatherBeanObjectResponse.getData();
                        // A null or empty list leaves all four slots as they were, and only the
                        // dialog is hidden.
                        if (recList != null && recList.size() > 0) {
                            WeatherHomeBean first = recList.get(0);
                            // Slots are filled by position, not in view-name order: item 0 goes to
                            // imageView2/textView2, item 1 to imageView1/textView4, item 2 to
                            // imageView3/textView6 and item 3 to imageView4/textView8. Items past
                            // the fourth are ignored, and with two items the third and fourth
                            // slots keep their earlier content. Using the application context ties
                            // the load to the app rather than to this fragment, and a failed load
                            // shows the default weather image.
                            Glide.with(BaseApplication.getAppContext())
                                    .load(first.getThumb())
                                    .error(R.mipmap.weather_default_image)
                                    .into(binding.imageView2);
                            // Concatenating with an empty string yields a String, so the
                            // CharSequence overload of setText is used rather than the one that
                            // takes a resource id.
                            binding.textView2.setText("" + first.getPicCount());
                            if (recList.size() > 1) {
                                WeatherHomeBean second = recList.get(1);
                                Glide.with(BaseApplication.getAppContext())
                                        .load(second.getThumb())
                                        .error(R.mipmap.weather_default_image)
                                        .into(binding.imageView1);
                                binding.textView4.setText("" + second.getPicCount());
                            }
                            if (recList.size() > 2) {
                                WeatherHomeBean third = recList.get(2);
                                Glide.with(BaseApplication.getAppContext())
                                        .load(third.getThumb())
                                        .error(R.mipmap.weather_default_image)
                                        .into(binding.imageView3);
                                binding.textView6.setText("" + third.getPicCount());
                            }
                            if (recList.size() > 3) {
                                WeatherHomeBean fourth = recList.get(3);
                                Glide.with(BaseApplication.getAppContext())
                                        .load(fourth.getThumb())
                                        .error(R.mipmap.weather_default_image)
                                        .into(binding.imageView4);
                                binding.textView8.setText("" + fourth.getPicCount());
                            }
                        }
                        // Runs for both empty and non-empty results. When the request came from an
                        // event and no dialog was shown, the reference is null and this does
                        // nothing.
                        hideProgressDialog();
                    }
                });
    }

    private void initData() {
        // The dialog is shown before the request starts, so the callbacks that call
        // hideProgressDialog have a dialog to dismiss.
        showProgressDialog(this);
        loadWeatherHome();
    }

    private void initView() {
        // initPermissionTree comes from the base class. A null result leaves every card in its
        // layout default state with no click listener.
        ArrayList<PermissionTreeBean> treeBeans = initPermissionTree();
        if (treeBeans != null) {
            for (PermissionTreeBean permissionTreeBean : treeBeans) {
                // Only top-level nodes with exactly this alias are read, and their children decide
                // the cards. Every other top-level node is skipped.
                if ("气象".equals(permissionTreeBean.getAlias())){
                    for (PermissionTreeBean childrenBean : permissionTreeBean.getChildren()) {
                        // showType 0 and 1 show the entry; 1 is refused when clicked
                        switch (childrenBean.getAlias()){
                            // Each known child alias maps to one card. Unknown aliases have no
                            // effect, and if an alias repeats, the later child's visibility and
                            // listener replace the earlier ones.
                            case "my_weather":
                                binding.cardView7.setVisibility(childrenBean.getShowType() == 0 || childrenBean.getShowType() == 1 ? View.VISIBLE : View.GONE);
                                // The listener is set even when the card is hidden. It captures
                                // this child so the handler reads its showType at click time.
                                ViewClickKt.setThrottleClickListener(binding.cardView7, v -> onMyWeatherClick(childrenBean,v));

                                break;
                            case "collect":
                                binding.cardView3.setVisibility(childrenBean.getShowType() == 0 || childrenBean.getShowType() == 1 ? View.VISIBLE : View.GONE);
                                ViewClickKt.setThrottleClickListener(binding.cardView3, v -> onCollectClick(childrenBean,v));

                                break;
                            case "air_line":
                                binding.cardView1.setVisibility(childrenBean.getShowType() == 0 || childrenBean.getShowType() == 1 ? View.VISIBLE : View.GONE);
                                ViewClickKt.setThrottleClickListener(binding.cardView1, v -> onAirLineClick(childrenBean,v));

                                break;
                            case "airport":
                                binding.cardView2.setVisibility(childrenBean.getShowType() == 0 || childrenBean.getShowType() == 1 ? View.VISIBLE : View.GONE);
                                ViewClickKt.setThrottleClickListener(binding.cardView2, v -> onAirportClick(childrenBean,v));

                                break;
                            case "radar":
                                binding.cardView5.setVisibility(childrenBean.getShowType() == 0 || childrenBean.getShowType() == 1 ? View.VISIBLE : View.GONE);
                                ViewClickKt.setThrottleClickListener(binding.cardView5, v -> onRadarClick(childrenBean,v));

                                break;
                            case "satellite":
                                binding.cardView6.setVisibility(childrenBean.getShowType() == 0 || childrenBean.getShowType() == 1 ? View.VISIBLE : View.GONE);
                                ViewClickKt.setThrottleClickListener(binding.cardView6, v -> onSatelliteClick(childrenBean,v));

                                break;
                            case "advance_notice":
                                binding.cardView4.setVisibility(childrenBean.getShowType() == 0 || childrenBean.getShowType() == 1 ? View.VISIBLE : View.GONE);
                                ViewClickKt.setThrottleClickListener(binding.cardView4, v -> onAdvanceNoticeClick(childrenBean,v));

                                break;
                        }
                    }
                }
            }
        }



    }

    /**
     * Every click handler checks in the same order: offline first, then the showType 1 refusal,
     * and only then navigation. With no network, a showType 1 entry shows the offline message
     * rather than the refusal. This handler opens MyWeatherActivity with no extra.
     */
    private void onMyWeatherClick(PermissionTreeBean childrenBean,View v) {
        if (!NetworkManager.isNetworkAvailable()) {
            ToastUtil.getDefault().showToast("当前为离线模式，我的气象须在线查看！");
        } else {
            if (childrenBean.getShowType() == 1) {
                ToastUtil.getDefault().showToast("暂时不可用,请联系运营商");
                return;
            }
            startActivity(new Intent(getContext(), MyWeatherActivity.class));
        }
    }

    private void onCollectClick(PermissionTreeBean childrenBean,View v) {
        if (!NetworkManager.isNetworkAvailable()) {
            ToastUtil.getDefault().showToast("当前为离线模式，我的收藏须在线查看！");
        } else {
            if (childrenBean.getShowType() == 1) {
                ToastUtil.getDefault().showToast("暂时不可用,请联系运营商");
                return;
            }
            Intent intent = new Intent(getContext(), ScreenWeatherActivity.class);
            // ScreenWeatherActivity serves four cards, told apart by this type: collect is 1,
            // radar 2, satellite 3 and advance notice 4.
            intent.putExtra("type",1);
            startActivity(intent);
        }

    }

    private void onAirLineClick(PermissionTreeBean childrenBean,View v) {
        if (!NetworkManager.isNetworkAvailable()) {
            ToastUtil.getDefault().showToast("当前为离线模式，常用航线气象信息须在线查看！");
        } else {
            if (childrenBean.getShowType() == 1) {
                ToastUtil.getDefault().showToast("暂时不可用,请联系运营商");
                return;
            }
            Intent intent = new Intent(getContext(), AirportListInfomationActivity.class);
            // AirportListInfomationActivity serves both the air line and airport cards: air line
            // passes 2 and airport passes 1.
            intent.putExtra("type",2);
            startActivity(intent);
        }

    }

    private void onAirportClick(PermissionTreeBean childrenBean,View v) {
        if (!NetworkManager.isNetworkAvailable()) {
            ToastUtil.getDefault().showToast("当前为离线模式，机场气象信息须在线查看！");
        } else {
            if (childrenBean.getShowType() == 1) {
                ToastUtil.getDefault().showToast("暂时不可用,请联系运营商");
                return;
            }
            Intent intent = new Intent(getContext(), AirportListInfomationActivity.class);
            intent.putExtra("type",1);
            startActivity(intent);
        }

    }

    private void onRadarClick(PermissionTreeBean childrenBean,View v) {
        if (!NetworkManager.isNetworkAvailable()) {
            ToastUtil.getDefault().showToast("当前为离线模式，雷达图须在线查看！");
        } else {
            if (childrenBean.getShowType() == 1) {
                ToastUtil.getDefault().showToast("暂时不可用,请联系运营商");
                return;
            }
            Intent intent = new Intent(getContext(), ScreenWeatherActivity.class);
            intent.putExtra("type",2);
            startActivity(intent);
        }

    }

    private void onSatelliteClick(PermissionTreeBean childrenBean,View v) {
        if (!NetworkManager.isNetworkAvailable()) {
            ToastUtil.getDefault().showToast("当前为离线模式，卫星图须在线查看！");
        } else {
            if (childrenBean.getShowType() == 1) {
                ToastUtil.getDefault().showToast("暂时不可用,请联系运营商");
                return;
            }
            Intent intent = new Intent(getContext(), ScreenWeatherActivity.class);
            intent.putExtra("type",3);
            startActivity(intent);
        }

    }

    private void onAdvanceNoticeClick(PermissionTreeBean childrenBean,View v) {
        if (!NetworkManager.isNetworkAvailable()) {
            ToastUtil.getDefault().showToast("当前为离线模式，预告图须在线查看！");
        } else {
            if (childrenBean.getShowType() == 1) {
                ToastUtil.getDefault().showToast("暂时不可用,请联系运营商");
                return;
            }
            Intent intent = new Intent(getContext(), ScreenWeatherActivity.class);
            intent.putExtra("type",4);
            startActivity(intent);
        }

    }

    private void showProgressDialog(Fragment fragment) {
        // Any dialog still referenced is dismissed first, so repeated calls do not leave two
        // loading dialogs up.
        if (progressDialogRef != null && progressDialogRef.get() != null) {
            progressDialogRef.get().dismissAllowingStateLoss();
            progressDialogRef = null;
        }
        // With no attached activity, nothing is shown, and the reference is already cleared by the
        // step above.
        if (getActivity() == null || !fragment.isAdded()) {
            return;
        }
        // The dialog is created on this fragment's child fragment manager, so it belongs to this
        // fragment.
        progressDialogRef = new WeakReference<>(ProgressDialogFragment.newInstance(fragment.getChildFragmentManager(), "加载中"));
        progressDialogRef.get().showPending();
    }

    private void hideProgressDialog() {
        // Clearing the reference after dismissal makes a second call do nothing, so calling it
        // from both callbacks or without a shown dialog is harmless.
        if (progressDialogRef != null && progressDialogRef.get() != null) {
            progressDialogRef.get().dismissAllowingStateLoss();
            progressDialogRef = null;
        }
    }
}
