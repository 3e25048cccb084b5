/*
 * Incoming query request that GenericProvider.getQueryFilter converts into a QueryFilter.
 */
package com.lc.ibps.cloud.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.lc.ibps.base.db.mybatis.domain.DefaultPage;

/**
 * 查询请求：parameters 为列名到值的等值条件，requestPage 为分页（为空则不分页），sorts 为列名到 ASC/DESC 的排序
 */
public class APIRequest {

	/**
	 * Entry order becomes condition order; every entry turns into an equality condition.
	 */
	private Map<String, Object> parameters = new LinkedHashMap<String, Object>();
	private DefaultPage requestPage;
	private LinkedHashMap<String, String> sorts = new LinkedHashMap<String, String>();

	public Map<String, Object> getParameters() {
		return parameters;
	}

	/**
	 * May be set to null; getQueryFilter then adds no conditions.
	 */
	public void setParameters(Map<String, Object> parameters) {
		this.parameters = parameters;
	}

	public DefaultPage getRequestPage() {
		return requestPage;
	}

	/**
	 * Null means every matching row is returned, with no COUNT query.
	 */
	public void setRequestPage(DefaultPage requestPage) {
		this.requestPage = requestPage;
	}

	public LinkedHashMap<String, String> getSorts() {
		return sorts;
	}

	/**
	 * Directions are checked later, and anything but ASC or DESC in any case makes the query
	 * throw.
	 */
	public void setSorts(LinkedHashMap<String, String> sorts) {
		this.sorts = sorts;
	}
}
