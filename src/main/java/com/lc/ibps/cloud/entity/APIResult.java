/*
 * Generic response body with a state code, message, cause and payload.
 */
package com.lc.ibps.cloud.entity;

/**
 * 接口返回结果：state 为 200 表示成功，否则为错误码
 */
public class APIResult<T> {

	/**
	 * Stays 200 unless setExceptionResult overwrites it with an error code.
	 */
	private int state = 200;
	private String message;
	private String cause;
	private T data;

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getCause() {
		return cause;
	}

	/**
	 * Holds the exception message, which may be null.
	 */
	public void setCause(String cause) {
		this.cause = cause;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
