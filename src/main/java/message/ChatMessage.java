package message;

import android.graphics.Bitmap;

import com.brilator.module.ui.plot.chat.entity.MsgSendStatus;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

/**
 * One row of the task chat: read from the socket (a sender's ChatPayload as JSON), mapped from a
 * payload this client sends, or from a history record (ChatMessageMapper). content is the
 * message's content as a JSON text whose "content" the rows show; json carries the sender's own
 * message id under "id", by which a sent message is found again to update it.
 */
public class ChatMessage {

    private long id;
    @SerializedName(value = "messageType", alternate = {"type"})
    private int type;
    private int senderId;
    private String userName;
    @SerializedName(value = "avatar", alternate = {"avatarUrl"})
    private String avatarUrl;
    @JsonAdapter(ContentText.class)
    private String content;
    private String json;
    private long time;
    private int role;
    /** 1 when the message was withdrawn. */
    private int state;
    private int status;
    private int duration;
    private transient Bitmap bitmap;
    private MsgSendStatus sendStatus = MsgSendStatus.DEFAULT;

    public long getId() {
        return id;
    }

    void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    void setType(int type) {
        this.type = type;
    }

    public int getSenderId() {
        return senderId;
    }

    void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public String getUserName() {
        return userName;
    }

    void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getContent() {
        return content;
    }

    void setContent(String content) {
        this.content = content;
    }

    public String getJson() {
        return json;
    }

    void setJson(String json) {
        this.json = json;
    }

    public long getTime() {
        return time;
    }

    void setTime(long time) {
        this.time = time;
    }

    public int getRole() {
        return role;
    }

    public int getState() {
        return state;
    }

    void setState(int state) {
        this.state = state;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDuration() {
        return duration;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public MsgSendStatus getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(MsgSendStatus sendStatus) {
        this.sendStatus = sendStatus;
    }

    /**
     * A sender's payload carries its content as an object; a stored message as text. Both are
     * kept as JSON text.
     */
    static final class ContentText implements JsonDeserializer<String> {
        @Override
        public String deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
            if (element.isJsonPrimitive()) {
                return element.getAsString();
            }
            return element.isJsonNull() ? null : element.toString();
        }
    }
}
