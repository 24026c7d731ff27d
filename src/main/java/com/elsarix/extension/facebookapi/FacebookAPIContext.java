/*
 * Context for the Facebook extension: its map offers one function, initialise, and it keeps a flag
 * that initialise() sets and isInitialised reads; the test checks the flag after calling the
 * function.
 */
package com.elsarix.extension.facebookapi;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.extension.facebookapi.functions.FacebookAPIInitialiseFunction;

import java.util.HashMap;
import java.util.Map;

public class FacebookAPIContext extends FREContext
{
	/**
	 * Starts false and is only ever set to true; nothing here resets it.
	 */
	private boolean initialised = false;

	@Override
	public Map<String, FREFunction> getFunctions()
	{
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
		functions.put( "initialise", new FacebookAPIInitialiseFunction() );
		return functions;
	}

	public void initialise()
	{
		initialised = true;
	}

	public boolean isInitialised()
	{
		return initialised;
	}

	@Override
	public void dispose()
	{
	}
}
