/*
 * Declares the save and remove endpoints for message templates under /msg/messageTemplate, the
 * same base path as the template query interface.
 */
package com.lc.ibps.message.server.api;

import org.springframework.validation.BindingResult;

import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.msg.persistence.entity.MessageTemplatePo;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 消息模板管理接口
 */
@ResponseBody
@RequestMapping("/msg/messageTemplate")
public interface IMessageTemplateMgrService {

	/**
	 * The tests expect save to enforce per-type name uniqueness and exactly one default per type,
	 * reporting violations in the result cause.
	 */
	@RequestMapping(value = "/save", method = RequestMethod.POST)
	APIResult<Void> save(MessageTemplatePo messageTemplatePo, BindingResult validatorResult);

	@RequestMapping(value = "/remove", method = RequestMethod.POST)
	APIResult<Void> remove(String[] messageTemplateIds);
}
