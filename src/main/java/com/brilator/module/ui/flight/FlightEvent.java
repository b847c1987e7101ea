/*
 * Event-bus message that pairs a required EventBusEventType with an optional payload; both are set
 * only by the constructors, and data stays null when it is omitted.
 */
package com.brilator.module.ui.flight;

/**
 * 事件总线事件：携带事件类型和可选数据
 */
public class FlightEvent {
    public final EventBusEventType eventType;
    // 附带数据
    private Object data = null;

    public FlightEvent(EventBusEventType type) {
        this.eventType = type;
    }

    public FlightEvent(EventBusEventType type, Object data) {
        this.eventType = type;
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
