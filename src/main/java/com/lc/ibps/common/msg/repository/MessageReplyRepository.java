/*
 * Repository for MSG_REPLY rows, producing MessageReply domain objects.
 */
package com.lc.ibps.common.msg.repository;

import org.springframework.stereotype.Repository;

import com.lc.ibps.common.msg.domain.MessageReply;
import com.lc.ibps.common.msg.persistence.entity.MessageReplyPo;

/**
 * 消息回复仓库
 */
@Repository
public class MessageReplyRepository extends AbstractRepository<MessageReplyPo, MessageReply> {

	public MessageReplyRepository() {
		// ID_ first; the remaining five columns become msgId, content, replierId, replier and
		// replyTime in insert and update.
		super(MessageReplyPo.class, "MSG_REPLY", "ID_", "MSG_ID_", "CONTENT_", "REPLIER_ID_", "REPLIER_", "REPLY_TIME_");
	}

	@Override
	public MessageReply newInstance(MessageReplyPo po) {
		return new MessageReply(this, po);
	}
}
