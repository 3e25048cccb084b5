/*
 * Resolves the current user from headers of the request bound to the current thread by Spring.
 * Outside a servlet request, and when the id header is missing, there is no user.
 */
package com.lc.ibps.base.web.context;

import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 当前用户上下文：取自当前请求的 X-User-Id 和 X-User-Name 请求头（由登录网关设置），无则无用户
 */
public class ContextUtil {

	/**
	 * Returns null when no X-User-Id is present; the name may still be null if only the id header
	 * is sent.
	 */
	public static User getCurrentUser() {
		String id = getCurrentUserId();
		if (id == null) {
			return null;
		}
		return new User(id, header("X-User-Name"));
	}

	public static String getCurrentUserId() {
		return header("X-User-Id");
	}

	private static String header(String name) {
		// RequestContextHolder is bound per thread, so background threads without a request get
		// null here.
		RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
		if (!(attributes instanceof ServletRequestAttributes)) {
			return null;
		}
		return ((ServletRequestAttributes) attributes).getRequest().getHeader(name);
	}
}
