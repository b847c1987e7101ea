/*
 * Shows a dialog beside an anchor view listing six map layers, and runs a tapped layer through
 * permission checks before reporting it. For rows whose adapter flag is false, the dialog requests
 * storage permission and then queries the offline map permission manager. A granted or null
 * response goes on to selectMapLayer, while a denial opens a message dialog with a dial button.
 * selectMapLayer may stop to show an account dialog if a download is needed; otherwise it stores
 * the choice, dismisses and notifies the listener. The chosen layer is saved in UserPrefs as an
 * enum position and restored when the view is created.
 */
package com.brilator.module.ui.meltano.maplayer;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.NetworkUtils;
import com.brilator.module.common.CommonUiHelper;
import com.brilator.module.common.ProgressHelper;
import com.brilator.module.di.permission.PermissionXUtils;
import com.brilator.module.offlinemap.OfflineMapPermissionResponse;
import com.brilator.module.ui.account.AccountManager;
import com.brilator.utils.DensityUtils;
import com.brilator.utils.DensityUtils2;
import com.brilator.utils.ToastUtil;
import com.brilator.utils.UserPrefs;
import com.brilator.views.diapopu.zyju_MessageDialog;
import com.brilator.views.fragment.flightmap.FlightFragment;
import com.brilator.views.sanhu.R;
import com.garsarel.map.EfbMap;
import com.garsarel.map.vtm.VtmEfbMap;
import offlinemap.OfflineMapPermissionManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class SwitchMapLayerFragment extends DialogFragment {

    private Unbinder unbinder;

    /**
     * Holds the position of the last chosen EfbMap.MapType in values(); populateMapTypes writes it
     * and onCreateView reads it.
     */
    public static String layerTypeKey = "SwitchMapLayer_Type";


    @BindView(R.id.itemMapLayer)
    View itemMapLayer;

    @BindView(R.id.itemIVClose)
    ImageView itemIVClose;

    @BindView(R.id.itemRV)
    RecyclerView itemRV;

    private SwitchMapLayerAdapter.OnItemClickListener2 itemClickListener;

    public DialogInterface.OnDismissListener dismissListener;

    /**
     * Static, so all instances share it and each newInstance call overwrites it; once the anchor
     * is collected it reads as null and layoutDialog skips positioning.
     */
    private static WeakReference<View> anchorView;

    private ArrayList<SwitchMapLayerAdapter.MapTypeItem> mapTypeItems = new ArrayList<>();
    /**
     * populateMapTypes indexes mapTypeIcons with this array's bound, so both arrays must keep the
     * same length and order.
     */
    private String[] mapTypeNames = {
            "天地图地形图",
            "天地图矢量图",
            "天地图影像图",
            "离线地形图",
            "离线矢量图",
            "离线卫星图"
    };
    private Integer[] mapTypeIcons = {
            R.drawable.map_terrain,
            R.drawable.map_mvt,
            R.drawable.map_satellite,
            R.drawable.map_lixian_terrain,
            R.drawable.map_lixian_mvt,
            R.drawable.map_lixian_satellite
    };
    private SwitchMapLayerAdapter adapter;

    /**
     * Target of row taps, wired in setupRecyclerView; the boolean is the adapter's isTiandituType
     * result. When it is false, storage permission comes first and the offline check follows only
     * if every permission is granted.
     */
    private void requestStoragePermission(@NonNull SwitchMapLayerAdapter.MapTypeItem mapTypeItem, boolean hasOfflinePermission) {
        if (hasOfflinePermission) {
            // 天地图类型无需存储权限，直接切换图层
            selectMapLayer(mapTypeItem, true);
            return;
        }
        PermissionXUtils.requestStoragePermissions(this,
                "存储权限使用说明：用于加载本地离线地图数据等场景",
                (allGranted, grantedList, deniedList) -> onStoragePermissionResult(mapTypeItem, allGranted, grantedList, deniedList));
    }

    // 处理存储权限申请结果
    private void onStoragePermissionResult(@NonNull SwitchMapLayerAdapter.MapTypeItem mapTypeItem, boolean allGranted, List<String> grantedList, List<String> deniedList) {
        // If any permission is denied, the flow ends silently, the dialog stays open and nothing
        // is selected.
        if (allGranted) {
            checkOfflinePermission(mapTypeItem);
        }
    }

    // 检查离线地图权限
    private void checkOfflinePermission(SwitchMapLayerAdapter.MapTypeItem mapTypeItem) {
        Context context = getContext();
        // A detached fragment has no context, so the request is dropped.
        if (context == null) return;
        // 使用权限管理器检查权限
        OfflineMapPermissionManager.INSTANCE.requestPermission(context, permissionResponse ->
                handlePermissionResponse(mapTypeItem, permissionResponse));
    }

    // 处理权限响应结果
    private void handlePermissionResponse(SwitchMapLayerAdapter.MapTypeItem mapTypeItem, OfflineMapPermissionResponse response) {
        if (response != null) {
            // 处理响应结果
            if (!response.getHasPermission()) {
                // 没有权限，显示提示信息
                String message = response.getMessage();

                // An empty message falls back to the built-in support text.
                if (message.isEmpty()) {
                    message = "离线地图功能不可用，请联系客服开通\n010-00000000";
                }
                // Shown through the parent fragment manager; this dialog is not dismissed here.
                new zyju_MessageDialog()
                        .withImageResId(R.drawable.icon_vip)
                        .withMessage(message)
                        .withSubmitText("拨打")
                        .withSubmitListener(this::dialServicePhone)
                        .show(getParentFragmentManager(), "offline_map_permission_dialog");
            } else {
                // 有权限，进行地图图层切换
                selectMapLayer(mapTypeItem, false);
            }
        } else {
            // 响应为空，继续地图图层切换
            selectMapLayer(mapTypeItem, false);
        }
    }

    private void dialServicePhone(View v) {
        try {
            // Skipped when detached. Any exception from the call helper is printed and turned into
            // a toast instead of propagating.
            if (getActivity() != null && getContext() != null) {
                CommonUiHelper.callPhoneFragment(getActivity(), getContext().getString(R.string.phone));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.getDefault().showToast("拨打电话失败，请手动拨打客服电话");
        }
    }

    private void selectMapLayer(SwitchMapLayerAdapter.MapTypeItem mapTypeItem, boolean isNeedAuthorization) {
        // Only the false path checks for a pending download. If the parent is a FlightFragment
        // whose map is a VtmEfbMap that needs data for this type, the account dialog appears and
        // the selection stops without dismissing or notifying.
        if (!isNeedAuthorization) {
            // 检查地图类型是否需要下载
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof FlightFragment) {
                FlightFragment flightFragment = (FlightFragment) parentFragment;
                EfbMap efbMap = flightFragment.getEfbMap();
                if (efbMap instanceof VtmEfbMap) {
                    VtmEfbMap vtmEfbMap = (VtmEfbMap) efbMap;
                    if (vtmEfbMap.needDownload(mapTypeItem.mapType)) {
                        Context context = getContext();
                        if (null == context) {
                            return;
                        }
                        AccountManager.INSTANCE.showWechatDialogAuto(context);
                        return;
                    }
                }
            }
        }

        // Toast提示：选中天地图类型且无网络时提醒用户
        if (isNeedAuthorization && !NetworkUtils.isConnected()) {
            ToastUtil.getDefault().showToast("该功能需要联网使用");
        }
        // Order: the list and stored preference are refreshed first, then the dialog is dismissed
        // with state loss allowed, then the caller is notified with the same flag.
        populateMapTypes(mapTypeItem.mapType);
        dismissAllowingStateLoss();
        if (itemClickListener != null) {
            itemClickListener.onItemClick(mapTypeItem, isNeedAuthorization);
        }
    }

    public boolean isDialogShowing() {
        // False before the dialog exists and after it has been dismissed.
        return getDialog() != null && getDialog().isShowing();
    }

    /**
     * The listener goes into an instance field and the anchor into the static reference; neither
     * is put in fragment arguments.
     */
    public static SwitchMapLayerFragment newInstance(View view, SwitchMapLayerAdapter.OnItemClickListener2 itemClickListener) {
        SwitchMapLayerFragment instance = new SwitchMapLayerFragment();
        instance.setOnItemClickListener(itemClickListener);
        anchorView = new WeakReference<>(view);
        return instance;
    }

    // 天地图类型
    private static final Set<EfbMap.MapType> tiandituMapTypes = EnumSet.of(
            EfbMap.MapType.T_Vector, EfbMap.MapType.T_Satellite, EfbMap.MapType.T_Terrain);
    // 离线地图类型
    private static final Set<EfbMap.MapType> offlineMapTypes = EnumSet.of(
            EfbMap.MapType.Terrain, EfbMap.MapType.Vector, EfbMap.MapType.Satellite);


    public static boolean isTiandituType(EfbMap.MapType mapType) {
        return tiandituMapTypes.contains(mapType);
    }

    /**
     * Posted so that it runs after layout, when getHitRect returns real bounds. The small view's
     * hit rect, in its parent's coordinates, grows by expandTouchWidth pixels on each side, and
     * bigView reads it in its own coordinates. Example: rect (10,10,50,50) with 100 becomes
     * (-90,-90,150,150). Setting the delegate replaces any earlier one on bigView.
     */
    public static void expandTouchArea(View bigView, final View smallView, final int expandTouchWidth) {
        bigView.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                smallView.getHitRect(bounds);
                bounds.top -= expandTouchWidth;
                bounds.bottom += expandTouchWidth;
                bounds.left -= expandTouchWidth;
                bounds.right += expandTouchWidth;
                final TouchDelegate touchDelegate = new TouchDelegate(bounds, smallView);
                bigView.setTouchDelegate(touchDelegate);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(STYLE_NO_TITLE, R.style.airport_dialog_style);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.maplayer_switch, container, false);
        unbinder = ButterKnife.bind(this, root);
        setupRecyclerView();
        // 默认选中矢量图
        EfbMap.MapType[] mapTypes = EfbMap.MapType.values();
        int indexOfVector = Arrays.asList(mapTypes).indexOf(EfbMap.MapType.Vector);
        int layerType = UserPrefs.getPref(layerTypeKey, indexOfVector);
        // Also writes the value back to UserPrefs and notifies the adapter, so setupRecyclerView
        // must run first or adapter is null.
        populateMapTypes(mapTypes[layerType]);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views once the view is gone; nulling the unbinder prevents a second
        // unbind, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the close button, after a selection and after any other dismissal.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Positioning happens here because the dialog window exists by onStart.
        layoutDialog();
    }

    private void layoutDialog() {
        // Without a live anchor, the window keeps its default position and size.
        View anchor = anchorView == null ? null : anchorView.get();
        if (anchor == null) return;
        if (getContext() != null && getDialog() != null) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            final int winX = location[0];
            final int winY = location[1];
            Window window = getDialog().getWindow();
            // With TOP | LEFT gravity, x and y offset the window from the top-left corner.
            window.setGravity(Gravity.TOP | Gravity.LEFT);
            WindowManager.LayoutParams params = window.getAttributes();
            // The left edge sits 15 dp to the right of the anchor's right edge, with the tops
            // aligned. Example: an anchor at x 20 that is 60 px wide, with 15 dp = 30 px, gives x
            // = 110.
            params.x = (int) (winX + anchor.getWidth() + DensityUtils.dpToPx(getContext(), 15.0F));
            params.y = winY;
            window.setAttributes(params);
            // Fixed size of 346 by 283 dp.
            window.setLayout(
                    ProgressHelper.instance.dpToPx(346.0F),
                    ProgressHelper.instance.dpToPx(283.0F));
        }
    }

    private void setupRecyclerView() {
        // Shares mapTypeItems by reference, so populateMapTypes refills the very list the adapter
        // shows.
        adapter = new SwitchMapLayerAdapter(mapTypeItems, this::requestStoragePermission);
        itemRV.setAdapter(adapter);
        int spacePx_x = DensityUtils2.dpToPx(getContext(), 7.0F);
        int spacePx_y = DensityUtils2.dpToPx(getContext(), 14.0F);
        itemRV.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every side of each item gets 7 dp horizontally and 14 dp vertically, so
                // neighbouring items end up 14 dp and 28 dp apart.
                outRect.set(spacePx_x, spacePx_y, spacePx_x, spacePx_y);
            }
        });
        // Enlarges the close icon's touch area by 100 px on each side, measured within
        // itemMapLayer.
        expandTouchArea(itemMapLayer, itemIVClose, 100);
        itemIVClose.setOnClickListener((v) -> onCloseClick(v));
    }

    private void onCloseClick(View v) {
        dismissAllowingStateLoss();
    }

    private void populateMapTypes(EfbMap.MapType mapType) {
        // Rebuilds all six items with the new selectedType instead of editing them, then refreshes
        // the whole list.
        mapTypeItems.clear();
        // 与mapTypeNames和mapTypeIcons的索引对应
        for (int i = 0; i < mapTypeNames.length; i++) {
            mapTypeItems.add(new SwitchMapLayerAdapter.MapTypeItem(mapTypeNames[i], mapTypeIcons[i], EfbMap.getMapTypeByIndex(i), mapType));
        }
        adapter.notifyDataSetChanged();
        EfbMap.MapType[] mapTypes = EfbMap.MapType.values();
        // Stores the position that onCreateView later uses to index values().
        int indexOfMapType = Arrays.asList(mapTypes).indexOf(mapType);
        UserPrefs.putPref(layerTypeKey, indexOfMapType);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setOnItemClickListener(SwitchMapLayerAdapter.OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
