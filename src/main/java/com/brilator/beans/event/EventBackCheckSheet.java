package com.brilator.beans.event;

/**
 * @class purpose: Event telling the map fragment that the list page needs to display data
 */ 
public class EventBackCheckSheet {
}
