package com.brilator.module.ui.plot.chat.entity;

/**
 * An image or video that a chat row hands to its listener: where it is (url) and the on-screen
 * place and size of the view that showed it.
 */
public class DataBean {
    public String url;
    public int x;
    public int y;
    public int width;
    public int height;
}
