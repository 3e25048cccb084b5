/*
 * Message plus a comma-separated receiver list, the input that InnerMessage.send inserts and fans
 * out.
 */
package com.lc.ibps.common.msg.entity;

import com.lc.ibps.common.msg.persistence.entity.InnerMessagePo;

/**
 * 发送内部消息的对象：消息及其接收人
 */
public class InnerMessageVo extends InnerMessagePo {

	/** 接收人ID，逗号分隔 */
	private String receiverIds;

	public String getReceiverIds() {
		return receiverIds;
	}

	/**
	 * Null or empty means the message is stored without receiver rows.
	 */
	public void setReceiverIds(String receiverIds) {
		this.receiverIds = receiverIds;
	}
}
