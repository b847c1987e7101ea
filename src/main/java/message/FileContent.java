package message;

import com.google.gson.annotations.SerializedName;

/**
 * The content of a file message: the file under "content", as the file rows read it, and the
 * sender's own message id.
 */
public class FileContent {

    @SerializedName("content")
    private FileDetail file;
    private String messageId;

    public void setFile(FileDetail file) {
        this.file = file;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
