/*
 * Keeps the store's JSON and signature as given and reads the item ID from the JSON's productId
 * once, in the constructor.
 */
package com.gi.inappbilling;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase as the store reported it: its JSON, the store's signature of that JSON, and the item.
 */
public class Purchase
{
	private final String originalJson;
	private final String signature;
	private final String sku;

	public Purchase(String originalJson, String signature) throws JSONException
	{
		this.originalJson = originalJson;
		this.signature = signature;
		// Throws JSONException when the text isn't a JSON object or has no productId, so no
		// Purchase exists without an item ID; IabHelper turns that exception into a bad-response
		// result.
		this.sku = new JSONObject(originalJson).getString("productId");
	}

	public String getOriginalJson()
	{
		return originalJson;
	}

	public String getSignature()
	{
		return signature;
	}

	public String getSku()
	{
		return sku;
	}
}
