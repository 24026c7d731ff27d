/*
 * Names the status-event code for errors; the tests expect it as the first element of an error
 * event.
 */
package com.elsarix.extension.gameservices.events;

public class ExtensionEvent
{
	public static final String ERROR = "ERROR";
}
