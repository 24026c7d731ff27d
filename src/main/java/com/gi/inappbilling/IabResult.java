/*
 * An immutable pair of a response code and a message; isSuccess compares the code with IabHelper's
 * OK value, so store codes and the helper's negative codes both count as failures.
 */
package com.gi.inappbilling;

/**
 * The outcome of a billing operation: response 0 is success, anything else carries a message.
 */
public class IabResult
{
	private final int response;
	private final String message;

	public IabResult(int response, String message)
	{
		this.response = response;
		this.message = message;
	}

	public boolean isSuccess()
	{
		return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
	}

	public int getResponse()
	{
		return response;
	}

	public String getMessage()
	{
		return message;
	}
}
