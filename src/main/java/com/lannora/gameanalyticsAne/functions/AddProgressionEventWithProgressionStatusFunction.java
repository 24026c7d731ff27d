/*
 * Sends a progression event to GameAnalytics with a status name, one to three progression levels
 * and an optional score. It picks the SDK overload according to whether a score was passed.
 */
package com.lannora.gameanalyticsAne.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.gameanalytics.sdk.GAProgressionStatus;
import com.gameanalytics.sdk.GameAnalytics;
import com.lannora.gameanalyticsAne.Extension;

public class AddProgressionEventWithProgressionStatusFunction implements FREFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            //args:
            // 0 - progressionStatus
            // 1 - progression01
            // 2 - progression02
            // 3 - progression03
            // 4 - score
        	String progressionStatusString = args[0].getAsString();
        	String progression01 = args[1].getAsString();
        	// Later arguments are optional and are read only when the array is long enough;
        	// missing ones become null.
        	String progression02 = args.length > 2 ? args[2].getAsString() : null;
        	String progression03 = args.length > 3 ? args[3].getAsString() : null;
        	// A boxed Integer lets an absent score be null and select the four-argument call
        	// below; with three arguments, progression03 and score are both null.
        	Integer score = args.length > 4 ? args[4].getAsInt() : null;

            // Start is the default, so any name other than Fail or Complete, matched ignoring
            // case, records a Start event.
            GAProgressionStatus progressionStatus = GAProgressionStatus.GAProgressionStatusStart;
        	if (progressionStatusString.equalsIgnoreCase("GAProgressionStatusFail"))
            {
                progressionStatus = GAProgressionStatus.GAProgressionStatusFail;
            }
        	else if (progressionStatusString.equalsIgnoreCase("GAProgressionStatusComplete"))
            {
                progressionStatus = GAProgressionStatus.GAProgressionStatusComplete;
            }
            
            if (score == null)
            {
                GameAnalytics.addProgressionEventWithProgressionStatus(
                        progressionStatus,
                        progression01,
                        progression02,
                        progression03);
            }
            else {
                GameAnalytics.addProgressionEventWithProgressionStatus(
                        progressionStatus,
                        progression01,
                        progression02,
                        progression03,
                        score.intValue());
            }

        } catch (Exception e) {
            // Exceptions, including a missing first or second argument, are only logged, and no
            // event is sent.
            Extension.log("Error AddProgressionEventWithProgressionStatusFunction.", e);
        }
        return null;
    }
}
