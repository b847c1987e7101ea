package com.brilator.utils;

import com.brilator.beans.airport.ThAirport;

import java.util.Comparator;

/**
 * Orders the general aviation airports by their letter group, A to Z, with "#" (names that do not
 * start with a letter) last.
 */
public class ThAirportComparator implements Comparator<ThAirport> {

    @Override
    public int compare(ThAirport a, ThAirport b) {
        return compareLetters(a.getLetters(), b.getLetters());
    }

    static int compareLetters(String a, String b) {
        boolean aHash = a == null || a.isEmpty() || "#".equals(a);
        boolean bHash = b == null || b.isEmpty() || "#".equals(b);
        if (aHash || bHash) {
            return Boolean.compare(aHash, bHash);
        }
        return a.compareTo(b);
    }
}
