/*
 * Exposes one endpoint that lists message replies. It builds a QueryFilter from the request and
 * queries MessageReplyRepository. The rows are wrapped in a page list, and any exception becomes
 * an ERROR_INNER_MESSAGE_REPLY result rather than being thrown.
 */
package com.lc.ibps.cloud.message.provider;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.cloud.provider.GenericProvider;
import com.lc.ibps.common.msg.persistence.entity.MessageReplyPo;
import com.lc.ibps.common.msg.repository.MessageReplyRepository;
import com.lc.ibps.message.server.api.IInnerMessageReplyService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 描述：[消息回复表]服务接口
 * 
 */
@Api(tags = "消息回复管理", value = "消息回复管理")
@Service
public class InnerMessageReplyProvider extends GenericProvider implements IInnerMessageReplyService
{
	/**
	 * This repository only reads replies; new replies are saved through InnerMessage.reply in the
	 * inner-message service.
	 */
	@Resource
	private MessageReplyRepository innerMessageReplyRepository;
	
	@ApiOperation(value = "获取消息回复列表", notes = "获取消息回复列表")
	@Override
	public APIResult<APIPageList<MessageReplyPo>> query(
		@ApiParam(name = "request", value = "传入查询请求json字符串", required = true) @RequestBody(required = true) APIRequest request) {
		APIResult<APIPageList<MessageReplyPo>> result = new APIResult<APIPageList<MessageReplyPo>>();
		logger.info("com.lc.ibps.message.provider.InnerMessageReplyProvider.query()--->params={}", BeanUtils.isNotEmpty(request.getParameters())?request.getParameters().toString():"");
		try {
			// The filter comes entirely from the request, so which message's replies are listed
			// depends on the caller's parameters.
			QueryFilter queryFilter = getQueryFilter(request);
            List<MessageReplyPo> innerMessageReplyList = innerMessageReplyRepository.query(queryFilter);
			APIPageList<MessageReplyPo> resultData = getAPIPageList(innerMessageReplyList);
			result.setData(resultData);
			result.setMessage("获取消息回复列表成功！");
		} catch (Exception e) {
			// Reply failures carry their own state code, separate from general inner-message
			// errors.
			setExceptionResult(result, StateEnum.ERROR_INNER_MESSAGE_REPLY.getCode(),
					StateEnum.ERROR_INNER_MESSAGE_REPLY.getText(), e);
		}
		return result;
	}
}
