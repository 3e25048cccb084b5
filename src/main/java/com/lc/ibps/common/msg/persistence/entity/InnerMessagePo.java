/*
 * One MSG_INNER row. The first eight fields, id through createTime, are the columns
 * InnerMessageRepository reads and writes; isRead and durationTime are not written by insert or
 * update.
 */
package com.lc.ibps.common.msg.persistence.entity;

import java.util.Date;

/**
 * 内部消息，表 MSG_INNER
 */
public class InnerMessagePo {

	/** 非公共消息 */
	public static final String IS_PUBLIC_NO = "N";
	/** 未读 */
	public static final String IS_NOT_READ = "N";

	/** 主键 */
	protected String id;

	/** 主题 */
	protected String subject;

	/** 内容 */
	protected String content;

	/** 消息类型 */
	protected String messageType;

	/** 发送人ID */
	protected String ownerId;

	/** 发送人 */
	protected String owner;

	/** 是否公共消息（Y/N） */
	protected String isPublic;

	/** 创建时间 */
	protected Date createTime;

	/** 当前读者是否已读（Y/N，非表字段） */
	protected String isRead;

	/** 距今时长（非表字段） */
	protected String durationTime;

	public String getId() {
		return id;
	}

	/**
	 * InnerMessage.send sets this to null before insert, which then stores a fresh UUID back here.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public String getOwnerId() {
		return ownerId;
	}

	/**
	 * Set from the current user by InnerMessage.send, overwriting client input.
	 */
	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getIsPublic() {
		return isPublic;
	}

	public void setIsPublic(String isPublic) {
		this.isPublic = isPublic;
	}

	public Date getCreateTime() {
		return createTime;
	}

	/**
	 * Set to the send time by InnerMessage.send.
	 */
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	/**
	 * Filled with 'Y' or 'N' only by queries built on RECEIVE_SQL, where IS_READ_ maps here; plain
	 * table queries leave it null.
	 */
	public String getIsRead() {
		return isRead;
	}

	public void setIsRead(String isRead) {
		this.isRead = isRead;
	}

	public String getDurationTime() {
		return durationTime;
	}

	/**
	 * The row mapper has no column for it, so it stays null unless a caller sets it, e.g. with
	 * DateUtil.timeAgo.
	 */
	public void setDurationTime(String durationTime) {
		this.durationTime = durationTime;
	}
}
