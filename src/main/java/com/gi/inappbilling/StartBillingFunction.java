/*
 * Called with the context and the ActionScript arguments, it builds an explicit intent for
 * BillingActivity on the context's activity. It returns null whether the start works or not, and
 * it logs any failure instead of throwing.
 */
package com.gi.inappbilling;

import android.app.Activity;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * Starts BillingActivity with the flow type it was made for and the item ID from its first argument.
 */
public class StartBillingFunction implements FREFunction
{
	private final String type;

	public StartBillingFunction(String type)
	{
		this.type = type;
	}

	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		try
		{
			Activity activity = context.getActivity();
			Intent intent = new Intent(activity, BillingActivity.class);
			intent.putExtra("type", type);
			// With no first argument this throws ArrayIndexOutOfBoundsException, which the catch
			// turns into a log line and a null return.
			intent.putExtra("purchaseId", args[0].getAsString());
			activity.startActivity(intent);
		}
		catch (Exception e)
		{
			InAppPurchaseExtension.debug("Can't start " + type, e);
		}
		return null;
	}
}
