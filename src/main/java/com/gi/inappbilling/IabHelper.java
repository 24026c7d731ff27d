/*
 * Keeps the state of a single in-flight purchase. launchFlow records the request code and listener
 * and sets the busy flag; handleActivityResult clears the flag and turns the store's answer into a
 * result. The host activity has to pass its activity results here, and a second launch before that
 * throws IllegalStateException. flagEndAsync is public, so a caller can also clear the flag
 * without a result.
 */
package com.gi.inappbilling;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONException;

/**
 * Runs one purchase flow at a time: a launch opens the store's purchase screen for a result, and
 * handleActivityResult turns the store's answer into an IabResult and a Purchase for the listener.
 */
public class IabHelper
{
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	/**
	 * The negative codes are ones the helper makes itself; a non-zero store code is passed into
	 * IabResult unchanged.
	 */
	public static final int IABHELPER_BAD_RESPONSE = -1002;
	public static final int IABHELPER_USER_CANCELLED = -1005;
	public static final int IABHELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;

	public static final String ITEM_TYPE_INAPP = "inapp";
	public static final String ITEM_TYPE_SUBS = "subs";

	// The store's purchase screen, and the extras of its answer
	public static final String STORE_PACKAGE = "com.android.vending";
	public static final String STORE_PURCHASE_ACTION = "com.android.vending.billing.PURCHASE";
	public static final String RESPONSE_CODE = "RESPONSE_CODE";
	public static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
	public static final String RESPONSE_INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE";

	/**
	 * True from a launch until a matching result arrives or flagEndAsync runs; it keeps two flows
	 * from overlapping.
	 */
	private boolean asyncInProgress = false;
	/**
	 * Only the latest launch's request code is kept, and results carrying any other code are
	 * ignored.
	 */
	private int requestCode;
	private OnIabPurchaseFinishedListener purchaseListener;

	public interface OnIabPurchaseFinishedListener
	{
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData)
	{
		launchFlow(act, sku, ITEM_TYPE_INAPP, requestCode, listener, extraData);
	}

	public void launchSubscriptionPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener)
	{
		launchFlow(act, sku, ITEM_TYPE_SUBS, requestCode, listener, null);
	}

	/**
	 * Shared by both launch kinds; a subscription passes null extra data, so its developerPayload
	 * extra is null.
	 */
	private void launchFlow(Activity act, String sku, String itemType, int requestCode, OnIabPurchaseFinishedListener listener, String extraData)
	{
		// The check comes before any field is written, so a refused launch leaves the running
		// flow's request code and listener in place.
		if (asyncInProgress)
		{
			throw new IllegalStateException("Can't start a purchase of " + sku + ": another flow is in progress");
		}
		asyncInProgress = true;
		this.requestCode = requestCode;
		purchaseListener = listener;

		// setPackage limits the intent to the store's package, so no other app can answer it; the
		// extras carry what the flow asks for.
		Intent storeIntent = new Intent(STORE_PURCHASE_ACTION).setPackage(STORE_PACKAGE);
		storeIntent.putExtra("sku", sku);
		storeIntent.putExtra("itemType", itemType);
		storeIntent.putExtra("developerPayload", extraData);
		// If this call throws, the busy flag stays set until a result arrives or flagEndAsync
		// runs.
		act.startActivityForResult(storeIntent, requestCode);
	}

	public void flagEndAsync()
	{
		asyncInProgress = false;
	}

	/**
	 * Returns false when the result is not for the running flow; otherwise ends the flow and tells
	 * its listener how the store answered.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		// A foreign request code leaves the flow running and the listener uncalled, and false
		// tells the caller to handle the result some other way.
		if (requestCode != this.requestCode)
		{
			return false;
		}
		// The flag is cleared before the listener runs, so the listener may start a new flow.
		flagEndAsync();

		IabResult result;
		Purchase purchase = null;
		// No data, or no RESPONSE_CODE extra, counts as 0. Example: RESULT_OK with only
		// RESPONSE_CODE 7 gives a result with response 7, while RESULT_OK with purchase data and
		// no code goes on to parsing.
		int response = (data == null) ? BILLING_RESPONSE_RESULT_OK : data.getIntExtra(RESPONSE_CODE, BILLING_RESPONSE_RESULT_OK);
		// Cancel is checked first, so a cancel reports the user cancel whatever the data holds;
		// any other code that isn't OK, or OK with no data, is an unknown response.
		if (resultCode == Activity.RESULT_CANCELED)
		{
			result = new IabResult(IABHELPER_USER_CANCELLED, "User cancelled.");
		}
		else if (resultCode != Activity.RESULT_OK || data == null)
		{
			result = new IabResult(IABHELPER_UNKNOWN_PURCHASE_RESPONSE, "Unknown purchase response: " + resultCode);
		}
		else if (response != BILLING_RESPONSE_RESULT_OK)
		{
			result = new IabResult(response, "The store refused the purchase, response " + response);
		}
		else
		{
			String purchaseData = data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
			String signature = data.getStringExtra(RESPONSE_INAPP_SIGNATURE);
			try
			{
				// Missing data or a missing signature is reported the same way as unparsable JSON,
				// through the catch below. Example: data "{}" with no signature throws here; with
				// a signature it would throw in Purchase for lack of a productId.
				if (purchaseData == null || signature == null)
				{
					throw new JSONException("no purchase data or signature");
				}
				purchase = new Purchase(purchaseData, signature);
				result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Success");
			}
			catch (JSONException e)
			{
				result = new IabResult(IABHELPER_BAD_RESPONSE, "Bad purchase data from the store: " + e.getMessage());
			}
		}
		// Every matching result reaches the listener exactly once, and purchase is non-null only
		// on the success path.
		purchaseListener.onIabPurchaseFinished(result, purchase);
		return true;
	}
}
