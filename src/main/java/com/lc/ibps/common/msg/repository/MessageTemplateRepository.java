/*
 * Repository for MSG_TEMPLATE rows that builds MessageTemplate objects and looks up templates of a
 * type with optional filters.
 */
package com.lc.ibps.common.msg.repository;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;

import com.lc.ibps.common.msg.domain.MessageTemplate;
import com.lc.ibps.common.msg.persistence.entity.MessageTemplatePo;

/**
 * 消息模板仓库
 */
@Repository
public class MessageTemplateRepository extends AbstractRepository<MessageTemplatePo, MessageTemplate> {

	public MessageTemplateRepository() {
		// ID_ must come first; TYPE_KEY_ and IS_DEFAULT_ map to typeKey and isDefault.
		super(MessageTemplatePo.class, "MSG_TEMPLATE", "ID_", "NAME_", "TYPE_KEY_", "IS_DEFAULT_", "SUBJECT_", "CONTENT_");
	}

	@Override
	public MessageTemplate newInstance(MessageTemplatePo po) {
		return new MessageTemplate(this, po);
	}

	/**
	 * 查询该类型的模板，名称、是否默认不为空时按其过滤，id 不为空时排除该模板
	 */
	public List<MessageTemplatePo> findTemByParamsOutOfMyself(String typeKey, String name, String id, String isDefault) {
		// TYPE_KEY_ is always filtered, so a null typeKey binds NULL and matches no rows.
		StringBuilder sql = new StringBuilder("SELECT * FROM MSG_TEMPLATE WHERE TYPE_KEY_ = ?");
		List<Object> args = new ArrayList<Object>();
		args.add(typeKey);
		// Each null argument skips its condition; example: cancelOtherDefault passes (typeKey,
		// null, null, "Y"), giving "WHERE TYPE_KEY_ = ? AND IS_DEFAULT_ = ?".
		if (name != null) {
			sql.append(" AND NAME_ = ?");
			args.add(name);
		}
		if (isDefault != null) {
			sql.append(" AND IS_DEFAULT_ = ?");
			args.add(isDefault);
		}
		// A non-null id excludes that template, so a template can be compared against the others
		// of its type.
		if (id != null) {
			sql.append(" AND ID_ <> ?");
			args.add(id);
		}
		return jdbcTemplate.query(sql.toString(), rowMapper, args.toArray());
	}
}
