/*
 * Stand-in for com.hbzhou.open.flowcamera (the FlowCamera press-to-record camera view, which no
 * registry serves): a tap on one of the capture bar's buttons.
 */
package com.hbzhou.open.flowcamera.listener;

public interface ClickListener {

    void onClick();
}
