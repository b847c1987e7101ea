package com.brilator.beans.common;

/**
 * @class purpose: Line item panel checkbox operation status
 */
public class LineActionBean {
    //Start pause status
    public static int ACTIVE = 1006;
    //Delete
    public static int DELETE = 1002;
    //Load
    public static int INIT = 1004;
    //Click to stop
    public static int STOP = 1007;
}
