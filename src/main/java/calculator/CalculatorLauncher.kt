/*
 * Opens a calculator app from any Context, trying three strategies in order and reporting whether
 * an activity was started. It first asks the system for an activity in the calculator app
 * category. Next it walks a list of known calculator package names and launches the first one that
 * has a launch intent. When none is found it shows a toast and returns false.
 */
package calculator

import android.content.Context
import android.content.Intent
import com.brilator.utils.ToastUtil

object CalculatorLauncher {
    fun openCalculator(context: Context):Boolean {
        // 方法 1：通过 intent-filter
        val intent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_APP_CALCULATOR)
            // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity, and
            // starting an activity from a non-activity context without it throws.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // resolveActivity returns null when no installed app handles the category, so the code
        // moves to the package list instead of letting startActivity throw
        // ActivityNotFoundException.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
            return true
        }

        // 方法 2：尝试常见包名
        val commonPackages = listOf(
            "com.huawei.calculator",       // 华为
            "com.harmonyos.calculator",    // 鸿蒙
            "com.hihonor.calculator",      // 荣耀
            "com.miui.calculator",         // 小米
            "com.coloros.calculator",      // OPPO
            "com.oplus.calculator",
            "com.realme.calculator",       // Realme
            "com.oneplus.calculator",      // 一加
            "com.vivo.calculator",         // vivo
            "com.sec.android.app.calculator", // 三星
            "com.lenovo.calculator",       // 联想
            "com.meizu.calculator",        // 魅族
            "cn.nubia.calculator",         // 努比亚
            "com.zte.calculator",          // 中兴
            "com.qihoo360.calculator",     // 奇虎360
            "com.smartisan.calculator",    // 锤子
            "com.hisense.calculator",
            "com.evenwell.calculator",
            "com.transsion.calculator",
            "com.google.android.calculator",
            "com.android.calculator2"
        )

        // The list order sets priority: the first package with a launch intent wins, and later
        // ones are not tried.
        for (pkg in commonPackages) {
            val launchIntent: Intent? = context.packageManager.getLaunchIntentForPackage(pkg)
            if (launchIntent != null) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(launchIntent)
                return true
            }
        }

        // 方法 3：都失败则提示用户
        ToastUtil.getDefault().showToast("无法找到系统计算器应用")

        return false
    }
}
