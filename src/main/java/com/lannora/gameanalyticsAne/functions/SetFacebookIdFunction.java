/*
 * Passes the first argument, as a string, to GameAnalytics.setFacebookId. A missing or unreadable
 * argument throws, is logged under the function's name, and the call returns null.
 */
package com.lannora.gameanalyticsAne.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.gameanalytics.sdk.GameAnalytics;
import com.lannora.gameanalyticsAne.Extension;

public class SetFacebookIdFunction implements FREFunction
{

	@Override
	public FREObject call(FREContext freContext, FREObject[] freObjects)
	{
		try
		{
			String facebookId = freObjects[0].getAsString();
			GameAnalytics.setFacebookId(facebookId);
		}
		catch (Exception e)
		{
			Extension.log("SetFacebookIdFunction", e);
		}
		
		return null;
	}

}
