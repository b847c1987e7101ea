package message;

import com.google.gson.annotations.SerializedName;

/**
 * The content of a text, voice, image or video message: the text (or the media path) under
 * "content", as the chat rows read it, and the sender's own message id.
 */
public class TextContent {

    @SerializedName("content")
    private String text;
    private String messageId;

    public void setText(String text) {
        this.text = text;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
