/*
 * Computes screen coordinates for a popup relative to an anchor view. It measures the content at
 * its natural size, aligns it to the right screen edge, and places it below the anchor when it
 * fits there, otherwise above. Screen size comes from the resource display metrics.
 */
package com.brilator.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

public class PopupPositionHelper {

    public static int[] calculatePopupPosition(View anchorView, View contentView) {
        int[] popupPosition = new int[2];

        // 获取锚点View的位置
        int[] anchorLocation = new int[2];
        anchorView.getLocationOnScreen(anchorLocation);

        // 计算PopupWindow的大小
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupHeight = contentView.getMeasuredHeight();
        int popupWidth = contentView.getMeasuredWidth();

        // 计算可用空间
        int screenHeight = getScreenHeight(anchorView.getContext());
        int screenWidth = getScreenWidth(anchorView.getContext());
        int anchorViewHeight = anchorView.getHeight();
        int anchorViewBottom = anchorLocation[1] + anchorViewHeight;
        int availableHeightBelow = screenHeight - anchorViewBottom;

        // 判断可用空间是否足够
        if (availableHeightBelow < popupHeight) {
            // 下方空间不足，显示在上方
            popupPosition[0] = screenWidth - popupWidth;
            popupPosition[1] = anchorLocation[1] - popupHeight;
        } else {
            // 下方空间足够，显示在下方
            popupPosition[0] = screenWidth - popupWidth;
            popupPosition[1] = anchorViewBottom;
        }

        return popupPosition;
    }

    // 获取屏幕高度
    public static int getScreenHeight(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }
}
