/*
 * Tests that turn chat data into ChatMessage rows in three ways: fromPayload on a payload the app
 * sends, Gson JSON of that payload read back by GsonUtils as a relayed socket message, and
 * fromHistory on a server history record. The textPayload helper builds the shared payload, and
 * the file case swaps in a FileContent.
 */
package message;

import static org.junit.Assert.assertEquals;

import com.blankj.utilcode.util.GsonUtils;
import com.brilator.module.ui.plot.chat.entity.HistoryMessageEntity;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The chat rows read each message's content as JSON with the text (or file) under "content";
 * a sent message is found again by its own id, and a member's socket message, as the server
 * passes it on, reads as a row.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMessageMapperTest {

    /**
     * The helper fills each field the assertions read back, and messageType 1 comes back as the
     * row's type.
     */
    private static ChatPayload textPayload(String text, String messageId) {
        ChatPayload payload = new ChatPayload();
        payload.setUserName("pilot");
        payload.setAvatar("http://avatar/p.png");
        payload.setSenderId(7);
        payload.setTaskId("42");
        payload.setMessageType(1);
        TextContent content = new TextContent();
        content.setText(text);
        content.setMessageId(messageId);
        payload.setContent(content);
        return payload;
    }

    @Test
    public void aSentPayloadBecomesARowWithItsTextAndItsOwnId() throws Exception {
        ChatMessage msg = ChatMessageMapper.fromPayload(textPayload("hello", "m-1"));

        assertEquals(1, msg.getType());
        assertEquals(7, msg.getSenderId());
        assertEquals("http://avatar/p.png", msg.getAvatarUrl());
        // The row's content is itself a JSON string, and its "content" key holds the text.
        assertEquals("hello", new JSONObject(msg.getContent()).getString("content"));
        // The id here is the TextContent's messageId, so m-1 in gives m-1 out.
        assertEquals("m-1", new JSONObject(msg.getJson()).getString("id"));
    }

    @Test
    public void aMembersSocketMessageReadsAsARowAndAFileKeepsNameAndUrl() throws Exception {
        // The payload goes through Gson and is then read straight into ChatMessage, so these
        // assertions pass only if ChatMessage reads the payload's JSON names as they are written.
        String sent = new Gson().toJson(textPayload("over", "m-2"));
        ChatMessage received = GsonUtils.fromJson(sent, ChatMessage.class);
        assertEquals(1, received.getType());
        assertEquals("pilot", received.getUserName());
        assertEquals("over", new JSONObject(received.getContent()).getString("content"));
        // no "id" in the content: the chat takes it for a new message, not an echo of its own
        assertEquals("", new JSONObject(received.getContent()).optString("id"));

        // The helper's text is replaced below by file content, and only the sender fields are
        // kept.
        ChatPayload file = textPayload("", "m-3");
        FileContent fc = new FileContent();
        FileDetail detail = new FileDetail();
        detail.setName("plan.pdf");
        detail.setPath("/sdcard/plan.pdf");
        fc.setFile(detail);
        fc.setMessageId("m-3");
        file.setContent(fc);
        ChatMessage row = GsonUtils.fromJson(new Gson().toJson(file), ChatMessage.class);
        // For a file, "content" holds a second JSON string, so it is parsed twice to reach name
        // and url.
        JSONObject inner = new JSONObject(new JSONObject(row.getContent()).getString("content"));
        assertEquals("plan.pdf", inner.getString("name"));
        // The url the row gives is the FileDetail's path.
        assertEquals("/sdcard/plan.pdf", inner.getString("url"));
    }

    @Test
    public void aHistoryRecordKeepsSenderTimeAndWithdrawal() throws Exception {
        HistoryMessageEntity entity = new HistoryMessageEntity();
        entity.setMsgId(99L);
        entity.setMsgType(2);
        entity.setSendUserId(3);
        entity.setSendUserName("observer");
        entity.setMessage("{\"content\":\"/img/1.jpg\"}");
        // A deleted flag of 1 comes out as state 1.
        entity.setIsDelete(1);
        entity.setCreateTime("2026-03-01 08:30:00");

        ChatMessage msg = ChatMessageMapper.fromHistory(entity);

        assertEquals(99L, msg.getId());
        assertEquals(2, msg.getType());
        assertEquals(3, msg.getSenderId());
        assertEquals(1, msg.getState());
        // The expected time is parsed with the same pattern in the default locale and zone, so the
        // assertion holds in any time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .parse("2026-03-01 08:30:00").getTime(), msg.getTime());

        entity.setCreateTime("yesterday");
        // A time string that does not parse gives 0 rather than an exception.
        assertEquals(0, ChatMessageMapper.fromHistory(entity).getTime());
        entity.setCreateTime(null);
        // A null create time also gives 0.
        assertEquals(0, ChatMessageMapper.fromHistory(entity).getTime());
    }
}
