/*
 * Repository for MSG_RECEIVER rows, producing MessageReceiver domain objects.
 */
package com.lc.ibps.common.msg.repository;

import org.springframework.stereotype.Repository;

import com.lc.ibps.common.msg.domain.MessageReceiver;
import com.lc.ibps.common.msg.persistence.entity.MessageReceiverPo;

/**
 * 消息接收人仓库
 */
@Repository
public class MessageReceiverRepository extends AbstractRepository<MessageReceiverPo, MessageReceiver> {

	public MessageReceiverRepository() {
		// ID_ must stay first; the other three columns map to msgId, receiverId and receiver
		// through the underscore conversion.
		super(MessageReceiverPo.class, "MSG_RECEIVER", "ID_", "MSG_ID_", "RECEIVER_ID_", "RECEIVER_");
	}

	@Override
	public MessageReceiver newInstance(MessageReceiverPo po) {
		return new MessageReceiver(this, po);
	}
}
