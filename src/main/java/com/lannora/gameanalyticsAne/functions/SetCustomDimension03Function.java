/*
 * Passes the first argument, as a string, to GameAnalytics.setCustomDimension03. Any exception
 * from reading the argument or from the SDK is logged under this function's name, and null is
 * returned.
 */
package com.lannora.gameanalyticsAne.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.gameanalytics.sdk.GameAnalytics;
import com.lannora.gameanalyticsAne.Extension;

public class SetCustomDimension03Function implements FREFunction
{

	@Override
	public FREObject call(FREContext freContext, FREObject[] freObjects)
	{
		try
		{
			String customDimension03 = freObjects[0].getAsString();
			GameAnalytics.setCustomDimension03(customDimension03);
		}
		catch (Exception e)
		{
			Extension.log("SetCustomDimension03Function", e);
		}
		
		return null;
	}

}
