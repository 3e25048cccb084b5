/*
 * Serves the inner-message endpoints: send, reply, list received and sent messages, fetch one,
 * list unread, delete and mark read. Each method creates an APIResult, logs its input, then runs a
 * repository query for reads or a fresh InnerMessage domain object for writes. Any exception
 * inside the try block is turned into an ERROR_INNER_MESSAGE result by setExceptionResult and is
 * not rethrown, so callers must check the result state. The list queries add the current user's id
 * from ContextUtil to the filter, which scopes them to the caller. The injected repository is the
 * only state the methods share.
 */
package com.lc.ibps.cloud.message.provider;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.base.core.util.ArrayUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.time.DateUtil;
import com.lc.ibps.base.db.mybatis.domain.DefaultPage;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.cloud.provider.GenericProvider;
import com.lc.ibps.common.msg.domain.InnerMessage;
import com.lc.ibps.common.msg.entity.InnerMessageVo;
import com.lc.ibps.common.msg.persistence.entity.InnerMessagePo;
import com.lc.ibps.common.msg.persistence.entity.MessageReplyPo;
import com.lc.ibps.common.msg.repository.InnerMessageRepository;
import com.lc.ibps.message.server.api.IInnerMessageMgrService;
import com.lc.ibps.message.server.api.IInnerMessageService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.stereotype.Service;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 描述：[内部信息互动表]服务接口
 * 
 */
