/*
 * Checks how GsonResponseBodyConverter turns a JSON reply envelope (code, message, data and an
 * optional timestamp) into an ObjectResponse. Success codes give the data, and a reply without a
 * code is parsed as it is. Every other code tried here is refused with an IllegalStateException
 * carrying either a fixed text or the server's own message. Each case goes through convert, and
 * assertRefused wraps convert to check the exception's exact message.
 */
package com.brilator.networks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/**
 * The converter's rules for the server's codes and envelopes.
 */
@RunWith(RobolectricTestRunner.class)
public class GsonResponseBodyConverterTest {

    /**
     * The anonymous subclass keeps the full generic type, so Gson's adapter reads data as a list
     * of strings; every case uses it.
     */
    private static final TypeToken<ObjectResponse<List<String>>> LIST = new TypeToken<ObjectResponse<List<String>>>() {
    };

    private final Gson gson = new Gson();

    /**
     * A new converter is built for each call, so no state carries between cases; the body is
     * always sent as application/json.
     */
    private <T> T convert(TypeToken<T> type, String body) {
        return new GsonResponseBodyConverter<>(gson, gson.getAdapter(type))
                .convert(ResponseBody.create(body, MediaType.get("application/json")));
    }

    /**
     * Passes only if convert throws IllegalStateException with exactly this message; a normal
     * return reaches fail, and any other exception type escapes and fails the test.
     */
    private void assertRefused(String body, String message) {
        try {
            convert(LIST, body);
            fail("expected a refusal for " + body);
        } catch (IllegalStateException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void successCodesGiveTheDataWithOrWithoutTimestamp() {
        // 200, 1000 and 10000 each count as success, and the two calls show the timestamp may be
        // left out.
        for (int code : new int[]{200, 1000, 10000}) {
            assertEquals(Arrays.asList("a", "b"),
                    convert(LIST, "{\"code\":" + code + ",\"message\":\"ok\",\"data\":[\"a\",\"b\"],\"timestamp\":1}").getData());
            assertEquals(Arrays.asList("a", "b"),
                    convert(LIST, "{\"code\":" + code + ",\"message\":\"ok\",\"data\":[\"a\",\"b\"]}").getData());
        }
    }

    @Test
    public void errorCodesAreRefusedWithTheirMessage() {
        // For 10004 and 10003 the expected text is fixed for the code and ignores the body's
        // message "x".
        assertRefused("{\"code\":10004,\"message\":\"x\",\"timestamp\":1}", "账号或者密码错误");
        assertRefused("{\"code\":10003,\"message\":\"x\"}", "验证码错误");
        // 500 and 99999 carry the server's own message
        assertRefused("{\"code\":500,\"message\":\"server down\",\"timestamp\":1}", "server down");
        assertRefused("{\"code\":99999,\"message\":\"bad input\"}", "bad input");
        // a 99999 reply whose data does not parse is refused, not answered with nothing
        try {
            // data is an object where a list is expected, so parsing fails; the test asks only for
            // a non-null message, not a particular text.
            convert(LIST, "{\"code\":99999,\"message\":\"m\",\"data\":{\"not\":\"a list\"},\"timestamp\":1}");
            fail("an unparsable 99999 reply must be refused");
        } catch (IllegalStateException e) {
            assertNotNull("the parse failure is passed on", e.getMessage());
        }
    }

    @Test
    public void aBodyWithoutCodeIsParsedAsItIs() {
        // With no code field the body is not checked as an envelope, and its data comes back.
        assertEquals(Arrays.asList("x"), convert(LIST, "{\"data\":[\"x\"]}").getData());
    }

    @Test
    public void anUnlistedCodeIsRefusedWithTheServersMessage() {
        // 12345 is in none of the lists above and is still refused, with the body's message,
        // whether or not a timestamp is present.
        assertRefused("{\"code\":12345,\"message\":\"new error\",\"timestamp\":1}", "new error");
        assertRefused("{\"code\":12345,\"message\":\"new error\"}", "new error");
    }
}
