/*
 * Holds the second parsed section of a message, the counterpart of MetarDTO. It pairs a
 * MessageAnalysisResultDTOs with a time, both stored as given and null until set.
 */
package com.brilator.views.weather.airportinfomation;

import java.io.Serializable;

public class TafDTO implements Serializable {
    private MessageAnalysisResultDTOs messageAnalysisResult;
    private String time;

    public MessageAnalysisResultDTOs getMessageAnalysisResult() {
        return messageAnalysisResult;
    }

    /**
     * The time is returned as the raw string that was set, with no parsing.
     */
    public String getTime() {
        return time;
    }

    public void setMessageAnalysisResult(MessageAnalysisResultDTOs messageAnalysisResult) {
        this.messageAnalysisResult = messageAnalysisResult;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
