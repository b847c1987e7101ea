/*
 * Holds one chat history message as a Serializable bean. Its fields cover the sender and receiver
 * ids, names and head pictures, the message text, the task id, status strings, and create, modify
 * and delete audit data. Every field has a plain getter and setter that store values as given,
 * with no checks. sendStatus is the only field set by an initializer, to DEFAULT. The tshow field
 * is reached through two getter and setter pairs with different capitalisation.
 */
package com.brilator.module.ui.plot.chat.entity;

import java.io.Serializable;

public class HistoryMessageEntity implements Serializable {
    private String appMsgStatus;
    private String createTime;
    /**
     * createUserId, sendUserId and receiveUserId are ints, while deleteUserId and modifyUserId are
     * Strings. Code that fills this bean must supply the matching type for each field.
     */
    private int createUserId;
    private String deleteTime;
    private String deleteUserId;
    private String id;
    private int isDelete;
    private String isShow;
    private String message;
    private String modifyTime;
    private String modifyUserId;
    private int msgDetail;
    /**
     * The message has a numeric msgId and a separate String id; the two fields are independent and
     * nothing here links them.
     */
    private long msgId;
    /**
     * msgType, msgDetail and source are plain ints with no range or set of allowed values enforced
     * here.
     */
    private int msgType;
    private String receiveHeadPic;
    private int receiveUserId;
    private String receiveUserName;
    private String remark;
    private String sendHeadPic;
    private int sendUserId;
    private String sendUserName;
    private int source;
    private String taskId;
    /**
     * Backs both getTshow/setTshow and gettShow/settShow, so either spelling reads and writes this
     * one value.
     */
    private int tshow;
    private String webMsgStatus;
    /**
     * This initializer runs on construction; Java deserialization restores the field from the
     * stream instead of running it.
     */
    private MsgSendStatus sendStatus = MsgSendStatus.DEFAULT;

    public String getAppMsgStatus() {
        return this.appMsgStatus;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public int getCreateUserId() {
        return this.createUserId;
    }

    public String getDeleteTime() {
        return this.deleteTime;
    }

    public String getDeleteUserId() {
        return this.deleteUserId;
    }

    public String getId() {
        return this.id;
    }

    public int getIsDelete() {
        return this.isDelete;
    }

    public String getIsShow() {
        return this.isShow;
    }

    public String getMessage() {
        return this.message;
    }

    public String getModifyTime() {
        return this.modifyTime;
    }

    public String getModifyUserId() {
        return this.modifyUserId;
    }

    public int getMsgDetail() {
        return this.msgDetail;
    }

    public long getMsgId() {
        return this.msgId;
    }

    public int getMsgType() {
        return this.msgType;
    }

    public String getReceiveHeadPic() {
        return this.receiveHeadPic;
    }

    public int getReceiveUserId() {
        return this.receiveUserId;
    }

    public String getReceiveUserName() {
        return this.receiveUserName;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getSendHeadPic() {
        return this.sendHeadPic;
    }

    public MsgSendStatus getSendStatus() {
        return this.sendStatus;
    }

    public int getSendUserId() {
        return this.sendUserId;
    }

    public String getSendUserName() {
        return this.sendUserName;
    }

    public int getSource() {
        return this.source;
    }

    public String getTaskId() {
        return this.taskId;
    }

    public int getTshow() {
        return this.tshow;
    }

    public String getWebMsgStatus() {
        return this.webMsgStatus;
    }

    /**
     * Returns the same field as getTshow, so code using either accessor name sees one value.
     */
    public int gettShow() {
        return this.tshow;
    }

    public void setAppMsgStatus(String appMsgStatus) {
        this.appMsgStatus = appMsgStatus;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public void setDeleteTime(String deleteTime) {
        this.deleteTime = deleteTime;
    }

    public void setDeleteUserId(String deleteUserId) {
        this.deleteUserId = deleteUserId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setModifyUserId(String modifyUserId) {
        this.modifyUserId = modifyUserId;
    }

    public void setMsgDetail(int msgDetail) {
        this.msgDetail = msgDetail;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setReceiveHeadPic(String receiveHeadPic) {
        this.receiveHeadPic = receiveHeadPic;
    }

    public void setReceiveUserId(int receiveUserId) {
        this.receiveUserId = receiveUserId;
    }

    public void setReceiveUserName(String receiveUserName) {
        this.receiveUserName = receiveUserName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSendHeadPic(String sendHeadPic) {
        this.sendHeadPic = sendHeadPic;
    }

    /**
     * A null argument is stored as is, and getSendStatus then returns null instead of DEFAULT.
     */
    public void setSendStatus(MsgSendStatus sendStatus) {
        this.sendStatus = sendStatus;
    }

    public void setSendUserId(int sendUserId) {
        this.sendUserId = sendUserId;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTshow(int tshow) {
        this.tshow = tshow;
    }

    public void setWebMsgStatus(String webMsgStatus) {
        this.webMsgStatus = webMsgStatus;
    }

    /**
     * Writes the same field as setTshow, so the last call of either setter wins.
     */
    public void settShow(int tshow) {
        this.tshow = tshow;
    }
}
