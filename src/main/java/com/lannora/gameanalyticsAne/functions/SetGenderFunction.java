/*
 * Passes the first argument, as a string, to GameAnalytics.setGender. Any exception is logged with
 * the function's name, and null is always returned to ActionScript.
 */
package com.lannora.gameanalyticsAne.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.gameanalytics.sdk.GameAnalytics;
import com.lannora.gameanalyticsAne.Extension;

public class SetGenderFunction implements FREFunction
{

	@Override
	public FREObject call(FREContext freContext, FREObject[] freObjects)
	{
		try
		{
			String gender = freObjects[0].getAsString();
			GameAnalytics.setGender(gender);
		}
		catch (Exception e)
		{
			Extension.log("SetGenderFunction", e);
		}
		
		return null;
	}

}
