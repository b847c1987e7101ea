/*
 * Pins UnitConverter's results as text: kilograms, pounds and tonnes in both directions, and oil
 * figures from litres and density.
 */
package com.brilator.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The unit rules of the compute tab's weight and oil converters. */
public class UnitConverterTest {
    @Test
    public void weightConversionsGoBothWays() {
        // 1 kg = 2.20462 lb, and trailing zeros are dropped, so 220.462 lb reads back as 100.
        assertEquals("220.462", UnitConverter.kgToPounds(100));
        assertEquals("100", UnitConverter.poundsToKilograms(220.462));
        assertEquals("1", UnitConverter.poundsToTons(2204.62));
        assertEquals("2204.62", UnitConverter.tonsToPounds(1));
    }

    @Test
    public void oilDensityConversionRoundTrips() {
        String forward = UnitConverter.convertForward(795);
        // 795 maps to 804 and 804 back to 795, so the two directions undo each other at these
        // values.
        assertEquals("804", forward);
        assertEquals("795", UnitConverter.convertBackward(Double.parseDouble(forward)));
        // litres at density 0.795 to tonnes, kilograms and pounds
        assertEquals("0.795", UnitConverter.multiplyToKilometers(1000, 0.795));
        assertEquals("795", UnitConverter.multiply(1000, 0.795));
        assertEquals("1752.6729", UnitConverter.multiplyToPounds(1000, 0.795));
    }
}
