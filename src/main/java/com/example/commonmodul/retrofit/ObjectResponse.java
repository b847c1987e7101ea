/*
 * Generic response envelope holding a status code, a message, a typed data payload and a
 * timestamp; @Keep keeps it through code shrinking so its field names stay as declared.
 */
package com.example.commonmodul.retrofit;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ObjectResponse<T> implements Serializable {
    private static final long serialVersionUID = 1050082860945095899L;

    public int code;//响应吗
    public String message;//提示信息
    public T data;
    public Long timestamp;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    /**
     * The msg accessors read and write the message field.
     */
    public String getMsg() {
        return message;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsg(String message) {
        this.message = message;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
