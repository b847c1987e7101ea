package com.brilator.beans.event;

/**
 * @class purpose:更新列表图标....
 */ 
public class EventUpdateData {
}
