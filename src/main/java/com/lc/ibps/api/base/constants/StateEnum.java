/*
 * Error codes for the message service, each pairing a numeric code with the Chinese text that
 * describes the failed operation.
 */
package com.lc.ibps.api.base.constants;

/**
 * 错误状态码
 */
public enum StateEnum {

	ERROR_INNER_MESSAGE(6010001, "内部消息操作失败"),
	ERROR_INNER_MESSAGE_READ(6010002, "内部消息已读操作失败"),
	ERROR_INNER_MESSAGE_REPLY(6010003, "内部消息回复操作失败"),
	ERROR_MESSAGE_READ(6010004, "接收人已读操作失败"),
	ERROR_MESSAGE_RECEIVER(6010005, "消息接收人操作失败"),
	ERROR_MESSAGE_REPLY(6010006, "消息回复操作失败"),
	ERROR_MESSAGE_TEMPLATE(6010007, "消息模板操作失败");

	private final int code;
	private final String text;

	StateEnum(int code, String text) {
		this.code = code;
		this.text = text;
	}

	/**
	 * The code is an int in the 6010001 to 6010007 range, distinct from the success value 200 that
	 * APIResult starts with.
	 */
	public int getCode() {
		return code;
	}

	public String getText() {
		return text;
	}
}
