/*
 * Collects the strings of an ActionScript array into a StringVector, in order, and sets them as
 * the allowed values of custom dimension 03 in GameAnalytics.
 */
package com.lannora.gameanalyticsAne.functions;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.gameanalytics.sdk.GameAnalytics;
import com.gameanalytics.sdk.StringVector;
import com.lannora.gameanalyticsAne.Extension;

public class ConfigureAvailableCustomDimensions03Function implements FREFunction {

    @Override
    public FREObject call(FREContext freContext, FREObject[] freObjects) {
        try {
            // A cast failure or a missing argument lands in the catch block, leaving the dimension
            // unconfigured by this call.
            FREArray customDimensionsArray = (FREArray)freObjects[0];
            StringVector customDimension = new StringVector();
            for(int i = 0; i < customDimensionsArray.getLength(); i++) {
                customDimension.add(customDimensionsArray.getObjectAt(i).getAsString());
            }
            // Reached only once every element was read, so the SDK never gets a partial list.
            GameAnalytics.configureAvailableCustomDimensions03(customDimension);
        } catch (Exception e) {
            Extension.log("ConfigureAvailableCustomDimensions03Function", e);
        }
        return null;
    }
}
