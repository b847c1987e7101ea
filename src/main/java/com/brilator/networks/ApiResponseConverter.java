/*
 * Turns each HTTP response body into T by first checking the integer "code" in its envelope.
 * convert reads the whole body as text and parses it with org.json to get the code. It then calls
 * parseTimestampedResponse when the text contains "timestamp" anywhere, and parseResponse
 * otherwise. Both decode the full body with Gson for codes 1000, 200 and 10000, throw an
 * IllegalStateException with a user message for each listed error code, and return null for any
 * other code. They differ only in how code 500 gets its message, and both call
 * BaseApplication.reLogin with the code before throwing for 10005, 10009 and 10011.
 */
package com.brilator.networks;

import com.brilator.app.BaseApplication;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * 描述：自定义Gson结果转换器
 */
public class ApiResponseConverter<T> implements Converter<ResponseBody, T> {

    private final Gson gson;
    /**
     * Decodes the whole body, envelope included, so T must model the code and message wrapper
     * rather than only the payload.
     */
    private final TypeAdapter<T> adapter;

    public ApiResponseConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        //先获取到json字符串
        String response = value.string();
        //获取它的状态码
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(response);
            // A body that is not a JSON object, or lacks an integer "code", ends in JSONException,
            // which is rethrown as IOException.
            int code = jsonObject.getInt("code");
            //含timestamp字段的响应按另一规则解析
            if (response.contains("timestamp")) {
                return parseTimestampedResponse(response, code);
            } else {
                return parseResponse(response, code);
            }

        } catch (JSONException e) {
            // Only JSONException is wrapped; the IllegalStateException thrown by either parse
            // method leaves convert unchanged.
            throw new IOException(e);
        }
        // Callers must handle null. It covers an unlisted code.

    }

    /**
     * 解析响应
     *
     * @param response 初始返回body
     * @param code     业务网关层的状态码
     * @return Object
     */
    private T parseResponse(String response, int code) throws IOException {
        // Stays null unless the code is one of the three success codes, which is how an unlisted
        // code such as 404 becomes a null result.
        T t = null;
        if (code == 1000
                || code == 200
                || code == 10000
        ) {
            try {
                // A decoding failure propagates as IOException, the type convert declares.
                t = adapter.fromJson(response);
            } catch (IOException e) {
                throw e;
            }
        } else if (code == 90001) {
            throw new IllegalStateException("未知错误,请联系管理员");
        } else if (code == 10001) {
            throw new IllegalStateException("权限不足,请联系管理员");
        } else if (code == 10002) {
            throw new IllegalStateException("未登录,请退出账号重新登录");
        } else if (code == 10003) {
            throw new IllegalStateException("验证码错误");
        } else if (code == 10004) {
            throw new IllegalStateException("账号或者密码错误");
        } else if (code == 10005) {
            // reLogin runs before the throw, so its effects happen even though the caller only
            // sees the exception.
            BaseApplication.reLogin(10005);
            throw new IllegalStateException("此账号已锁定");
        } else if (code == 10006) {
            throw new IllegalStateException("账号不可用");
        } else if (code == 10007) {
            throw new IllegalStateException("验证码过期，请重新获取");
        } else if (code == 10009) {
            BaseApplication.reLogin(10009);
            //登陆超时异常登录，请做提示
            throw new IllegalStateException("登录过期，请重新登录");
        } else if (code == 10010) {
            throw new IllegalStateException("手机号码已经注册");
        } else if (code == 10011) {
            BaseApplication.reLogin(10011);
            throw new IllegalStateException("账户在其它设备登录，请重新登录并防止密码泄漏");
        } else if (code == 10012) {
            throw new IllegalStateException("签名错误");
        } else if (code == 10013) {
            throw new IllegalStateException("气象服务异常");
        } else if (code == 10014) {
            throw new IllegalStateException("邀请码重复，请重新生成");
        } else if (code == 30001) {
            throw new IllegalStateException("入参参数校验失败");
        } else if (code == 99999) {
            ObjectResponse<?> objectResponse = null;
            try {
                // The cast relies on the adapter producing an ObjectResponse, whose message field
                // becomes the exception text.
                objectResponse = (ObjectResponse<?>) adapter.fromJson(response);
            } catch (IOException e) {
                e.printStackTrace();
            }
            throw new IllegalStateException(objectResponse.message);
        } else if (code == 500) {
            ObjectResponse<?> objectResponse = null;
            try {
                // As in the 99999 branch, the decoded envelope's message becomes the exception
                // text.
                objectResponse = (ObjectResponse<?>) adapter.fromJson(response);
            } catch (IOException e) {
                e.printStackTrace();
            }
            throw new IllegalStateException(objectResponse.message);
        }
        /**
         * 若返回其它状态码则返回null，在调用时直接处理为null
         */
        return t;
    }

    /**
     * 解析响应
     *
     * @param response 初始返回body
     * @param code     业务网关层的状态码
     * @return Object
     */
    private T parseTimestampedResponse(String response, int code) throws IOException {
        // Matches parseResponse code for code, apart from the 500 branch.
        T t = null;
        if (code == 1000
                || code == 200
                || code == 10000
        ) {
            try {
                t = adapter.fromJson(response);
            } catch (IOException e) {
                throw e;
            }
        } else if (code == 90001) {
            throw new IllegalStateException("未知错误,请联系管理员");
        } else if (code == 10001) {
            throw new IllegalStateException("权限不足,请联系管理员");
        } else if (code == 10002) {
            throw new IllegalStateException("未登录,请退出账号重新登录");
        } else if (code == 10003) {
            throw new IllegalStateException("验证码错误");
        } else if (code == 10004) {
            throw new IllegalStateException("账号或者密码错误");
        } else if (code == 10005) {
            BaseApplication.reLogin(10005);
            throw new IllegalStateException("此账号已锁定");
        } else if (code == 10006) {
            throw new IllegalStateException("账号不可用");
        } else if (code == 10007) {
            throw new IllegalStateException("验证码过期，请重新获取");
        } else if (code == 10009) {
            BaseApplication.reLogin(10009);
            //登陆超时异常登录，请做提示
            throw new IllegalStateException("登录过期，请重新登录");
        } else if (code == 10010) {
            throw new IllegalStateException("手机号码已经注册");
        } else if (code == 10011) {
            BaseApplication.reLogin(10011);
            throw new IllegalStateException("账户在其它设备登录，请重新登录并防止密码泄漏");
        } else if (code == 10012) {
            throw new IllegalStateException("签名错误");
        } else if (code == 10013) {
            throw new IllegalStateException("气象服务异常");
        } else if (code == 10014) {
            throw new IllegalStateException("邀请码重复，请重新生成");
        } else if (code == 30001) {
            throw new IllegalStateException("入参参数校验失败");
        } else if (code == 99999) {
            ObjectResponse<?> objectResponse = null;
            try {
                objectResponse = (ObjectResponse<?>) adapter.fromJson(response);
            } catch (IOException e) {
                e.printStackTrace();
            }
            throw new IllegalStateException(objectResponse.message);
        } else if (code == 500) {
            // Reads "message" straight from the JSON, so this works whatever T is. If "message" is
            // missing, the JSONException is caught and rethrown as IllegalStateException.
            try {
                JSONObject jsonObject = new JSONObject(response);
                String message = jsonObject.getString("message");
                throw new IllegalStateException(message);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }

        }
        /**
         * 若返回其它状态码则返回null，在调用时直接处理为null
         */
        return t;
    }
}
