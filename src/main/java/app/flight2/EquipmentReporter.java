/*
 * Sends this device's details to the server once for each new app version. reportIfVersionChanged
 * compares the "versionName" preference with the running version name. When the preference is
 * empty or different, it calls uploadEquipment and then stores the current version.
 * uploadEquipment fills an EquipMsg with the Android id, app version, device model and timestamps.
 * It serialises the message with Gson and posts it on an IO thread. Every callback is empty, and
 * the preference is written as soon as the request starts, without waiting for its result.
 */
package app.flight2;

import android.content.Context;
import android.os.Build;

import com.brilator.entities.EquipMsg;
import com.brilator.networks.ExceptionHandle;
import com.brilator.networks.HttpService;
import com.brilator.networks.ObjectResponse;
import com.brilator.networks.ProgressObserver;
import com.brilator.networks.RetrofitClient;
import com.brilator.utils.AppUtils;
import com.brilator.utils.AppVersionUtils;
import com.brilator.utils.DeviceIdUtils;
import com.brilator.utils.StringUtils;
import com.brilator.utils.UserPrefs;
import com.google.gson.Gson;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.Date;
import java.util.Objects;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class EquipmentReporter {

    private Context context;
    public EquipmentReporter(Context context) {
        this.context = context;
    }

    private void uploadEquipment()
    {
        EquipMsg msg = new EquipMsg();

        // A null Android id is replaced with fixed placeholder text, so the field is always set.
        String androidID = DeviceIdUtils.getSystemAndroidId(context);
        if (androidID == null)
            androidID = "not_available";
        msg.setAndroidId(androidID);

        msg.setApkVersion(AppVersionUtils.getVersionName(context));

        // This runs before reportIfVersionChanged writes the preference, so it still sees the old
        // value. The creation time is therefore sent only on the very first report; later reports
        // carry only the last time.
        if (!StringUtils.isNotEmpty(UserPrefs.getPref("versionName", "")))
            msg.setCreateTime(AppUtils.formatDateTime(new Date()));

        msg.setCreateUserId(0);
        msg.setEquipAircraft(Build.MODEL);
        msg.setImei("");
        msg.setLastTime(AppUtils.formatDateTime(new Date()));
        msg.setNums(0);
        msg.setRemark("");
        msg.setServerUrlAddress("https://www.server.example/mutualEfb/"); //服务器地址

        // The JSON string and the relative API path are both passed to the service method, and the
        // request is built by the shared Retrofit client.
        String json1 = new Gson().toJson(msg);
        Observable<ObjectResponse<String>> observable = RetrofitClient.getInstance().createService(HttpService.class).uploadUserEquipMsg(json1, "api/v1/user/equip/msg");
        // The network call runs on the IO scheduler, and the results are delivered on the Android
        // main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<ObjectResponse<String>>(context, false, false, true) {
                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                    }
                    @Override
                    public void onSuccess(ObjectResponse<String> t) {
                    }
                    @Override
                    public void onComplete() {
                    }

                });

    }

    /**
     * The version is read with the context passed in here, while the upload uses the context given
     * to the constructor.
     */
    public void reportIfVersionChanged(Context context) {
        String currentVersion = AppVersionUtils.getVersionName(context);
        // An empty or missing stored version counts as a first run. For example, stored ""
        // uploads, stored A with current B uploads, and stored A with current A does nothing.
        if (!StringUtils.isNotEmpty(UserPrefs.getPref("versionName", ""))) {
            // 直接上传设备信息
            uploadEquipment();
            UserPrefs.putPref("versionName", currentVersion);
        }
        else {
            // Objects.equals also handles a null version name without throwing.
            if (!Objects.equals(UserPrefs.getPref("versionName", ""), currentVersion)) {
                uploadEquipment();
                UserPrefs.putPref("versionName", currentVersion);
            }
        }
    }

}
