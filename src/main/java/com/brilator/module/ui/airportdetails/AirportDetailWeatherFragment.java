/*
 * Shows one kind of airport weather report as a RecyclerView list. newInstance stores the airport
 * id, the report type and a loading callback. onViewCreated builds the adapter over the beans list
 * and then calls loadWeather. loadWeather requests the weather on the io scheduler and, on the
 * main thread, refills beans from the list that matches weatherType before notifying the adapter.
 * onDestroyView disposes the subscription so that a late response no longer reaches this fragment.
 */
package com.brilator.module.ui.airportdetails;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.networks.HttpService;
import com.brilator.networks.ObjectResponse;
import com.brilator.networks.RetrofitClient;

import java.util.ArrayList;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class AirportDetailWeatherFragment extends Fragment {

    /**
     * The adapter holds this same list instance. loadWeather clears and refills it in place, so
     * assigning a new list here would cut it off from the adapter.
     */
    private ArrayList<AirportDetailWeather.MetarBean> beans = new ArrayList<>();
    /**
     * These fields belong to each instance and are set by newInstance.
     */
    private String airportId, weatherType;
    /**
     * Called from onNext, onError and onComplete.
     */
    private LoadingCallback finishCallback;
    private AirportWeatherAdapter adapter;
    private DisposableObserver<ObjectResponse<AirportDetailWeather>> weatherObserver;

    private RecyclerView createRecyclerView() {
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new SnappingLinearLayoutManager(requireContext()));
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(layoutParams);
        return recyclerView;
    }

    /**
     * 创建机场详情页面天气Fragment
     */
    public static AirportDetailWeatherFragment newInstance(String airportId, String weatherType, LoadingCallback finishCallback) {
        AirportDetailWeatherFragment fragment = new AirportDetailWeatherFragment();
        fragment.airportId = airportId;
        fragment.weatherType = weatherType;
        fragment.finishCallback = finishCallback;
        return fragment;
    }

    /**
     * 加载机场天气数据
     */
    private void loadWeather() {
        try {
            // If either value is empty, no request is made, the list stays empty and
            // finishCallback is never called.
            if (TextUtils.isEmpty(airportId) || TextUtils.isEmpty(weatherType)) {
                return;
            }

            // The request runs on an io thread and the results arrive on the main thread, so beans
            // and the adapter are only changed on the main thread.
            weatherObserver = RetrofitClient.getInstance().createService(HttpService.class)
                    .getAirportWeatherInfo(airportId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<ObjectResponse<AirportDetailWeather>>() {
                        @Override
                        public void onNext(ObjectResponse<AirportDetailWeather> response) {
                            if (finishCallback != null) {
                                finishCallback.finish();
                            }

                            try {
                                AirportDetailWeather weatherContent = response.getData();
                                beans.clear();
                                // Uses contains and checks METAR, then SPECI, then TAF. For
                                // example, a type of "METAR/TAF" selects the metar list. A type
                                // matching none of the three leaves the list empty.
                                if (weatherType.contains("METAR")) {
                                    // A null response body or a null list throws here, and the
                                    // exception goes to the catch below without notifying the
                                    // adapter.
                                    beans.addAll(weatherContent.getMetar());
                                } else if (weatherType.contains("SPECI")) {
                                    beans.addAll(weatherContent.getSpeci());
                                } else if (weatherType.contains("TAF")) {
                                    beans.addAll(weatherContent.getTaf());
                                }
                                // An empty result becomes a single header bean, so the list holds
                                // at least one entry after this step.
                                if (beans.isEmpty()) {
                                    AirportDetailWeather.MetarBean bean = new AirportDetailWeather.MetarBean();
                                    bean.setHeader(true);
                                    beans.add(bean);
                                }
                                adapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (finishCallback != null) {
                                finishCallback.finish();
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (finishCallback != null) {
                                finishCallback.finish();
                            }
                        }
                    });
        } catch (Exception e) {
            // Catches exceptions raised while the request is being built or subscribed.
            e.printStackTrace();
        }
    }

    /**
     * 滚动到某位
     */
    private static void scrollToPosition(View root, AirportDetailWeather.MetarBean item, int position) {
        // The cast holds because onCreateView returns the RecyclerView itself as the root view.
        RecyclerView rv = (RecyclerView) root;
        rv.smoothScrollToPosition(position);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createRecyclerView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created before loadWeather so that onNext has something to notify. A
        // click on an item scrolls the list to that item's position.
        adapter = new AirportWeatherAdapter(beans,
                (item, position) -> scrollToPosition(view, item, position));
        ((RecyclerView) view).setAdapter(adapter);
        loadWeather();
    }

    @Override
    public void onDestroyView() {
        // Still null when loadWeather returned early without a request.
        if (weatherObserver != null) {
            weatherObserver.dispose();
        }
        super.onDestroyView();
    }

    public interface LoadingCallback {
        void finish();
    }

}
