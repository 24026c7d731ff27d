/*
 * Reads an ActionScript value as a Java string through getAsString and passes any exception on.
 */
package com.elsarix.extension.facebookapi.util;

import com.adobe.fre.FREObject;

public class FREUtils
{
	public static String FREObjectToString( FREObject object ) throws Exception
	{
		return object.getAsString();
	}
}
