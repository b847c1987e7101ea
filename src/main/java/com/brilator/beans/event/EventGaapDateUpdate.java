package com.brilator.beans.event;

/**
 * @class purpose: As long as gaape data displays the item refresh listening mode is activated receive the message
 */ 
public class EventGaapDateUpdate {
}
