/*
 * Serializable envelope for a server reply: an int code, a message, a typed data payload and an
 * optional timestamp, exposed as public fields and accessors. getMsg and setMsg read and write the
 * message field.
 */
package com.brilator.networks;

import java.io.Serializable;

public class ObjectResponse<T> implements Serializable{
	private static final long serialVersionUID = 1050082860945095899L;
	//服务器返回Code
	public int code;
	//服务器返回Msg
	public String message;
	public T data;
	public int getCode() { return code; } 
	public T getData() { return data; } 
	public String getMsg() { return message; } 

	/**
	 * Boxed, so it is null when no timestamp was set.
	 */
	public Long timestamp;

	public Long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}

	public void setCode(int code) { this.code = code; } 
	public void setData(T data) { 
		this.data = data; 
	} 
	public void setMsg(String message) { 
		this.message = message; 
	} 
	
}