@Api(tags = "内部消息管理", value = "内部消息管理")
@Service
public class InnerMessageProvider extends GenericProvider implements IInnerMessageService,IInnerMessageMgrService
{
	/**
	 * Used two ways: for queries, and as a factory through newInstance() for the InnerMessage
	 * domain object that performs each write.
	 */
	@Resource
	private InnerMessageRepository innerMessageRepository;

	
	@ApiOperation(value = "保存", notes = "保存")
	@Override
	public APIResult<Void> save(@ApiParam(name = "innerMessagePo", value = "内部信息对象", required = true)@RequestBody(required = true) @Valid InnerMessageVo innerMessageVo,
		BindingResult validatorResult) {
		APIResult<Void> result = new APIResult<Void>();
		// The log call is outside the try block, so an exception thrown while building this log
		// line is not turned into an error result.
		logger.info("com.lc.ibps.message.provider.InnerMessageProvider.save()--->innerMessageVo: {}", innerMessageVo.toString());
		try {
			//不支持公共消息的发送
			innerMessageVo.setIsPublic(InnerMessagePo.IS_PUBLIC_NO);
			// Overwrites any type the caller sent, so every message saved here has the type
			// "normal" along with the non-public flag set above.
			innerMessageVo.setMessageType("normal");
			
			// A new domain object is made per request, so no send state carries over between
			// calls.
			InnerMessage innerMessage = innerMessageRepository.newInstance();
			// The acting user comes from the request context, not from the body, and is passed
			// together with the message.
			innerMessage.send(innerMessageVo, ContextUtil.getCurrentUser());
			result.setMessage("发送成功");
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_INNER_MESSAGE.getCode(),
					StateEnum.ERROR_INNER_MESSAGE.getText(), e);
		}
		return result;
	}
	
	@ApiOperation(value = "保存回复信息", notes = "保存回复信息")
	@Override
	public APIResult<Void> saveReply(@ApiParam(name = "messageReplyPo", value = "回复信息对象", required = true)@RequestBody(required = true) @Valid MessageReplyPo messageReplyPo,
		BindingResult validatorResult) {
		APIResult<Void> result = new APIResult<Void>();
		logger.info("com.lc.ibps.message.provider.InnerMessageProvider.saveReply()--->messageReplyPo: {}", messageReplyPo.toString());
		try {
			// Same pattern as save: a fresh domain object per call, with the current user passed
			// to reply.
			InnerMessage innerMessage = innerMessageRepository.newInstance();
			innerMessage.reply(messageReplyPo,ContextUtil.getCurrentUser());
			result.setMessage("回复成功");
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_INNER_MESSAGE.getCode(),
					StateEnum.ERROR_INNER_MESSAGE.getText(), e);
		}
		return result;
	}
	
	@ApiOperation(value = "查询收到的内部消息", notes = "查询收到的内部消息")
	@Override
	public APIResult<APIPageList<InnerMessagePo>> receive(
		@ApiParam(name = "request", value = "传入查询请求json字符串", required = true) @RequestBody(required = true) APIRequest request) {
		APIResult<APIPageList<InnerMessagePo>> result = new APIResult<APIPageList<InnerMessagePo>>();
		logger.info("com.lc.ibps.message.provider.InnerMessageProvider.receive()--->params={}", BeanUtils.isNotEmpty(request.getParameters())?request.getParameters().toString():"");
		try {
			// Starts from the conditions the caller sent in the request. The receiver condition is
			// then appended to them.
			QueryFilter queryFilter = getQueryFilter(request);
			String userId = ContextUtil.getCurrentUserId();
			// The key is "receiverId", while sent uses column-style keys; each set of keys belongs
			// to the repository query that method calls.
			queryFilter.addFilter("receiverId", userId, QueryOP.EQUAL);
            List<InnerMessagePo> innerMessageList = innerMessageRepository.queryReceiveMsgByUserId(queryFilter);
			// getAPIPageList wraps the plain list in the paged form returned to the client.
			APIPageList<InnerMessagePo> resultData = getAPIPageList(innerMessageList);
			result.setData(resultData);
			result.setMessage("获取收到的内部消息列表成功！");
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_INNER_MESSAGE.getCode(),
					StateEnum.ERROR_INNER_MESSAGE.getText(), e);
		}
		return result;
	}
	
	@ApiOperation(value = "查询发送的内部消息", notes = "查询发送的内部消息")
	@Override
	public APIResult<APIPageList<InnerMessagePo>> sent(
		@ApiParam(name = "request", value = "传入查询请求json字符串", required = true) @RequestBody(required = true) APIRequest request) {
		APIResult<APIPageList<InnerMessagePo>> result = new APIResult<APIPageList<InnerMessagePo>>();
		logger.info("com.lc.ibps.message.provider.InnerMessageProvider.sent()--->params={}", BeanUtils.isNotEmpty(request.getParameters())?request.getParameters().toString():"");
		try {
			QueryFilter queryFilter = getQueryFilter(request);
			String userId = ContextUtil.getCurrentUserId();
			// The list is limited to messages whose owner is the current user.
			queryFilter.addFilter("OWNER_ID_", userId, QueryOP.EQUAL);
			// Public messages are left out of the sent list, so only messages saved with
			// IS_PUBLIC_NO appear.
			queryFilter.addFilter("IS_PUBLIC_", InnerMessagePo.IS_PUBLIC_NO, QueryOP.EQUAL);
            List<InnerMessagePo> innerMessageList = innerMessageRepository.queryMsg(queryFilter);
			APIPageList<InnerMessagePo> resultData = getAPIPageList(innerMessageList);
			result.setData(resultData);
			result.setMessage("获取发送的内部消息列表成功！");
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_INNER_MESSAGE.getCode(),
					StateEnum.ERROR_INNER_MESSAGE.getText(), e);
		}
		return result;
	}

	@ApiOperation(value = "获取内部消息", notes = "获取内部消息")
	@Override
	public APIResult<InnerMessagePo> get(
			@ApiParam(name = "innerMessageId", value = "内部信息id", required = true) @RequestParam(name = "innerMessageId", required = true) String innerMessageId) {
		logger.info("com.lc.ibps.message.provider.InnerMessageProvider.get()--->innerMessageId={}", innerMessageId);
		APIResult<InnerMessagePo> result = new APIResult<InnerMessagePo>();
		try {
			// The message is looked up by id alone, with no current-user condition, unlike the
			// list methods.
			InnerMessagePo innerMessage = innerMessageRepository.get(innerMessageId);
			result.setData(innerMessage);
			result.setMessage("获取内部消息成功！");
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_INNER_MESSAGE.getCode(),
					StateEnum.ERROR_INNER_MESSAGE.getText(), e);
		}
		return result;
	}
	
	@ApiOperation(value = "获取未读消息列表", notes = "获取未读消息列表")
	@Override
	public APIResult<APIPageList<InnerMessagePo>> msgList() {
		APIResult<APIPageList<InnerMessagePo>> result = new APIResult<APIPageList<InnerMessagePo>>();
		logger.info("com.lc.ibps.message.provider.InnerMessageProvider.msgList()--->");
		try {
            // The page is fixed rather than taken from the request. For example, a user with 25
            // unread messages gets only the first 10.
            DefaultPage page = new DefaultPage();
            page.setPage(1);
            page.setLimit(10);
            Map<String, Object> params = new HashMap<String, Object>();
            // The unread condition is passed as a parameter map, and the user id is passed
            // separately to queryMsgByUserId.
            params.put("isRead", InnerMessagePo.IS_NOT_READ);
            List<InnerMessagePo> messageList = innerMessageRepository.queryMsgByUserId(ContextUtil.getCurrentUserId(), params, page);
            // Each message gets a relative age from its createTime, for example "3 minutes ago"
            // style text. It is worked out when the request is made, so it is not stored.
            for(InnerMessagePo po : messageList){
            	po.setDurationTime(DateUtil.timeAgo(po.getCreateTime()));
			}
            APIPageList<InnerMessagePo> resultData = getAPIPageList(messageList);
			result.setData(resultData);
			result.setMessage("获取未读消息列表成功！");
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_INNER_MESSAGE.getCode(),
					StateEnum.ERROR_INNER_MESSAGE.getText(), e);
		}
		return result;
	}
	
	@ApiOperation(value = "删除内部消息", notes = "删除内部消息")
	@Override
	public APIResult<Void> remove(@ApiParam(name = "innerMessageIds", value = "内部信息id数组", required = true)@RequestParam(name = "innerMessageIds", required = true) String[] innerMessageIds) {
		APIResult<Void> result = new APIResult<Void>();
		// ArrayUtil.toString is used because a String[] passed straight to the logger would not
		// print its elements.
		logger.info("com.lc.ibps.message.provider.InnerMessageProvider.remove()--->innerMessageIds={}", ArrayUtil.toString(innerMessageIds));
		try {
			InnerMessage innerMessage = innerMessageRepository.newInstance();
			// Unlike markRead, no current user is passed, so the delete goes only by the given
			// ids.
			innerMessage.deleteByIds(innerMessageIds);
			result.setMessage("删除内部消息成功");
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_INNER_MESSAGE.getCode(),
					StateEnum.ERROR_INNER_MESSAGE.getText(), e);
		}
		return result;
	}
	
	
	@ApiOperation(value = "标记消息为已读", notes = "标记消息为已读")
	@Override
	public APIResult<Void> markRead(@ApiParam(name = "innerMessageIds", value = "内部信息id数组", required = true)@RequestParam(name = "innerMessageIds", required = true) String[] innerMessageIds) {
		APIResult<Void> result = new APIResult<Void>();
		logger.info("com.lc.ibps.message.provider.InnerMessageProvider.markRead()--->innerMessageIds={}", ArrayUtil.toString(innerMessageIds));
		try {
			InnerMessage innerMessage = innerMessageRepository.newInstance();
			// The current user is passed so the read mark can be recorded against the caller.
			innerMessage.markRead(innerMessageIds, ContextUtil.getCurrentUser());
			result.setMessage("标记内部消息为已读成功");
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_INNER_MESSAGE.getCode(),
					StateEnum.ERROR_INNER_MESSAGE.getText(), e);
		}
		return result;
	}

}
