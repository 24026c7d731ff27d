/*
 * A short-lived activity runs one Google Play purchase or subscription flow through the shared
 * IabHelper on InAppPurchaseExtension.context and reports the outcome back as status events.
 * onCreate reads the "type" and "purchaseId" extras and starts the matching flow, passing itself
 * as the listener and RC_REQUEST as the request code. onActivityResult hands the returned result
 * to the helper, which reports to onIabPurchaseFinished. That method dispatches
 * PURCHASE_SUCCESSFUL with a JSON receipt or PURCHASE_ERROR with a reason, then closes the
 * activity. The other lifecycle overrides only log.
 */
package com.gi.inappbilling;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingActivity extends Activity implements IabHelper.OnIabPurchaseFinishedListener
{
	/**
	 * The "type" extra must equal one of these two strings exactly. Any other value is logged and
	 * no flow starts.
	 */
	public static String MAKE_PURCHASE = "MakePurchase";
	public static String MAKE_SUBSCRIPTION = "MakeSubscription";

	// request code for the purchase flow
	static final int RC_REQUEST = 10001;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		InAppPurchaseExtension.debug("create activity");
		
		super.onCreate(savedInstanceState);
		
		// No title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Get extra values
		Bundle values = getIntent().getExtras();
		String mtype = values.getString("type");
		
		InAppPurchaseExtension.debug("type : " + mtype);
		
		// Get helper from the context
		IabHelper mHIabHelper = InAppPurchaseExtension.context.helper;
		
		// Null is tested first so that equals is never called on a null type. In this case, and in
		// the final else, the activity is not finished here.
		if (mtype == null)
		{
			InAppPurchaseExtension.debug("unsupported type: " + mtype);
		}
		else if (mtype.equals(MAKE_PURCHASE))
		{
			InAppPurchaseExtension.debug("starting " + mtype);
			
			String purchaseId = values.getString("purchaseId");
			
			try
			{
				// The last argument is the extra data sent with the purchase, and here it is null.
				mHIabHelper.launchPurchaseFlow(this, purchaseId, RC_REQUEST, this, null);
			}
			catch (IllegalStateException e)
			{
				// The helper's async-operation flag is reset before closing so that later helper
				// calls are not refused.
				mHIabHelper.flagEndAsync();
				finish();
				
				InAppPurchaseExtension.debug("Purchase Error", e);
				InAppPurchaseExtension.context.dispatchStatusEventAsync("PURCHASE_ERROR", "ERROR");
				// Returning here skips the "creation done" log, since the activity is already
				// finishing.
				return;
			}
		}
		else if (mtype.equals(MAKE_SUBSCRIPTION))
		{
			InAppPurchaseExtension.debug("starting " + mtype);
			
			String purchaseId = values.getString("purchaseId");
			
			try
			{
				mHIabHelper.launchSubscriptionPurchaseFlow(this, purchaseId, RC_REQUEST, this);
			}
			catch (IllegalStateException e)
			{
				finish();
				InAppPurchaseExtension.context.dispatchStatusEventAsync("PURCHASE_ERROR", "ERROR");
				return;
			}
		}
		else
		{
			InAppPurchaseExtension.debug("unsupported type: " + mtype);
		}
		
		InAppPurchaseExtension.debug("creation done");
	}

	@Override
	protected void onStart()
	{
		InAppPurchaseExtension.debug("start activity");
		
		super.onStart();
	}

	@Override
	protected void onRestart()
	{
		InAppPurchaseExtension.debug("restart activity");
		
		super.onRestart();
	}

	@Override
	protected void onResume()
	{
		InAppPurchaseExtension.debug("resume activity");
		
		super.onResume();
	}

	@Override
	protected void onPause()
	{
		InAppPurchaseExtension.debug("pause activity");
		
		super.onPause();
	}

	@Override
	protected void onStop()
	{
		InAppPurchaseExtension.debug("stop activity");
		
		super.onStop();
	}
	
	@Override
	protected void onDestroy()
	{
		InAppPurchaseExtension.debug("destroy activity");
		
		super.onDestroy();
	}
	
	@Override
	protected void onActivityResult(int resquestCode, int resultCode, Intent data)
	{
		InAppPurchaseExtension.debug("onActivityResult(" + resquestCode + "," + resultCode + "," + data);
		
		// The null check comes first so handleActivityResult is never called on a missing helper.
		// If the helper does not consume the result (returns false), the superclass handles it.
		// Either way the activity finishes, so it serves a single result.
		if (InAppPurchaseExtension.context.helper == null || !InAppPurchaseExtension.context.helper.handleActivityResult(resquestCode, resultCode, data))
		{
			super.onActivityResult(resquestCode, resultCode, data);
		}
		
		finish();
	}
	
	@Override
	public void onIabPurchaseFinished(IabResult result, Purchase purchase)
	{
		// With no extension context there is nowhere to dispatch an event, so the activity just
		// closes.
		if (InAppPurchaseExtension.context == null)
		{
			InAppPurchaseExtension.debug("Extension context is null");
			finish();
		}
		else
		{
			if (result.isSuccess())
			{
				InAppPurchaseExtension.debug("Purchase successful");
				
				try
				{
					// The payload looks like
					// {"productId":sku,"receipt":{"signedData":originalJson,"signature":sig},"receiptType":"GooglePlay"}.
					// It is sent as a string.
					JSONObject resultObject = new JSONObject();
					JSONObject receiptObject = new JSONObject();
					
					receiptObject.put("signedData", purchase.getOriginalJson());
					receiptObject.put("signature", purchase.getSignature());
					
					resultObject.put("productId", purchase.getSku());
					resultObject.put("receipt", receiptObject);
					resultObject.put("receiptType", "GooglePlay");
					
					InAppPurchaseExtension.context.dispatchStatusEventAsync("PURCHASE_SUCCESSFUL", resultObject.toString());
				}
				catch (JSONException e)
				{
					e.printStackTrace();
					InAppPurchaseExtension.context.dispatchStatusEventAsync("PURCHASE_ERROR", "ERROR");
				}
			}
			else
			{
				InAppPurchaseExtension.debug("Purchase error: " + result.getMessage());

				// -1005: the user cancelled the purchase
				Boolean isCancel = (result.getResponse() == -1005);
				// A cancel becomes the fixed code RESULT_USER_CANCELED, so listeners can tell it
				// apart from other failures, whose helper message is passed through as is.
				String errorString = isCancel ? "RESULT_USER_CANCELED" : result.getMessage();
				
				InAppPurchaseExtension.context.dispatchStatusEventAsync("PURCHASE_ERROR", errorString);
			}
			
			// This runs after both the success and error branches.
			finish();
		}
	}
}
