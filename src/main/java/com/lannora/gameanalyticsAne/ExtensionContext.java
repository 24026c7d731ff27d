/*
 * Maps the function names the ActionScript side calls to the Java handler objects of the
 * GameAnalytics extension. The runtime asks for this map through getFunctions and looks each name
 * up exactly as written. Because of that, every key must match the ActionScript call string
 * character for character.
 */
package com.lannora.gameanalyticsAne;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.lannora.gameanalyticsAne.functions.AddBusinessEventWithCurrencyFunction;
import com.lannora.gameanalyticsAne.functions.AddDesignEventWithEventIdFunction;
import com.lannora.gameanalyticsAne.functions.AddErrorEventWithSeverityFunction;
import com.lannora.gameanalyticsAne.functions.AddProgressionEventWithProgressionStatusFunction;
import com.lannora.gameanalyticsAne.functions.AddResourceEventWithFlowTypeFunction;
import com.lannora.gameanalyticsAne.functions.ConfigureAvailableCustomDimensions01Function;
import com.lannora.gameanalyticsAne.functions.ConfigureAvailableCustomDimensions02Function;
import com.lannora.gameanalyticsAne.functions.ConfigureAvailableCustomDimensions03Function;
import com.lannora.gameanalyticsAne.functions.ConfigureAvailableResourceCurrenciesFunction;
import com.lannora.gameanalyticsAne.functions.ConfigureAvailableResourceItemTypesFunction;
import com.lannora.gameanalyticsAne.functions.ConfigureBuildFunction;
import com.lannora.gameanalyticsAne.functions.InitializeFunction;
import com.lannora.gameanalyticsAne.functions.InitializeWithGameKeyFunction;
import com.lannora.gameanalyticsAne.functions.SetBirthYearFunction;
import com.lannora.gameanalyticsAne.functions.SetCustomDimension01Function;
import com.lannora.gameanalyticsAne.functions.SetCustomDimension02Function;
import com.lannora.gameanalyticsAne.functions.SetCustomDimension03Function;
import com.lannora.gameanalyticsAne.functions.SetEnableVerboseLogFunction;
import com.lannora.gameanalyticsAne.functions.SetFacebookIdFunction;
import com.lannora.gameanalyticsAne.functions.SetGenderFunction;

import java.util.HashMap;
import java.util.Map;

public class ExtensionContext extends FREContext {
    @Override
    public Map<String, FREFunction> getFunctions() {
        // A new map with new handler instances is built on every call; the Add and
        // ConfigureAvailable handlers have no fields, so fresh instances behave the same as shared
        // ones.
        Map<String, FREFunction> functions = new HashMap<String, FREFunction>();

        functions.put("initialize", new InitializeFunction());
        // The key reads setEnabledVerboseLog while the class is SetEnableVerboseLogFunction, and
        // ActionScript must call the key form.
        functions.put("setEnabledVerboseLog", new SetEnableVerboseLogFunction());
        // This entry and the three custom dimension entries below each expect an array of strings
        // as the first argument and copy it into a StringVector.
        functions.put("configureAvailableResourceCurrencies", new ConfigureAvailableResourceCurrenciesFunction());
        functions.put("configureAvailableResourceItemTypes", new ConfigureAvailableResourceItemTypesFunction());
        functions.put("configureAvailableCustomDimensions01", new ConfigureAvailableCustomDimensions01Function());
        functions.put("configureAvailableCustomDimensions02", new ConfigureAvailableCustomDimensions02Function());
        functions.put("configureAvailableCustomDimensions03", new ConfigureAvailableCustomDimensions03Function());
        functions.put("configureBuild", new ConfigureBuildFunction());

        // A HashMap keeps no order, so placing these entries apart from the configure entries
        // above has no effect on how calls are dispatched.
        functions.put("initializeWithGameKey", new InitializeWithGameKeyFunction());
        functions.put("setGender", new SetGenderFunction());
        functions.put("setBirthYear", new SetBirthYearFunction());
        functions.put("setFacebookId", new SetFacebookIdFunction());
        functions.put("setCustomDimension01", new SetCustomDimension01Function());
        functions.put("setCustomDimension02", new SetCustomDimension02Function());
        functions.put("setCustomDimension03", new SetCustomDimension03Function());
        // Each of the five event entries from here on returns null to ActionScript and reports
        // failures through Extension.log instead of throwing, so an error shows only while
        // Extension.debug is true.
        functions.put("addResourceEventWithFlowType", new AddResourceEventWithFlowTypeFunction());
        functions.put("addProgressionEventWithProgressionStatus", new AddProgressionEventWithProgressionStatusFunction());
        functions.put("addBusinessEventWithCurrency", new AddBusinessEventWithCurrencyFunction());
        functions.put("addDesignEventWithEventId", new AddDesignEventWithEventIdFunction());
        functions.put("addErrorEventWithSeverity", new AddErrorEventWithSeverityFunction());

        return functions;
    }

    /**
     * Nothing is released when the context is disposed.
     */
    @Override
    public void dispose() {

    }
}
