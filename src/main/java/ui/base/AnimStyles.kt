/*
 * Groups animation style resource IDs by direction in a companion object, so callers read them as
 * AnimStyles.bottomStyle and so on.
 */
package ui.base

import com.example.myeventlibrary.R

/**
 * 动画样式配置
 * 提供不同方向的动画样式ID
 */
interface AnimStyles {

    /**
     * scaleStyle is private, so only the other five styles can be reached from outside.
     */
    companion object {

        // 缩放动画样式
        private val scaleStyle = R.style.ScaleAnimStyle

        /**
         * iOS风格动画样式
         */
        val iosStyle = R.style.IOSAnimStyle
        // 顶部弹出动画样式
        val topStyle = R.style.TopAnimStyle

        /**
         * 底部弹出动画样式
         */
        val bottomStyle = R.style.BottomAnimStyle

        // 左侧弹出动画样式
        val leftStyle = R.style.LeftAnimStyle
        // 右侧弹出动画样式
        val rightStyle = R.style.RightAnimStyle
    }


}
