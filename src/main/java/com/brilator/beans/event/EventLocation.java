package com.brilator.beans.event;

import java.io.Serializable;

/**
 * @class purpose: The location sends a message via the EventBus
 */ 
public class EventLocation implements Serializable {
}
