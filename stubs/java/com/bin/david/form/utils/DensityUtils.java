// Stand-in for the SmartTable library (com.github.huangyanbin:SmartTable, served by JitPack only, not
// by Maven Central): the members the pilot card table (MySmartTable, MiveNiaFragment) calls.
package com.bin.david.form.utils;

import android.content.Context;

public class DensityUtils {
    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
