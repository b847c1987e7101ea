/*
 * Shows a bottom sheet that lists live status messages from the parent FlightFragment's status
 * bar, followed by alarm items fetched from the network. initViews builds the RecyclerView and its
 * adapter over displayItems, shows the live messages at once, then calls loadAlarmData when the
 * network is up. loadAlarmData keeps only the alarms that have no expiry or have not yet expired,
 * stores them in validAlarms and calls refreshList, which rebuilds displayItems from both sources
 * and notifies the adapter. When the adapter reports a finished vector download, a dialog offers
 * to refresh the parent's map. Without a FlightFragment parent, the list stays empty and no prompt
 * is shown.
 */
package com.brilator.presenters;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.brilator.adapter.map.msg.AlaremDownLoadAdapter;
import com.brilator.beans.ResourceBean;
import com.brilator.module.ui.message.MessageType;
import com.brilator.networks.ExceptionHandle;
import com.brilator.networks.HttpService;
import com.brilator.networks.ObjectResponse;
import com.brilator.networks.ProgressObserver;
import com.brilator.networks.RetrofitClient;
import com.brilator.utils.LogUtil2;
import com.brilator.utils.NetworkManager;
import com.brilator.utils.UserPrefs;
import com.brilator.views.fragment.flightmap.FlightFragment;
import com.brilator.views.sanhu.R;
import com.brilator.module.ui.location.flightstatusbar.FlightStatusBarPresenter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dialog.ConfirmDialog;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class AlaremDownLoadFragment extends BottomSheetDialogFragment {

    /**
     * Reused for each request; put overwrites the two keys, so the serialized body always carries
     * pageNumber 1 and pageSize 100.
     */
    private final Map<String, Object> requestParams = new HashMap<>();

    /**
     * Null before onCreateView and after onDestroyView; refreshList returns early while it is
     * null.
     */
    private AlaremDownLoadAdapter adapter;

    // 最终展示的列表（实时消息在前，alarm 数据在后）
    private final List<ResourceBean.ListDTO> displayItems = new ArrayList<>();

    // 持有 alarm 数据快照，用于合并
    private final List<ResourceBean.ListDTO> validAlarms = new ArrayList<>();

    public static AlaremDownLoadFragment newInstance() {
        return new AlaremDownLoadFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog instanceof BottomSheetDialog) {
            final BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            // Sheet setup waits until the dialog is shown, so the design_bottom_sheet view is
            // looked up in the displayed dialog.
            bottomSheetDialog.setOnShowListener(d -> setupBottomSheet(bottomSheetDialog, d));
        }
        return dialog;
    }

