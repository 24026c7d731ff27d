/*
 * Turns a severity name and a message from ActionScript into a GameAnalytics error event.
 */
package com.lannora.gameanalyticsAne.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.gameanalytics.sdk.GAErrorSeverity;
import com.gameanalytics.sdk.GameAnalytics;
import com.lannora.gameanalyticsAne.Extension;

public class AddErrorEventWithSeverityFunction implements FREFunction {

    @Override
    public FREObject call(FREContext freContext, FREObject[] freObjects) {
        // A missing or null first argument throws inside the try block, so no event is sent and
        // the error goes to Extension.log.
        try {
            //args:
            // 0 - errorSeverity
            // 1 - message
        	String errorSeverityString = freObjects[0].getAsString();
        	String message = freObjects[1].getAsString();

        	// Starts at Debug, so any name that is not recognised, such as an empty string or a
        	// misspelling, is sent as a Debug event.
        	GAErrorSeverity errorSeverity = GAErrorSeverity.GAErrorSeverityDebug;
        	// Names are matched ignoring case, so "gaerrorseveritywarning" selects Warning.
        	if (errorSeverityString.equalsIgnoreCase("GAErrorSeverityDebug"))
        	{
        		errorSeverity = GAErrorSeverity.GAErrorSeverityDebug;
        	}
        	else if (errorSeverityString.equalsIgnoreCase("GAErrorSeverityInfo"))
        	{
        		errorSeverity = GAErrorSeverity.GAErrorSeverityInfo;
        	}
        	else if (errorSeverityString.equalsIgnoreCase("GAErrorSeverityWarning"))
        	{
        		errorSeverity = GAErrorSeverity.GAErrorSeverityWarning;
        	}
        	else if (errorSeverityString.equalsIgnoreCase("GAErrorSeverityError"))
        	{
        		errorSeverity = GAErrorSeverity.GAErrorSeverityError;
        	}
        	else if (errorSeverityString.equalsIgnoreCase("GAErrorSeverityCritical"))
        	{
        		errorSeverity = GAErrorSeverity.GAErrorSeverityCritical;
        	}


            GameAnalytics.addErrorEventWithSeverity(errorSeverity, message);
        } catch (Exception e) {
            Extension.log("AddErrorEventWithSeverityFunction", e);
        }
        // Always null, so the caller cannot tell whether the event was recorded.
        return null;
    }
}
