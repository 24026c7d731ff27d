/*
 * Reads the first argument as an int and passes it to GameAnalytics.setBirthYear. A missing or
 * non-numeric argument throws, is logged with the function's name, and null is returned.
 */
package com.lannora.gameanalyticsAne.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.gameanalytics.sdk.GameAnalytics;
import com.lannora.gameanalyticsAne.Extension;

public class SetBirthYearFunction implements FREFunction
{
	
	@Override
	public FREObject call(FREContext freContext, FREObject[] freObjects)
	{
		try
		{
			int birthyear = freObjects[0].getAsInt();
			GameAnalytics.setBirthYear(birthyear);
		}
		catch (Exception e)
		{
			Extension.log("SetBirthYearFunction", e);
		}
		
		return null;
	}

}
