/*
 * Domain wrapper for one MSG_READ row, using the base create, update and delete.
 */
package com.lc.ibps.common.msg.domain;

import com.lc.ibps.common.msg.persistence.entity.MessageReadPo;
import com.lc.ibps.common.msg.repository.MessageReadRepository;

/**
 * 接收人已读领域对象
 */
public class MessageRead extends AbstractDomain<MessageReadPo, MessageReadRepository> {

	public MessageRead(MessageReadRepository repository, MessageReadPo data) {
		super(repository, data);
	}
}
