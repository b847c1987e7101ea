package message;

import com.brilator.module.ui.plot.chat.entity.HistoryMessageEntity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Turns what the chat sends (ChatPayload) and what the history gives (HistoryMessageEntity) into
 * the rows the chat shows (ChatMessage), and a row back into a payload for a resend.
 */
public final class ChatMessageMapper {

    private static final Gson GSON = new Gson();
    private static final String HISTORY_TIME = "yyyy-MM-dd HH:mm:ss";

    private ChatMessageMapper() {
    }

    /**
     * A row for a payload this client sends; its json holds the payload's messageId under "id".
     */
    public static ChatMessage fromPayload(ChatPayload payload) {
        ChatMessage msg = new ChatMessage();
        msg.setType(payload.getMessageType());
        msg.setSenderId(payload.getSenderId());
        msg.setUserName(payload.getUserName());
        msg.setAvatarUrl(payload.getAvatar());
        JsonElement content = GSON.toJsonTree(payload.getContent());
        msg.setContent(content.toString());
        JsonObject idJson = new JsonObject();
        if (content.isJsonObject() && content.getAsJsonObject().has("messageId")) {
            idJson.addProperty("id", content.getAsJsonObject().get("messageId").getAsString());
        }
        msg.setJson(idJson.toString());
        msg.setTime(System.currentTimeMillis());
        return msg;
    }

    public static ChatPayload toPayload(ChatMessage msg) {
        ChatPayload payload = new ChatPayload();
        payload.setMessageType(msg.getType());
        payload.setSenderId(msg.getSenderId());
        payload.setUserName(msg.getUserName());
        payload.setAvatar(msg.getAvatarUrl());
        if (msg.getContent() != null) {
            payload.setContent(JsonParser.parseString(msg.getContent()));
        }
        return payload;
    }

    /**
     * A history record: the sender's id, name and picture, its stored message as the content, its
     * deletion as the withdrawn state and its creation time (0 when it cannot be read).
     */
    public static ChatMessage fromHistory(HistoryMessageEntity entity) {
        ChatMessage msg = new ChatMessage();
        msg.setId(entity.getMsgId());
        msg.setType(entity.getMsgType());
        msg.setSenderId(entity.getSendUserId());
        msg.setUserName(entity.getSendUserName());
        msg.setAvatarUrl(entity.getSendHeadPic());
        msg.setContent(entity.getMessage());
        msg.setJson(entity.getMessage());
        msg.setState(entity.getIsDelete());
        msg.setSendStatus(entity.getSendStatus());
        msg.setTime(parseTime(entity.getCreateTime()));
        return msg;
    }

    /**
     * A message from the socket carries no time; it is kept with the time it arrived.
     */
    public static void save(ChatMessage msg) {
        if (msg.getTime() == 0) {
            msg.setTime(System.currentTimeMillis());
        }
    }

    private static long parseTime(String time) {
        if (time == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat(HISTORY_TIME, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
