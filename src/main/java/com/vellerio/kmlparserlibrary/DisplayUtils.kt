package com.vellerio.kmlparserlibrary

import android.content.res.Resources

object DisplayUtils {
    /**
     * 将dp值转换为px值
     * @param dp dp值
     * @return px值
     */
    fun dpToPx(dp: Float): Float {
        // System metrics need no context; density 2.75 turns 10dp into 27.5px.
        val displayMetrics = Resources.getSystem().displayMetrics
        return dp * displayMetrics.density
    }
}
