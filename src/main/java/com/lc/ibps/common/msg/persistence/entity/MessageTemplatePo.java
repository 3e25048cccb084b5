/*
 * One MSG_TEMPLATE row; templates are grouped by typeKey, and isDefault marks the default template
 * of a type.
 */
package com.lc.ibps.common.msg.persistence.entity;

/**
 * 消息模板，表 MSG_TEMPLATE
 */
public class MessageTemplatePo {

	/** 主键 */
	protected String id;

	/** 名称 */
	protected String name;

	/** 类型 */
	protected String typeKey;

	/** 是否默认（Y/N） */
	protected String isDefault;

	/** 主题 */
	protected String subject;

	/** 内容 */
	protected String content;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTypeKey() {
		return typeKey;
	}

	/**
	 * MessageTemplateRepository.findTemByParamsOutOfMyself always filters on this column.
	 */
	public void setTypeKey(String typeKey) {
		this.typeKey = typeKey;
	}

	public String getIsDefault() {
		return isDefault;
	}

	/**
	 * Values are 'Y' or 'N'; MessageTemplate.cancelOtherDefault rewrites every 'Y' of a type to
	 * 'N'.
	 */
	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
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
}
