/*
 * Starts the TBS file-reader engine through a lazily created shared instance and reduces its
 * callback events to one integer for the caller. initEngine asks for asynchronous init only when
 * the engine is not yet loaded, and every engine event then passes through handleEngineCallback,
 * which stores the outcome and reports 1, 0 or -1.
 */
package app.reader;

import android.content.Context;

import com.brilator.utils.LogUtil2;
import com.brilator.utils.UserPrefs;
import com.tencent.tbs.reader.ITbsReaderCallback;
import com.tencent.tbs.reader.TbsFileInterfaceImpl;

import app.paging.Callback2;

public class TbsReaderManager {
    /**
     * volatile, together with the second check under the lock, lets racing threads create only one
     * instance and see it fully built.
     */
    private static volatile TbsReaderManager instance;

    public static TbsReaderManager getInstance() {
        if (instance == null) {
            synchronized (TbsReaderManager.class) {
                if (instance == null) {
                    instance = new TbsReaderManager();
                }
            }
        }
        return instance;
    }

    public void initEngine(Context context, Callback2<Integer> engineCallback) {
        try {
            TbsFileInterfaceImpl.setLicenseKey("YOUR_TBS_LICENSE_KEY");
            ITbsReaderCallback callback = (actionType, args, result) -> handleEngineCallback(engineCallback, actionType, args, result);
            // When the engine is already loaded, no init is requested, so engineCallback is not
            // called from here.
            if (!TbsFileInterfaceImpl.isEngineLoaded()) {
                TbsFileInterfaceImpl.initEngineAsync(context, callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void handleEngineCallback(Callback2<Integer> engineCallback, Integer actionType, Object args, Object result) {
        LogUtil2.error("actionType=" + actionType + "，args=" + args + "，result=" + result);

        // Only action 7002 is read as an init result. An args value of 0 stores 1 under "TBS" and
        // reports 1, any other code stores and reports 0, and every other action type reports -1.
        if (7002 == actionType.intValue()) {
            int initEngineResultCode = (Integer) args;
            if (initEngineResultCode == 0) {
                LogUtil2.error("main-腾讯TBS初始化成功");
                UserPrefs.putPref("TBS", 1);
                engineCallback.accept(1);
            } else {
                LogUtil2.error("main-腾讯TBS初始化失败");
                UserPrefs.putPref("TBS", 0);
                engineCallback.accept(0);
            }
        }else {
            engineCallback.accept(-1);
        }
    }
}
