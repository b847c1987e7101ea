/*
 * Checks the GAAP and NAIP data versions against the server and reports updates through the two
 * observers. Each public start method moves the work to the disk-IO executor, where the stored
 * version is read from the local database and sent as JSON with the user token. GAAP results go
 * straight to GaapUpdateObserver on the main thread. NAIP results are first reduced on an IO
 * thread to one Boolean, a step that also records the VIP flag and verifies file MD5s, before
 * NaipUpdateObserver receives them.
 */
package app.flight2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.CheckBox;

import com.brilator.beans.NaipAdHpBean;
import com.brilator.entities.GaapVersion;
import com.brilator.entities.NaipVersion;
import com.brilator.entities.daoutil.DBController;
import com.brilator.module.ui.AppExecutors2;
import com.brilator.networks.AdsbCnClient;
import com.brilator.networks.HttpService;
import com.brilator.networks.ObjectResponse;
import com.brilator.networks.RetrofitClient;
import com.brilator.utils.AppConfig;
import com.brilator.utils.DateUtils;
import com.brilator.utils.DecryptGuard;
import com.brilator.utils.FileUtils2;
import com.brilator.utils.LogUtil2;
import com.brilator.utils.ToastUtil;
import com.brilator.utils.UserPrefs;
import com.brilator.utils.ViewUtils;
import com.brilator.views.sanhu.R;
import com.wx.android.common.util.StringUtils;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * NAIP与GAAP数据更新逻辑管理类
 */
public class NaipUpdater {

  /**
   * Used for the drawable in setupCheckBoxes and passed to the observers' base constructor.
   * NaipUpdateObserver also reads it through getContext.
   */
  private Context context;

  public NaipUpdater(Context context) {
    this.context = context;
  }

  /**
   * Static package-level accessor, so NaipUpdateObserver can read the private context of the
   * updater it was given.
   */
  static Context getContext(NaipUpdater updater) {
    return updater.context;
  }

  /**
   * 公开的NAIP版本检查方法
   */
  public void startNaipCheck() {
    // Returns at once; the database query and request setup run on the disk-IO executor, off the
    // caller's thread.
    AppExecutors2.getInstance().getDiskIO()
        .execute(() -> checkNaipVersion());
  }

  /**
   * 公开的GAAP版本检查方法
   */
  public void startGaapCheck() {
    AppExecutors2.getInstance().getDiskIO()
        .execute(() -> checkGaapVersion());
  }

  /**
   * 设置复选框样式
   */
  public void setupCheckBoxes(CheckBox[] checkBoxes) {
    // The same four-value int array and the same drawable resource are applied, on the left side,
    // to every box; an empty array changes nothing.
    int[] ints = new int[]{0, 0, 60, 45};
    for (CheckBox checkBox : checkBoxes) {
      ViewUtils.setCompoundDrawable(checkBox, ints,
          context.getResources().getDrawable(R.drawable.checkbox_onoff), "LEFT");
    }
  }


