/*
 * Response wrapper for a list, pairing the rows with their paging data.
 */
package com.lc.ibps.cloud.entity;

import java.util.List;

import com.lc.ibps.base.db.mybatis.domain.DefaultPage;

/**
 * 列表结果：dataResult 为数据行，pageResult 为分页信息（未分页时为空）
 */
public class APIPageList<T> {

	private List<T> dataResult;
	private DefaultPage pageResult;

	/**
	 * GenericProvider.getAPIPageList passes null as pageResult when the list is not a PageList.
	 */
	public APIPageList(List<T> dataResult, DefaultPage pageResult) {
		this.dataResult = dataResult;
		this.pageResult = pageResult;
	}

	public List<T> getDataResult() {
		return dataResult;
	}

	public DefaultPage getPageResult() {
		return pageResult;
	}
}
