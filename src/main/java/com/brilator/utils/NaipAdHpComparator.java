package com.brilator.utils;

import com.brilator.entities.NaipAdHp;

import java.util.Comparator;

/**
 * Orders the civil airports by their letter group, A to Z, with "#" last.
 */
public class NaipAdHpComparator implements Comparator<NaipAdHp> {

    @Override
    public int compare(NaipAdHp a, NaipAdHp b) {
        return ThAirportComparator.compareLetters(a.getLetters(), b.getLetters());
    }
}
