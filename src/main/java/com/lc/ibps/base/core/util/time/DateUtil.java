/*
 * Formats how long ago a date was, as a short Chinese phrase.
 */
package com.lc.ibps.base.core.util.time;

import java.util.Date;

/**
 * 日期工具
 */
public class DateUtil {

	/**
	 * 距今多久：刚刚、N分钟前、N小时前、N天前
	 */
	public static String timeAgo(Date date) {
		// Whole minutes, rounded down; a null date throws, and a future date gives a negative
		// count that lands in the first branch.
		long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
		if (minutes < 1) {
			return "刚刚";
		}
		if (minutes < 60) {
			return minutes + "分钟前";
		}
		if (minutes < 24 * 60) {
			// Example: 90 minutes gives 90 / 60 = 1, so "1小时前"; 1500 minutes passes 1440 and gives
			// 1 day.
			return minutes / 60 + "小时前";
		}
		return minutes / (24 * 60) + "天前";
	}
}
