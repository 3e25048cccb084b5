/*
 * One MSG_REPLY row; InnerMessage.reply stamps replier and time and inserts it.
 */
package com.lc.ibps.common.msg.persistence.entity;

import java.util.Date;

/**
 * 消息回复，表 MSG_REPLY
 */
public class MessageReplyPo {

	/** 主键 */
	protected String id;

	/** 消息ID */
	protected String msgId;

	/** 回复内容 */
	protected String content;

	/** 回复人ID */
	protected String replierId;

	/** 回复人 */
	protected String replier;

	/** 回复时间 */
	protected Date replyTime;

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
	 * The caller must set this, since reply only fills the replier fields and time.
	 */
	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getReplierId() {
		return replierId;
	}

	/**
	 * Overwritten by reply with the current user's id, together with replier and replyTime.
	 */
	public void setReplierId(String replierId) {
		this.replierId = replierId;
	}

	public String getReplier() {
		return replier;
	}

	public void setReplier(String replier) {
		this.replier = replier;
	}

	public Date getReplyTime() {
		return replyTime;
	}

	/**
	 * Set to the moment reply runs.
	 */
	public void setReplyTime(Date replyTime) {
		this.replyTime = replyTime;
	}
}
