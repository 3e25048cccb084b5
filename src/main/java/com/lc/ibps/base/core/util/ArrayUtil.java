/*
 * Turns an array into readable text for messages and logs.
 */
package com.lc.ibps.base.core.util;

import java.util.Arrays;

/**
 * 数组工具
 */
public class ArrayUtil {

	/**
	 * 数组转为字符串，如 [a, b]
	 */
	public static String toString(Object[] array) {
		// A null array yields the text "null" rather than an exception.
		return Arrays.toString(array);
	}
}
