/*
 * Template domain object that can also clear the default flag across a template type.
 */
package com.lc.ibps.common.msg.domain;

import com.lc.ibps.common.msg.persistence.entity.MessageTemplatePo;
import com.lc.ibps.common.msg.repository.MessageTemplateRepository;

/**
 * 消息模板领域对象
 */
public class MessageTemplate extends AbstractDomain<MessageTemplatePo, MessageTemplateRepository> {

	public MessageTemplate(MessageTemplateRepository repository, MessageTemplatePo data) {
		super(repository, data);
	}

	/**
	 * 取消该类型所有模板的默认标记
	 */
	public void cancelOtherDefault(String typeKey) {
		// The id argument is null, so no template is excluded; every row of the type with
		// IS_DEFAULT_ 'Y' is rewritten with 'N', one update per row.
		for (MessageTemplatePo po : repository.findTemByParamsOutOfMyself(typeKey, null, null, "Y")) {
			po.setIsDefault("N");
			repository.update(po);
		}
	}
}
