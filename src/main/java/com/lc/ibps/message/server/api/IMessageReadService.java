/*
 * Declares the paged query and the lookup by id for read records, mapped under /msg/messageRead
 * beside the management endpoints.
 */
package com.lc.ibps.message.server.api;

import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.msg.persistence.entity.MessageReadPo;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 接收人已读查询接口
 */
@ResponseBody
@RequestMapping("/msg/messageRead")
public interface IMessageReadService {

	@RequestMapping(value = "/query", method = RequestMethod.POST)
	APIResult<APIPageList<MessageReadPo>> query(APIRequest request);

	/**
	 * Per the tests, an unknown id still returns success, with null data.
	 */
	@RequestMapping(value = "/get", method = RequestMethod.GET)
	APIResult<MessageReadPo> get(String messageReadId);
}
