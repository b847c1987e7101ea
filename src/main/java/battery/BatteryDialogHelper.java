package battery;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

/**
 * The dialog that asks the user to let the app run without battery optimisation. It is handed to
 * the dialog queue, which shows it.
 */
public final class BatteryDialogHelper {
    private BatteryDialogHelper() {
    }

    public static Dialog showBatteryDialog(Activity activity, Runnable onConfirm) {
        return new AlertDialog.Builder(activity)
                .setTitle("后台定位")
                .setMessage("为保证飞行中持续定位和记录航迹，请允许应用忽略电池优化。")
                .setPositiveButton("去设置", (dialog, which) -> onConfirm.run())
                .setNegativeButton("取消", null)
                .create();
    }
}
