/*
 * Collects equality conditions, ordered sorts and an optional page, which AbstractRepository turns
 * into WHERE, ORDER BY and LIMIT/OFFSET clauses.
 */
package com.lc.ibps.api.base.query;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import com.lc.ibps.base.db.mybatis.domain.DefaultPage;

/**
 * 查询过滤器：条件（字段为所查询的列名）、排序（列名到 ASC/DESC）和分页（为空则不分页）
 */
public class QueryFilter {

	/**
	 * Each entry is {field, value, op}; the repository casts slot 0 to String and slot 2 to
	 * QueryOP, so entries should come only through addFilter.
	 */
	private final List<Object[]> filters = new ArrayList<Object[]>();
	/**
	 * Insertion order is kept, so the first key put becomes the first ORDER BY column.
	 */
	private final LinkedHashMap<String, String> sorts = new LinkedHashMap<String, String>();
	private DefaultPage page;

	public void addFilter(String field, Object value, QueryOP op) {
		filters.add(new Object[] { field, value, op });
	}

	/** 条件，每项为 {字段, 值, 运算符} */
	public List<Object[]> getFilters() {
		return filters;
	}

	public LinkedHashMap<String, String> getSorts() {
		return sorts;
	}

	public DefaultPage getPage() {
		return page;
	}

	public void setPage(DefaultPage page) {
		this.page = page;
	}
}
