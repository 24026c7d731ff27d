/*
 * Reads the game key and secret key from the first two arguments and calls
 * GameAnalytics.initializeWithGameKey with them. If either is missing or not a string, the
 * exception is logged and nothing is initialized.
 */
package com.lannora.gameanalyticsAne.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.gameanalytics.sdk.GameAnalytics;
import com.lannora.gameanalyticsAne.Extension;

public class InitializeWithGameKeyFunction implements FREFunction
{

	@Override
	public FREObject call(FREContext freContext, FREObject[] freObjects)
	{
		try
		{
			String gameKey = freObjects[0].getAsString();
			String secretKey = freObjects[1].getAsString();
			
			GameAnalytics.initializeWithGameKey(gameKey, secretKey);
		}
		catch (Exception e)
		{
			Extension.log("InitializeWithGameKeyFunction", e);
		}
		
		return null;
	}

}
