/*
 * Turns on the extension's own debug flag and enables both info and verbose logging in
 * GameAnalytics. It ignores its arguments, and nothing here turns the logging back off.
 */
package com.lannora.gameanalyticsAne.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.gameanalytics.sdk.GameAnalytics;
import com.lannora.gameanalyticsAne.Extension;

public class SetEnableVerboseLogFunction implements FREFunction
{

	@Override
	public FREObject call(FREContext freContext, FREObject[] freObjects)
	{
		Extension.debug = true;
		
		GameAnalytics.setEnabledInfoLog(true);
		GameAnalytics.setEnabledVerboseLog(true);
		
		return null;
	}

}
