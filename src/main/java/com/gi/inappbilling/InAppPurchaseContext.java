/*
 * Context for the billing extension: its two functions are StartBillingFunction instances that
 * differ only in the flow type they hand to BillingActivity.
 */
package com.gi.inappbilling;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class InAppPurchaseContext extends FREContext
{
	/**
	 * Created with the context, so a new context starts with no flow in progress.
	 */
	public IabHelper helper = new IabHelper();

	@Override
	public Map<String, FREFunction> getFunctions()
	{
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
		functions.put("makePurchase", new StartBillingFunction(BillingActivity.MAKE_PURCHASE));
		functions.put("makeSubscription", new StartBillingFunction(BillingActivity.MAKE_SUBSCRIPTION));
		return functions;
	}

	@Override
	public void dispose()
	{
	}
}