// 设置 BottomSheet 行为
    private void setupBottomSheet(BottomSheetDialog dialog, DialogInterface d) {
        FrameLayout sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        // If the container is not found, the sheet keeps its default peek height and state, and no
        // callback is added.
        if (sheet == null) return;


        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(sheet);
        int peekHeight = getPeekHeight();
        // The peek height applies when the sheet collapses; the next line still opens it fully
        // expanded.
        behavior.setPeekHeight(peekHeight);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.addBottomSheetCallback(new SheetStateCallback(this));
    }

    protected int getPeekHeight() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        // Leaves two thirds of the screen height, with integer division: heightPixels 2400 gives
        // 2400 - 800 = 1600.
        return screenHeight - screenHeight / 3;
    }


    @SuppressLint("MissingInflatedId")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment attaches the root view itself.
        View root = inflater.inflate(R.layout.dialog_fragment_alaremdownload, container, false);
        initViews(root);
        return root;
    }

    private void initViews(View root) {
        Context ctx = getContext();
        // With no context the views stay without a layout manager or adapter, and no data is
        // loaded.
        if (ctx == null) return;

        RecyclerView rvList = root.findViewById(R.id.rec_list);
        rvList.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        root.findViewById(R.id.img_closes_alar).setOnClickListener(this::onCloseClick);

        rvList.setLayoutManager(new LinearLayoutManager(ctx));
        DividerItemDecoration decoration = new DividerItemDecoration(ctx, LinearLayoutManager.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(ctx, R.drawable.divider_line_alarem);
        decoration.setDrawable(divider);
        rvList.addItemDecoration(decoration);

        // The adapter is given displayItems, and refreshList rebuilds that same list in place
        // before notifying it.
        adapter = new AlaremDownLoadAdapter(displayItems, ctx);
        adapter.setOnVectorDownloadCompleteListener(this::onVectorDownloadComplete);
        rvList.setAdapter(adapter);

        // 先展示已有的实时公告
        refreshList();

        // 再加载网络 alarm 数据
        if( NetworkManager.isNetworkAvailable() ) {
            loadAlarmData();
        }
    }

    private void onCloseClick(View v) {
        // Allows state loss, so a close tap after the state was saved does not throw.
        dismissAllowingStateLoss();
    }


    private void onVectorDownloadComplete(String msg) {
        // The download callback can arrive after the fragment has been detached.
        if (!isAdded()) return;

        final Fragment parent = getParentFragment();
        // The prompt is offered only when this sheet is hosted by a FlightFragment, because the
        // switch acts on that parent.
        if (!(parent instanceof FlightFragment)) return;


        ConfirmDialog.newBuilder(requireContext())
                .setTitle("切换提示")
                .setMessage("矢量图已下载完成，是否立即切换到矢量图？")
                .setPositiveText("立即切换")
                .setNegativeText("稍后")
                .setPositiveListener(() -> openVectorMap(parent))
                .createAndShow();
    }

    /**
     * Takes the parent already checked by the caller, so the cast cannot fail here.
     */
    private static void openVectorMap(Fragment parent) {
        ((FlightFragment) parent).refreshMapInBackground();
    }


    /**
     * 从网络加载 alarm 数据
     */
    private void loadAlarmData() {
        // Loads one page of at most 100 alarms; there is no paging beyond it.
        if (!isAdded()) return;
        requestParams.put("pageNumber", 1);
        requestParams.put("pageSize", 100);
        JSONObject jsonObject = new JSONObject(requestParams);

        // The request runs on the io scheduler and results arrive on the main thread, so
        // validAlarms and displayItems are only touched on the main thread.
        RetrofitClient.getInstance().createService(HttpService.class)
                .download_alardata(jsonObject.toString(), UserPrefs.getPref("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<ObjectResponse<ResourceBean>>(getActivity(), true, false, false) {
                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (!isAdded()) return;
                        // On failure the earlier alarms are dropped, and the list falls back to
                        // live messages only.
                        validAlarms.clear();
                        refreshList();
                    }

                    @Override
                    public void onSuccess(ObjectResponse<ResourceBean> response) {
                        if (!isAdded()) return;
                        // Cleared before parsing, so repeated loads replace the alarms instead of
                        // appending duplicates.
                        validAlarms.clear();
                        if (response == null || response.data == null) {
                            refreshList();
                            return;
                        }

                        List<ResourceBean.ListDTO> list = response.data.getList();
                        if (list == null || list.isEmpty()) {
                            refreshList();
                            return;
                        }

                        for (ResourceBean.ListDTO listDTO : list) {
                            if (listDTO == null) continue;

                            // Items without an expiry time are always kept.
                            if( listDTO.getExpiredTime()==null ) {
                                validAlarms.add(listDTO);

                            } else {
                                try {
                                    String expiredString = String.valueOf(listDTO.getExpiredTime());
                                    // Values of five characters or fewer are dropped without
                                    // parsing; longer ones must match yyyy-MM-dd HH:mm:ss.
                                    if( expiredString.length() > 5 ) {
                                        long time = TimeUtils.string2Millis(expiredString,"yyyy-MM-dd HH:mm:ss");
                                        // Kept only if the parsed time is positive and in the
                                        // future: an expiry one hour after now is shown, an expiry
                                        // earlier today is dropped.
                                        if( time > 0 && time > System.currentTimeMillis() ) {
                                            validAlarms.add(listDTO);
                                        }
                                    }
                                } catch(Exception e) {
                                    // The item whose time caused the exception is dropped, and the
                                    // loop goes on with the rest.
                                    LogUtil2.error("解析时间异常:" + listDTO.getExpiredTime());
                                }
                            }
                        }
                        refreshList();
                    }
                });
    }


    /**
     * 刷新列表：实时公告在前，alarm 数据在后
     */
    @SuppressLint("NotifyDataSetChanged")
    public void refreshList() {
        // Any exception while rebuilding is printed and swallowed, so the sheet stays open.
        try {
            if ( !isAdded()) return;

            // Live messages come from the parent's status bar, so without a FlightFragment parent
            // nothing is rebuilt.
            final Fragment parent = getParentFragment();
            if (!(parent instanceof FlightFragment)) {
                return;
            }

            FlightStatusBarPresenter flightStatusBar = ((FlightFragment) parent).getFlightStatusBar();

            if( flightStatusBar ==null || adapter ==null ) {
                return;
            }

            // Rebuilt from scratch on each call, so a message that left the status map disappears
            // from the list.
            displayItems.clear();
            ConcurrentHashMap<MessageType, String> messageInfoMap = flightStatusBar.getMessageStatus();

            if( messageInfoMap !=null && !messageInfoMap.isEmpty() ) {

                // Entries are copied into a list because the map has no order to sort.
                List<Map.Entry<MessageType, String>> entryList = new ArrayList<>();
                for (Map.Entry<MessageType, String> entry : messageInfoMap.entrySet()) {
                    entryList.add(new AbstractMap.SimpleEntry<>(entry.getKey(), entry.getValue()));
                }

                // Sorted by descending MessageType value, so higher values come first.
                entryList.sort((e1,e2) -> {
                    return compareByMessageType(e1,e2);
                });

                for (Map.Entry<MessageType, String> entry : entryList) {
                    String message = entry.getValue();
                    if (message == null) {
                        continue;
                    }

                    // Each message is wrapped in a ListDTO that carries only its remark, so the
                    // adapter renders one item type.
                    ResourceBean.ListDTO dto = new ResourceBean.ListDTO();
                    dto.setRemark(message);

                    displayItems.add(dto);
                }
            }

            // Alarms always follow the live messages.
            displayItems.addAll( validAlarms );

            adapter.notifyDataSetChanged();

        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private static int compareByMessageType( Map.Entry<MessageType, String> e1, Map.Entry<MessageType, String> e2) {
        // The arguments are swapped for descending order: keys with values 3 and 1 give
        // Long.compare(1, 3) = -1, so the value 3 sorts first.
        return Long.compare( e2.getKey().getValue(), e1.getKey().getValue());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the adapter makes later refreshList calls, such as a late network result,
        // return without touching destroyed views.
        adapter = null;
    }
}
