/*
 * Paging request and result: AbstractRepository reads page and limit and fills totalCount on the
 * copy it returns.
 */
package com.lc.ibps.base.db.mybatis.domain;

/**
 * 分页信息：页码（从 1 开始）、每页条数和总条数
 */
public class DefaultPage {

	/**
	 * Defaults mean page 1 of 10 rows; the repository computes OFFSET as (page - 1) * limit, e.g.
	 * page 3 gives 20.
	 */
	private int page = 1;
	private int limit = 10;
	private int totalCount;

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
}
