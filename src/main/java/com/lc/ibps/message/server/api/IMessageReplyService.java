/*
 * Declares the paged query and the lookup by id for message replies, under /msg/messageReply
 * beside the management endpoints.
 */
package com.lc.ibps.message.server.api;

import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.msg.persistence.entity.MessageReplyPo;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 消息回复查询接口
 */
@ResponseBody
@RequestMapping("/msg/messageReply")
public interface IMessageReplyService {

	/**
	 * The rows come back as an APIPageList whose dataResult list holds the MessageReplyPo records
	 * and whose pageResult holds the totals.
	 */
	@RequestMapping(value = "/query", method = RequestMethod.POST)
	APIResult<APIPageList<MessageReplyPo>> query(APIRequest request);

	@RequestMapping(value = "/get", method = RequestMethod.GET)
	APIResult<MessageReplyPo> get(String messageReplyId);
}
