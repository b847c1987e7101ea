/*
 * Runs a self-test screen that checks local prerequisites and writes a success or failure label
 * into each result row. onCreateView inflates the layout, binds the views through ButterKnife and
 * then runs refreshSelfTestStatus. onHiddenChanged reruns the checks each time the fragment is
 * shown again, so the labels follow the current device state. The checks are file-system probes
 * through fileExists and directoryHasFiles, under the external storage root and the per-user
 * database directory, plus runtime permission lookups for camera and storage. Each result sets
 * both the text and the color: the settings text color for success and red for failure.
 */
package com.brilator.views.fragment.special;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brilator.entities.daoutil.DBUtil;
import com.brilator.utils.LogUtil2;
import com.brilator.utils.UserPrefs;
import com.brilator.views.sanhu.R;

import java.io.File;

public class SystemSelfTestSettingsFragment extends Fragment {
    private View rootView;
    Unbinder unbinder;

    @BindView(R.id.tv_database)
    TextView tvDatabase;
    @BindView(R.id.tv_database_show)
    TextView tvDatabaseShow;
    @BindView(R.id.rl_database)
    RelativeLayout rlDatabase;
    @BindView(R.id.tv_check_list_title)
    TextView tvCheckListTitle;
    @BindView(R.id.tv_check_list_title_show)
    TextView tvCheckListTitleShow;
    @BindView(R.id.rl_check_list_title)
    RelativeLayout rlCheckListTitle;
    @BindView(R.id.tv_camera_module)
    TextView tvCameraModule;
    @BindView(R.id.tv_camera_module_show)
    TextView tvCameraModuleShow;
    @BindView(R.id.rl_camera_module)
    RelativeLayout rlCameraModule;
    @BindView(R.id.tv_data_module)
    TextView tvDataModule;
    @BindView(R.id.tv_data_module_show)
    TextView tvDatarModuleShow;
    @BindView(R.id.rl_data_module)
    RelativeLayout rlDataModule;
    @BindView(R.id.tv_plate_module)
    TextView tvPlateModule;
    @BindView(R.id.tv_plate_module_show)
    TextView tvPlateModuleShow;
    @BindView(R.id.rl_plate_module)
    RelativeLayout rlPlateModule;
    @BindView(R.id.tv_video_module)
    TextView tvVideoModule;
    @BindView(R.id.tv_video_module_show)
    TextView tvVideoModuleShow;
    @BindView(R.id.rl_video_module)
    RelativeLayout rlVideoModule;
    @BindView(R.id.tv_map_module)
    TextView tvMapModule;
    @BindView(R.id.tv_map_module_show)
    TextView tvMapModuleShow;
    @BindView(R.id.rl_map_module)
    RelativeLayout rlMapModule;
    @BindView(R.id.tv_tv_flight_manual_show)
    TextView tvTvFlightManualShow;

