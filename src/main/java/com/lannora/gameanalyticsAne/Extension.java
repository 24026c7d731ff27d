/*
 * Entry point of the GameAnalytics native extension: it hands out an ExtensionContext and offers
 * debug-gated logging that also forwards messages to the AIR side as status events.
 */
package com.lannora.gameanalyticsAne;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class Extension implements FREExtension {
    public static final String LOG_TAG = "GameanalytcsANE";

    /**
     * Replaced on each createContext call, so log always targets the newest context.
     */
    public static ExtensionContext context;
    /**
     * False by default, so both log methods do nothing until it is set to true.
     */
    public static boolean debug = false;

    @Override
    public void initialize() {
    }

    @Override
    public FREContext createContext(String contextType) {
        context = new ExtensionContext();
        return context;
    }

    @Override
    public void dispose() {

    }

    public static void log(String msg){
        if (Extension.debug){
            Log.i(LOG_TAG, msg);
            if (Extension.context != null)
                Extension.context.dispatchStatusEventAsync("INFO", msg);
        }
    }

    public static void log(String msg, Exception e){
        if (Extension.debug){
            Log.e(LOG_TAG, msg, e);
            if (Extension.context != null)
                Extension.context.dispatchStatusEventAsync("ERROR", msg);
        }
    }
}
