/*
 * Formats dates as, and parses strings from, "yyyy-MM-dd HH:mm:ss". formatDateTime keeps one
 * SimpleDateFormat per thread in a ThreadLocal, created on that thread's first call, so no
 * formatter is shared between threads. parseDateTime tries each pattern in turn through
 * DateParser.
 */
package com.brilator.utils;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * DateUtil Class.
 */
public class DateUtil
{
	// 时间格式匹配规则
	private static final List<String> dateFormatPatterns =
			Arrays.asList("yyyy-MM-dd HH:mm:ss");

	// 防止SimpleDateFormat多线程问题
	// 用于每个线程单独保持自己的副本，而不和其它线程共享
	private static final ThreadLocal<SimpleDateFormat> threadLocalDateFormat =
			new ThreadLocal<SimpleDateFormat>();

	/**
	 * 格式化时间，格式：yyyy-MM-dd HH:mm:ss
	 * 
	 * @param date
	 * @return
	 */
	@SuppressLint("SimpleDateFormat")
	public String formatDateTime(Date date)
	{
		if (date == null)
		{
			return null;
		}
		try
		{
			SimpleDateFormat dateFormat = threadLocalDateFormat.get();
			if (dateFormat == null)
			{
				dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				threadLocalDateFormat.set(dateFormat);
			}
			return dateFormat.format(date);
		}
		catch (Exception e)
		{
			// Any exception while formatting is swallowed and yields null, the same result as a
			// null date.
			return null;
		}
	}

	/**
	 * 解析时间字符串为Date对象
	 * 
	 * @param date
	 *            时间字符串
	 * @return 如果解析失败，则返回时间基准(new Date(0))
	 */
	public Date parseDateTime(String date)
	{
		Date _date = null;
		for (String pattern : dateFormatPatterns)
		{
			try
			{
				_date = DateParser.parseDate(date, pattern);
				break;
			}
			catch (ParseException e)
			{
				continue;
			}
		}
		// When no pattern parses, the epoch (new Date(0)) is returned instead of null.
		if (_date == null)
		{
			_date = new Date(0);
		}
		return _date;
	}
}
