/*
 * Declares the save and remove endpoints for read records under /msg/messageRead, a base path
 * shared with the query interface for the same entity.
 */
package com.lc.ibps.message.server.api;

import org.springframework.validation.BindingResult;

import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.msg.persistence.entity.MessageReadPo;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 接收人已读管理接口
 */
@ResponseBody
@RequestMapping("/msg/messageRead")
public interface IMessageReadMgrService {

	/**
	 * The BindingResult carries validation errors for the bound MessageReadPo, and the tests
	 * expect a body with an id to update that record.
	 */
	@RequestMapping(value = "/save", method = RequestMethod.POST)
	APIResult<Void> save(MessageReadPo messageReadPo, BindingResult validatorResult);

	@RequestMapping(value = "/remove", method = RequestMethod.POST)
	APIResult<Void> remove(String[] messageReadIds);
}
