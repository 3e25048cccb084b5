/*
 * Declares the read side of inner messages: received and sent lists, a lookup by id, and a
 * parameterless list. It shares the /msg/innerMessage base path with the management interface, so
 * a new sub-path must not clash with save, saveReply, remove or markRead.
 */
package com.lc.ibps.message.server.api;

import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.msg.persistence.entity.InnerMessagePo;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 内部消息查询接口
 */
@ResponseBody
@RequestMapping("/msg/innerMessage")
public interface IInnerMessageService {

	@RequestMapping(value = "/receive", method = RequestMethod.POST)
	APIResult<APIPageList<InnerMessagePo>> receive(APIRequest request);

	/**
	 * This has the same shape as receive, but the tests use it to list messages from the sender's
	 * side.
	 */
	@RequestMapping(value = "/sent", method = RequestMethod.POST)
	APIResult<APIPageList<InnerMessagePo>> sent(APIRequest request);

	/**
	 * GET, so the tests pass the id as the innerMessageId query parameter.
	 */
	@RequestMapping(value = "/get", method = RequestMethod.GET)
	APIResult<InnerMessagePo> get(String innerMessageId);

	/**
	 * It takes no arguments, so whatever it filters on must come from the request context rather
	 * than from a body.
	 */
	@RequestMapping(value = "/msgList", method = RequestMethod.GET)
	APIResult<APIPageList<InnerMessagePo>> msgList();
}
