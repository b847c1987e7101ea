/*
 * Lists the four send states of a chat message; HistoryMessageEntity starts at DEFAULT.
 */
package com.brilator.module.ui.plot.chat.entity;

public enum MsgSendStatus {
    DEFAULT,
    SENDING,
    FAILED,
    SENT
}
