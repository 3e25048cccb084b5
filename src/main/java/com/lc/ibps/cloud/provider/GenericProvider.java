/*
 * Base for service providers: it converts API requests into QueryFilter, wraps list results with
 * their paging data, and records failures into an APIResult. Subclasses call getQueryFilter before
 * querying and getAPIPageList on the returned list.
 */
package com.lc.ibps.cloud.provider;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.base.db.mybatis.domain.PageList;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;

/**
 * 服务提供者基类
 */
public abstract class GenericProvider {

	/**
	 * getClass() gives the runtime subclass, so log lines carry the concrete provider name.
	 */
	protected final Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * 由查询请求构造查询过滤器：参数为等值条件，另带排序和分页
	 */
	protected QueryFilter getQueryFilter(APIRequest request) {
		QueryFilter queryFilter = new QueryFilter();
		// Null parameters or sorts are skipped, so a bare request yields an unfiltered, unsorted
		// query.
		if (request.getParameters() != null) {
			for (Map.Entry<String, Object> entry : request.getParameters().entrySet()) {
				queryFilter.addFilter(entry.getKey(), entry.getValue(), QueryOP.EQUAL);
			}
		}
		if (request.getSorts() != null) {
			queryFilter.getSorts().putAll(request.getSorts());
		}
		// Passed through as is; a null page makes the repository return a plain list.
		queryFilter.setPage(request.getRequestPage());
		return queryFilter;
	}

	/**
	 * 包装列表结果，分页查询的列表带上其分页信息
	 */
	protected <T> APIPageList<T> getAPIPageList(List<T> list) {
		// Only a paged query returns a PageList, so other lists get a null pageResult.
		return new APIPageList<T>(list, list instanceof PageList ? ((PageList<T>) list).getPage() : null);
	}

	/**
	 * 设置异常结果并记录错误日志
	 */
	protected void setExceptionResult(APIResult<?> result, int code, String text, Exception e) {
		// Overwrites the default 200, so callers see the error code instead of success.
		result.setState(code);
		result.setMessage(text);
		result.setCause(e.getMessage());
		logger.error(text, e);
	}
}
