/*
 * A mutable bean for one outgoing chat message, filled through its setters and read back through
 * its getters, mostly by ChatMessageMapper.
 */
package message;

/**
 * What TaskChatActivity sends over the task chat socket: the sender, the task, the chat and
 * message types and a typed content (TextContent or FileContent).
 */
public class ChatPayload {

    private String userName;
    private String avatar;
    private int senderId;
    private String taskId;
    private int chatType;
    /**
     * Copied to and from a ChatMessage's type in both directions.
     */
    private int messageType;
    /**
     * Typed as Object so it can hold a TextContent or FileContent when built for sending, or the
     * JsonElement that toPayload parses from a row's content for a resend; fromPayload turns
     * either into JSON text and takes any messageId from it.
     */
    private Object content;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSenderId() {
        return senderId;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }
}
