/*
 * Declares the paged query and the lookup by id for message receivers, mapped under
 * /msg/messageReceiver beside the management endpoints.
 */
package com.lc.ibps.message.server.api;

import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.msg.persistence.entity.MessageReceiverPo;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 消息接收人查询接口
 */
@ResponseBody
@RequestMapping("/msg/messageReceiver")
public interface IMessageReceiverService {

	/**
	 * The APIRequest body carries parameters keyed by column name, such as MSG_ID_, along with
	 * optional paging and sorts.
	 */
	@RequestMapping(value = "/query", method = RequestMethod.POST)
	APIResult<APIPageList<MessageReceiverPo>> query(APIRequest request);

	@RequestMapping(value = "/get", method = RequestMethod.GET)
	APIResult<MessageReceiverPo> get(String messageReceiverId);
}
