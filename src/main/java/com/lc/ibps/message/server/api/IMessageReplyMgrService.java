/*
 * Declares the save and remove endpoints for message replies under /msg/messageReply, separate
 * from the inner-message reply query at /msg/innerMessageReply.
 */
package com.lc.ibps.message.server.api;

import org.springframework.validation.BindingResult;

import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.msg.persistence.entity.MessageReplyPo;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 消息回复管理接口
 */
@ResponseBody
@RequestMapping("/msg/messageReply")
public interface IMessageReplyMgrService {

	/**
	 * Validation results for the bound MessageReplyPo arrive in validatorResult, and saving with
	 * an existing id edits that reply.
	 */
	@RequestMapping(value = "/save", method = RequestMethod.POST)
	APIResult<Void> save(MessageReplyPo messageReplyPo, BindingResult validatorResult);

	@RequestMapping(value = "/remove", method = RequestMethod.POST)
	APIResult<Void> remove(String[] messageReplyIds);
}
