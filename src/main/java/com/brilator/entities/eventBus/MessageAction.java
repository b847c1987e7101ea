/*
 * Five distinct integer action codes, each held in a public static field for callers to compare
 * against.
 */
package com.brilator.entities.eventBus;

public class MessageAction {
    public static int PRESS = 0x00020003;
    public static int CLOSE = 0x00020001;
    public static int LOCATION = 0x00020004;
    public static int DELETE = 0x00020002;
    public static int OPEN = 0x00020005;
}
