package com.brilator.views.weather.airportinfomation;

import java.io.Serializable;

/**
 * The analysed values of a METAR (MetarDTO), each a string as received. The TAF's analysis, with
 * its change groups and temperatures, is MessageAnalysisResultDTOs.
 */
public class MessageAnalysisResultDTO implements Serializable {
    private String 云量和云底高度;
    private String 能见度;
    private String 阵风;
    private String 风向;
    private String 风速;

    public String get云量和云底高度() {
        return 云量和云底高度;
    }

    public String get能见度() {
        return 能见度;
    }

    public String get阵风() {
        return 阵风;
    }

    public String get风向() {
        return 风向;
    }

    public String get风速() {
        return 风速;
    }
}
