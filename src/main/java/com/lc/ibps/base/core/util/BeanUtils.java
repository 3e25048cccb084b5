/*
 * Decides whether a value counts as empty, across strings, collections, maps and arrays.
 */
package com.lc.ibps.base.core.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 对象工具
 */
public class BeanUtils {

	/**
	 * 是否为空：null，或空的字符串、集合、Map、数组
	 */
	public static boolean isEmpty(Object o) {
		if (o == null) {
			return true;
		}
		if (o instanceof String) {
			return ((String) o).isEmpty();
		}
		if (o instanceof Collection) {
			return ((Collection<?>) o).isEmpty();
		}
		if (o instanceof Map) {
			return ((Map<?, ?>) o).isEmpty();
		}
		// Any other non-null object, such as an Integer, is never empty; a whitespace-only string
		// like " " is also not empty.
		return o.getClass().isArray() && Array.getLength(o) == 0;
	}

	/**
	 * Used by InnerMessage.markRead to test whether a query returned rows.
	 */
	public static boolean isNotEmpty(Object o) {
		return !isEmpty(o);
	}
}
