package com.brilator.beans.event;

import java.io.Serializable;

/**
 * @class purpose: Line EventBus to clear the active state (resume start pause status)
 *                 /Delete the setting marker at the same time
 */ 
public class EventClearAllActiveLine implements Serializable {
}
