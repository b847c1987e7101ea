/*
 * Generic envelope for a server reply: a numeric code, a message, a typed data payload and a
 * timestamp. getMsg and setMsg read and write the message field.
 */
package com.example.comm.commonmodul.retrofit;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ObjectResponse<T> implements Serializable {
  private static final long serialVersionUID = 1050082860945095899L;
  public int code;
  public String message;
  public T data;

  /**
   * Boxed Long, so it stays null when no timestamp is present.
   */
  public Long timestamp;


  public int getCode() {
    return code;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public String getMsg() {
    return message;
  }

  public void setMsg(String message) {
    this.message = message;
  }

  public T getData() {
    return data;
  }

  public void setData(T data) {
    this.data = data;
  }

  public Long getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(Long timestamp) {
    this.timestamp = timestamp;
  }
}
