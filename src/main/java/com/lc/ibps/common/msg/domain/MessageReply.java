/*
 * Domain wrapper for one MSG_REPLY row, relying on the base create, update and delete.
 */
package com.lc.ibps.common.msg.domain;

import com.lc.ibps.common.msg.persistence.entity.MessageReplyPo;
import com.lc.ibps.common.msg.repository.MessageReplyRepository;

/**
 * 消息回复领域对象
 */
public class MessageReply extends AbstractDomain<MessageReplyPo, MessageReplyRepository> {

	public MessageReply(MessageReplyRepository repository, MessageReplyPo data) {
		super(repository, data);
	}
}
