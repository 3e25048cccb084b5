package com.lc.ibps.base.core.util.string;

/**
 * 字符串工具
 */
public class StringUtil {

	/**
	 * 是否为 null 或空字符串
	 */
	public static boolean isEmpty(String str) {
		// Whitespace is not trimmed, so " " is not empty.
		return str == null || str.isEmpty();
	}
}
