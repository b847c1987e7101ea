/*
 * Pairs a MetarDTO and a TafDTO as the two parsed parts of a message. NewAirPorRecBean holds one
 * of these in its messageParsing field.
 */
package com.brilator.views.weather.airportinfomation;

import java.io.Serializable;

public class MessageParsingDTO implements Serializable {
    private MetarDTO metar;
    private TafDTO taf;

    public MetarDTO getMetar() {
        return metar;
    }

    public TafDTO getTaf() {
        return taf;
    }

    public void setMetar(MetarDTO metar) {
        this.metar = metar;
    }

    public void setTaf(TafDTO taf) {
        this.taf = taf;
    }
}
