/*
 * Declares the save and remove endpoints for message receivers under /msg/messageReceiver, the
 * same base path as the receiver query interface.
 */
package com.lc.ibps.message.server.api;

import org.springframework.validation.BindingResult;

import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.msg.persistence.entity.MessageReceiverPo;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 消息接收人管理接口
 */
@ResponseBody
@RequestMapping("/msg/messageReceiver")
public interface IMessageReceiverMgrService {

	@RequestMapping(value = "/save", method = RequestMethod.POST)
	APIResult<Void> save(MessageReceiverPo messageReceiverPo, BindingResult validatorResult);

	/**
	 * Ids come as an array, so one request can delete several receivers; the tests pass them as
	 * messageReceiverIds.
	 */
	@RequestMapping(value = "/remove", method = RequestMethod.POST)
	APIResult<Void> remove(String[] messageReceiverIds);
}
