/*
 * Base fragment that shows and dismisses a tracked loading dialog, runs runtime permission
 * requests with a success callback, and keeps a permission list parsed from JSON stored in
 * UserPrefs. When the view is created it makes the root view its own click listener, loads that
 * list, then calls the getDatas hook, so subclasses overriding getDatas can already read
 * getPermission. A sticky main-thread event subscriber reloads the list later. Each hide or show
 * change reapplies the status-bar font colour from the nightMode preference unless
 * isInitBarColor(false) was called.
 */
package com.brilator.module.common;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.brilator.beans.PermissionTreeBean;
import com.brilator.module.ui.loading.ProgressDialogFragment;
import com.brilator.utils.AppConfig;
import com.brilator.utils.LogUtil2;
import com.brilator.utils.UserPrefs;
import com.brilator.views.activity.home.HomeActivity;
import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import backpress.BackPressedHandler;
import backpress.BackPressedHelper;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class BaseFragment extends Fragment implements View.OnClickListener, BackPressedHandler {

    /**
     * Single slot: each requestPermissions call overwrites it, so only the latest caller is
     * notified, and only when every permission is granted.
     */
    private PermissionCallback mOnPermissionCallback;

    /**
     * Results with any other request code go to super and are otherwise ignored here.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;

    /**
     * Weak, so this fragment does not keep a dialog alive; closeLoading treats a cleared reference
     * as no dialog.
     */
    private WeakReference<ProgressDialogFragment> dialogRef;
    /**
     * Null until onViewCreated or the sticky event first loads it.
     */
    private ArrayList<PermissionTreeBean> trees = null;

    /**
     * Boxed; passing null to isInitBarColor makes onHiddenChanged throw when it unboxes the value.
     */
    private Boolean isinitBarColor = true;

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    private void getNaipStatus(ArrayList<PermissionTreeBean> naipStatus) {
        // requireActivity throws if the fragment is not attached when the event is delivered.
        if (requireActivity() instanceof HomeActivity) {
            trees = ((HomeActivity) requireActivity()).mapPermissions;
        }
        // Reassigns trees from the stored JSON after the HomeActivity copy is taken.
        initPermissionTree();
    }

    /**
     * 关闭Loading动画
     */
    public void closeLoading() {
        ProgressDialogFragment dialog = null;
        if (dialogRef != null) {
            dialog = dialogRef.get();
        }
        // If the dialog is already gone, or this fragment is no longer added (a detached dialog
        // throws on dismiss), the reference is left as it is and the next showLoading replaces it.
        if (dialog != null && isAdded()) {
            // Allowing state loss lets the dismissal go through even after the host has saved its
            // state.
            dialog.dismissAllowingStateLoss();
            dialogRef.clear();
            dialogRef = null;
        }
    }

    /**
     * Hook with an empty default, run at the end of onViewCreated after the permission list is
     * loaded.
     */
    public void getDatas() {
    }

    public ArrayList<PermissionTreeBean> getPermission() {
        return trees;
    }

    public ArrayList<PermissionTreeBean> initPermissionTree() {
        Gson gson = new Gson();
        ParameterizedType type = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, PermissionTreeBean.class);
        String str = UserPrefs.getPref(AppConfig.permissionKey, "");
        // No stored JSON gives a fresh empty list instead of a parse.
        if (str.isEmpty()) {
            trees = new ArrayList<>();
            return trees;
        }
        trees = gson.fromJson(UserPrefs.getPref(AppConfig.permissionKey, ""), type);
        return trees;
    }

    // Fragment仍附加在未结束的Activity上
    public boolean isFragmentValid() {
        if (this.isAdded()) {
            if (!this.isDetached()) {
                return this.getActivity() != null && !this.getActivity().isFinishing();
            }
        }
        return false;
    }

    public void isInitBarColor(Boolean isinitBarColor) {
        this.isinitBarColor = isinitBarColor;
    }

    @Override
    public boolean onBackPressed() {
        return BackPressedHelper.handleBackPressed(this);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isinitBarColor) {
            // Night mode selects light status-bar text, otherwise dark text.
            if (UserPrefs.getPref("nightMode", false)) {
                ImmersionBar.with(this)
                        .statusBarDarkFont(false, 0.2f)
                        .init();
            } else {
                ImmersionBar.with(this)
                        .statusBarDarkFont(true, 0.2f)
                        .init();
                LogUtil2.info("onHiddenChanged  4");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            List<String> deniedPermissions = new ArrayList<>();
            // permissions and grantResults are parallel arrays. An empty result counts as not
            // granted, so the callback does not run.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permissions[i]);
                }
            }
            if (grantResults.length > 0 && deniedPermissions.isEmpty()) {
                if (mOnPermissionCallback != null) {
                    mOnPermissionCallback.onPermissionGranted();
                }
            } else {
                // Shown on any denial and on an empty result; the stored callback stays for the
                // next request.
                Toast.makeText(getContext(), "需要授予权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A click listener makes the root clickable, so taps on empty parts of it stop here and
        // the default no-op onClick swallows them.
        view.setOnClickListener(this);
        initPermissionTree();
        getDatas();
    }

    protected void requestPermissions(String[] permissions, PermissionCallback callback) {
        this.mOnPermissionCallback = callback;

        // Forwards to Fragment's own request with the shared code, so the answer returns through
        // onRequestPermissionsResult.
        requestPermissions(permissions, PERMISSION_REQUEST_CODE);
    }

    /**
     * 显示Loading动画
     */
    public void showLoading(String message) {
        // Closing first dismisses any dialog still tracked, when the fragment is added, before
        // dialogRef is replaced.
        closeLoading();
        DialogFragment dialog = ProgressDialogFragment.newInstance(getChildFragmentManager(), message);
        dialog.show(getChildFragmentManager(), null);
        dialogRef = new WeakReference<>((ProgressDialogFragment) dialog);
    }

    /**
     * 权限请求回调接口
     */
    public interface PermissionCallback {
        void onPermissionGranted();
    }

}
