/*
 * Exposes one endpoint that lists the read records of inner-message receivers. It builds a
 * QueryFilter from the request and queries MessageReadRepository. The rows are wrapped in a page
 * list, and any exception becomes an ERROR_INNER_MESSAGE_READ result instead of being thrown.
 */
package com.lc.ibps.cloud.message.provider;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.cloud.provider.GenericProvider;
import com.lc.ibps.common.msg.persistence.entity.MessageReadPo;
import com.lc.ibps.common.msg.repository.MessageReadRepository;
import com.lc.ibps.message.server.api.IInnerMessageReadService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 描述：[内部接收人已读消息管理]服务接口
 * 
 */
@Api(tags = "内部接收人已读消息管理", value = "内部接收人已读消息管理")
@Service
public class InnerMessageReadProvider extends GenericProvider implements IInnerMessageReadService
{
	/**
	 * This is the only dependency; it serves the read-record query.
	 */
	@Resource
	private MessageReadRepository innerMessageReadRepository;
	
	@ApiOperation(value = "获取接收人已读列表", notes = "获取接收人已读列表")
	@Override
	public APIResult<APIPageList<MessageReadPo>> query(
		@ApiParam(name = "request", value = "传入查询请求json字符串", required = true) @RequestBody(required = true) APIRequest request) {
		APIResult<APIPageList<MessageReadPo>> result = new APIResult<APIPageList<MessageReadPo>>();
		logger.info("com.lc.ibps.message.provider.InnerMessageReadProvider.query()--->params={}", BeanUtils.isNotEmpty(request.getParameters())?request.getParameters().toString():"");
		try {
			// Only the caller's own conditions are used, with no current-user condition added,
			// unlike the inner-message list methods.
			QueryFilter queryFilter = getQueryFilter(request);
            List<MessageReadPo> innerMessageReadList = innerMessageReadRepository.query(queryFilter);
			APIPageList<MessageReadPo> resultData = getAPIPageList(innerMessageReadList);
			result.setData(resultData);
			result.setMessage("获取接收人已读列表成功！");
		} catch (Exception e) {
			// Read-record failures carry their own state code, so clients can tell them apart from
			// general inner-message errors.
			setExceptionResult(result, StateEnum.ERROR_INNER_MESSAGE_READ.getCode(),
					StateEnum.ERROR_INNER_MESSAGE_READ.getText(), e);
		}
		return result;
	}

}
