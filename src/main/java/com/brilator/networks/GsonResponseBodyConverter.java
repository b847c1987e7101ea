/*
 * Reads the whole response body as text and checks a top-level "code". With no code, the text is
 * parsed straight into T. With a code, it is either parsed as a success or turned into an
 * IllegalStateException with a fixed or server-given message. Whether the raw text contains
 * "timestamp" picks between two switches: their fixed-message codes match, but they differ on
 * 99999 and 500. Codes 10005, 10009 and 10011 call BaseApplication.reLogin before throwing. Any
 * Exception is rethrown as IllegalStateException keeping only its message, and the body is closed
 * on every path.
 */
package com.brilator.networks;

import com.blankj.utilcode.util.LogUtils;
import com.brilator.app.BaseApplication;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import json.GsonHelper;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    /**
     * Read only in the non-timestamp branch, to parse ObjectResponse for codes 99999 and 500.
     */
    private Gson gson;
    private final TypeAdapter<T> typeAdapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> typeAdapter) {
        this.gson = GsonHelper.getGson();
        this.gson = gson;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public T convert(ResponseBody value) {
        T response = null;
        try {
            // The body can be read only once, so this text is reused for both the JSONObject and
            // the adapter parse.
            String vString = value.string();
            // A body that is not a JSON object throws JSONException, which the outer catch
            // rethrows as IllegalStateException.
            JSONObject jsonObject = new JSONObject(vString);
            int code = 0;
            if( jsonObject.has("code")){
                // getInt throws when the value cannot be read as an int, and that also ends in the
                // outer catch.
                code = jsonObject.getInt("code");
                // A plain substring test over the whole text, so "timestamp" appearing as a key or
                // inside any value selects this branch.
                if (vString.contains("timestamp")) {
                    switch (code) {
                        // Success codes parse the whole body, envelope included, so T has to
                        // describe the full reply.
                        case 1000:
                        case 200:
                        case 10000:
                            // A parse failure is rethrown as an error.
                            try {
                                response = typeAdapter.fromJson(vString);
                            } catch (Exception e) {
                                e.printStackTrace();
                                throw e;
                            }
                            return response;
                        case 90001:
                            throw new IllegalStateException("未知错误,请联系管理员");
                        case 10001:
                            throw new IllegalStateException("权限不足,请联系管理员");
                        case 10002:
                            throw new IllegalStateException("未登录,请退出账号重新登录");
                        case 10003:
                            throw new IllegalStateException("验证码错误");
                        case 10004:
                            throw new IllegalStateException("账号或者密码错误");
                        case 10005:
                            // reLogin receives the code before the error is thrown, and it runs
                            // even though the call then fails.
                            BaseApplication.reLogin(10005);
                            throw new IllegalStateException("此账号已锁定");
                        case 10006:
                            throw new IllegalStateException("账号不可用");
                        case 10007:
                            throw new IllegalStateException("验证码过期，请重新获取");
                        case 10009:
                            BaseApplication.reLogin(10009);
                            throw new IllegalStateException("登录过期，请重新登录");
                        case 10010:
                            throw new IllegalStateException("手机号码已经注册");
                        case 10011:
                            BaseApplication.reLogin(10011);
                            throw new IllegalStateException("账户在其它设备登录，请重新登录并防止密码泄漏");
                        case 10012:
                            throw new IllegalStateException("签名错误");
                        case 10013:
                            throw new IllegalStateException("气象服务异常");
                        case 10014:
                            throw new IllegalStateException("邀请码重复，请重新生成");
                        case 30001:
                            throw new IllegalStateException("入参参数校验失败");
                        // In this branch 99999 is parsed like a success.
                        case 99999:
                            try {
                                response = typeAdapter.fromJson(vString);
                            } catch (Exception e) {
                                e.printStackTrace();
                                throw e;
                            }
                            return response;
                        case 500:
                            LogUtils.d("getT4Draw==",vString);
                            // The IllegalStateException is not a JSONException, so it escapes this
                            // try. A missing message key falls back to the raw body as the message.
                            try {
                                JSONObject object = new JSONObject(vString);
                                String message = object.optString("message", vString);
                                throw new IllegalStateException(message);
                            }catch( JSONException e ){
                                e.printStackTrace();
                            }
                            break;
                        // Codes that are not listed are refused with the server's message, falling
                        // back to the raw body when it has none.
                        default:
                            throw new IllegalStateException(jsonObject.optString("message", vString));
                    }
                } else {
                    // Only this branch logs the body before the switch.
                    LogUtils.d("getT", vString);
                    ObjectResponse objectResponse = null;
                    switch (code) {
                        case 1000:
                        case 200:
                        case 10000:
                            // A parse failure here is also rethrown as an error.
                            try {
                                response = typeAdapter.fromJson(vString);
                            } catch (Exception e) {
                                e.printStackTrace();
                                throw e;
                            }
                            return response;
                        case 90001:
                            throw new IllegalStateException("未知错误,请联系管理员");
                        case 10001:
                            throw new IllegalStateException("权限不足,请联系管理员");
                        case 10002:
                            throw new IllegalStateException("未登录,请退出账号重新登录");
                        case 10003:
                            throw new IllegalStateException("验证码错误");
                        case 10004:
                            throw new IllegalStateException("账号或者密码错误");
                        case 10005:
                            BaseApplication.reLogin(10005);
                            throw new IllegalStateException("此账号已锁定");
                        case 10006:
                            throw new IllegalStateException("账号不可用");
                        case 10007:
                            throw new IllegalStateException("验证码过期，请重新获取");
                        case 10009:
                            BaseApplication.reLogin(10009);
                            throw new IllegalStateException("登录过期，请重新登录");
                        case 10010:
                            throw new IllegalStateException("手机号码已经注册");
                        case 10011:
                            BaseApplication.reLogin(10011);
                            throw new IllegalStateException("账户在其它设备登录，请重新登录并防止密码泄漏");
                        case 10012:
                            throw new IllegalStateException("签名错误");
                        case 10013:
                            throw new IllegalStateException("气象服务异常");
                        case 10014:
                            throw new IllegalStateException("邀请码重复，请重新生成");
                        case 30001:
                            throw new IllegalStateException("入参参数校验失败");
                        // Here 99999 and 500 are failures. The message comes from the body parsed
                        // as ObjectResponse, or from the top-level message when that parse fails.
                        // A parsed body without a message gives an exception with a null message.
                        case 99999:
                        case 500:
                        try {
                            objectResponse = gson.fromJson(vString, ObjectResponse.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        throw new IllegalStateException(objectResponse != null ? objectResponse.message : jsonObject.optString("message"));
                        default:
                            // Unlisted codes fall back to the raw body as the message, as in the
                            // other branch.
                            throw new IllegalStateException(jsonObject.optString("message", vString));
                    }
                }
            } else {
                // Without a code field no status is checked.
                return typeAdapter.fromJson(vString);
            }
        } catch (Exception e) {
            // The original type and stack trace are dropped, so callers see only
            // IllegalStateException; a malformed body surfaces with the JSONException's message.
            throw new IllegalStateException(e.getMessage());
        } finally {
			// Runs on success, on every throw and on the break path.
			value.close();
		}
		// Reached only by the break path of code 500 above.
		return null;
    }
}
