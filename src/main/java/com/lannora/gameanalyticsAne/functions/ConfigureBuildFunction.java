/*
 * Passes the first ActionScript argument, as a string, to GameAnalytics.configureBuild. A missing
 * or non-string argument throws, is logged under the function's name, and the call returns null.
 */
package com.lannora.gameanalyticsAne.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.gameanalytics.sdk.GameAnalytics;
import com.lannora.gameanalyticsAne.Extension;

public class ConfigureBuildFunction implements FREFunction
{

	@Override
	public FREObject call(FREContext freContext, FREObject[] freObjects)
	{
		try
		{
			String build = freObjects[0].getAsString();
			GameAnalytics.configureBuild(build);
		}
		catch (Exception e)
		{
			Extension.log("ConfigureBuildFunction", e);
		}
		
		return null;
	}

}
