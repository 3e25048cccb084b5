/*
 * A result list that also carries the paging data used to fetch it.
 */
package com.lc.ibps.base.db.mybatis.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页查询的结果列表，带其分页信息
 */
public class PageList<E> extends ArrayList<E> {

	private static final long serialVersionUID = 1L;

	private final DefaultPage page;

	public PageList(List<E> rows, DefaultPage page) {
		// Copies the rows into this list, so later changes to rows do not show here.
		super(rows);
		// Holds the result copy whose totalCount came from the COUNT query.
		this.page = page;
	}

	public DefaultPage getPage() {
		return page;
	}
}
