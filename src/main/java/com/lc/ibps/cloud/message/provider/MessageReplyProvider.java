/*
 * Provides save, paged query, single fetch and batch delete for message replies as a Spring
 * service implementing the reply and reply-management interfaces. Reads call
 * MessageReplyRepository directly. Writes ask the repository for a MessageReply domain object and
 * call create, update or deleteByIds on it. Each method builds an APIResult, logs its input, and
 * sets a success message when the call returns normally. An exception inside the try block is
 * instead recorded in the result through setExceptionResult with the ERROR_MESSAGE_REPLY code and
 * text, so no method throws for failures raised inside that block.
 */
package com.lc.ibps.cloud.message.provider;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.core.util.ArrayUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.cloud.provider.GenericProvider;
import com.lc.ibps.common.msg.domain.MessageReply;
import com.lc.ibps.common.msg.persistence.entity.MessageReplyPo;
import com.lc.ibps.common.msg.repository.MessageReplyRepository;
import com.lc.ibps.message.server.api.IMessageReplyMgrService;
import com.lc.ibps.message.server.api.IMessageReplyService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.stereotype.Service;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 
 * <pre> 
 * 描述：消息回复服务接口实现
 * </pre>
 */
@Api(tags = "消息回复", value = "消息回复")
@Service
public class MessageReplyProvider extends GenericProvider implements IMessageReplyService, IMessageReplyMgrService {
	
	/**
	 * Single repository behind every method, serving both lookups and the construction of domain
	 * objects used for writes.
	 */
	@Resource
    private MessageReplyRepository messageReplyRepository;

	
	@ApiOperation(value="保存消息回复", notes="保存消息回复")
	@Override
	public APIResult<Void> save(@ApiParam(name = "messageReplyPo", value = "消息回复", required = true)@RequestBody(required = true) @Valid MessageReplyPo messageReplyPo, BindingResult validatorResult) {
		APIResult<Void> result = new APIResult<>();
		// Because this log statement precedes the try block, an exception thrown by it escapes the
		// method rather than producing an error result.
		logger.info("com.lc.ibps.message.provider.MessageReplyProvider.save()--->messageReplyPo={}", messageReplyPo.toString());
		try {
			// Only the incoming id decides the branch; the record's other fields are passed on
			// unchanged to create or update.
			String id = messageReplyPo.getId();
			MessageReply messageReply = messageReplyRepository.newInstance(messageReplyPo);
			// For example, an id that StringUtil.isEmpty treats as empty calls create and reports
			// an added reply, while an id such as "m9" calls update and reports an updated one.
			if (StringUtil.isEmpty(id)) {
				messageReply.create();
				result.setMessage("添加消息回复成功");
			} else {
				messageReply.update();
				result.setMessage("更新消息回复成功");
			}
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_MESSAGE_REPLY.getCode(), StateEnum.ERROR_MESSAGE_REPLY.getText(), e);
		}
		return result;
	}

	@ApiOperation(value="查询消息回复列表", notes="查询消息回复列表")
	@Override
	public APIResult<APIPageList<MessageReplyPo>> query(@ApiParam(name = "request", value = "传入查询请求json字符串", required = true)@RequestBody(required = true) APIRequest request) {
		APIResult<APIPageList<MessageReplyPo>> result = new APIResult<APIPageList<MessageReplyPo>>();
		logger.info("com.lc.ibps.message.provider.MessageReplyProvider.query()--->params={}", BeanUtils.isNotEmpty(request.getParameters()) ? request.getParameters().toString() : "");
		try {
			// The inherited getQueryFilter turns the request into the filter, and getAPIPageList
			// wraps the repository's rows into the page object returned as data.
			QueryFilter queryFilter = this.getQueryFilter(request);
			List<MessageReplyPo> messageReplyList = messageReplyRepository.query(queryFilter);
			APIPageList<MessageReplyPo> resultData = getAPIPageList(messageReplyList);
			result.setData(resultData);
			result.setMessage("获取消息回复列表成功！");
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_MESSAGE_REPLY.getCode(), StateEnum.ERROR_MESSAGE_REPLY.getText(), e);
		}
		return result;
	}
	
	@ApiOperation(value="获取消息回复", notes="获取消息回复")
	@Override
	public APIResult<MessageReplyPo> get(@ApiParam(name = "messageReplyId", value = "消息回复id", required = true)@RequestParam(name = "messageReplyId", required = true) String messageReplyId) {
		APIResult<MessageReplyPo> result = new APIResult<MessageReplyPo>();
		logger.info("com.lc.ibps.message.provider.MessageReplyProvider.get()--->messageReplyId={}", messageReplyId);
		try {
			// The fetched object is returned without any check of its own, so the success message
			// is set whatever the repository returns.
			MessageReplyPo po = messageReplyRepository.get(messageReplyId);
			result.setData(po);
			result.setMessage("获取消息回复成功！");
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_MESSAGE_REPLY.getCode(), StateEnum.ERROR_MESSAGE_REPLY.getText(), e);
		}
		return result;
	}

	@ApiOperation(value="删除消息回复", notes="删除消息回复")
	@Override
	public APIResult<Void> remove(@ApiParam(name = "messageReplyIds", value = "消息回复id数组", required = true)@RequestParam(name = "messageReplyIds", required = true)  String[] messageReplyIds) {
		APIResult<Void> result = new APIResult<Void>();
		logger.info("com.lc.ibps.message.provider.MessageReplyProvider.remove()--->messageReplyIds={}", ArrayUtil.toString(messageReplyIds));
		try {
			// Deletion needs only the ids, so a domain object built without a record serves to
			// call deleteByIds.
			MessageReply messageReply = messageReplyRepository.newInstance();
			// All ids are handed over at once; a failure skips the success message and leaves the
			// ERROR_MESSAGE_REPLY state in the result.
			messageReply.deleteByIds(messageReplyIds);
			result.setMessage("删除消息回复成功");
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_MESSAGE_REPLY.getCode(), StateEnum.ERROR_MESSAGE_REPLY.getText(), e);
		}
		return result;
	}
}