  /**
   * 异步的GAAP版本检查方法
   */
  private void checkGaapVersion() {
    String resourceString = AppConfig.ROOT_DIR + "/map/gaapjson/";
    File gaapJsonDir = new File(resourceString);
    // Creates the gaapjson folder under the root directory when it does not exist yet.
    if (!gaapJsonDir.exists()) {
      gaapJsonDir.mkdirs();
    }

    List<GaapVersion> gaapVersions = null;
    JSONObject jsonObject = new JSONObject();
    try {
      gaapVersions = DBController.getInstance().getEFBDaoSession().getGaapVersionDao()
          .queryBuilder().list();
    } catch (Exception e) {
      // If the database read fails, the defaults are written here. The block below then writes the
      // same defaults again, because the list is still null.
      try {
        jsonObject.put("version", 0);
        // With org.json, putting a null value removes the key, so in this case the request carries
        // no time field.
        jsonObject.put("time", null);
        e.printStackTrace();
      } catch (Exception e1) {
        e1.printStackTrace();
        return;
      }
    }

    try {
      if (gaapVersions == null || gaapVersions.isEmpty()) {
        jsonObject.put("version", 0);
        jsonObject.put("time", null);
      } else {
        // Only the first stored row supplies the version and the time.
        jsonObject.put("version", gaapVersions.get(0).getVersion());
        jsonObject.put("time", gaapVersions.get(0).getTime());
      }
    } catch (Exception e) {
      e.printStackTrace();
      return;
    }

    // 使用RetrofitClient进行网络请求
    RetrofitClient.getInstance().createService(HttpService.class)
        .updateNavigationAirportVersion(jsonObject.toString(), "user/gaap/checkAndUpdate",
            UserPrefs.getPref("token", ""))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new GaapUpdateObserver(this, context, false, false, true));
  }

  /**
   * 异步的NAIP版本检查方法
   */
  private void checkNaipVersion() {

    String path = AppConfig.NAIP_DIR;
    DecryptGuard.check(path);
    JSONObject jsonObject = new JSONObject();
    List<NaipVersion> list = null;
    try {
      list = DBController.getInstance().getEFBDaoSession().getNaipVersionDao().queryBuilder()
          .list();
    } catch (Exception e) {
      try {
        jsonObject.put("version", 0);
        e.printStackTrace();
      } catch (Exception e1) {
        e1.printStackTrace();
        return;
      }
    }

    try {
      if (list == null || list.isEmpty()) {
        jsonObject.put("version", 0);
      } else {
        // As with GAAP, only the first stored NAIP version row is sent; an empty or failed query
        // sends version 0.
        jsonObject.put("version", list.get(0).getVersion());
      }

      // The time sent is the current moment rather than a stored value. companyId defaults to "0"
      // and userId to an empty string.
      jsonObject.put("time", DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
      String companyid = UserPrefs.getPref("companyId", "0");
      jsonObject.put("companyId", companyid);

      String userid = UserPrefs.getPref("userId", "");
      jsonObject.put("userId", userid);
    } catch (Exception e) {
      e.printStackTrace();
      return;
    }

    // map runs processNaipResponse on an IO thread, so file hashing stays off the main thread.
    // Only the resulting Boolean reaches NaipUpdateObserver on the main thread.
    AdsbCnClient.getInstance().createService(HttpService.class)
        .updateNaipVersion(jsonObject.toString(), UserPrefs.getPref("token", ""))
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .map(response -> checkNaipResponse(response))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NaipUpdateObserver(this, context, false, false, true));
  }

  /**
   * Thin wrapper used as the map function; it declares throws Throwable to match that function's
   * signature.
   */
  private Boolean checkNaipResponse(ObjectResponse<NaipAdHpBean> objectResponse)
      throws Throwable {
    return processNaipResponse(objectResponse);
  }

  /**
   * Returns true when the server flags an update or when any local file's MD5 differs from the
   * expected value, and false otherwise. Example: with isUpdate false and three listed files where
   * only the second differs, newFiles becomes false and the method returns true.
   */
  private Boolean processNaipResponse(ObjectResponse<NaipAdHpBean> objectResponse) {
    NaipAdHpBean naipAdHpBean = objectResponse.getData();
    if (naipAdHpBean == null) {
      return false;
    }

    if (naipAdHpBean.isUpdate()) {
      return true; // 有新数据
    } else {
      // When there is no update, the response still refreshes the stored VIP flag for this user
      // and records the time of that refresh in milliseconds.
      StringUtils.putBoolean(UserPrefs.getPref("userId", ""), "qb_vip",
          naipAdHpBean.isVipUser());
      UserPrefs.putPref("vip_last_refresh_time", System.currentTimeMillis());
      LogUtil2.errorTagged("xiaoming", "设置会员isVipUser:" + naipAdHpBean.isVipUser());
      // 处理无更新的情况
      boolean newFiles = true;

      for (NaipAdHpBean.JsonsBean bean : naipAdHpBean.getJsons()) {
        try {
          String fileName = bean.getFileName();
          String filePath = AppConfig.NAIP_DIR + fileName;

          // Compares both hashes in upper case, so the casing of the hex digits does not matter.
          if (!(FileUtils2.getFileMd5(filePath).toUpperCase()).equals(bean.getMd5().toUpperCase())) {
            LogUtil2.error(fileName + "文件md5校验不一致，请联系管理员重新获取数据！");
            // This code runs on an IO thread, so the toast is posted to the main looper.
            new Handler(Looper.getMainLooper()).post(() -> showDamagedFileError(fileName));
            newFiles = false;
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      // Inverted: true means at least one mismatch was found.
      return !newFiles;
    }
  }

  private static void showDamagedFileError(String fileName) {
    ToastUtil.getDefault().showToast(fileName + "文件损坏，请联系管理员重新获取数据！");
  }
}
