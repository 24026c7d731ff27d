/*
 * Builds a StringVector from the ActionScript array in the first argument and registers it as the
 * GameAnalytics resource item types. Any exception is logged under the function's name, and null
 * is returned.
 */
package com.lannora.gameanalyticsAne.functions;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.gameanalytics.sdk.GameAnalytics;
import com.gameanalytics.sdk.StringVector;
import com.lannora.gameanalyticsAne.Extension;

public class ConfigureAvailableResourceItemTypesFunction implements FREFunction
{

	@Override
	public FREObject call(FREContext freContext, FREObject[] freObjects)
	{
		try
		{
			FREArray itemsArray = (FREArray) freObjects[0];
			StringVector items = new StringVector();
			
			// Each element is converted with getAsString. A failure on any element exits to the
			// catch, so configure is not called with a partial list.
			for(int i = 0; i < itemsArray.getLength(); i++)
			{
				items.add(itemsArray.getObjectAt(i).getAsString());
			}
			
			GameAnalytics.configureAvailableResourceItemTypes(items);
		}
		catch (Exception e)
		{
			Extension.log("ConfigureAvailableResourceItemTypesFunction", e);
		}

		return null;
	}

}
