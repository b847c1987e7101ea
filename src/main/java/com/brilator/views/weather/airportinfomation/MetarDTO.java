/*
 * Holds one parsed section of a message: an analysis result plus a time. Both are stored as given
 * and are null until set.
 */
package com.brilator.views.weather.airportinfomation;

import java.io.Serializable;

public class MetarDTO implements Serializable {
    private MessageAnalysisResultDTO messageAnalysisResult;
    /**
     * The time is kept as text and never parsed.
     */
    private String time;

    public MessageAnalysisResultDTO getMessageAnalysisResult() {
        return messageAnalysisResult;
    }

    public String getTime() {
        return time;
    }

    public void setMessageAnalysisResult(MessageAnalysisResultDTO messageAnalysisResult) {
        this.messageAnalysisResult = messageAnalysisResult;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
