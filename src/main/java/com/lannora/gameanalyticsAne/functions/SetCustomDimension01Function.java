/*
 * Passes the first argument, as a string, to GameAnalytics.setCustomDimension01. Any exception
 * from reading the argument or from the SDK is logged under this function's name, and null is
 * returned.
 */
package com.lannora.gameanalyticsAne.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.gameanalytics.sdk.GameAnalytics;
import com.lannora.gameanalyticsAne.Extension;

public class SetCustomDimension01Function implements FREFunction
{

	@Override
	public FREObject call(FREContext freContext, FREObject[] freObjects)
	{
		try
		{
			String customDimension01 = freObjects[0].getAsString();
			GameAnalytics.setCustomDimension01(customDimension01);
		}
		catch (Exception e)
		{
			Extension.log("SetCustomDimension01Function", e);
		}
		
		return null;
	}

}
