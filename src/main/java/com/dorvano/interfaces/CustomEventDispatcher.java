/*
 * Declares one callback that receives an event name and a message object of any type.
 */
package com.dorvano.interfaces;

public interface CustomEventDispatcher {
	public void onEventResult(String logeventName, Object logMessage);	
}
