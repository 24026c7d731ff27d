/*
 * Entry point for the billing extension: createContext stores each new context in a static field,
 * replacing any earlier one, and both debug methods log under one tag, plain messages at debug
 * level and failures at error level with the exception.
 */
package com.gi.inappbilling;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class InAppPurchaseExtension implements FREExtension
{
	public static final String TAG = "InAppPurchase";

	public static InAppPurchaseContext context;

	@Override
	public void initialize()
	{
	}

	@Override
	public FREContext createContext(String contextType)
	{
		context = new InAppPurchaseContext();
		return context;
	}

	@Override
	public void dispose()
	{
	}

	public static void debug(String message)
	{
		Log.d(TAG, message);
	}

	public static void debug(String message, Exception e)
	{
		Log.e(TAG, message, e);
	}
}
