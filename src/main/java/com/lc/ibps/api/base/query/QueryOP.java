/*
 * Comparison operators whose SQL text is placed between a column and its bound parameter.
 */
package com.lc.ibps.api.base.query;

/**
 * 查询条件运算符
 */
public enum QueryOP {

	EQUAL("=");

	private final String op;

	QueryOP(String op) {
		this.op = op;
	}

	/**
	 * Returns the literal text, e.g. "=", written as "COL = ?".
	 */
	public String op() {
		return op;
	}
}
