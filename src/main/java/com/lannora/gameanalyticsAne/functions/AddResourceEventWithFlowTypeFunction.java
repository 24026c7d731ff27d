/*
 * Records a resource source or sink event in GameAnalytics from five ActionScript arguments.
 */
package com.lannora.gameanalyticsAne.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.gameanalytics.sdk.GAResourceFlowType;
import com.gameanalytics.sdk.GameAnalytics;
import com.lannora.gameanalyticsAne.Extension;

public class AddResourceEventWithFlowTypeFunction implements FREFunction {

    @Override
    public FREObject call(FREContext freContext, FREObject[] objects) {
        //args:
        // 0 - flowType
        // 1 - currency
        // 2 - amount
        // 3 - itemType
        // 4 - itemId
        try {
            String flowTypeString = objects[0].getAsString();
            String currency = objects[1].getAsString();
            // Read as a double but narrowed to float in the call below, so precision beyond a
            // float is lost; 0.1 becomes about 0.1000000015.
            double amount = objects[2].getAsDouble();
            String itemType = objects[3].getAsString();
            String itemId = objects[4].getAsString();

            // Only "GAResourceFlowTypeSink", matched ignoring case, selects Sink; every other
            // value, including a misspelled sink, records a Source event.
            GAResourceFlowType resourceFlowType = GAResourceFlowType.GAResourceFlowTypeSource;
        	if (flowTypeString.equalsIgnoreCase("GAResourceFlowTypeSink"))
        	{
        		resourceFlowType = GAResourceFlowType.GAResourceFlowTypeSink;
        	}
            GameAnalytics.addResourceEventWithFlowType(resourceFlowType,
                    currency, (float) amount, itemType, itemId);
        } catch (Exception e) {
            // The exception message is appended directly after the class name with no separator.
            Extension.log("AddResourceEventWithFlowTypeFunction" + e.getMessage(), e);
        }
        return null;
    }
}
