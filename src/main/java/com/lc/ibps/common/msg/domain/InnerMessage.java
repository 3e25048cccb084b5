/*
 * Message operations spanning four tables: sending writes MSG_INNER then MSG_RECEIVER, replying
 * writes MSG_REPLY, marking read writes MSG_READ, and deleting clears the three child tables
 * before MSG_INNER. Each call stamps the acting user and current time onto the rows.
 */
package com.lc.ibps.common.msg.domain;

import java.util.Date;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.web.context.User;
import com.lc.ibps.common.msg.entity.InnerMessageVo;
import com.lc.ibps.common.msg.persistence.entity.InnerMessagePo;
import com.lc.ibps.common.msg.persistence.entity.MessageReadPo;
import com.lc.ibps.common.msg.persistence.entity.MessageReceiverPo;
import com.lc.ibps.common.msg.persistence.entity.MessageReplyPo;
import com.lc.ibps.common.msg.repository.InnerMessageRepository;
import com.lc.ibps.common.msg.repository.MessageReadRepository;
import com.lc.ibps.common.msg.repository.MessageReceiverRepository;
import com.lc.ibps.common.msg.repository.MessageReplyRepository;

/**
 * 内部消息领域对象：发送、回复、标记已读和删除
 */
public class InnerMessage extends AbstractDomain<InnerMessagePo, InnerMessageRepository> {

	/**
	 * Child-table repositories, supplied by InnerMessageRepository.newInstance.
	 */
	private final MessageReceiverRepository messageReceiverRepository;
	private final MessageReadRepository messageReadRepository;
	private final MessageReplyRepository messageReplyRepository;

	public InnerMessage(InnerMessageRepository repository, InnerMessagePo data, MessageReceiverRepository messageReceiverRepository,
			MessageReadRepository messageReadRepository, MessageReplyRepository messageReplyRepository) {
		super(repository, data);
		this.messageReceiverRepository = messageReceiverRepository;
		this.messageReadRepository = messageReadRepository;
		this.messageReplyRepository = messageReplyRepository;
	}

	/**
	 * 以该用户为发送人发送消息，并为 receiverIds 中的每个接收人保存一条接收记录
	 */
	public void send(InnerMessageVo vo, User user) {
		// Clearing the id makes insert assign a new UUID even if the client sent one.
		vo.setId(null);
		vo.setOwnerId(user.getId());
		vo.setOwner(user.getName());
		vo.setCreateTime(new Date());
		// The message must be inserted first, because insert writes the generated id back into vo
		// and the receiver rows use vo.getId().
		repository.insert(vo);
		if (BeanUtils.isEmpty(vo.getReceiverIds())) {
			return;
		}
		// Example: "u1, u2" yields rows for "u1" and "u2" after trimming; String.split drops
		// trailing empty items, so "u1," yields one row.
		for (String receiverId : vo.getReceiverIds().split(",")) {
			MessageReceiverPo receiver = new MessageReceiverPo();
			receiver.setMsgId(vo.getId());
			// Only the receiver id is set; RECEIVER_ stays null for these rows.
			receiver.setReceiverId(receiverId.trim());
			messageReceiverRepository.insert(receiver);
		}
	}

	/**
	 * 以该用户为回复人保存回复
	 */
	public void reply(MessageReplyPo replyPo, User user) {
		// The caller must set msgId and content; the id is generated by insert when empty.
		replyPo.setReplierId(user.getId());
		replyPo.setReplier(user.getName());
		replyPo.setReplyTime(new Date());
		messageReplyRepository.insert(replyPo);
	}

	/**
	 * 为该用户标记消息已读，已有已读记录的跳过
	 */
	public void markRead(String[] ids, User user) {
		// Checks each id on its own, so a repeated call finds the existing row and adds no second
		// one.
		for (String id : ids) {
			QueryFilter filter = new QueryFilter();
			filter.addFilter("MSG_ID_", id, QueryOP.EQUAL);
			filter.addFilter("RECEIVER_ID_", user.getId(), QueryOP.EQUAL);
			if (BeanUtils.isNotEmpty(messageReadRepository.query(filter))) {
				continue;
			}
			MessageReadPo read = new MessageReadPo();
			read.setMsgId(id);
			read.setReceiverId(user.getId());
			read.setReceiver(user.getName());
			read.setReadTime(new Date());
			messageReadRepository.insert(read);
		}
	}

	/**
	 * 删除消息及其接收、已读和回复记录
	 */
	@Override
	public void deleteByIds(String... ids) {
		// Child rows are matched by MSG_ID_ and removed before the message rows, which are matched
		// by ID_ in the base method.
		messageReceiverRepository.deleteBy("MSG_ID_", ids);
		messageReadRepository.deleteBy("MSG_ID_", ids);
		messageReplyRepository.deleteBy("MSG_ID_", ids);
		super.deleteByIds(ids);
	}
}
