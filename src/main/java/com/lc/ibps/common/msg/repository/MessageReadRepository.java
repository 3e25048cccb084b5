/*
 * Repository for MSG_READ rows, producing MessageRead domain objects.
 */
package com.lc.ibps.common.msg.repository;

import org.springframework.stereotype.Repository;

import com.lc.ibps.common.msg.domain.MessageRead;
import com.lc.ibps.common.msg.persistence.entity.MessageReadPo;

/**
 * 接收人已读仓库
 */
@Repository
public class MessageReadRepository extends AbstractRepository<MessageReadPo, MessageRead> {

	public MessageReadRepository() {
		// ID_ first, then MSG_ID_, RECEIVER_ID_, RECEIVER_ and READ_TIME_, mapped to msgId,
		// receiverId, receiver and readTime.
		super(MessageReadPo.class, "MSG_READ", "ID_", "MSG_ID_", "RECEIVER_ID_", "RECEIVER_", "READ_TIME_");
	}

	@Override
	public MessageRead newInstance(MessageReadPo po) {
		return new MessageRead(this, po);
	}
}
