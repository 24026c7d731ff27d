/*
 * Converts an ActionScript array of currency names into a StringVector and registers it with
 * GameAnalytics as the available resource currencies.
 */
package com.lannora.gameanalyticsAne.functions;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.gameanalytics.sdk.GameAnalytics;
import com.gameanalytics.sdk.StringVector;
import com.lannora.gameanalyticsAne.Extension;

public class ConfigureAvailableResourceCurrenciesFunction implements FREFunction {

    @Override
    public FREObject call(FREContext freContext, FREObject[] freObjects) {
        try {
            // The first argument must be an array; anything else throws in the cast, and the
            // failure is only logged.
            FREArray currenciesArray = (FREArray)freObjects[0];
            StringVector currencies = new StringVector();
            for(int i = 0; i < currenciesArray.getLength(); i++){
                currencies.add(currenciesArray.getObjectAt(i).getAsString());
            }
            // Reached only after all elements convert, so a single bad element means no currencies
            // are sent by this call.
            GameAnalytics.configureAvailableResourceCurrencies(currencies);
        } catch (Exception e) {
            Extension.log("ConfigureAvailableResourceCurrenciesFunction", e);
        }
        return null;
    }
}
