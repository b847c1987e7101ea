/*
 * Container for an airport's data tab. On view creation it reads the "naipId" argument and shows
 * the child fragment for position 0 inside frameLayout. It also wires the delete and download
 * buttons, which start hidden until setButtonsVisible(true) is called. Child fragments are created
 * once per position, cached, and given the airport id under the key "id". Switching tabs hides
 * every child and then shows or adds the chosen one. Both buttons act only on a download-type
 * child that is currently visible.
 */
package com.brilator.views.fragment.airport;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brilator.module.common.BaseFragment;
import com.brilator.module.common.CommonUiHelper;
import com.brilator.utils.NetworkManager;
import com.brilator.utils.RateLimiter;
import com.brilator.utils.ToastUtil;
import com.brilator.views.fragment.airport.civilAviation.AirportDetailDataDownLoadFragment;
import com.brilator.views.fragment.airport.civilAviation.AirportDetailDataIsDownLoadFragment;
import com.brilator.views.sanhu.R;

import java.io.File;
import java.util.HashMap;

/**
 * 下载资料／删除资料
 */
public class AirportDetailDataFragment extends BaseFragment {
    private boolean isDataLoaded = false;
    /**
     * Computed once per instance when the field is initialised, and it ends with a slash.
     */
    String dataDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/efb/data/";
    /**
     * Keyed by tab position, and it lives as long as the fragment instance, so a recreated view
     * reuses the same child objects.
     */
    private final HashMap<Integer, Fragment> fragmentCache = new HashMap<>();
    Unbinder binding;
    private String airportId;

    /**
     * Any position other than 0 or 1 gets the same fragment type as position 1.
     */
    private Fragment createChildFragment(int position) {
        // 根据位置创建子Fragment
        switch (position) {
            case 0:
                return new AirportDetailDataDownLoadFragment();
            case 1:
                return new AirportDetailDataIsDownLoadFragment();
            default:
                return new AirportDetailDataIsDownLoadFragment();
        }
    }

    /**
     * For example, the first switchTab(0) finds no children to hide, creates the download
     * fragment, caches it under 0 and adds it; a later switchTab(1) hides that child and creates
     * and caches position 1.
     */
    private void switchTab(int position) {
        // 使用FragmentTransaction管理Fragment替换
        FragmentTransaction trans = getChildFragmentManager().beginTransaction();
        for (Fragment fragment_v : getChildFragmentManager().getFragments()) {
            trans.hide(fragment_v);
        }

        // 检查fragmentCache中是否已有该Fragment
        if (fragmentCache.containsKey(position)) {
            // 如果已经有了该Fragment，则显示它
            Fragment fragment = fragmentCache.get(position);
            // A cached child that is no longer attached to the child manager is added again
            // instead of shown.
            if (fragment.isAdded()) {
                trans.show(fragment);
            } else {
                trans.add(R.id.frameLayout, fragment);
            }
        } else {
            // 根据不同的position创建相应的Fragment实例
            Fragment fragment = createChildFragment(position);
            Bundle bundle = new Bundle();
            // The child reads the id under "id", while this fragment receives it as "naipId";
            // airportId must already be set when this runs.
            bundle.putString("id", airportId);
            fragment.setArguments(bundle);

            fragmentCache.put(position, fragment);
            trans.add(R.id.frameLayout, fragment);
        }
        // Commit is asynchronous, so getFragments only reflects this change after the transaction
        // has executed.
        trans.commit();
    }

    /* 控制按钮显示 */
    private TextView tvDelete;
    private TextView tvDownload;

    private void initViews(View v) {
        tvDelete = v.findViewById(R.id.tv_delete);
        tvDownload = v.findViewById(R.id.tv_download);
        // Because initViews runs after ButterKnife.bind, these calls replace the debouncing
        // listeners the binding installed, so clicks reach onClick directly.
        tvDelete.setOnClickListener(this);
        tvDownload.setOnClickListener(this);
        setButtonsVisible(false); // 初始隐藏
    }

    public void setButtonsVisible(boolean visible) {
        // Calls made before initViews has found the buttons are ignored.
        if (tvDelete == null || tvDownload == null) return;
        int vis = visible ? View.VISIBLE : View.GONE;
        tvDelete.setVisibility(vis);
        tvDownload.setVisibility(vis);
    }

    public AirportDetailDataFragment() {
    }

    public static AirportDetailDataFragment newInstance(String id) {
        AirportDetailDataFragment fragment = new AirportDetailDataFragment();
        Bundle args = new Bundle();
        // The key must match the one onCreateView reads.
        args.putString("naipId", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @OnClick({R.id.tv_delete, R.id.tv_download})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                //删除资料
                CommonUiHelper.INSTANCE.showHangarDialog(requireContext(),"删除机场资料","确定删除当前机场资料吗？",null,false,"取消",0L,()->{
                    for (Fragment fragment : getChildFragmentManager().getFragments()) {
                        if (fragment instanceof AirportDetailDataDownLoadFragment && fragment.isVisible())
                            ((AirportDetailDataDownLoadFragment) fragment).deleteDownloaded();
                    }
                    ToastUtil.getDefault().showToast("删除成功");
                    return null;
                });
                break;
            case R.id.tv_download:
                //下载资料
                // 有网络则下载，无网络则提示检查网络
                if (NetworkManager.isNetworkAvailable()) {
                    if (RateLimiter.isRapidRepeat(1500)) { // 限制在1500毫秒内只能执行一次
                        ToastUtil.getDefault().showToast("您点击的太快了");
                        return;
                    }
                    try {
                        // 创建下载目录
                        File dataDir = new File(dataDirPath);
                        // mkdirs creates the whole data path under external storage when any part
                        // of it is missing.
                        if (!dataDir.exists()) {
                            dataDir.mkdirs();
                        }

                        for (Fragment fragment : getChildFragmentManager().getFragments()) {
                            if (fragment instanceof AirportDetailDataDownLoadFragment && fragment.isVisible()) {
                                // A child that already has everything shows a toast and is
                                // skipped, and the loop moves on to the next child.
                                if (((AirportDetailDataDownLoadFragment) fragment).isAllDownloaded()) {
                                    ToastUtil.getDefault().showToast("文件已全部下载");
                                    continue;
                                }
                                ((AirportDetailDataDownLoadFragment) fragment).downloadAll();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.getDefault().showToast("当前网络不可用，请检查网络情况！");
                }
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_airportdetail_data, container, false);
        binding = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();

        if (bundle != null) {
            airportId = bundle.getString("naipId");
        }
        // airportId is read before this call so that the first child receives the id; the buttons
        // are looked up only afterwards.
        switchTab(0);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a repeated onDestroyView a no-op, avoiding the exception a
        // second unbind throws.
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }
}
