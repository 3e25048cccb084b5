/*
 * Immutable holder of a user id and display name, stamped onto sent messages, replies and read
 * records.
 */
package com.lc.ibps.base.web.context;

/**
 * 当前用户：id 和名称
 */
public class User {

	private final String id;
	private final String name;

	public User(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
