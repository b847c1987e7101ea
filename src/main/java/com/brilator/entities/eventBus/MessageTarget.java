/*
 * Two distinct integer target codes, each held in a public static field for comparison.
 */
package com.brilator.entities.eventBus;

public class MessageTarget {

    public static int CHAT_ACTIVITY = 0x00000001;

    public static int HOME_ACTIVITY = 0x00000002;
}
