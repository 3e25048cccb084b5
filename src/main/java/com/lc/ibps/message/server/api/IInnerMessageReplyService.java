/*
 * Exposes a paged query over the replies to inner messages, under its own /msg/innerMessageReply
 * base path.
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
 * 内部消息回复查询接口
 */
@ResponseBody
@RequestMapping("/msg/innerMessageReply")
public interface IInnerMessageReplyService {

	/**
	 * Filters such as MSG_ID_, paging and sorts come from the APIRequest body, and the replies
	 * return as an APIPageList page.
	 */
	@RequestMapping(value = "/query", method = RequestMethod.POST)
	APIResult<APIPageList<MessageReplyPo>> query(APIRequest request);
}
