/*
 * Passes the first argument, as a string, to GameAnalytics.setCustomDimension02. Any exception
 * from reading the argument or from the SDK is logged under this function's name, and null is
 * returned.
 */
package com.lannora.gameanalyticsAne.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.gameanalytics.sdk.GameAnalytics;
import com.lannora.gameanalyticsAne.Extension;

public class SetCustomDimension02Function implements FREFunction
{

	@Override
	public FREObject call(FREContext freContext, FREObject[] freObjects)
	{
		try
		{
			String customDimension02 = freObjects[0].getAsString();
			GameAnalytics.setCustomDimension02(customDimension02);
		}
		catch (Exception e)
		{
			Extension.log("SetCustomDimension02Function", e);
		}
		
		return null;
	}

}
