/*
 * One MSG_READ row, recording that a receiver read a message; InnerMessage.markRead creates these.
 */
package com.lc.ibps.common.msg.persistence.entity;

import java.util.Date;

/**
 * 接收人已读，表 MSG_READ
 */
public class MessageReadPo {

	/** 主键 */
	protected String id;

	/** 消息ID */
	protected String msgId;

	/** 接收人ID */
	protected String receiverId;

	/** 接收人 */
	protected String receiver;

	/** 阅读时间 */
	protected Date readTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMsgId() {
		return msgId;
	}

	/**
	 * Matches MSG_INNER.ID_, which markRead looks up together with receiverId before inserting.
	 */
	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public String getReceiverId() {
		return receiverId;
	}

	public void setReceiverId(String receiverId) {
		this.receiverId = receiverId;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public Date getReadTime() {
		return readTime;
	}

	/**
	 * Set to the marking time, not to when the message was delivered.
	 */
	public void setReadTime(Date readTime) {
		this.readTime = readTime;
	}
}
