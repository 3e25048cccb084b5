/*
 * Domain object base: it binds one Po to its repository and forwards create, update and delete to
 * it.
 */
package com.lc.ibps.common.msg.domain;

import com.lc.ibps.common.msg.repository.AbstractRepository;

/**
 * 领域对象基类：持有 Po，经其仓库保存
 *
 * @param <P> Po 类型
 * @param <R> 仓库类型
 */
public abstract class AbstractDomain<P, R extends AbstractRepository<P, ?>> {

	protected final R repository;
	protected final P data;

	protected AbstractDomain(R repository, P data) {
		this.repository = repository;
		this.data = data;
	}

	/**
	 * 新增，无主键时生成
	 */
	public void create() {
		repository.insert(data);
	}

	public void update() {
		repository.update(data);
	}

	/**
	 * Ignores data and deletes every row whose ID_ equals one of ids.
	 */
	public void deleteByIds(String... ids) {
		repository.deleteBy("ID_", ids);
	}
}
