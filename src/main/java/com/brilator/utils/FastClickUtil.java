/*
 * Flags repeated clicks: a click is fast when its id matches the last accepted click and less than
 * the interval (1000 ms by default) has passed. The state is static, so all callers share it.
 */
package com.brilator.utils;

import android.util.Log;

// 重复点击帮助类
public class FastClickUtil
{

	// 点击时间间隔
	private static long minClickInterval = 1000;

	// 最后点击的时间
	private static long lastClickTime;

	// 上一个点击事件的id
	private static int lastClickId = -1;

	/** 点击是否是短时间内 使用默认间隔时间 */
	public static boolean isFastDoubleClick(int clickId) {
		return checkFastDoubleClick(clickId, minClickInterval);
	}

	/**
	 * 如果每页点击事件都要使用单独的minClickInterval，每次调用都要手动设置一下
	 * @param clickId 判断是否是同一个按钮所使用
	 * @param minClickInterval 间隔时间
	 * @return
	 */
	public static boolean checkFastDoubleClick(int clickId, long minClickInterval) {
		boolean result = false;
		long currentTime = System.currentTimeMillis(); // 当前系统时间
		long timeInterval = currentTime - lastClickTime;// 当前事件发生的时间与上一次事件发生的时间的时间差

		// A fast click doesn't move lastClickTime. With clicks at 0, 600 and 1100 ms on one id,
		// only the click at 600 is fast.
		if((lastClickId == clickId)&&(lastClickTime>0)&&(timeInterval<minClickInterval)){
			result = true;
			Log.v("onClick", "isFastDoubleClick短时间内按钮多次触发");
		}else{
			lastClickTime = currentTime;
			lastClickId = clickId;
			result = false;
		}
		return result;
	}

}
