package com.tencent.tbs.reader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for com.tencent.tbs.reader.TbsFileInterfaceImpl, Tencent's TBS document reader engine
 * (served by no registry). A plain stand-in: there is no reader engine here and no licence server,
 * so the engine never loads and every initialisation ends in a refusal (action 7002 with a
 * non-zero code); the app then opens files without the in-app reader.
 */
public class TbsFileInterfaceImpl {
    /** The result code of a refused licence. */
    public static final int LICENSE_REFUSED = -1;

    private static String licenseKey;

    public static void setLicenseKey(String key) {
        licenseKey = key;
    }

    public static boolean isEngineLoaded() {
        return false;
    }

    /** Answers on the main thread, as the engine does: 7002 with the refusal code. */
    public static void initEngineAsync(Context context, ITbsReaderCallback callback) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onCallBackAction(7002, LICENSE_REFUSED, licenseKey));
    }
}
