/*
 * Shows one airport's weather details and its attachment list. The intent "id" extra is sent with
 * the stored token to getAirporDetail; the response is bound to the layout and each picture-info
 * entry becomes an AnnexDataBean row in the adapter. Tapping a row looks up annexList by position
 * and opens that attachment's URL through FileOpener.
 */
package com.brilator.views.weather;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brilator.app.BaseActivity;
import com.brilator.entities.AnnexDataBean;
import com.brilator.networks.ExceptionHandle;
import com.brilator.networks.HttpService;
import com.brilator.networks.ObjectResponse;
import com.brilator.utils.UserPrefs;
import com.brilator.utils.ViewClickKt;
import com.brilator.utils.ToastUtil;
import com.brilator.views.diapopu.flytoolsmanager.BindingQuickAdapter;
import com.brilator.views.sanhu.R;
import com.brilator.views.weather.airportinfomation.NewAirPorRecBean;
import com.brilator.views.weather.airportinfomation.PicInfoDTO;

import java.util.ArrayList;

import com.brilator.networks.RetrofitClient;
import app.net.observer.LoadingObserver;

import files.FileOpener;

import app.databinding2.AirportInfoBinding2;
import app.databinding2.AnnexItemBinding;
import app.databinding2.LayoutEmptyBinding;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

//机场气象信息
public class AirportInfomationActivity extends BaseActivity {

    private AirportInfoBinding2 binding;
    private String airportId;
    /**
     * Each row binds its AnnexDataBean to the item_annex layout's data-binding variable.
     */
    private BindingQuickAdapter<AnnexDataBean, AnnexItemBinding> adapter = new BindingQuickAdapter<AnnexDataBean, AnnexItemBinding>(R.layout.item_annex) {
        @Override
        public void onBindingConvert(AnnexItemBinding binding, AnnexDataBean item, BaseViewHolder holder) {
            binding.setAnnexData(item);
        }
    };
    /**
     * Rebuilt on each successful load; item clicks index into it, so it must match the rows shown.
     */
    private ArrayList<AnnexDataBean> annexList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_airportinfomation_layout);
        binding.setLifecycleOwner(this);
        // Passed to the request as given, without a null check.
        airportId = getIntent().getStringExtra("id");
        initView();
    }

    private void initView() {
        binding.includedTitle.titleText.setText("机场气象信息");
        ViewClickKt.setThrottleClickListener(binding.includedTitle.backView, this::onBackClick);
        loadAirportInfo();
    }

    private void loadAirportInfo() {
        // The listener and empty view are set before the request starts, so an empty or failed
        // result already shows the empty layout.
        adapter.setOnItemClickListener(this::onItemClick);

        adapter.setEmptyView(LayoutEmptyBinding.inflate(getLayoutInflater()).getRoot());
        binding.recyclerView.setAdapter(adapter);

        RetrofitClient.getInstance().createService(HttpService.class).getAirporDetail(airportId, UserPrefs.getPref("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<ObjectResponse<NewAirPorRecBean>>(this, true, false, false) {
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        ToastUtil.getDefault().showToast(e.getMessage());
                        // On failure the adapter gets a fresh empty list so the empty view
                        // appears, while annexList keeps its previous entries.
                        adapter.setNewInstance(new ArrayList<>());
                    }

                    @Override
                    public void onData(ObjectResponse<NewAirPorRecBean> response) {
                        // With null data nothing on the screen changes.
                        if (response.getData() != null) {
                            binding.setAirport(response.getData());

                            // Name and creation time are also set directly on the text views, in
                            // addition to binding the whole object.
                            binding.textName.setText(response.getData().getAirportName());
                            binding.textCount.setText("发布日期：" + response.getData().getCreateTime());

                            // Cleared first so a repeated load does not append duplicate rows.
                            annexList.clear();
                            for (PicInfoDTO info :
                                    response.getData().getPicInfo()) {
                                // Each entry's id becomes the row's base, its url the download URL
                                // and its name the file name.
                                AnnexDataBean annexDataBean = new AnnexDataBean();
                                annexDataBean.setBase(info.getId());
                                annexDataBean.setDownUrl(info.getUrl());
                                annexDataBean.setFimeName(info.getName());
                                annexList.add(annexDataBean);
                            }
                            adapter.setNewInstance(annexList);

                        }
                    }
                });

    }

    /**
     * The tapped position is read from annexList, so its URL and file name belong to the row shown
     * at that position.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FileOpener.openFile(this, annexList.get(position).getDownUrl(), annexList.get(position).getFimeName(), "com.brilator.views.sanhu.fileprovider", null);

    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
