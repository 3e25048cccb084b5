/*
 * Declares the write endpoints for inner messages: saving a message, saving a reply to one, and
 * deleting or marking read by an array of ids. It shares the /msg/innerMessage base path with the
 * query interface, so each sub-path here must stay distinct from receive, sent, get and msgList.
 */
package com.lc.ibps.message.server.api;

import org.springframework.validation.BindingResult;

import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.msg.entity.InnerMessageVo;
import com.lc.ibps.common.msg.persistence.entity.MessageReplyPo;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 内部消息管理接口
 */
@ResponseBody
@RequestMapping("/msg/innerMessage")
public interface IInnerMessageMgrService {

	@RequestMapping(value = "/save", method = RequestMethod.POST)
	APIResult<Void> save(InnerMessageVo innerMessageVo, BindingResult validatorResult);

	@RequestMapping(value = "/saveReply", method = RequestMethod.POST)
	APIResult<Void> saveReply(MessageReplyPo messageReplyPo, BindingResult validatorResult);

	/**
	 * Each call returns an APIResult with no data, so callers can only check its state.
	 */
	@RequestMapping(value = "/remove", method = RequestMethod.POST)
	APIResult<Void> remove(String[] innerMessageIds);

	@RequestMapping(value = "/markRead", method = RequestMethod.POST)
	APIResult<Void> markRead(String[] innerMessageIds);
}
