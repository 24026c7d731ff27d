/*
 * Reads an app ID from the first argument and initialises the Facebook SDK with the application
 * context of the shared extension's activity. It then starts a background fetch of deferred app
 * link data and calls initialise on the shared FacebookAPIContext. It returns an FREObject true
 * when every step succeeds and null otherwise.
 */
package com.elsarix.extension.facebookapi.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebookapi.FacebookAPIContext;
import com.elsarix.extension.facebookapi.FacebookAPIExtension;
import com.elsarix.extension.facebookapi.util.FREUtils;
import com.facebook.FacebookSdk;
import com.facebook.applinks.AppLinkData;

public class FacebookAPIInitialiseFunction implements FREFunction 
{
	public final static String  		TAG 		    = FacebookAPIExtension.ID + "::" + FacebookAPIInitialiseFunction.class.getSimpleName(); 
	
	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{		
		Log.d(TAG, "Called initialise");
		
		// Stays null if any step below throws, so the AIR caller gets null on failure.
		FREObject result = null;
		try
		{						
			String appId = FREUtils.FREObjectToString(args[0]);
			
			Log.d(TAG, "Initialising Facebook with app ID: " + appId);
			FacebookSdk.sdkInitialize(FacebookAPIExtension.context.getActivity().getApplicationContext());

			// if needed setup FetchedAppLinkData
	        AppLinkData.fetchDeferredAppLinkData(FacebookAPIExtension.context.getActivity().getApplicationContext(),
	        	new AppLinkData.CompletionHandler() {
	                @Override
	                public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
	                	// The completion handler only logs the target URI of a non-null result and
	                	// changes no state.
	                	if (appLinkData != null) {
							Log.d(TAG, "Found deferred app link data: " + appLinkData.getTargetUri());
						}
	                }
	            });
	        
			
			// The cast throws if the shared context is of another type, and the catch then turns
			// that into a null result.
			FacebookAPIContext ctx = (FacebookAPIContext) FacebookAPIExtension.context;
			ctx.initialise();									
			
			
			result = FREObject.newObject(true);					
		}
		catch (Exception e) 
		{
			Log.d(TAG, "ERROR in initialise method", e);
		}
		return result;
	}	

}
