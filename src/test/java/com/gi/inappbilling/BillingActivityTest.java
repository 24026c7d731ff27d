/*
 * Drives the billing flow end to end under Robolectric. An ActionScript call starts
 * BillingActivity through the host activity, and the test builds that activity from the recorded
 * intent. It then answers the store screen the activity opened and reads the status events left on
 * the context. Each test gets a new host activity and context, so flows and events don't carry
 * over. The cases cover a paid purchase, a cancel, store refusals, bad data, overlapping flows and
 * an unknown flow type.
 */
package com.gi.inappbilling;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.adobe.fre.FREContext;

import air.runtime.AirRuntime;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingActivityTest
{
	private Activity airActivity;
	private FREContext context;

	@Before
	public void createContext() throws Exception
	{
		airActivity = Robolectric.setupActivity(Activity.class);
		context = AirRuntime.createContext(InAppPurchaseExtension.class.getName(), airActivity);
	}

	/** Calls the function by name, then starts BillingActivity as Android does from its intent. */
	private BillingActivity start(String function, String itemId) throws Exception
	{
		// StartBillingFunction returns null whether or not the start worked, so the real check is
		// the intent read next.
		assertNull(AirRuntime.call(context, function, itemId));
		// Robolectric records every start, with request code -1 for a plain one, most recent first.
		Intent intent = shadowOf(airActivity).getNextStartedActivityForResult().intent;
		// Confirms that the recorded start was the explicit BillingActivity intent.
		assertEquals(BillingActivity.class.getName(), intent.getComponent().getClassName());
		// setup takes the activity through create, start and resume, and answer() expects the
		// store screen to have been started by then.
		return Robolectric.buildActivity(BillingActivity.class, intent).setup().get();
	}

	/** Answers the store's purchase screen that the activity opened, and returns that screen's intent. */
	private Intent answer(BillingActivity billing, int resultCode, Intent data)
	{
		// The store screen is the billing activity's own start for a result; receiveResult
		// delivers the answer to that activity's onActivityResult.
		Intent store = shadowOf(billing).getNextStartedActivityForResult().intent;
		shadowOf(billing).receiveResult(store, resultCode, data);
		return store;
	}

	private String[] lastEvent()
	{
		// The newest event is the one the last answer produced; earlier ones stay in the list.
		return context.getStatusEvents().get(context.getStatusEvents().size() - 1);
	}

	@Test
	public void paidPurchaseSendsTheReceipt() throws Exception
	{
		BillingActivity billing = start("makePurchase", "gems_100");
		// The productId in this JSON is the value Purchase reads as the item.
		String json = "{\"orderId\":\"GPA.1\",\"productId\":\"gems_100\",\"purchaseState\":0}";
		// Code 0 with both purchase data and signature reaches IabHelper's success path.
		Intent paid = new Intent().putExtra(IabHelper.RESPONSE_CODE, 0)
				.putExtra(IabHelper.RESPONSE_INAPP_PURCHASE_DATA, json).putExtra(IabHelper.RESPONSE_INAPP_SIGNATURE, "c2lnbmF0dXJl");
		Intent store = answer(billing, Activity.RESULT_OK, paid);

		assertEquals("gems_100", store.getStringExtra("sku"));
		assertEquals(IabHelper.ITEM_TYPE_INAPP, store.getStringExtra("itemType"));
		assertEquals("PURCHASE_SUCCESSFUL", lastEvent()[0]);
		JSONObject result = new JSONObject(lastEvent()[1]);
		assertEquals("gems_100", result.getString("productId"));
		// The receipt carries the JSON and the signature exactly as the store sent them.
		assertEquals(json, result.getJSONObject("receipt").getString("signedData"));
		assertEquals("c2lnbmF0dXJl", result.getJSONObject("receipt").getString("signature"));
		assertEquals("GooglePlay", result.getString("receiptType"));
		assertTrue(billing.isFinishing());
	}

	@Test
	public void cancelledSubscriptionIsAUserCancel() throws Exception
	{
		BillingActivity billing = start("makeSubscription", "vip_monthly");
		// A cancel with no data is checked before anything else, so it reports a user cancel,
		// which BillingActivity sends as RESULT_USER_CANCELED.
		Intent store = answer(billing, Activity.RESULT_CANCELED, null);

		assertEquals(IabHelper.ITEM_TYPE_SUBS, store.getStringExtra("itemType"));
		assertArrayEquals(new String[] { "PURCHASE_ERROR", "RESULT_USER_CANCELED" }, lastEvent());
		assertTrue(billing.isFinishing());
	}

	@Test
	public void storeFailuresCarryTheHelpersMessage() throws Exception
	{
		// RESULT_OK with code 7 and no purchase data takes the refused branch, and its message
		// becomes the event's text.
		answer(start("makePurchase", "gems_100"), Activity.RESULT_OK, new Intent().putExtra(IabHelper.RESPONSE_CODE, 7));
		assertArrayEquals(new String[] { "PURCHASE_ERROR", "The store refused the purchase, response 7" }, lastEvent());

		// No response code counts as 0 and there is no signature, so the helper reports bad data.
		answer(start("makePurchase", "gems_100"), Activity.RESULT_OK, new Intent().putExtra(IabHelper.RESPONSE_INAPP_PURCHASE_DATA, "{}"));
		assertEquals("PURCHASE_ERROR", lastEvent()[0]);
		assertTrue(lastEvent()[1], lastEvent()[1].startsWith("Bad purchase data from the store"));
	}

	@Test
	public void aSecondFlowWhileOneRunsIsAnError() throws Exception
	{
		// The first flow is still waiting for the store when the second starts, so the helper
		// refuses the second launch.
		BillingActivity first = start("makePurchase", "gems_100");
		BillingActivity purchase = start("makePurchase", "gems_500");
		// The refusal arrives as a PURCHASE_ERROR with ERROR as its text, and the refused activity
		// finishes.
		assertArrayEquals(new String[] { "PURCHASE_ERROR", "ERROR" }, lastEvent());
		assertTrue(purchase.isFinishing());
		// The only store screen opened is the first flow's.
		assertEquals("gems_100", answer(first, Activity.RESULT_CANCELED, null).getStringExtra("sku"));
		// The first activity opened no second store screen.
		assertNull(shadowOf(first).getNextStartedActivityForResult());

		// After the cancel the flag is clear and a new purchase can start; a subscription launched
		// during that purchase is refused the same way, because both kinds share one helper.
		start("makePurchase", "gems_100");
		BillingActivity subscription = start("makeSubscription", "vip_monthly");
		assertArrayEquals(new String[] { "PURCHASE_ERROR", "ERROR" }, lastEvent());
		assertTrue(subscription.isFinishing());
	}

	@Test
	public void aMissingOrUnknownTypeStartsNoFlow()
	{
		// A null type and an unknown type both leave the activity with no store screen and the
		// context with no events.
		for (String type : new String[] { null, "MakeRefund" })
		{
			Intent intent = new Intent(airActivity, BillingActivity.class).putExtra("type", type).putExtra("purchaseId", "gems_100");
			BillingActivity billing = Robolectric.buildActivity(BillingActivity.class, intent).setup().get();
			assertNull(shadowOf(billing).getNextStartedActivityForResult());
		}
		assertTrue(context.getStatusEvents().isEmpty());
	}
}
