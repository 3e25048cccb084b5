/*
 * One MSG_RECEIVER row linking a message to a receiver id, created for each listed id by
 * InnerMessage.send.
 */
package com.lc.ibps.common.msg.persistence.entity;

/**
 * 消息接收人，表 MSG_RECEIVER
 */
public class MessageReceiverPo {

	/** 主键 */
	protected String id;

	/** 消息ID */
	protected String msgId;

	/** 接收人ID */
	protected String receiverId;

	/** 接收人 */
	protected String receiver;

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
	 * Holds the generated message id that insert writes back into the vo.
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

	/**
	 * InnerMessage.send does not set this, so it stays null for rows it creates.
	 */
	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}
}
