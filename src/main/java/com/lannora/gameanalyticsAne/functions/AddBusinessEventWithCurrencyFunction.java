/*
 * Forwards a business event from ActionScript to GameAnalytics.addBusinessEventWithCurrency,
 * reading eight positional arguments in the order listed below.
 */
package com.lannora.gameanalyticsAne.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.gameanalytics.sdk.GameAnalytics;
import com.lannora.gameanalyticsAne.Extension;

public class AddBusinessEventWithCurrencyFunction implements FREFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        // All eight arguments are required; a shorter array throws inside the try block, so no
        // event is sent.
        try {
            //args:
            // 0 - currency
            // 1 - amount
            // 2 - itemType
            // 3 - itemId
            // 4 - cartType
            // 5 - receipt
            // 6 - store
            // 7 - signature
        	String  currency = args[0].getAsString();
        	// The amount is read as an integer, unlike the other values here, which are strings.
        	int 	amount = args[1].getAsInt();
        	String  itemType = args[2].getAsString();
        	String  itemId = args[3].getAsString();
        	String  cartType = args[4].getAsString();
        	String  receipt = args[5].getAsString();
        	String  store = args[6].getAsString();
        	String  signature = args[7].getAsString();

            GameAnalytics.addBusinessEventWithCurrency(currency, amount, itemType, itemId, cartType, receipt, store, signature);
        } catch (Exception e) {
            StringBuilder errorMessage = new StringBuilder();
            errorMessage.append("Error AddBusinessEventWithCurrencyFunction. ");

            // Every stack frame is appended with no separator, so the message becomes one long
            // line after the prefix.
            StackTraceElement[] stackTrace = e.getStackTrace();
            for(StackTraceElement ste : stackTrace)
            {
            	errorMessage.append(ste);
            }
            Extension.log(errorMessage.toString(), e);
        }
        // Always null, whether or not the event was sent.
        return null;
    }
}
