/*
 * Domain wrapper for one MSG_RECEIVER row, with no behaviour beyond the base create, update and
 * delete.
 */
package com.lc.ibps.common.msg.domain;

import com.lc.ibps.common.msg.persistence.entity.MessageReceiverPo;
import com.lc.ibps.common.msg.repository.MessageReceiverRepository;

/**
 * 消息接收人领域对象
 */
public class MessageReceiver extends AbstractDomain<MessageReceiverPo, MessageReceiverRepository> {

	public MessageReceiver(MessageReceiverRepository repository, MessageReceiverPo data) {
		super(repository, data);
	}
}