    private void refreshSelfTestStatus() {
        //检查数据库模块
        String databasePath = DBUtil.DATABASE_PATH + UserPrefs.getPref("userId", "");
        // The database check passes if any one of three file names exists in the user directory.
        // databasePath is DBUtil.DATABASE_PATH with the stored userId appended directly, with no
        // separator in between.
        String databaseName = "efb.db";
        String databaseNameEncrypted = "efbEncrypted.db";
        String databaseEFBGDEncrypted = "EFBGDEncrypted.db";
        // This is a short-circuit OR, so the first file found stops further probes. For example,
        // with only EFBGDEncrypted.db present, the first two checks return false, the third
        // returns true, and the row reads success.
        if (fileExists(databasePath + File.separator + databaseName) ||
                fileExists(databasePath + File.separator + databaseNameEncrypted)||
                fileExists(databasePath + File.separator + databaseEFBGDEncrypted)) {
            tvDatabaseShow.setText("成功");
            // Every color lookup goes through getActivity(), so this method needs the fragment to
            // be attached to an activity, as it is in onCreateView and in onHiddenChanged.
            tvDatabaseShow.setTextColor(getActivity().getResources().getColor(R.color.colorSettingsText));
        } else {
            tvDatabaseShow.setText("获取数据库失败");
            tvDatabaseShow.setTextColor(getActivity().getResources().getColor(R.color.red));
        }
        //检查地图文件
        String mapPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/efb/";
        fileExists(mapPath);
        String mapPath1 = Environment.getExternalStorageDirectory().getAbsolutePath()+"/efb/map/";
        // The map and flight manual rows only require the directory to exist, so an empty
        // directory still passes. The data row below is stricter.
        if (fileExists(mapPath1)) {
            tvMapModuleShow.setText("成功");
            tvMapModuleShow.setTextColor(getActivity().getResources().getColor(R.color.colorSettingsText));
        } else {
            tvMapModuleShow.setText("获取地图模块失败");
            tvMapModuleShow.setTextColor(getActivity().getResources().getColor(R.color.red));
        }

        String flightManualPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/efb/book/";
        if (fileExists(flightManualPath)) {
            tvTvFlightManualShow.setText("成功");
            tvTvFlightManualShow.setTextColor(getActivity().getResources().getColor(R.color.colorSettingsText));
        } else {
            tvTvFlightManualShow.setText("获取飞行手册失败");
            tvTvFlightManualShow.setTextColor(getActivity().getResources().getColor(R.color.red));
        }

        String flightDataPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/efb/flight_data/";
        // directoryHasFiles needs the folder to exist and to list at least one entry. For example,
        // an existing but empty flight_data folder gives the failure label.
        if (directoryHasFiles(flightDataPath)) {
            tvDatarModuleShow.setText("成功");
            tvDatarModuleShow.setTextColor(getActivity().getResources().getColor(R.color.colorSettingsText));
        } else {
            tvDatarModuleShow.setText("获取资料库失败");
            tvDatarModuleShow.setTextColor(getActivity().getResources().getColor(R.color.red));
        }


        //检查相机
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != 0) { //相机 权限判断
            // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held, so
            // any nonzero result means the camera permission is denied.
            tvCameraModuleShow.setText("失败");
            tvCameraModuleShow.setTextColor(getActivity().getResources().getColor(R.color.red));
        } else {
            tvCameraModuleShow.setText("成功");
            tvCameraModuleShow.setTextColor(getActivity().getResources().getColor(R.color.colorSettingsText));
        }
        //检查存储权限
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0 &&
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != 0) {
            // Failure needs both results to be nonzero. If either the write or the read storage
            // permission is granted, this row shows success.
            tvPlateModuleShow.setText("失败");
            tvPlateModuleShow.setTextColor(getActivity().getResources().getColor(R.color.red));
        } else {
            tvPlateModuleShow.setText("成功");
            tvPlateModuleShow.setTextColor(getActivity().getResources().getColor(R.color.colorSettingsText));
        }
    }

    /**
     * Returns true for any existing path, whether a file or a directory. A null name throws in the
     * File constructor, and that exception, like any other from the File calls, is caught and
     * reported as false.
     */
    public boolean fileExists(String fileName) {
        try {
            File file = new File(fileName);
            if (!file.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Counts the entries from File.list one level deep, with no recursion. A directory holding
     * only an empty subdirectory therefore still counts as having files. A missing path, or any
     * exception on the way, yields false.
     */
    public boolean directoryHasFiles(String directory) {
        try {
            File file = new File(directory);
            if (!file.exists()) {
                return false;
            } else {
                // list() is null for a non-directory; the exception is swallowed below
                String[] fileList = file.list();
                int fileNumber = fileList.length;
                if (fileNumber > 0) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Binding must come before refreshSelfTestStatus, because the checks write into the bound
     * TextViews. Before binding, those fields are null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_system_self_test_settings, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        refreshSelfTestStatus();
        return rootView;
    }

    /**
     * Called when a fragment transaction hides or shows this fragment. The checks rerun only when
     * the fragment becomes visible, and each rerun is logged.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshSelfTestStatus();
            LogUtil2.info("执行系统自检");
        }
    }
}
