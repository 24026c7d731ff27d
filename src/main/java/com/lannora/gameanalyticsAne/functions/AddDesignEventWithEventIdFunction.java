/*
 * Passes a design event ID and a numeric value from ActionScript to
 * GameAnalytics.addDesignEventWithEventId.
 */
package com.lannora.gameanalyticsAne.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.gameanalytics.sdk.GameAnalytics;
import com.lannora.gameanalyticsAne.Extension;

public class AddDesignEventWithEventIdFunction implements FREFunction {

    @Override
    public FREObject call(FREContext freContext, FREObject[] freObjects) {
        try {
        	//args:
            // 0 - designEventId
            // 1 - value
        	String  designEventId = freObjects[0].getAsString();
        	// Read as a double, so fractional values such as 2.5 pass through unchanged.
        	double 	value = freObjects[1].getAsDouble();
            GameAnalytics.addDesignEventWithEventId(designEventId, value);
        } catch (Exception e) {
            // Failures are only logged, and only while Extension.debug is true.
            Extension.log("AddDesignEventWithEventIdFunction", e);
        }
        return null;
    }
}
