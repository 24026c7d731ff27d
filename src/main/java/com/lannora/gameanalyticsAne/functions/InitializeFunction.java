/*
 * Loads the native GameAnalytics library, then initializes the SDK with the AIR host activity.
 * There is no try/catch, so a failure propagates to the caller.
 */
package com.lannora.gameanalyticsAne.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.gameanalytics.sdk.GAPlatform;

public class InitializeFunction implements FREFunction
{

	@Override
	public FREObject call(FREContext context, FREObject[] freObjects)
	{
		System.loadLibrary("GameAnalytics");
		GAPlatform.initializeWithActivity(context.getActivity());
		
		return null;
	}

}
